/*
 * Builds a vertical stack: an image, a title, then a horizontal pair of equal-width columns, each
 * a title over a subtitle. setData has no early return and sets every view through null-safe
 * reads, so null data or a missing container reaches the views as null instead of leaving old
 * content.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type75

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 75 image text snippet: its image and title, then its left and right containers side by
 * side, each a title over a subtitle.
 */
class V3ImageTextView(context: Context) : LinearLayout(context), DataConsumer<V3ImageTextSnippetDataType75> {

    private val image = ImageView(context)
    private val title = ZTextView(context)
    private val leftTitle = ZTextView(context)
    private val leftSubtitle = ZTextView(context)
    private val rightTitle = ZTextView(context)
    private val rightSubtitle = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(image)
        addView(title)
        // A LinearLayout defaults to horizontal orientation, which puts the two columns side by
        // side.
        val containers = LinearLayout(context)
        // Width 0 with weight 1 on both columns splits the row evenly between them.
        containers.addView(column(leftTitle, leftSubtitle), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        containers.addView(column(rightTitle, rightSubtitle), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(containers)
    }

    /**
     * Builds a new vertical column on each call; init calls it once for each side.
     */
    private fun column(top: ZTextView, bottom: ZTextView) = LinearLayout(context).apply {
        orientation = VERTICAL
        addView(top)
        addView(bottom)
    }

    override fun setData(data: V3ImageTextSnippetDataType75?) {
        ViewUtils2.setImageData(image, data?.imageData)
        ViewUtils2.setTextData(title, data?.titleData)
        ViewUtils2.setTextData(leftTitle, data?.leftContainer?.titleData)
        ViewUtils2.setTextData(leftSubtitle, data?.leftContainer?.subtitleData)
        ViewUtils2.setTextData(rightTitle, data?.rightContainer?.titleData)
        ViewUtils2.setTextData(rightSubtitle, data?.rightContainer?.subtitleData)
    }
}
