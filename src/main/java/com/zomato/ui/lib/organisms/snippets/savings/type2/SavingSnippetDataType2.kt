/*
 * Describes the second savings snippet type as read from JSON: three texts, a right and a bottom
 * button, a bottom-right image, a middle separator, a corner radius and a background color, all
 * optional. Gson fills each property from the snake_case key in its SerializedName annotation.
 * Expose keeps a property when Gson is set to handle only exposed fields.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvMarker
import java.io.Serializable

/**
 * As a data class it gets equals, hashCode, copy and toString from the nine constructor
 * properties; cornerRadius and bgColor are var, so they can be changed after parsing.
 */
data class SavingSnippetDataType2(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("bottom_right_image")
    @Expose
    val bottomRightImage: ImageData? = null,
    @SerializedName("middle_separator")
    @Expose
    val middleSeparator: SnippetConfigSeparator? = null,
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null
) : BaseSnippetData(), CountProvider, ActionDataProvider, Serializable, RecyclerItemData,
    RvMarker,
    BackgroundColorable {
    override val count: Int?
        get() = cornerRadius
}
