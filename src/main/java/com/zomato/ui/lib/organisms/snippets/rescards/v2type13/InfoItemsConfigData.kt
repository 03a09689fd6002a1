/*
 * Describes how info items are laid out: an optional separator type and a background gradient,
 * both nullable and read from JSON. The gradient also fills the DataProvider property, so code
 * working through that interface can read and replace it.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.data.DataProvider
import java.io.Serializable

class InfoItemsConfigData(
    @SerializedName("separator") @Expose val separator: SnippetConfigSeparatorType? = null,

    @SerializedName("bg_gradient") @Expose override var gradientColorData: GradientColorData? = null
) : DataProvider, Serializable {



    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoItemsConfigData) return false

        if (separator != other.separator) return false
        // gradientColorData is a var to match the interface, and reassigning it changes hashCode
        // as well as equality.
        if (gradientColorData != other.gradientColorData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = separator?.hashCode() ?: 0
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InfoItemsConfigData(separator=$separator, gradientColorData=$gradientColorData)"
    }
}
