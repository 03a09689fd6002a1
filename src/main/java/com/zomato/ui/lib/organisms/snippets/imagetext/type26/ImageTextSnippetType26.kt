/*
 * Builds a horizontal row in code: a square image, then a vertical column of title and two
 * subtitles that fills the rest of the width. setData keeps the bound item and fills the views.
 * The click listener reads that stored item at tap time, so a tap reports the item last bound, or
 * null if null was bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type26

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * The type 26 image-text row (a bank in the UPI bank lists): its image, then its title and two
 * subtitles. A tap hands the row's data to the listener.
 */
class ImageTextSnippetType26 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType26> {

    interface Listener {
        fun onImageTextType26ItemClicked(item: ImageTextSnippetDataType26?)
    }

    private var data: ImageTextSnippetDataType26? = null
    private val imageView = ZRoundedImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val subtitle2View = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 40 dp in pixels; at density 3 this is 120 px, and the text column's start padding below
        // becomes 40 px.
        val imageSize = (resources.displayMetrics.density * 40).toInt()
        addView(imageView, LayoutParams(imageSize, imageSize))
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            setPaddingRelative(imageSize / 3, 0, 0, 0)
            addView(titleView)
            addView(subtitleView)
            addView(subtitle2View)
        }
        // Zero width with weight 1 gives the text column all the width the image leaves.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        setOnClickListener { listener?.onImageTextType26ItemClicked(data) }
    }

    override fun setData(data: ImageTextSnippetDataType26?) {
        // Stored before the null check, so after a null bind a tap reports null while the views
        // keep their earlier content.
        this.data = data
        data ?: return
        imageView.setImageData(data.imageData)
        titleView.setTextData(TextDataFactory.create(24, data.titleData))
        subtitleView.setTextData(TextDataFactory.create(13, data.subtitleData))
        subtitle2View.setTextData(TextDataFactory.create(13, data.subtitle2Data))
    }
}
