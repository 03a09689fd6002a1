/*
 * Identifiable config entry with a hash id and loader messages; a missing "loader_messages" key
 * leaves the list null rather than empty.
 */
package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

data class LocalConfigData(
    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("hash_id")
    val hashId: String? = null,

    @Expose
    @SerializedName("loader_messages")
    val loaderMessages: List<LoaderData>? = null
) : Serializable, Identifiable
