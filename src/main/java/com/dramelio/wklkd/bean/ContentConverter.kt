/*
 * Room converters that store a List<CreationContentInfo> as JSON. The TypeToken keeps the element
 * type, so Gson builds CreationContentInfo objects and not generic maps.
 */
package com.dramelio.wklkd.bean

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ContentConverter {
    @TypeConverter
    fun contentToString(list: List<CreationContentInfo>):String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun stringToContent(data:String):List<CreationContentInfo> {
        val type = object : TypeToken<List<CreationContentInfo>>(){}.type
        return Gson().fromJson(data, type)
    }
}
