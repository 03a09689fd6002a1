package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.helper.ImageTextRowView

/**
 * The v3 type 27 image-text snippet: its image, its title and subtitle, its right title, and its
 * right button or, where the data asks for it, its right icon. A tap on the row and on the button
 * go to the listener with the shown data.
 */
class V3ImageTextSnippetType27 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val listener: V3ImageTextSnippetType27Listener? = null
) : ImageTextRowView<V3ImageTextSnippetDataType27>(context, attrs, 0, { it.titleData }, { it.subtitleData }, { it.imageData }) {

    private val rightTitle = ZTextView(context)
    private val rightButton = ZButton(context)
    private val rightIcon = ZIconFontTextView(context)
    private var currentData: V3ImageTextSnippetDataType27? = null

    init {
        addView(rightTitle)
        addView(rightButton)
        addView(rightIcon)
        setOnClickListener { currentData?.let { listener?.onV3ImageTextSnippetType27Clicked(it) } }
        rightButton.setOnClickListener { currentData?.let { listener?.onV3ImageTextSnippetType27ButtonClicked(it) } }
    }

    override fun setData(data: V3ImageTextSnippetDataType27?) {
        currentData = data
        super.setData(data)
        data ?: return
        ViewUtils2.setTextData(rightTitle, data.getRightTitle())
        rightButton.setButtonData(data.getRightButton())
        if (data.getShowRightIcon() == true) {
            ViewUtils2.setIconData(rightIcon, data.getIconData())
            rightButton.visibility = GONE
        } else {
            rightIcon.visibility = GONE
        }
    }
}
