/*
 * Describes one recycler snippet built from JSON: two titles, two subtitles, a connecting link,
 * pills, a text field, a radio dropdown, a right button, a background color and a gradient. It
 * extends BaseSnippetData and implements RecyclerItemData and BackgroundColorable, so it can sit
 * in a recycler list and have its background read or replaced through the mutable bgColor
 * override. Every field except shouldNotUpdateInputFieldText has a Gson key. That flag has no
 * @Expose or @SerializedName, so it is meant to be set in code after parsing rather than taken
 * from the JSON. equals and hashCode cover all twelve constructor fields.
 */
package com.zomato.ui.lib.data.connectingLink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item

class ConnectingLinkSnippetType1Data(
    @Expose
    @SerializedName("title1")
    val title1Data: TextData? = null,
    @Expose
    @SerializedName("title2")
    val title2Data: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1Data: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("connecting_link")
    val connectingLinkData: ConnectingLinkType1Data? = null,
    @Expose
    @SerializedName("pills")
    val pillsData: List<TextSnippetType17Item>? = null,
    @Expose
    @SerializedName("text_field")
    val textFieldData: TextFieldData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("dropdown")
    val radioDropdownObject: ConnectingLinkType1RadioDropdownObject? = null,
    @Expose
    @SerializedName("right_button")
    val rightButtonData: ButtonData? = null,
    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null,
    var shouldNotUpdateInputFieldText: Boolean? = null
) : BaseSnippetData(), RecyclerItemData, BackgroundColorable {
    /**
     * Only the twelve constructor fields are compared, and super.equals is not called, so nothing
     * held by BaseSnippetData affects equality. bgColor and shouldNotUpdateInputFieldText are var
     * and both take part. Changing either while the object is a key in a hash-based map or set
     * changes its equality and hash, so it may no longer be found there.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectingLinkSnippetType1Data) return false
        if (title1Data != other.title1Data) return false
        if (title2Data != other.title2Data) return false
        if (subtitle1Data != other.subtitle1Data) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (connectingLinkData != other.connectingLinkData) return false
        if (pillsData != other.pillsData) return false
        if (textFieldData != other.textFieldData) return false
        if (bgColor != other.bgColor) return false
        if (radioDropdownObject != other.radioDropdownObject) return false
        if (rightButtonData != other.rightButtonData) return false
        if (gradientColorData != other.gradientColorData) return false
        if (shouldNotUpdateInputFieldText != other.shouldNotUpdateInputFieldText) return false

        return true
    }

    /**
     * Uses the same fields in the same order as equals, so equal objects hash alike. pillsData
     * hashes by its contents under the List contract, so two lists holding equal items in the same
     * order give the same value. A null flag contributes 0, unlike either Boolean value.
     */
    override fun hashCode(): Int {
        var result = title1Data?.hashCode() ?: 0
        result = 31 * result + (title2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle1Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (connectingLinkData?.hashCode() ?: 0)
        result = 31 * result + (pillsData?.hashCode() ?: 0)
        result = 31 * result + (textFieldData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (radioDropdownObject?.hashCode() ?: 0)
        result = 31 * result + (rightButtonData?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (shouldNotUpdateInputFieldText?.hashCode() ?: 0)
        return result
    }

    /**
     * Each nested object and list is printed through its own toString, so the output is only as
     * detailed as those classes make it.
     */
    override fun toString(): String {
        return "ConnectingLinkSnippetType1Data(title1Data=$title1Data, title2Data=$title2Data, subtitle1Data=$subtitle1Data, subtitle2Data=$subtitle2Data, connectingLinkData=$connectingLinkData, pillsData=$pillsData, textFieldData=$textFieldData, bgColor=$bgColor, radioDropdownObject=$radioDropdownObject, rightButtonData=$rightButtonData, gradientColorData=$gradientColorData, shouldNotUpdateInputFieldText=$shouldNotUpdateInputFieldText)"
    }
}
