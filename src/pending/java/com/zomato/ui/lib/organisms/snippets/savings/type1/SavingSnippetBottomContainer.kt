package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key "subtitle" fills subtitle2Data and "subtitle2" fills subtitleData, so
 * getSubtitleData returns the "subtitle2" value. ZSavingSnippetBottomContainer.fromBottomContainer
 * reads these getters, so change both together.
 */
data class SavingSnippetBottomContainer(
    @Expose @SerializedName("title") private val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") private val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle2") private val subtitleData: TextData? = null,
    @Expose @SerializedName("bg_color") private var bgColor: ColorData? = null,
    @Expose @SerializedName("button") private val button: ButtonData? = null
) : Serializable,
    ActionDataProvider,
    BackgroundColorable {
    public override fun getTitleData(): TextData? {
        return titleData
    }

    public override fun getSubtitleData(): TextData? {
        return subtitleData
    }

    public override fun getSubtitle2Data(): TextData? {
        return subtitle2Data
    }

    public override fun getBgColor(): ColorData? {
        return bgColor
    }

    public override fun setBgColor(bgColor: ColorData?) {
        this.bgColor = bgColor
    }

    public fun getButton(): ButtonData? {
        return button
    }
}
