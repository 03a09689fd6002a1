package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * An expandable banner's data: its title and subtitle, the text that it opens to (none: it does
 * not open), whether it starts open, and its background and border colours.
 */
data class BannerData2(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val expandedContent: TextData? = null,
    val isExpanded: Boolean? = null,
    val bgColor: ColorData? = null,
    val borderColor: ColorData? = null,
) : Serializable
