package com.zomato.ui.lib.organisms.snippets.imagetext.type8

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/** Shows a type 8 card (image over title and subtitle); a tap hands its data to the interaction. */
class ImageTextSnippetViewType8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: ImageTextType8Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<ImageTextSnippetDataType8> {

    private val image = ImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private var data: ImageTextSnippetDataType8? = null

    init {
        orientation = VERTICAL
        addView(image)
        addView(title)
        addView(subtitle)
        setOnClickListener { interaction?.onImageTextType8Click(data) }
    }

    override fun setData(data: ImageTextSnippetDataType8?) {
        this.data = data
        data ?: return
        ViewUtils2.setImageData(image, data.imageData)
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
    }
}
