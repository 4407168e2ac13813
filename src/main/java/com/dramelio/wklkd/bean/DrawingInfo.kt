/*
 * A Parcelable holder for the settings of one drawing request. It covers the content text, aspect
 * ratio, pixel size, an optional image path, a degree value, the style, an optional unwanted text
 * and the interface type. The parcel constructor must read the nine fields in the same order that
 * writeToParcel writes them.
 */
package com.dramelio.wklkd.bean

import android.os.Parcel
import android.os.Parcelable

class DrawingInfo(
    var content:String,
    var aspectRatio:String,
    var width:Int,
    var height:Int,
    var imagePath: String?,
    var degree:Float,
    var style:String,
    var unwanted:String?,
    var interfaceType:String
):Parcelable {
    /**
     * Only imagePath and unwanted may be null. The other strings use !!, so a Parcel written with
     * a null in any of them fails here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(aspectRatio)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(imagePath)
        parcel.writeFloat(degree)
        parcel.writeString(style)
        parcel.writeString(unwanted)
        parcel.writeString(interfaceType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable runtime finds this companion through its CREATOR name and uses it to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<DrawingInfo> {
        override fun createFromParcel(parcel: Parcel): DrawingInfo {
            return DrawingInfo(parcel)
        }

        override fun newArray(size: Int): Array<DrawingInfo?> {
            return arrayOfNulls(size)
        }
    }

}
