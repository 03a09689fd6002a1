package com.zomato.ui.lib.organisms.snippets.imagetext.type43

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 43 image-text snippet: its image beside its title, subtitles and right title, with its
 * button below. A tap on the row hands its click action to the interaction, a tap on the button
 * the button's.
 */
class ImageTextSnippetType43 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val interaction: ImageTextSnippetType43Interaction? = null
) : LinearLayout(context, attrs), DataConsumer<ImageTextSnippetDataType43> {

    private val image = ImageView(context)
    private val title = ZTextView(context)
    private val rightTitle = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val subtitle2 = ZTextView(context)
    private val subtitle3 = ZTextView(context)
    private val button = ZButton(context)
    private var currentData: ImageTextSnippetDataType43? = null

    init {
        orientation = VERTICAL
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
            addView(subtitle2)
            addView(subtitle3)
        }
        val row = LinearLayout(context).apply {
            orientation = HORIZONTAL
            addView(image)
            addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(rightTitle)
        }
        addView(row)
        addView(button)
        setOnClickListener { interaction?.onImageTextType43Click(currentData?.clickAction) }
        button.setOnClickListener { interaction?.onImageTextType43Click(currentData?.button?.clickAction) }
    }

    override fun setData(data: ImageTextSnippetDataType43?) {
        currentData = data
        data ?: return
        image.visibility = if (data.imageData == null) GONE else VISIBLE
        ViewUtils2.setImageData(image, data.imageData)
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        ViewUtils2.setTextData(subtitle2, data.subtitle2Data)
        ViewUtils2.setTextData(subtitle3, data.subtitle3Data)
        ViewUtils2.setTextData(rightTitle, data.rightTitle)
        button.setButtonData(data.button)
    }
}
