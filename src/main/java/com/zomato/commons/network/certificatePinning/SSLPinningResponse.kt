/*
 * Top-level pinning configuration parsed from the pinning endpoints: a list of per-domain server
 * entries plus a flag that switches pinning on or off.
 */
package com.zomato.commons.network.certificatePinning

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SSLPinningResponse(
    @Expose
    @SerializedName("servers")
    val servers: ArrayList<SSLPinningServers>? = null,

    // Pinning is enabled by default
    @Expose
    @SerializedName("ssl_pinning")
    val sslPinning: Boolean? = true
): Serializable
