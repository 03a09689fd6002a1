/*
 * Holds the settings and toast parts of a user config response and parcels them in a fixed order:
 * a presence flag with SettingsConfig written inline, then the toast. createFromParcel reads them
 * back in that same order, so changing only one side would misalign every later read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.HPToastPOJO

data class UserConfigResponse(
    @SerializedName("UserConfig")
    val settingsConfig: SettingsConfig? = null,
    @SerializedName("Toast")
    val toast: HPToastPOJO? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (settingsConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            settingsConfig.writeToParcel(dest, flags)
        }
        // writeParcelable records the toast's own type and null state, so no manual flag is needed
        // here; reading it back uses this class's class loader.
        dest.writeParcelable(toast, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserConfigResponse> {
        override fun createFromParcel(parcel: Parcel): UserConfigResponse {
            return UserConfigResponse(
                if (parcel.readInt() == 0) null else SettingsConfig.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(UserConfigResponse::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<UserConfigResponse?> {
            return arrayOfNulls(size)
        }
    }
}
