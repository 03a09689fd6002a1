/*
 * Gson-mapped group of ButtonData with an optional separator and an orientation string. All three
 * fields are private and reachable only through getters. orientation starts as "horizontal", and
 * items is null rather than empty when the payload omits it.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

class ButtonItems : Serializable {
    @Expose
    @SerializedName("items")
    private var items: ArrayList<ButtonData>? = null

    @Expose
    @SerializedName("separator")
    private var separator: SnippetConfigSeparator? = null

    @Expose
    @SerializedName("orientation")
    private val orientation: String = "horizontal"

    fun getItems(): ArrayList<ButtonData>? {
        return items
    }

    fun getOrientation(): String {
        return orientation
    }

    fun getSeparator(): SnippetConfigSeparator? {
        return separator
    }
}
