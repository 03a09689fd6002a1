/*
 * Gson model for one icon-and-text row: an optional title, an optional icon, and an identifier
 * that ZIconWithTextView.addIconItems sets as the row view's tag when it is non-empty.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

data class ZIconWithTextData(
        @SerializedName("title")
        @Expose
        var title: TextData? = null,
        @SerializedName("icon")
        @Expose
        var iconData: IconData? = null,
        @SerializedName("identifier")
        @Expose
        val identifier: String? = null
) : java.io.Serializable
