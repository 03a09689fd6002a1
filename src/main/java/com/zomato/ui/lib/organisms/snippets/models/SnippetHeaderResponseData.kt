/*
 * Carries a header's public type string and an untyped payload, mirroring the footer model.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unlike the footer model, type is public here; data has no Gson annotations.
 */
data class SnippetHeaderResponseData(
    @SerializedName("type")
    @Expose
    val type: String? = null,
    val data: Any? = null
) : Serializable {
    companion object
}
