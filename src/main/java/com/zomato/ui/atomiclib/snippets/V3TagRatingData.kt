/*
 * Models a tag-style rating chip parsed by Gson, like the V2 variant but with a corner radius.
 * Text and icon values are read through getters, the colours are read-only from outside, and size
 * stays publicly writable.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class V3TagRatingData : BackgroundStyled, Serializable {
    @Expose @SerializedName("right_icon") private var rightIcon: IconData? = null
    @Expose @SerializedName("subtitle") private var subtitle: TextData? = null
    @Expose @SerializedName("title") private var title: TextData? = null
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null
        private set
    @Expose @SerializedName("border_color") var borderColor: ColorData? = null
        private set
    @Expose @SerializedName("size") var size: String? = null
    @Expose @SerializedName("show_underline") private var showUnderline: Boolean? = null
    @Expose @SerializedName("corner_radius") private var cornerRadius: Int? = null

    /**
     * rightIconData is not part of BackgroundStyled. Only the title and subtitle getters override
     * that interface.
     */
    val rightIconData: IconData?
        get() = rightIcon
    override val subtitleData: TextData?
        get() = subtitle
    override val titleData: TextData?
        get() = title
}
