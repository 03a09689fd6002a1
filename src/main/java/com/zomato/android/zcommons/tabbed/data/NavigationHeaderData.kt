package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null, so any key may be absent. Only the title is readable, through
 * TitleProvider.
 */
data class NavigationHeaderData(
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,
        @SerializedName("right_buttons")
        @Expose
        private val rightButtons: List<ZButtonFontWithBadgeCountData>? = null,
        @SerializedName("left_icon")
        @Expose
        private val leftIconData: IconData? = null,
        @SerializedName("bg_color")
        @Expose
        private val bgColorData: ColorData? = null
) : Serializable, TitleProvider {

}
