package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A snippet's image over its title and subtitle, shown where the data has an image; each snippet
 * names where its data keeps them and adds its own views below.
 */
abstract class ImageTitleSubtitleSnippetView<T>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val imageOf: (T) -> ImageData?,
    titleOf: (T) -> TextData?,
    subtitleOf: (T) -> TextData?
) : TitleSubtitleSnippetView<T>(context, attrs, defStyleAttr, titleOf, subtitleOf) {

    private val image = ImageView(context)

    init {
        addView(image, 0)
    }

    override fun setData(data: T?) {
        super.setData(data)
        data ?: return
        val imageData = imageOf(data)
        image.visibility = if (imageData == null) GONE else VISIBLE
        ViewUtils2.setImageData(image, imageData)
    }
}
