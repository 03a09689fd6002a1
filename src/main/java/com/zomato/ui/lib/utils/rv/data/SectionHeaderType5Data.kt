/*
 * Describes a section header list item with a title, subtitle, three separate images, a separator,
 * a background colour, a right button and an animation offset, mostly mapped from JSON keys by
 * Gson annotations. Several fields are var, so the same instance can be changed after parsing.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider

data class SectionHeaderType5Data(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("prefix_image") val prefixImage: ImageData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("right_button") var rightButton: ButtonData? = null,
    @Expose @SerializedName("animation_vertical_offset") val animationVerticalOffset: Float? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var isAnimationPlayed: Boolean = false
) : BaseSnippetData(),
    RecyclerItemData,
    BackgroundStyled,
    Identifiable,
    BackgroundColorable,
    SpacingProvider {

}
