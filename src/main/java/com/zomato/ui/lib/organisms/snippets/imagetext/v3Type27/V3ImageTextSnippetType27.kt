package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The v3 type 27 image-text snippet: its image, its title and subtitle, its right title, and its
 * right button or, where the data asks for it, its right icon. A tap on the row and on the button
 * go to the listener with the shown data.
 */
class V3ImageTextSnippetType27 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val listener: V3ImageTextSnippetType27Listener? = null
) : LinearLayout(context, attrs), DataConsumer<V3ImageTextSnippetDataType27> {

    private val image = ImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val rightTitle = ZTextView(context)
    private val rightButton = ZButton(context)
    private val rightIcon = ZIconFontTextView(context)
    private var currentData: V3ImageTextSnippetDataType27? = null

    init {
        orientation = HORIZONTAL
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
        }
        addView(image)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightTitle)
        addView(rightButton)
        addView(rightIcon)
        setOnClickListener { currentData?.let { listener?.onV3ImageTextSnippetType27Clicked(it) } }
        rightButton.setOnClickListener { currentData?.let { listener?.onV3ImageTextSnippetType27ButtonClicked(it) } }
    }

    override fun setData(data: V3ImageTextSnippetDataType27?) {
        currentData = data
        data ?: return
        image.visibility = if (data.imageData == null) GONE else VISIBLE
        ViewUtils2.setImageData(image, data.imageData)
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        ViewUtils2.setTextData(rightTitle, data.getRightTitle())
        rightButton.setButtonData(data.getRightButton())
        if (data.getShowRightIcon() == true) {
            ViewUtils2.setIconData(rightIcon, data.getIconData())
        } else {
            rightIcon.visibility = GONE
        }
    }
}
