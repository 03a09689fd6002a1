/*
 * Carries the app mode value, an optional express banner and an optional action from JSON, and
 * parcels them in that order as a string, a 0/1-flagged PopupResponse and a self-describing
 * Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class AppModeResponse(
        @SerializedName("AppMode")
        val appMode: String? = null,

        @SerializedName("ExpressBanner")
        val expressBannerData: PopupResponse? = null,
        @SerializedName("Action")
        val action: CTAAction? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appMode)
        if (expressBannerData == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            expressBannerData.writeToParcel(dest, flags)
        }
        // writeParcelable accepts a null action and readParcelable returns null for it, so no flag
        // precedes it.
        dest.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppModeResponse> {
        override fun createFromParcel(parcel: Parcel): AppModeResponse {
            // Reads in write order; a 0 flag skips PopupResponse entirely, so the next read lands
            // on the action.
            return AppModeResponse(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else PopupResponse.createFromParcel(parcel),
                    parcel.readParcelable(AppModeResponse::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<AppModeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
