/*
 * Carries the lower section of a savings snippet as parsed from JSON: texts, background color and
 * an optional button; ZSavingSnippetBottomContainer.fromBottomContainer turns it into the display
 * model.
 */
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
 * The key subtitle fills subtitle2Data and the key subtitle2 fills subtitleData, so JSON names and
 * property names are crossed.
 */
data class SavingSnippetBottomContainer(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitleData: TextData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("button") private val button: ButtonData? = null
) : Serializable,
    ActionDataProvider,
    BackgroundColorable {

    /**
     * button is private, so this method is how other classes, such as the display-model builder,
     * read it.
     */
    public fun getButton(): ButtonData? {
        return button
    }
}
