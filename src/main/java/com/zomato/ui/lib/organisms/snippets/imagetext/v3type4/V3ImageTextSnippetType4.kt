package com.zomato.ui.lib.organisms.snippets.imagetext.v3type4

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/** The v3 type 4 image-text snippet: its title and subtitle, then its right title and right image. */
class V3ImageTextSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), DataConsumer<V3ImageTextSnippetDataType4> {

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val rightTitle = ZTextView(context)
    private val rightImage = ImageView(context)

    init {
        orientation = HORIZONTAL
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
        }
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightTitle)
        addView(rightImage)
    }

    override fun setData(data: V3ImageTextSnippetDataType4?) {
        data ?: return
        ViewUtils2.setTextData(title, data.title)
        ViewUtils2.setTextData(subtitle, data.subtitle)
        ViewUtils2.setTextData(rightTitle, data.rightTitle)
        rightImage.visibility = if (data.rightImage == null) GONE else VISIBLE
        ViewUtils2.setImageData(rightImage, data.rightImage)
    }
}
