package com.zomato.ui.lib.organisms.snippets.imagetext.v2type60

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.helper.ImageTextRowView

/**
 * The type 60 image-text snippet: its left image beside the title, subtitle and two tags, with a
 * button on the right, on the data's background colour.
 */
class V2ImageTextSnippetType60View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val config: V2ImageTextSnippetType60Config? = null
) : ImageTextRowView<V2ImageTextSnippetType60Data>(context, attrs, defStyleAttr, { it.titleData }, { it.subtitleData }, { it.imageData }) {

    /** What the screen showing these snippets hands to them; it declares no calls yet. */
    interface V2ImageTextSnippetType60Config

    private val tag1 = ZTag(context)
    private val tag2 = ZTag(context)
    private val rightButton = ZButton(context)

    init {
        texts.addView(tag1)
        texts.addView(tag2)
        addView(rightButton)
    }

    override fun setData(data: V2ImageTextSnippetType60Data?) {
        super.setData(data)
        data ?: return
        tag1.setTagData(data.tagData)
        tag2.setTagData(data.tagData2)
        rightButton.setButtonData(data.rightButton)
        setBackgroundColor(ViewUtils2.getColorFromData(context, data.bgColor) ?: 0)
    }
}
