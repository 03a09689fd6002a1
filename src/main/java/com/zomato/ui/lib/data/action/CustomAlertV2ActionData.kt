/*
 * A custom alert whose "type" selects the payload class; alertData has no Gson annotations and is
 * filled only by CustomAlertV2Deserializer.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(CustomAlertV2Deserializer::class)
data class CustomAlertV2ActionData(
    @Expose
    @SerializedName("type")
    val alertType: String? = null,
    val alertData: Any? = null
): Serializable
