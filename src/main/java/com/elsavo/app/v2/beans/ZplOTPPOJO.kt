package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** The reply to a ZPL owner's OTP request: the number the OTP went to. */
data class ZplOTPPOJO(
    @SerializedName("response")
    var response: ZplOTPResponse? = null
)
