package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.helper.ImageTextRowView

/**
 * The v3 type 1 image-text snippet: its left image, its title and subtitle, its right title and
 * its right button, in a row on its background colour. A tap on the row, on the button and on the
 * left image go to the listener with the shown data.
 */
class V3ImageTextSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val interaction: V3ImageTextSnippetType1Listener? = null
) : ImageTextRowView<V3ImageTextSnippetType1Data>(context, attrs, 0, { it.titleData }, { it.subtitleData }, { it.leftImage }) {

    private val rightTitle = ZTextView(context)
    private val rightButton = ZButton(context)
    private var currentData: V3ImageTextSnippetType1Data? = null

    init {
        addView(rightTitle)
        addView(rightButton)
        setOnClickListener { currentData?.let { interaction?.onV3ImageTextSnippetType1Clicked(it) } }
        rightButton.setOnClickListener { currentData?.let { interaction?.onV3ImageTextSnippetType1ButtonClicked(it) } }
        image.setOnClickListener { currentData?.let { interaction?.onV3ImageTextSnippetType1IconClicked(it) } }
    }

    override fun setData(data: V3ImageTextSnippetType1Data?) {
        currentData = data
        super.setData(data)
        data ?: return
        ViewUtils2.setTextData(rightTitle, data.rightTitle)
        rightButton.setButtonData(data.rightButton)
        val bg = ViewUtils2.getColorFromData(context, data.bgColor)
        if (bg != null) setBackgroundColor(bg) else background = null
    }
}
