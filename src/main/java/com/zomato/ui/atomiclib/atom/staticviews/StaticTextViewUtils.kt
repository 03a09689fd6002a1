package com.zomato.ui.atomiclib.atom.staticviews

import android.view.View
import com.zomato.ui.atomiclib.data.text.TextData2

/** Binds text data to a StaticTextView, as ViewUtils2.setTextData does to a TextView. */
object StaticTextViewUtils {

    /** The data's text in its colour; the view is hidden when there is no text. */
    @JvmStatic
    fun setTextData(view: StaticTextView, data: TextData2?) {
        val text = data?.text
        if (text.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        data.resolveTextColor(view.context)?.let { view.textColor = it }
        view.setText(text)
    }
}
