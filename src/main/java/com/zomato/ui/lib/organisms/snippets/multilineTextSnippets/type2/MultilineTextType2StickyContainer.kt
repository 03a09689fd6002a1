/*
 * Describes a sticky content block, used for both the top and bottom containers of
 * MultilineTextSnippetDataType2, with an optional title, three subtitles, image, button and
 * background color.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData, subtitleData, subtitle2Data and imageData override interface members, while
 * subtitle3Data, button and bgColor are plain properties. Each field is annotated for Gson under
 * its own JSON key.
 */
data class MultilineTextType2StickyContainer(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
) : ContentHolder, TitleProvider, ActionDataProvider, Serializable {
}
