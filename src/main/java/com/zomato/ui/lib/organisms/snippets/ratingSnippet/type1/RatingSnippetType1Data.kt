/*
 * Holds the server data for a type-1 rating snippet: titles, a subtitle, border and background
 * colors, a top-right icon, the nested rating item, an overlay image, a bottom button and a click
 * action. Gson fills each of these from the key in its @SerializedName. Almost all of them are
 * private, so only this class can read them.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * The JSON key "bg_color" fills snippetBgColor, not the overridden bgColor. bgColor, ratingData
 * and id carry no Gson annotations, so whether a parse touches them depends on how Gson is
 * configured. bgColor is a var so BackgroundColorable users can replace it after construction.
 * titleData is public because it overrides TitleProvider.
 */
data class RatingSnippetType1Data(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("title1")
    @Expose
    private val title1Data: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    private val subtitleData: TextData? = null,

    @SerializedName("border_color")
    @Expose
    private val borderColor: ColorData? = null,

    @SerializedName("bg_color")
    @Expose
    private val snippetBgColor: ColorData? = null,

    @SerializedName("top_right_icon")
    @Expose
    private val topRightIcon: IconData? = null,

    @SerializedName("rating_snippet")
    @Expose
    private val ratingSnippet: RatingSnippetItemData? = null,

    @SerializedName("overlay_image")
    @Expose
    private val overlayAnimation: ImageData? = null,

    @SerializedName("bottom_button")
    @Expose
    private val bottomButton: ButtonData? = null,

    @SerializedName("click_action")
    @Expose
    private val clickActionData: ActionItemData? = null,

    override var bgColor: ColorData? = null,
    private val ratingData: TagData? = null,
    override val id: String? = null
) : BaseTrackingData(), RecyclerItemData, BackgroundColorable, TitleProvider, RvHelperMarker, Identifiable
