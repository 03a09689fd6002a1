/*
 * Gson model for a snippet that shows a list of buttons in a given orientation. Both fields are
 * private, so after deserialization they are reached only through reflection or code that is not
 * in this class.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.snippets.SnippetOrientation
import java.io.Serializable

open class MultiButtonSnippetType1Data(
    @Expose @SerializedName("items") private val items: List<ButtonData>? = null,
    @Expose @SerializedName("orientation") private val orientation: SnippetOrientation? = null
) : BaseSnippetData(), Serializable
