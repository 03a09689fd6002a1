package com.zomato.ui.lib.organisms.snippets.imagetext.v2type60

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 60 image-text snippet: its left image beside the title, subtitle and two tags, with a
 * button on the right, on the data's background colour.
 */
class V2ImageTextSnippetType60View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val config: V2ImageTextSnippetType60Config? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<V2ImageTextSnippetType60Data> {

    /** What the screen showing these snippets hands to them; it declares no calls yet. */
    interface V2ImageTextSnippetType60Config

    private val image = ImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val tag1 = ZTag(context)
    private val tag2 = ZTag(context)
    private val rightButton = ZButton(context)

    init {
        orientation = HORIZONTAL
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
            addView(tag1)
            addView(tag2)
        }
        addView(image)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightButton)
    }

    override fun setData(data: V2ImageTextSnippetType60Data?) {
        data ?: return
        image.visibility = if (data.imageData == null) GONE else VISIBLE
        ViewUtils2.setImageData(image, data.imageData)
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        tag1.setTagData(data.tagData)
        tag2.setTagData(data.tagData2)
        rightButton.setButtonData(data.rightButton)
        setBackgroundColor(ViewUtils2.getColorFromData(context, data.bgColor) ?: 0)
    }
}
