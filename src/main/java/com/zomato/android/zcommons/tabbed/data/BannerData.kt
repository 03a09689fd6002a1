/*
 * Describes a banner that Gson parses from JSON, with media, title and subtitle text, a gradient
 * or background color, sizing numbers, a click action and either one snippet or a list of
 * snippets. Each field is read from the JSON key named in its @SerializedName. Every constructor
 * parameter has a default, so a key missing from the payload keeps that default.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.DataProvider
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The class is open so that models such as CurtainData can extend it and inherit every parsed
 * field. overlapFactor starts at 0f and aspectRatio at 1f rather than null, so a payload without
 * those keys still carries numeric values.
 */
open class BannerData(
    @SerializedName("media")
    @Expose
    private val media: Media? = null,
    @SerializedName("title")
    @Expose
    private val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    private val subtitle1: TextData? = null,
    @SerializedName("gradient")
    @Expose
    override var gradientColorData: GradientColorData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("overlap_factor")
    @Expose
    private var overlapFactor: Float? = 0f,
    @SerializedName("aspect_ratio")
    @Expose
    private var aspectRatio: Float? = 1f,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("snippet_bottom_inset")
    @Expose
    private val snippetBottomInset: Float? = null,
    @SerializedName("snippet")
    @Expose
    private val snippet: SnippetResponseData? = null,
    @SerializedName("snippets")
    @Expose
    private val snippets: List<SnippetResponseData>? = null
) : BaseTrackingData(), DataProvider, BackgroundColorable, Serializable,
    ClickActionProvider
