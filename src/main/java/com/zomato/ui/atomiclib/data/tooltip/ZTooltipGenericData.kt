/*
 * Pairs a tooltip type string with its payload. Gson deserializes this class through
 * GenericTooltipDeserializer, which @JsonAdapter sets on the class itself.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

@JsonAdapter(GenericTooltipDeserializer::class)
data class ZTooltipGenericData(
    @SerializedName("type")
    @Expose
    private val type: String? = null,

    @SerializedName("data")
    @Expose
    val data: BaseTooltipData? = null
) : BaseTrackingData(), Serializable
