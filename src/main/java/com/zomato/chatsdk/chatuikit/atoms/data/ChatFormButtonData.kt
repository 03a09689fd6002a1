package com.zomato.chatsdk.chatuikit.atoms.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.FontData
import java.io.Serializable

/**
 * A form button's title with its colour and font, its leading and trailing icons, its background
 * and border colours, and the value that its taps hand back.
 */
data class ChatFormButtonData(
    val titleText: String? = null,
    val titleColor: ColorData? = null,
    val titleFont: FontData? = null,
    val leadingIconData: IconData? = null,
    val trailingIconData: IconData? = null,
    val backgroundColor: ColorData? = null,
    val borderColor: ColorData? = null,
    val boundData: Any? = null,
) : Serializable
