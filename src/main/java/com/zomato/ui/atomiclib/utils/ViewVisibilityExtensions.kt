package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/** Shows [data]'s text, or hides the view when there is none. */
fun TextView?.setTextOrHide(data: TextData?) {
    this ?: return
    visibility = if (data?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    setTextData(data)
}

/** Shows [data]'s image, or hides the view when there is none. */
fun ImageView?.setImageDataOrHide(data: ImageData?) {
    this ?: return
    visibility = if (data == null) View.GONE else View.VISIBLE
    setImageData(data)
}

/** Sets the same margin on all four sides of a view inside a margin layout. */
fun View?.setViewMargin(margin: Int) {
    (this?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(margin, margin, margin, margin)
        layoutParams = it
    }
}

/** A colour given as "#RRGGBB" (or a colour name), or null when it is not one. */
fun Context.parseColorOrNull(color: String?): Int? = color?.let { runCatching { Color.parseColor(it) }.getOrNull() }
