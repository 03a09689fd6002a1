/*
 * Holds a snippet highlight's color and alignment string as a serializable value read from the
 * JSON keys "color" and "alignment". Equality and hashing compare both fields, so two instances
 * with the same values match, and a null field counts as 0 in the hash.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Highlight data of a snippet.
 * @property color The highlight color.
 * @property alignment The highlight alignment.
 */
class SnippetHighlightData(
    @SerializedName("color")
    @Expose
    val color: ColorData? = null,
    @SerializedName("alignment")
    @Expose
    val alignment: String? = null,
) : Serializable {

    companion object SnippetHighlightDataCompanion

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SnippetHighlightData) return false

        if (color != other.color) return false
        if (alignment != other.alignment) return false

        return true
    }

    /**
     * For example, null color and null alignment give 31 * 0 + 0 = 0.
     */
    override fun hashCode(): Int {
        var result = color?.hashCode() ?: 0
        result = 31 * result + (alignment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SnippetHighlightData(highlightColor=$color, highlightAlignment=$alignment)"
    }
}
