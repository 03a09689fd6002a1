package com.zomato.ui.lib.organisms.snippets.imagetext.type32

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 32 image-text snippet: its image, title and subtitle, with its bottom button and bottom
 * right button side by side below. Taps on the snippet and on each button go to the listener with
 * the shown data.
 */
class ImageTextSnippetType32View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val interactionListener: ImageTextSnippetType32Interaction? = null
) : LinearLayout(context, attrs), DataConsumer<ImageTextSnippetType32Data> {

    private val image = ImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val bottomButton = ZButton(context)
    private val bottomRightButton = ZButton(context)
    private var currentData: ImageTextSnippetType32Data? = null

    init {
        orientation = VERTICAL
        addView(image)
        addView(title)
        addView(subtitle)
        val buttons = LinearLayout(context).apply {
            orientation = HORIZONTAL
            addView(bottomButton)
            addView(bottomRightButton)
        }
        addView(buttons)
        setOnClickListener { interactionListener?.onSnippetType32Clicked(currentData) }
        bottomButton.setOnClickListener { interactionListener?.onSnippetType32BottomButtonClicked(currentData) }
        bottomRightButton.setOnClickListener { interactionListener?.onSnippetType32BottomRightButtonClicked(currentData) }
    }

    override fun setData(data: ImageTextSnippetType32Data?) {
        currentData = data
        data ?: return
        image.visibility = if (data.imageData == null) GONE else VISIBLE
        ViewUtils2.setImageData(image, data.imageData)
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        bottomButton.setButtonData(data.bottomButton)
        bottomRightButton.setButtonData(data.bottomRightButton)
    }
}
