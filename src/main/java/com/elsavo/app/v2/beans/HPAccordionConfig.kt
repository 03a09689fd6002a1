/*
 * Holds an accordion's expanded flag and its icon, filled by Gson and parcelled by hand. The flag
 * is written as a presence int plus a value int, and the icon goes through Java serialization.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData

data class HPAccordionConfig(
    @SerializedName("IsExpanded") var isExpanded: Boolean? = null,
    @SerializedName("Icon") val icon: IconData? = null
): Parcelable{
    /**
     * Reads the two flag ints and then the serialized icon, matching writeToParcel's order. A null
     * icon is written as null and read back as null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt()==0) null else parcel.readInt()!=0,
        parcel.readSerializable() as IconData?
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (isExpanded==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // true writes [1,1] and false writes [1,0]; a null isExpanded writes only [0].
            dest.writeInt(if (isExpanded==true)1 else 0)
        }
        dest.writeSerializable(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPAccordionConfig> {
        override fun createFromParcel(parcel: Parcel): HPAccordionConfig {
            return HPAccordionConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPAccordionConfig?> {
            return arrayOfNulls(size)
        }
    }
}
