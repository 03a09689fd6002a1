/*
 * Bundles input and output date format strings with optional maximum and selected DateConfig
 * values, read from JSON keys via Gson and passed through a Parcel. The two DateConfig fields are
 * nested by delegating to DateConfig's own writeToParcel and CREATOR, each behind a presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DatePickerPopupData(

    @SerializedName("InputDateFormat")
    val inputDateFormat: String? = null,

    @SerializedName("OutputDateFormat")
    val outputDateFormat: String? = null,

    @SerializedName("MaxDateConfig")
    val maxDateConfig: DateConfig? = null,

    @SerializedName("SelectedDateConfig")
    val selectedDateConfig: DateConfig? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The format strings come first without flags, since writeString handles null. The reader
        // must take them in this same order before the two flags.
        parcel.writeString(inputDateFormat)
        parcel.writeString(outputDateFormat)
        if (maxDateConfig == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            maxDateConfig.writeToParcel(parcel, flags)
        }
        if (selectedDateConfig == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            selectedDateConfig.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DatePickerPopupData> {
        override fun createFromParcel(parcel: Parcel): DatePickerPopupData {
            return DatePickerPopupData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else DateConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DateConfig.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DatePickerPopupData?> {
            return arrayOfNulls(size)
        }
    }
}
