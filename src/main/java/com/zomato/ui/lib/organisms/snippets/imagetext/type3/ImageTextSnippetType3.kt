package com.zomato.ui.lib.organisms.snippets.imagetext.type3

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleSubtitleSnippetView

/**
 * The type 3 image-text snippet: its image above its title, subtitle and second subtitle. A tap on
 * it goes to the interaction with the shown data.
 */
class ImageTextSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val interaction: ImageTextType3Interaction? = null
) : ImageTitleSubtitleSnippetView<ImageTextSnippetDataType3>(context, attrs, 0, { it.imageData }, { it.titleData }, { it.subtitleData }) {

    private val optionalText = ZTextView(context)
    private var currentData: ImageTextSnippetDataType3? = null

    init {
        addView(optionalText)
        setOnClickListener { interaction?.onImageTextType3Click(currentData) }
    }

    override fun setData(data: ImageTextSnippetDataType3?) {
        currentData = data
        super.setData(data)
        data ?: return
        ViewUtils2.setTextData(optionalText, data.optionalTextData)
    }
}
