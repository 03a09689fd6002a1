/*
 * Defines the data for one type-9 accordion snippet in a recycler list. It covers a background
 * colour, a border, a top-left image, a title, a top separator, a two-column middle container, a
 * bottom separator and a bottom subtitle, and Gson reads each of these from its JSON key. The
 * class extends BaseTrackingData and implements BackgroundStyled, RecyclerItemData and
 * Identifiable. Its titleData, subtitleData and id overrides supply the members those interfaces
 * ask for.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

data class AccordionSnippetDataType9 (
    @Expose @SerializedName("bg_color") val snippetBGColor: ColorData? = null,
    @SerializedName("border")
    @Expose
    val border: Border? = null,
    @SerializedName("top_left_image")
    @Expose
    val topLeftImageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("top_separator")
    @Expose
    val topSeparator: SnippetConfigSeparator? = null,
    @SerializedName("middle_container")
    @Expose
    val middleContainer: AccordionSnippetDataMiddleSectionType9? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bottom_subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    var cornerRadius: Float? = null,
    override var id: String? = null,
): BaseTrackingData(), BackgroundStyled, RecyclerItemData, Identifiable
