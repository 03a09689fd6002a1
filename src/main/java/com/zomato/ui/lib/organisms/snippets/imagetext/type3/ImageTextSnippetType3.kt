package com.zomato.ui.lib.organisms.snippets.imagetext.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 3 image-text snippet: its image above its title, subtitle and second subtitle. A tap on
 * it goes to the interaction with the shown data.
 */
class ImageTextSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val interaction: ImageTextType3Interaction? = null
) : LinearLayout(context, attrs), DataConsumer<ImageTextSnippetDataType3> {

    private val image = ImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val optionalText = ZTextView(context)
    private var currentData: ImageTextSnippetDataType3? = null

    init {
        orientation = VERTICAL
        addView(image)
        addView(title)
        addView(subtitle)
        addView(optionalText)
        setOnClickListener { interaction?.onImageTextType3Click(currentData) }
    }

    override fun setData(data: ImageTextSnippetDataType3?) {
        currentData = data
        data ?: return
        image.visibility = if (data.imageData == null) GONE else VISIBLE
        ViewUtils2.setImageData(image, data.imageData)
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        ViewUtils2.setTextData(optionalText, data.optionalTextData)
    }
}
