/*
 * Holds the result of choosing a country code: the selected ISD code, flag URL and country id,
 * plus id and interactionId.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This is not a data class, so equality is by reference. id and interactionId are private and have
 * no accessors in the class, so only Gson reflection or Java serialization reads them.
 */
class SelectCountryCodeActionResultData(
        @Expose
        @SerializedName("id")
        private val id: String? = null,
        @Expose
        @SerializedName("interaction_id")
        private val interactionId: String? = null,
        @Expose
        @SerializedName("country_isd_code")
        val countryIsdCode: Int?  = null,
        @Expose
        @SerializedName("country_flag_url")
        val countryFlagUrl: String?  = null,
        @Expose
        @SerializedName("country_id")
        val countryId: String?  = null
): Serializable
