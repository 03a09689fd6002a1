/*
 * Models a tag-style rating chip that Gson fills from JSON. Text and icon fields are private and
 * exposed read-only through getters. The colours and the underline flag have private setters, so
 * outside code can read them but not assign them.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Implements BackgroundStyled by supplying titleData and subtitleData from the private fields.
 */
class V2TagRatingData : BackgroundStyled, Serializable {
    @Expose @SerializedName("right_icon") private var rightIcon: IconData? = null
    @Expose @SerializedName("subtitle") private var subtitle: TextData? = null
    @Expose @SerializedName("title") private var title: TextData? = null
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null
        private set
    @Expose @SerializedName("border_color") var borderColor: ColorData? = null
        private set
    /**
     * size is the only field that any caller may reassign.
     */
    @Expose @SerializedName("size") var size: String? = null
    @Expose @SerializedName("show_underline") var showUnderline: Boolean? = null
        private set

    /**
     * title and subtitle are read through the BackgroundStyled getters, rightIcon through rightIconData.
     */
    val rightIconData: IconData?
        get() = rightIcon
    override val subtitleData: TextData?
        get() = subtitle
    override val titleData: TextData?
        get() = title
}
