package com.zomato.ui.atomiclib.utils

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.text.ZIconData

/**
 * Shows the icon's glyph: the icon data's code in its colour, else the glyph text in the colour
 * resource. With neither the view is hidden.
 */
fun TextView.setZIconData(data: ZIconData?) {
    val icon = data?.iconData
    if (icon != null) {
        ViewUtils2.setIconData(this, icon)
        return
    }
    val text = data?.text
    if (text.isNullOrEmpty()) {
        visibility = View.GONE
        return
    }
    this.text = ViewUtils2.formatIconCode(text)
    data?.colorRes?.let { setTextColor(ContextCompat.getColor(context, it)) }
    visibility = View.VISIBLE
}
