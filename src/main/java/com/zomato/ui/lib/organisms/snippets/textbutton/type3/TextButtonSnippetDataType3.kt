/*
 * Describes a snippet with title, subtitle, button, image, background colour and click action, and
 * Gson fills all six from their JSON keys. Through its interfaces it exposes the click action,
 * background colour and image to code written against those interfaces. Value equality covers
 * every field. TextButtonViewRendererType3 is keyed to this class for building list views.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * imageData and bgColor are var, so they can be replaced after parsing. Both take part in equals
 * and hashCode, so replacing either one changes equality and the hash.
 */
class TextButtonSnippetDataType3(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,
    @Expose
    @SerializedName("image")
    override var imageData: ImageData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null
) : BaseSnippetData(), RecyclerItemData, BackgroundStyled, ClickActionProvider, BackgroundColorable, ContentHolder {
    /**
     * Field-by-field structural comparison in declaration order: two nulls match, and a null never
     * matches a set value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextButtonSnippetDataType3) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (buttonData != other.buttonData) return false
        if (imageData != other.imageData) return false
        if (bgColor != other.bgColor) return false
        if (clickAction != other.clickAction) return false

        return true
    }

    /**
     * Folds the six hashes with factor 31, with a null giving 0. If only titleData is set, with
     * hash h, the result is h*31^5 = 28629151*h, wrapping in Int arithmetic; an all-null instance
     * hashes to 0.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (buttonData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextButtonSnippetDataType3(titleData=$titleData, subtitleData=$subtitleData, buttonData=$buttonData, imageData=$imageData, bgColor=$bgColor, clickAction=$clickAction)"
    }
}
