/*
 * Holds one radio-button row snippet as Gson reads it from JSON. Each constructor property is
 * tagged with @Expose and a @SerializedName key, so it is filled even when Gson only accepts
 * exposed fields. Every property defaults to null, so any key missing from the payload stays null
 * and does not fail parsing. The class takes on list, title, subtitle, selection and background
 * contracts through its interfaces, and several of those are met directly by the overriding
 * constructor properties.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SecondaryActionsHolder
import com.zomato.ui.atomiclib.data.interfaces.SelectableItem
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem

/**
 * The id is read from "id" or, through the alternate name, from "identifier". As a data class,
 * equals, hashCode and copy cover all fourteen properties, the private ones included.
 */
data class RadioButton6Data(
    @Expose @SerializedName(alternate = ["identifier"], value = "id") override val id: String? = null,
    @Expose @SerializedName("title") override var titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("tag") override val tagData: TagData? = null,
    @Expose @SerializedName("default_selected") private var isDefaultSelected: Boolean? = null,
    @Expose @SerializedName("click_action") private val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("bottom_separator") private var bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("left_image") private val leftImage: ImageData? = null,
    @Expose @SerializedName("border_color") private val borderColor: ColorData? = null,
    @Expose @SerializedName("selected_border_color") private val selectedBorderColor: ColorData? = null,
    @Expose @SerializedName("top_left_image") private val topLeftImage: ImageData? = null,
    @Expose @SerializedName("remove_snippet_inset") private val removeSnippetInset: Boolean? = null,
    @Expose @SerializedName("radio_color") private val radioColor: ColorData? = null
) : BaseSnippetData(), Identifiable, RecyclerItemData, RvHelperMarker, TitleProvider, SubtitleProvider,
    SelectableItem, SecondaryActionsHolder, RvInteractiveItem, BackgroundColorable {
    /**
     * Selection state comes straight from the "default_selected" key, so a payload without that
     * key yields null rather than false.
     */
    override fun isSelected(): Boolean? = isDefaultSelected
}
