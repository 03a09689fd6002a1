package com.zomato.ui.lib.organisms.snippets.imagetext.v3type2

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The v3 type 2 image-text snippet: its left image, its title and subtitle, and its right title and
 * subtitle, in a row. A tap on it goes to the interaction with the shown data.
 */
class V3ImageTextSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val clickListener: Interaction? = null
) : LinearLayout(context, attrs), DataConsumer<V3ImageTextSnippetDataType2> {

    interface Interaction {
        fun onItemClicked(data: V3ImageTextSnippetDataType2?)
    }

    private val leftImage = ImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val rightTitle = ZTextView(context)
    private val rightSubtitle = ZTextView(context)
    private var currentData: V3ImageTextSnippetDataType2? = null

    init {
        orientation = HORIZONTAL
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
        }
        val rightTexts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(rightTitle)
            addView(rightSubtitle)
        }
        addView(leftImage)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightTexts)
        setOnClickListener { clickListener?.onItemClicked(currentData) }
    }

    override fun setData(data: V3ImageTextSnippetDataType2?) {
        currentData = data
        data ?: return
        leftImage.visibility = if (data.leftImage == null) GONE else VISIBLE
        ViewUtils2.setImageData(leftImage, data.leftImage)
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        ViewUtils2.setTextData(rightTitle, data.rightTitle)
        ViewUtils2.setTextData(rightSubtitle, data.rightSubtitle)
    }
}
