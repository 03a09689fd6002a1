/*
 * Describes a snippet that lays out a row of buttons with weights, plus a background colour, read
 * from the "button_data" and "bg_color" keys. The nested ButtonLayoutData holds the weights and
 * items lists side by side. Both classes define value equality over all their fields.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

import java.io.Serializable

/**
 * bgColor has no default, so a Kotlin caller must pass it, while buttonLayoutData may be left out.
 */
class TextButtonSnippetType5Data(
        @SerializedName("button_data")
        @Expose
        val buttonLayoutData: ButtonLayoutData? = null,

        @SerializedName("bg_color")
        @Expose
        override var bgColor: ColorData?

) : BaseSnippetData(), RecyclerItemData, BackgroundColorable {

    /**
     * weights and items are two separate lists with no length check here, so pairing them by index
     * depends on the payload giving them equal sizes.
     */
    class ButtonLayoutData(
            @SerializedName("weights")
            @Expose
            val weights: List<Float>? = null,

            @SerializedName("items")
            @Expose
            val items: List<ButtonData>? = null
    ) : Serializable {
        /**
         * Two layouts are equal only when both lists are equal element by element, in order. Null
         * matches only null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ButtonLayoutData) return false

            if (weights != other.weights) return false
            if (items != other.items) return false

            return true
        }

        /**
         * Matches equals over the two lists. For example, with weights null and items hashing to
         * i, the result is 31 times 0 plus i, which is i.
         */
        override fun hashCode(): Int {
            var result = weights?.hashCode() ?: 0
            result = 31 * result + (items?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ButtonLayoutData(weights=$weights, items=$items)"
        }
    }


    /**
     * Relies on ButtonLayoutData's own equals, so this is a deep comparison of weights and items,
     * followed by the colour.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextButtonSnippetType5Data) return false

        if (buttonLayoutData != other.buttonLayoutData) return false
        if (bgColor != other.bgColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = buttonLayoutData?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextButtonSnippetType5Data(buttonLayoutData=$buttonLayoutData, bgColor=$bgColor)"
    }
}
