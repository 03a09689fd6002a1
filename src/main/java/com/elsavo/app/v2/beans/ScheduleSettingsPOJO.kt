/*
 * Wraps one optional ScheduleSettingsResponse under the Gson key "response" and flattens it into a
 * Parcel. A null response is stored as the int 0. Otherwise the int 1 comes first, followed by the
 * response's own parcel data. The Parcel constructor reads that data only when the leading int is
 * nonzero.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScheduleSettingsPOJO(
    @SerializedName("response") val response: ScheduleSettingsResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ScheduleSettingsResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleSettingsPOJO> {
        override fun createFromParcel(parcel: Parcel): ScheduleSettingsPOJO {
            return ScheduleSettingsPOJO(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleSettingsPOJO?> {
            return arrayOfNulls(size)
        }
    }

}
