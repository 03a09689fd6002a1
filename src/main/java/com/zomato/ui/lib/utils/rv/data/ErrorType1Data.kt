/*
 * Content for an error snippet: a title, subtitle, image, single button and background colour
 * mapped from JSON, plus an imageDrawable Int. imageDrawable has no @Expose, so a Gson instance
 * that requires @Expose leaves it at its constructor value. Title, subtitle, image and bgColor
 * override supertype members, while button and imageDrawable stay private behind getters. bgColor
 * is a var, so the colour can be replaced after parsing.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

data class ErrorType1Data(
    @Expose
    @SerializedName("title") override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("button") private val button: ButtonData? = null,
    @Expose
    @SerializedName("image") override val imageData: ImageData? = null,
    private var imageDrawable: Int? = null,
    @Expose
    @SerializedName("bg_color") override var bgColor: ColorData? = null
) : BaseSnippetData(), Serializable, BackgroundStyled, ContentHolder,BackgroundColorable {

    fun getButtonData(): ButtonData? {
        return button
    }

    fun getImageDrawable(): Int? {
        return imageDrawable
    }
}
