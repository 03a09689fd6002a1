/*
 * Wraps a single mutable "key" string, which is null when the JSON omits it.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateKeyData(
    @SerializedName("key")
    @Expose
    var key: String? = null
) : Serializable
