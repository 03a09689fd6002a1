package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A bottom action banner's lines of text, its button with the action that a tap hands on, and its
 * background colour.
 */
data class BottomActionBannerData(
    val texts: List<TextData>? = null,
    val buttonAction: ButtonAction? = null,
    val backgroundColor: ColorData? = null,
) : Serializable {
    data class ButtonAction(val buttonData: ButtonData? = null, val action: Any? = null) : Serializable
}
