package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerData.ButtonAction
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A chat's closing banner: its title above its buttons, laid out side by side when its orientation
 * is "horizontal", else one below another. Each button has a subtitle and the action a tap hands on.
 */
data class ClosingBannerData(
    val id: String? = null,
    val title: TextData? = null,
    val buttons: List<ClosingBannerButtonData>? = null,
    val orientation: String? = null
) : Serializable {
    data class ClosingBannerButtonData(
        val subtitle: TextData? = null,
        val action: ButtonAction? = null
    ) : Serializable
}
