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

/**
 * Serializable together with BaseSnippetData, so every field type must stay Serializable.
 */
data class ErrorType1Data(
    @Expose
    @SerializedName("title") private val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle") private val subtitleData: TextData? = null,
    @Expose
    @SerializedName("button") private val button: ButtonData? = null,
    @Expose
    @SerializedName("image") private val imageData: ImageData? = null,
    private var imageDrawable: Int? = null,
    @Expose
    @SerializedName("bg_color") private var bgColor: ColorData? = null
) : BaseSnippetData(), Serializable, BackgroundStyled, ContentHolder,BackgroundColorable {

    override fun getBgColor(): ColorData? {
        return bgColor
    }
    /**
     * This lets a container override the colour sent in the payload.
     */
    override fun setBgColor(color: ColorData?) {
        bgColor = color
    }

    override fun getTitleData(): TextData? {
        return titleData
    }

    override fun getSubtitleData(): TextData? {
        return subtitleData
    }

    fun getButtonData(): ButtonData? {
        return button
    }

    override fun getImageData(): ImageData? {
        return imageData
    }

    fun getImageDrawable(): Int? {
        return imageDrawable
    }
}
