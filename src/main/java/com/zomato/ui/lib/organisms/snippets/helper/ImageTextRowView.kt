package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * A snippet's row: its image where it names one (before the texts, or after them), and its title
 * over its subtitle taking the row's free width. Each snippet names where its data keeps them, adds
 * its own texts under them ([texts]) and its own views after them.
 */
abstract class ImageTextRowView<T>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    titleOf: (T) -> TextData?,
    subtitleOf: (T) -> TextData?,
    private val imageOf: ((T) -> ImageData?)? = null,
    imageAtEnd: Boolean = false
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<T> {

    protected val image = ImageView(context)
    protected val texts: TitleSubtitleSnippetView<T> = object : TitleSubtitleSnippetView<T>(context, null, 0, titleOf, subtitleOf) {}

    init {
        orientation = HORIZONTAL
        if (imageOf != null && !imageAtEnd) addView(image)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        if (imageOf != null && imageAtEnd) addView(image)
    }

    override fun setData(data: T?) {
        texts.setData(data)
        data ?: return
        val imageOf = imageOf ?: return
        val imageData = imageOf(data)
        image.visibility = if (imageData == null) GONE else VISIBLE
        ViewUtils2.setImageData(image, imageData)
    }
}
