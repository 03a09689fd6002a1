/*
 * Holds the settings for a text-entry snippet, which Gson reads from the JSON keys named in each
 * @SerializedName. It sits in recycler lists through RecyclerItemData, IdentifiableData,
 * SpacingProvider and BackgroundColorable. The hand-written equals, hashCode and toString cover
 * exactly the sixteen constructor properties. They leave out the two reset flags declared in the
 * body, so two items that differ only in those flags compare equal.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider

/**
 * The JSON key "value" fills text, and the colour keys cross over: "bg_color" fills
 * snippetBgColor, while "snippet_bg_color" fills the overridden bgColor. spacingConfiguration has
 * no Gson annotations, so unlike its neighbours it is not read from a snake_case key. id, text and
 * both colours are var and feed hashCode, so reassigning one after the item is placed in a
 * hash-based collection changes its hash.
 */
class TextFieldType2Data(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
        @SerializedName("is_inactive") @Expose val isInactive: Boolean? = null,
        @SerializedName("is_optional") @Expose val isOptional: Boolean? = null,
        @SerializedName("placeholder") @Expose val placeholder: TextData? = null,
        @SerializedName("value") @Expose var text: TextData? = null,
        @SerializedName("min_text_length") @Expose val minTextLength: Int? = null,
        @SerializedName("max_text_length") @Expose val maxTextLength: Int? = null,
        @SerializedName("id") @Expose override var id: String? = null,
        @SerializedName("format") @Expose val format: String? = null,
        @SerializedName("error_text") @Expose val errorText: TextData? = null,
        @SerializedName("bg_color") @Expose var snippetBgColor: ColorData? = null,
        @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
        @SerializedName("should_use_container") @Expose val shouldUseContainer: Boolean? = true,
        override val spacingConfiguration: SpacingConfiguration? = null,
        @SerializedName("snippet_bg_color") @Expose override var bgColor: ColorData? = null
) : BaseSnippetData(), RecyclerItemData, IdentifiableData, SpacingProvider, BackgroundColorable {
    /**
     * Plain mutable state with no Gson annotations. It is not part of equals, hashCode or
     * toString, and nothing in this class reads or sets it.
     */
    var resetRequested: Boolean = false

    /**
     * Read from "should_reset_value" and false when the key is absent. The private setter stops
     * outside code from assigning it, and nothing in this class assigns it either.
     */
    @SerializedName("should_reset_value")
    @Expose
    var shouldResetValue: Boolean = false
        private set

    /**
     * Compares field by field in the same order that hashCode folds them, so equal objects always
     * get equal hashes. The class is final, so the !is check cannot accept a subclass that carries
     * extra state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldType2Data) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (isInactive != other.isInactive) return false
        if (isOptional != other.isOptional) return false
        if (placeholder != other.placeholder) return false
        if (text != other.text) return false
        if (minTextLength != other.minTextLength) return false
        if (maxTextLength != other.maxTextLength) return false
        if (id != other.id) return false
        if (format != other.format) return false
        if (errorText != other.errorText) return false
        if (snippetBgColor != other.snippetBgColor) return false
        if (borderColor != other.borderColor) return false
        if (shouldUseContainer != other.shouldUseContainer) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (bgColor != other.bgColor) return false

        return true
    }

    /**
     * Folds each field with multiplier 31 and uses 0 for a null. For example, title hash 5 and
     * subtitle hash 2 give 31*5+2 = 157 after two steps. Each later null field then just
     * multiplies the running value by 31, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (isInactive?.hashCode() ?: 0)
        result = 31 * result + (isOptional?.hashCode() ?: 0)
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (minTextLength?.hashCode() ?: 0)
        result = 31 * result + (maxTextLength?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (format?.hashCode() ?: 0)
        result = 31 * result + (errorText?.hashCode() ?: 0)
        result = 31 * result + (snippetBgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (shouldUseContainer?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the same sixteen properties that equals compares, so the reset flags never appear in
     * logs.
     */
    override fun toString(): String {
        return "TextFieldType2Data(title=$title, subtitle=$subtitle, isInactive=$isInactive, isOptional=$isOptional, placeholder=$placeholder, text=$text, minTextLength=$minTextLength, maxTextLength=$maxTextLength, id=$id, format=$format, errorText=$errorText, snippetBgColor=$snippetBgColor, borderColor=$borderColor, shouldUseContainer=$shouldUseContainer, spacingConfiguration=$spacingConfiguration, bgColor=$bgColor)"
    }
}
