/*
 * Holds one optional toast payload, which Gson decodes from the JSON key "Toast", and passes it
 * between Android components as a Parcelable that carries only that nested value.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.HPToastPOJO

data class DismissActionData(

    @field:SerializedName("Toast")
    val toast: HPToastPOJO? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // When toast is null, writeParcelable writes a null entry, so readParcelable in
        // createFromParcel gives back null and the default stays intact.
        dest.writeParcelable(toast, flags)
    }

    companion object CREATOR : Parcelable.Creator<DismissActionData> {
        override fun createFromParcel(parcel: Parcel): DismissActionData {
            return DismissActionData(
                parcel.readParcelable(DismissActionData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<DismissActionData?> {
            return arrayOfNulls(size)
        }
    }
}
