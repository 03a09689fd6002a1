/*
 * Request body that Gson serializes to JSON. SerializedName fixes the keys, so phoneNo goes out as
 * "phoneNumber" and otpNo goes out as "otpNumber". The fields are private, so values can only be
 * set through the constructor.
 */
package com.elsavo.app.onboarding

import com.google.gson.annotations.SerializedName

data class OutletUserAPIRequest(
        @SerializedName("name")
        private var name: String? = null,

        @SerializedName("phoneNumber")
        private var phoneNo: String? = null,

        @SerializedName("otpNumber")
        private var otpNo: String? = null,

        @SerializedName("email")
        private var email: String? = null,

        @SerializedName("password")
        private var password: String? = null,

        @SerializedName("confirmPassword")
        private var confirmPassword: String? = null,

        @SerializedName("designation")
        private var designation: String? = null
)
