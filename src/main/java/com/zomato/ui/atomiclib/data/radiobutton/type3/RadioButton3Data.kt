/*
 * Models a richer radio button card, with title, tag, subtitle, image, button and click actions,
 * parsed by Gson from the listed keys. Selection state lives in isDefaultSelected, which the
 * isSelected property reads and writes, so parsing "default_selected" also sets the initial
 * selection. The class plugs into recycler and selection handling through its interfaces.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SecondaryActionsHolder
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * As a data class, its equals, hashCode and copy cover only these constructor properties, not
 * state inherited from InteractiveBaseSnippetData. The var properties (selection, border color,
 * background and elevation) can change after parsing and so alter equality.
 */
data class RadioButton3Data(
        @Expose
        @SerializedName("id")
        override val id: String? = null,
        @Expose
        @SerializedName("title")
        override val titleData: TextData? = null,
        @Expose
        @SerializedName("tag")
        override val tagData: TagData? = null,
        @Expose
        @SerializedName("subtitle")
        override val subtitleData: TextData? = null,
        @Expose
        @SerializedName("button")
        val buttonData: ButtonData? = null,
        @Expose
        @SerializedName("image")
        override val imageData: ImageData? = null,
        @Expose
        @SerializedName("default_selected")
        var isDefaultSelected: Boolean? = null,
        @Expose
        @SerializedName("selected_border_color")
        var selectedBorderColor: ColorData? = null,
        @Expose
        @SerializedName("post_body")
        val postBody: String? = null,
        @Expose
        @SerializedName("right_title")
        val rightTitle: TextData? = null,
        @Expose
        @SerializedName("icon_color")
        val iconColor: ColorData? = null,
        @Expose
        @SerializedName("click_action")
        override val clickAction: ActionItemData? = null,
        @Expose
        @SerializedName("secondary_click_actions")
        override val secondaryClickActions: List<ActionItemData>? = null,
        @Expose
        @SerializedName("bg_color")
        override var bgColor: ColorData? = null,
        @Expose
        @SerializedName("bottom_right_title")
        val bottomRightTitle: TextData? = null,
        @Expose
        @SerializedName("elevation")
        var elevation: Float? = null,
        @Expose
        @SerializedName("payload")
        val payload: ActionItemData? = null
) : InteractiveBaseSnippetData(), Identifiable, BackgroundStyled, ContentHolder, RvHelperMarker,
    RecyclerItemData, BackgroundColorable, SecondaryActionsHolder, SelectableData {
    // Selection is the default selection: picking the button sets it.
    override var isSelected: Boolean?
        get() = isDefaultSelected
        set(value) {
            // isSelected has no backing field, so Gson neither reads nor writes it. The write
            // lands in a constructor property, so toggling selection changes equals and hashCode.
            // A null written here reads back as null, not false.
            isDefaultSelected = value
        }
}
