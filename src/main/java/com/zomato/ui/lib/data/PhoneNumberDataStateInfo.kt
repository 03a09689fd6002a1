/*
 * Carries a phone number string and its country ISD code, using the same country_isd_code key as
 * PhoneNumberData.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PhoneNumberDataStateInfo : Serializable {
    
        @Expose
        @SerializedName("phone_number")
        var phoneNumber: String? = null
        
        @Expose
        @SerializedName("country_isd_code")
        var countryIsdCode: Int? = null
    }
