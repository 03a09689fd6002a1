package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Mapping object for template id ,field id and field value
 */
data class FieldTemplateMapping(
    @Expose @SerializedName("template_id") var templateId: Int? = null,
    @Expose @SerializedName("field_id") var fieldId: String? = null,
    @Expose @SerializedName("field_value") var fieldValue: String? = null
) : Serializable
