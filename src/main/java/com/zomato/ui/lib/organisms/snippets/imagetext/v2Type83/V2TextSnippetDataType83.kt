/*
 * Holds the data for a tappable text snippet: a title, a subtitle, a primary click action and
 * secondary click actions, plus an OTP given as a list of TextData entries with its own corner
 * radius and background color. Spacing and span layout settings have no serialized names, so they
 * are not named in the JSON. The interfaces it implements expose the background color, spacing and
 * span configuration through shared types.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * As a data class, it gets equals, hashCode, toString and copy generated from all ten constructor
 * properties, including the two that are not serialized. The var properties can be reassigned
 * after parsing, which changes the hash.
 */
data class V2TextSnippetDataType83(
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("otp_corner_radius")
    var otpCornerRadius: Float? = null,
    @Expose
    @SerializedName("otp")
    val otp: List<TextData>? = null,
    @Expose
    @SerializedName("otp_bg_color")
    val otpBgColor: ColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), BackgroundColorProvider, SpanSizeProvider, SpacingProvider, BackgroundStyled, RecyclerItemData
