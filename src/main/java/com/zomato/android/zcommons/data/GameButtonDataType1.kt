/*
 * Holds a game button read from JSON by Gson: its title, images, border, colors, click action and
 * title-layout flags.
 */
package com.zomato.android.zcommons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Each of the eleven properties is bound to a snake_case JSON key, for example bgGradientColor to
 * "bg_gradient". All of them default to null, so a missing key stays null. A null isDisabled or
 * bottomAlignTitle is therefore distinct from an explicit false. Being a data class, equality
 * compares all eleven values.
 */
data class GameButtonDataType1(
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("foreground_image") private val fgImage: ImageData? = null,
    @Expose @SerializedName("background_image") private val bgImage: ImageData? = null,
    @Expose @SerializedName("top_image") private val topImage: ImageData? = null,
    @Expose @SerializedName("border") private val border: Border? = null,
    @Expose @SerializedName("bg_color") private val bgColor: ColorData? = null,
    @Expose @SerializedName("bg_gradient") private val bgGradientColor: GradientColorData? = null,
    @Expose @SerializedName("click_action") private val clickAction: ActionItemData? = null,
    @Expose @SerializedName("is_disabled") private val isDisabled: Boolean? = null,
    @Expose @SerializedName("title_bg_color") private val titleBgColor: ColorData? = null,
    @Expose @SerializedName("should_bottom_align_title") private val bottomAlignTitle: Boolean? = null,
) : BaseTrackingData(), Serializable
