package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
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
     * The suppression covers the deprecated class-loader overload of readParcelable. The JSON
     * params come back from their text. The four reads follow writeToParcel's order: action, then OTP, password and
     * forget-password params. Swapping any two assigns values to the wrong field.
     */
    @Suppress("DEPRECATION")
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(VerifyPhoneResponse::class.java.classLoader),
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString()?.let { JsonParser.parseString(it) }
    )

    /**
     * writeParcelable and writeString record their own null marker, so these fields need no
     * separate presence flag; the JSON params travel as their text.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(action, flags)
        dest.writeString(otpTrackingParams?.toString())
        dest.writeString(passwordTrackingParams?.toString())
        dest.writeString(forgetPasswordParams?.toString())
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
