/*
 * Carries a selected flag and its label text from JSON into a Parcelable. The Boolean uses a
 * presence flag, while the label goes through Java serialization, so the HPTextData instance must
 * be Serializable when it is written.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData

data class TncCheckBoxData(
    @SerializedName("IsSelected")
    val isSelected: Boolean? = null,
    @SerializedName("TncCheckBoxText")
    val tncCheckBoxText: HPTextData? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readSerializable() as HPTextData?
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The inner writeInt(1) runs before the outer call. As a result, true yields 1,1, false
        // yields 1,0, and null yields a single 0, which matches the constructor.
        parcel.writeInt(isSelected?.let {
            parcel.writeInt(1)
            if (it) 1 else 0
        } ?: 0)
        parcel.writeSerializable(tncCheckBoxText)
    }

    companion object CREATOR : Parcelable.Creator<TncCheckBoxData> {
        override fun createFromParcel(parcel: Parcel): TncCheckBoxData {
            return TncCheckBoxData(parcel)
        }

        override fun newArray(size: Int): Array<TncCheckBoxData?> {
            return arrayOfNulls(size)
        }
    }

}
