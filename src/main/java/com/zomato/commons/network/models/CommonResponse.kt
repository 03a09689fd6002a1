package com.zomato.commons.network.models

import com.google.gson.annotations.SerializedName

/**
 * A reply that carries only its outcome: the server's message and status.
 */
data class CommonResponse(
    @SerializedName(value = "message", alternate = ["Message"])
    val message: String? = null,
    @SerializedName(value = "status", alternate = ["Status"])
    val status: String? = null
)
