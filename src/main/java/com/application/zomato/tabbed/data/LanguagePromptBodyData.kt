/*
 * Holds a language prompt read from JSON: title and subtitle text, background and dot colours, a
 * primary button, a prompt type, a shimmer flag, an animation for the language button and a flag
 * for showing a language bottom sheet. Every field is nullable and defaults to null, so readers
 * cannot tell a missing key from an explicit JSON null.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class LanguagePromptBodyData(
    @Expose
    @SerializedName("title")
    private val title: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    private val subtitle: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    private val backgroundColor: ColorData? = null,
    @Expose
    @SerializedName("primary_button")
    private val primaryButton: ButtonData? = null,
    @Expose
    @SerializedName("dot")
    private val dotColor: ColorData? = null,
    @Expose
    @SerializedName("prompt_type")
    private val promptType: String? = null,
    @Expose
    @SerializedName("shimmer")
    private val shimmer: Boolean? = null,
    @Expose
    @SerializedName("language_button_lottie")
    private val languageButtonLottie: AnimationData? = null,
    @Expose
    @SerializedName("show_language_bottom_sheet")
    private val showLanguageBottomSheet: Boolean? = null
) : Serializable {
    override fun toString(): String {
        return "LanguagePromptBodyData(title=$title, subTitle=$subtitle, backgroundColor=$backgroundColor, primaryButton=$primaryButton, dotColor=$dotColor, promptType=$promptType, shimmer=$shimmer, languageButtonLottie=$languageButtonLottie, showLanguageBottomSheet=$showLanguageBottomSheet)"
    }
}
