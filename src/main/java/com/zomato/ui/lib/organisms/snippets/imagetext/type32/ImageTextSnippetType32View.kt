package com.zomato.ui.lib.organisms.snippets.imagetext.type32

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleSubtitleSnippetView

/**
 * The type 32 image-text snippet: its image, title and subtitle, with its bottom button and bottom
 * right button side by side below. Taps on the snippet and on each button go to the listener with
 * the shown data.
 */
class ImageTextSnippetType32View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val interactionListener: ImageTextSnippetType32Interaction? = null
) : ImageTitleSubtitleSnippetView<ImageTextSnippetType32Data>(context, attrs, 0, { it.imageData }, { it.titleData }, { it.subtitleData }) {

    private val bottomButton = ZButton(context)
    private val bottomRightButton = ZButton(context)
    private var currentData: ImageTextSnippetType32Data? = null

    init {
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
        super.setData(data)
        data ?: return
        bottomButton.setButtonData(data.bottomButton)
        bottomRightButton.setButtonData(data.bottomRightButton)
    }
}
