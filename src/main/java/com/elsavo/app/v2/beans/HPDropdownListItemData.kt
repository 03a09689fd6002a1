/*
 * Models one dropdown choice, an optional numeric id with a title, read from JSON by Gson and
 * written to a parcel as id then title.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData

data class HPDropdownListItemData (
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("Title")
    val title: HPTextData? = null,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A parcel int has no null, so the id goes after a flag. Null writes 0, and an id of 7
        // writes 1 then 7; createFromParcel reads the flag before deciding whether to read the id.
        if(id == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeSerializable(title)
    }

    companion object CREATOR : Parcelable.Creator<HPDropdownListItemData> {
        override fun createFromParcel(parcel: Parcel): HPDropdownListItemData {
            return HPDropdownListItemData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as HPTextData?
            )
        }

        override fun newArray(size: Int): Array<HPDropdownListItemData?> {
            return arrayOfNulls(size)
        }
    }
}
