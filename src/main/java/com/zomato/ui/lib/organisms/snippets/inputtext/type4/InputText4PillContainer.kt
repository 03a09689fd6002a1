/*
 * Describes a pill shown in a type-4 input card: a title, a header, background and border colours,
 * and a shimmer flag. All of these are optional JSON fields. Every field takes part in equality,
 * hashing and the string form.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class InputText4PillContainer(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("header") @Expose val header: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("show_shimmer") @Expose private val shouldShowShimmer: Boolean? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputText4PillContainer) return false

        if (title != other.title) return false
        if (header != other.header) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        if (shouldShowShimmer != other.shouldShowShimmer) return false

        return true
    }

    /**
     * The Boolean adds its JVM hash, which is 1231 for true and 1237 for false. With every other
     * field null and shimmer true, the result is 0·31 + 1231 = 1231.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (shouldShowShimmer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InputText4PillContainer(title=$title, header=$header, bgColor=$bgColor, borderColor=$borderColor, shouldShowShimmer=$shouldShowShimmer)"
    }

}
