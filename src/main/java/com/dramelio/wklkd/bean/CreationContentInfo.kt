/*
 * A list item used by a multi-type adapter, where itemType selects the layout. The same object can
 * be passed through a Parcel. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. Changing, adding or reordering a field in one place but not the other
 * would shift every later read.
 */
package com.dramelio.wklkd.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

class CreationContentInfo(
    override val itemType: Int,
    var title: String,
    var spanCount: Int = 4,
    var data: List<String>? = null,
    var data1: List<String>? = null,
    var inputPrompt: String? = null,
    var notNull: Boolean = true,
    var height: Int = 0
) : Parcelable, MultiItemEntity {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemType)
        parcel.writeString(title)
        parcel.writeInt(spanCount)
        parcel.writeStringList(data)
        parcel.writeStringList(data1)
        parcel.writeString(inputPrompt)
        // The Boolean is stored as a byte, 1 or 0, and read back as true for any non-zero value.
        parcel.writeByte(if (notNull) 1 else 0)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable runtime finds this companion through its CREATOR name and uses it to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<CreationContentInfo> {
        override fun createFromParcel(parcel: Parcel): CreationContentInfo {
            return CreationContentInfo(parcel)
        }

        override fun newArray(size: Int): Array<CreationContentInfo?> {
            return arrayOfNulls(size)
        }
    }

}
