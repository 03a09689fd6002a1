/*
 * Carries the upper section of a savings snippet parsed from JSON: title and subtitle texts
 * through ActionDataProvider, a background color and an optional bottom separator config.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * As in the bottom container, the key subtitle fills subtitle2Data and subtitle2 fills
 * subtitleData.
 */
data class SavingSnippetTopContainer(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitleData: TextData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("bottom_separator") private val bottomSeparator: SnippetConfigSeparator? = null
) : Serializable, ActionDataProvider, BackgroundColorable {

    /**
     * Exposes the private bottomSeparator, which gets no generated getter.
     */
    public fun getBottomSeparator(): SnippetConfigSeparator? {
        return bottomSeparator
    }
}
