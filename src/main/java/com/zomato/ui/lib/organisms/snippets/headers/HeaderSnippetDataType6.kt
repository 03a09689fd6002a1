/*
 * Holds the parsed JSON for a header snippet with title, subtitle, background image, a bottom row
 * and either a flat background colour or a gradient. As data classes, both this type and its
 * nested bottom row get equals, hashCode and copy generated from their constructor properties.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * bgColor is a var inside a generated hashCode, so changing it alters the hash of an instance
 * already stored in a hash-based collection.
 */
data class HeaderSnippetDataType6(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null
) : BackgroundStyled, BackgroundColorable, RecyclerItemData, Serializable {

    /**
     * Bottom row parsed under "bottom_container", pairing a text with a button shown to its right.
     */
    data class BottomContainer(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("right_button") @Expose val rightButton: ButtonData? = null
    ) : Serializable
}
