package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class VerifyPhoneResponse(
    @SerializedName("ActionData")
    val action: CTAAction? = null,
    @SerializedName("OTPTrackingParams")
    val otpTrackingParams: JsonElement? = null,
    @SerializedName("PasswordTrackingParams")
    val passwordTrackingParams: JsonElement? = null,
    @SerializedName("ForgetPasswordParams")
    val forgetPasswordParams: JsonElement? = null
) : Parcelable {
    /**
     * The suppression covers the deprecated class-loader overloads of readParcelable and
     * readValue. The four reads follow writeToParcel's order: action, then OTP, password and
     * forget-password params. Swapping any two assigns values to the wrong field.
     */
    @Suppress("DEPRECATION")
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(VerifyPhoneResponse::class.java.classLoader),
        parcel.readValue(VerifyPhoneResponse::class.java.classLoader) as JsonElement?,
        parcel.readValue(VerifyPhoneResponse::class.java.classLoader) as JsonElement?,
        parcel.readValue(VerifyPhoneResponse::class.java.classLoader) as JsonElement?
    )

    /**
     * writeParcelable and writeValue record their own null marker, so these fields need no
     * separate presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(action, flags)
        dest.writeValue(otpTrackingParams)
        dest.writeValue(passwordTrackingParams)
        dest.writeValue(forgetPasswordParams)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyPhoneResponse> = object :
            Parcelable.Creator<VerifyPhoneResponse> {
            override fun createFromParcel(parcel: Parcel): VerifyPhoneResponse {
                return VerifyPhoneResponse(parcel)
            }

            override fun newArray(size: Int): Array<VerifyPhoneResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
