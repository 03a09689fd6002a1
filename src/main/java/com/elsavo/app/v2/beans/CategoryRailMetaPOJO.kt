/*
 * Wraps one optional SectionData response as a Parcelable. A 0/1 presence flag is written before
 * the section data so the Parcel constructor knows whether to read it.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoryRailMetaPOJO(
    @SerializedName("response")
    val response: SectionData? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else SectionData.CREATOR.createFromParcel(parcel)
    )

    /**
     * A null response writes only the 0 flag. Otherwise 1 is followed by the SectionData's own
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryRailMetaPOJO> {
        override fun createFromParcel(parcel: Parcel): CategoryRailMetaPOJO {
            return CategoryRailMetaPOJO(parcel)
        }

        override fun newArray(size: Int): Array<CategoryRailMetaPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
