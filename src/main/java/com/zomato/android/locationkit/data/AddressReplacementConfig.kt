/*
 * Gson model that pairs a replacement id with a list of template-to-address-text mappings; both
 * are optional and default to null.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressReplacementConfig(
    @Expose
    @SerializedName("replacement_id")
    val replacementId: String? = null,

    @Expose
    @SerializedName("mappings")
    val addressTemplateReplacementMappings: List<AddressTemplateReplacementMapping>? = null
) : Serializable
