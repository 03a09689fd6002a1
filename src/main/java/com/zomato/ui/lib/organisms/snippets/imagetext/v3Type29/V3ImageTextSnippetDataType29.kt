/*
 * Describes the JSON shape of an image-text snippet. The outer data class holds an id, title,
 * right icon and background colour, plus nested top and bottom containers that Gson fills from the
 * keys named in each SerializedName. The top container carries icon, image, text and styling
 * values, and the bottom container carries up to two buttons. Every field defaults to null, so
 * absent keys stay null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.io.Serializable

/**
 * bgColor and id are var, so they can be reassigned after parsing while the other JSON fields stay
 * fixed.
 */
data class V3ImageTextSnippetDataType29(
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("top_container") val topContainer: TopContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    var rvItemData: RecyclerItemData? = null
) : BaseSnippetData(), Identifiable, RecyclerItemData, RvHelperMarker, TitleProvider {

    data class TopContainer(
        @Expose @SerializedName("icon") val icon: IconData? = null,
        @Expose @SerializedName("image") val image: ImageData? = null,
        @Expose @SerializedName("right_icon") val topRightIcon: IconData? = null,
        @Expose @SerializedName("title") override val titleData: TextData? = null,
        @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
        @Expose @SerializedName("corner_radius") var cornerRadius: Int? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
    ) : BackgroundStyled, CountProvider

    data class BottomContainer(
        @Expose @SerializedName("button") val button: ButtonData? = null,
        @Expose @SerializedName("button2") val button2: ButtonData? = null
    ) : Serializable
}
