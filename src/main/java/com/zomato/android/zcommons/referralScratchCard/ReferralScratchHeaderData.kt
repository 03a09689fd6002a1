/*
 * Gson-mapped header model for the scratch-card screen: title, subtitle, bottom button, background
 * image or colour, text colour and right-side icons, all optional and Serializable.
 */
package com.zomato.android.zcommons.referralScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * titleData, subtitleData and bgColor are overrides, so this class satisfies the members
 * BackgroundStyled and BackgroundColorable declare; bgColor alone is var, so a caller may replace
 * the parsed colour later. The JSON key for subtitleData is "subtitle1", not "subtitle".
 */
data class ReferralScratchHeaderData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("text_color")
    val textColor: ColorData? = null,
    @Expose
    @SerializedName("right_icons")
    val rightIcons: List<IconData>? = null

) : Serializable, BackgroundStyled, BackgroundColorable
