/*
 * Wraps one plain view, centred in a frame. It starts at zero size and shows nothing until setData
 * sizes it and paints it with a new GradientDrawable.
 */
package com.zomato.ui.lib.organisms.snippets.notchSnippet

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 1 notch: a centred shape of the data's width and height (in dp), with its corner radius
 * (in dp) and background colour.
 */
class NotchSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataConsumer<NotchSnippetType1Data> {

    private val notch = View(context)

    init {
        addView(notch, LayoutParams(0, 0, android.view.Gravity.CENTER))
    }

    override fun setData(data: NotchSnippetType1Data?) {
        data ?: return
        // The cast holds because init added the notch with FrameLayout params. A missing size
        // becomes 0px: width 40 with a null height gives a 40dp-wide notch of zero height, which
        // cannot be seen.
        notch.layoutParams = (notch.layoutParams as LayoutParams).apply {
            width = ViewUtils2.dpToPx(data.width ?: 0)
            height = ViewUtils2.dpToPx(data.height ?: 0)
        }
        notch.background = GradientDrawable().apply {
            cornerRadius = ViewUtils2.dpToPxFloat(data.cornerRadius ?: 0f)
            setColor(ViewUtils2.getColorFromData(context, data.bgColor) ?: 0)
        }
    }
}
