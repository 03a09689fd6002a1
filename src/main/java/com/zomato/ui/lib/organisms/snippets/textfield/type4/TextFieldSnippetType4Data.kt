/*
 * Holds data for a type 4 text field snippet: a title, placeholder, background colour, minimum
 * character count and identifier from JSON, plus the typed text and spacing and layout settings.
 * The text is written by setText and read back as inputText. It takes part in equals and hashCode,
 * so editing it changes both.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider

class TextFieldSnippetType4Data(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("placeholder")
    @Expose
    val placeholder: TextData? = null,
    bgColor: ColorData? = null,
    @SerializedName("min_char_limit")
    @Expose
    private val minCharLimit: Int? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    private var text: String? = null,
    private var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    @SerializedName("identifier")
    @Expose
    private val identifier: String? = null
) : RecyclerItemData, SpacingProvider, Identifiable {

    /**
     * Filled from the bgColor constructor argument; outside code can read it, but only this class
     * can assign it.
     */
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = bgColor
        private set

    /**
     * Checks, field by field, the same eight values that hashCode mixes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldSnippetType4Data) return false

        if (title != other.title) return false
        if (placeholder != other.placeholder) return false
        if (bgColor != other.bgColor) return false
        if (minCharLimit != other.minCharLimit) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (text != other.text) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (identifier != other.identifier) return false
        return true
    }

    override fun toString(): String {
        return "TextFieldSnippetType4Data(title=$title, placeholder=$placeholder, bgColor=$bgColor, minCharLimit=$minCharLimit, spacingConfiguration=$spacingConfiguration, text=$text, layoutConfigData=$layoutConfigData, id=$identifier)"
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        // An Int hashes to itself, so a null limit and a limit of 0 add the same amount.
        result = 31 * result + (minCharLimit ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        // layoutConfigData is non-null and defaults to a fresh LayoutConfigData, so it needs no
        // null check.
        result = 31 * result + layoutConfigData.hashCode()
        result = 31 * result + (identifier?.hashCode() ?: 0)
        return result
    }

    fun setText(text: String?) {
        this.text = text
    }

    /** The text typed into the field so far. */
    val inputText: String? get() = text

    /**
     * Supplies the JSON identifier as the Identifiable id.
     */
    override val id: String? get() = identifier
}
