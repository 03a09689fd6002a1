package com.zomato.android.zcommons.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

object BaseCommonLib {

    /** A span drawn in [color] that hands a tap on it to [listener]. */
    @JvmStatic
    fun getClickableSpan(color: Int, listener: View.OnClickListener?): ClickableSpan =
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener?.onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
            }
        }
}
