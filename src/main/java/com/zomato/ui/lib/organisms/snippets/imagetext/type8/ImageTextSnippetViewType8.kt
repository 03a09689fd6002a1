package com.zomato.ui.lib.organisms.snippets.imagetext.type8

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleSubtitleSnippetView

/** Shows a type 8 card (image over title and subtitle); a tap hands its data to the interaction. */
class ImageTextSnippetViewType8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: ImageTextType8Interaction? = null
) : ImageTitleSubtitleSnippetView<ImageTextSnippetDataType8>(context, attrs, defStyleAttr, { it.imageData }, { it.titleData }, { it.subtitleData }) {

    private var data: ImageTextSnippetDataType8? = null

    init {
        setOnClickListener { interaction?.onImageTextType8Click(data) }
    }

    override fun setData(data: ImageTextSnippetDataType8?) {
        this.data = data
        super.setData(data)
    }
}
