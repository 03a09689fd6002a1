/*
 * Carries a footer's type string plus an untyped payload whose shape is left for callers to
 * interpret.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only type is mapped to a JSON key; data carries no Gson annotations.
 */
data class SnippetFooterResponseData(
    @SerializedName("type")
    @Expose
    private val type: String? = null,
    val data: Any? = null
) : Serializable {
    companion object
}
