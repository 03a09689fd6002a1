package com.zomato.ui.lib.organisms.snippets.imagetext.type40

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.ViewIds

/**
 * The type 40 image-text snippet: its image, then its title and subtitle, then its icon, in a row.
 * A tap on the row (its click container) goes to the listener with the shown data.
 */
class ImageTextSnippetViewType40 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val interactionListener: ImageTextType40ClickListener? = null
) : LinearLayout(context, attrs), DataConsumer<ImageTextSnippetDataType40> {

    interface ImageTextType40ClickListener {
        fun onType40ItemClicked(data: ImageTextSnippetDataType40?)
    }

    private val image = ImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val icon = ZIconFontTextView(context)
    private var currentData: ImageTextSnippetDataType40? = null

    init {
        id = ViewIds.click_container
        orientation = HORIZONTAL
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
        }
        addView(image)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(icon)
        setOnClickListener { interactionListener?.onType40ItemClicked(currentData) }
    }

    override fun setData(data: ImageTextSnippetDataType40?) {
        currentData = data
        data ?: return
        image.visibility = if (data.imageData == null) GONE else VISIBLE
        ViewUtils2.setImageData(image, data.imageData)
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subTitleData)
        ViewUtils2.setIconData(icon, data.iconData)
    }
}
