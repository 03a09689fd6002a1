/*
 * Background layout with a width factor and an untyped payload whose class depends on the JSON
 * "type".
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BGLayoutModel(
    @Expose
    @SerializedName("width_factor")
    val widthFactor: Float? = null,
    @Expose
    @SerializedName("type")
    val bgLayoutData: Any? = null) {
    companion object
}
