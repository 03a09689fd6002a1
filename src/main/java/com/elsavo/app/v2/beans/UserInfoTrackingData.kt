/*
 * Carries outlet, account and app details as named JSON fields and copies them through a Parcel.
 * Nullable ints are written as a 0/1 flag, followed by the value only when the flag is 1. Strings
 * go straight through writeString, which keeps null itself. createFromParcel reads in exactly the
 * order writeToParcel writes, so any field must be added or moved on both sides together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserInfoTrackingData(
    @SerializedName("outlet_id")
    val outletId: Int? = null,
    @SerializedName("account_id")
    val accountId: Int? = null,
    @SerializedName("warehouse_code")
    val warehouseCode: String? = null,
    @SerializedName("outlet_status")
    val outletStatus: String? = null,
    @SerializedName("app_mode")
    val appMode: String? = null,
    @SerializedName("app_version")
    val appVersion: String? = null,
    @SerializedName("app_source")
    val appSource: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, an outletId of 42 is written as 1 then 42, and a null outletId as a single
        // 0. The reader consumes the second int only after it sees a nonzero flag.
        if (outletId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(outletId)
        }
        if (accountId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(accountId)
        }
        dest.writeString(warehouseCode)
        dest.writeString(outletStatus)
        dest.writeString(appMode)
        dest.writeString(appVersion)
        dest.writeString(appSource)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfoTrackingData> {
        override fun createFromParcel(parcel: Parcel): UserInfoTrackingData {
            return UserInfoTrackingData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserInfoTrackingData?> {
            return arrayOfNulls(size)
        }
    }
}
