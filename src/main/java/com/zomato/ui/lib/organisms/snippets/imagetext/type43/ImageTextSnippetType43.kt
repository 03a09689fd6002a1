package com.zomato.ui.lib.organisms.snippets.imagetext.type43

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.helper.ImageTextRowView

/**
 * The type 43 image-text snippet: its image beside its title and subtitles with its button below
 * them, and its right title. A tap on the row hands its click action to the interaction, a tap on the button
 * the button's.
 */
class ImageTextSnippetType43 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val interaction: ImageTextSnippetType43Interaction? = null
) : ImageTextRowView<ImageTextSnippetDataType43>(context, attrs, 0, { it.titleData }, { it.subtitleData }, { it.imageData }) {

    private val rightTitle = ZTextView(context)
    private val subtitle2 = ZTextView(context)
    private val subtitle3 = ZTextView(context)
    private val button = ZButton(context)
    private var currentData: ImageTextSnippetDataType43? = null

    init {
        texts.addView(subtitle2)
        texts.addView(subtitle3)
        texts.addView(button)
        addView(rightTitle)
        setOnClickListener { interaction?.onImageTextType43Click(currentData?.clickAction) }
        button.setOnClickListener { interaction?.onImageTextType43Click(currentData?.button?.clickAction) }
    }

    override fun setData(data: ImageTextSnippetDataType43?) {
        currentData = data
        super.setData(data)
        data ?: return
        ViewUtils2.setTextData(subtitle2, data.subtitle2Data)
        ViewUtils2.setTextData(subtitle3, data.subtitle3Data)
        ViewUtils2.setTextData(rightTitle, data.rightTitle)
        button.setButtonData(data.button)
    }
}
