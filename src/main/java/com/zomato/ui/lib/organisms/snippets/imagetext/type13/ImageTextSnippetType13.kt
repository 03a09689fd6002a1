package com.zomato.ui.lib.organisms.snippets.imagetext.type13

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleSubtitleSnippetView

/**
 * The type 13 image-text snippet: its image above its title and subtitle. A tap on it goes to the
 * interaction with the shown data.
 */
class ImageTextSnippetType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val interaction: Interaction? = null
) : ImageTitleSubtitleSnippetView<ImageTextSnippetDataType13>(context, attrs, 0, { it.imageData }, { it.title }, { it.subtitle }) {

    interface Interaction {
        fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13)
    }

    private var currentData: ImageTextSnippetDataType13? = null

    init {
        setOnClickListener { currentData?.let { interaction?.OnImageTextSnippetClicked13(it) } }
    }

    override fun setData(data: ImageTextSnippetDataType13?) {
        currentData = data
        super.setData(data)
    }
}
