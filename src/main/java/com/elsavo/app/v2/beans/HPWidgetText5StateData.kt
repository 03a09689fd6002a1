/*
 * Holds one optional title and parcels it by handing the whole HPTextData to Java serialization.
 * The reader casts the result back, so a null title comes back as null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData

data class HPWidgetText5StateData(
    @SerializedName("Title") val title: HPTextData? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetText5StateData> {
        override fun createFromParcel(parcel: Parcel): HPWidgetText5StateData {
            return HPWidgetText5StateData(parcel.readSerializable() as HPTextData?)
        }

        override fun newArray(size: Int): Array<HPWidgetText5StateData?> {
            return arrayOfNulls(size)
        }
    }
}
