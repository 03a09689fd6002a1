package com.zomato.ui.lib.organisms.snippets.imagetext.type13

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 13 image-text snippet: its image above its title and subtitle. A tap on it goes to the
 * interaction with the shown data.
 */
class ImageTextSnippetType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val interaction: Interaction? = null
) : LinearLayout(context, attrs), DataConsumer<ImageTextSnippetDataType13> {

    interface Interaction {
        fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13)
    }

    private val image = ImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private var currentData: ImageTextSnippetDataType13? = null

    init {
        orientation = VERTICAL
        addView(image)
        addView(title)
        addView(subtitle)
        setOnClickListener { currentData?.let { interaction?.OnImageTextSnippetClicked13(it) } }
    }

    override fun setData(data: ImageTextSnippetDataType13?) {
        currentData = data
        data ?: return
        image.visibility = if (data.imageData == null) GONE else VISIBLE
        ViewUtils2.setImageData(image, data.imageData)
        ViewUtils2.setTextData(title, data.title)
        ViewUtils2.setTextData(subtitle, data.subtitle)
    }
}
