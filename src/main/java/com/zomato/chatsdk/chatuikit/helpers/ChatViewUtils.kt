package com.zomato.chatsdk.chatuikit.helpers

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View

/** The chat kit's view helpers. */
object ChatViewUtils {

    /** Paints a round background of [color] behind an icon. */
    fun setIconBackgroundColor(view: View?, color: Int) {
        view ?: return
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
        }
    }

    fun showKeyboard(view: View, context: Context) = ViewHelper.showKeyboard(view)
}
