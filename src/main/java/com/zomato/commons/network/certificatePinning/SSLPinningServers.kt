/*
 * Pinning rules for one domain: accepted public keys, SHA256 certificate entries with expiry
 * dates, and a subdomain flag. sha256 is a var, so it can be replaced after parsing.
 */
package com.zomato.commons.network.certificatePinning

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SSLPinningServers(
    @Expose
    @SerializedName("domain")
    val domain: String? = null,

    @Expose
    @SerializedName("public_key")
    val publicKey: ArrayList<String>? = null,

    @Expose
    @SerializedName("SHA256")
    var sha256: ArrayList<CertDetails>? = null,

    @Expose
    @SerializedName("allowed_all_subdomains")
    val allowAllSubdomains: Boolean? = false
    ): Serializable
