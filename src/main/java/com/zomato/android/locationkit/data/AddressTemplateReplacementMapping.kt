/*
 * Links one template id to the address text used for it; both values are optional and stay null
 * when absent from the JSON.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressTemplateReplacementMapping(
        @Expose
        @SerializedName("template_id")
        val templateId: Int? = null,
        @Expose
        @SerializedName("address_text")
        val addressText: String? = null

): Serializable
