/*
 * Holds the top section of a type-6 multiline snippet: three texts, a button, a right container
 * and a bottom separator, each optional and null when its JSON key is missing. Equality, hashing
 * and the string form are written by hand over all six fields.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

class TopContainer(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("right_container") val rightContainer: RightContainer? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null
) : Serializable {

    /**
     * Two instances are equal only when all six fields match by their own equals, with null
     * matching only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopContainer) return false
        if (title != other.title) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false
        if (button != other.button) return false
        if (rightContainer != other.rightContainer) return false
        if (bottomSeparator != other.bottomSeparator) return false
        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, counting null as 0. With only
     * title set to hash h, the result is h times 31^5 (28629151), wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle1?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (rightContainer?.hashCode() ?: 0)
        result = 31 * result + (bottomSeparator?.hashCode() ?: 0)
        return result
    }

    /**
     * The button field is printed under the label bottomButton.
     */
    override fun toString(): String {
        return "TopContainer(title=$title, subtitle1=$subtitle1, subtitle2=$subtitle2, bottomButton=$button, rightContainer=$rightContainer, bottomSeparator=$bottomSeparator)"
    }
}
