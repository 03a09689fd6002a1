package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.setImageData

/** A bubble that shows an image; a tap on it goes to the listener. */
class ImageBubbleSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataConsumer<ImageBubbleData> {

    interface Listener {
        fun onImageBubbleClicked(data: ImageBubbleData)
    }

    private val imageView = ImageView(context).apply {
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    private var data: ImageBubbleData? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { data?.let { listener?.onImageBubbleClicked(it) } }
    }

    override fun setData(data: ImageBubbleData?) {
        this.data = data
        imageView.setImageData(data?.image)
    }

    /** Shows the image at [url], in the size the bubble's image had. */
    fun setUrl(url: String) {
        val previous = data?.image
        imageView.setImageData(ImageData(url = url, mWidth = previous?.mWidth, mHeight = previous?.mHeight))
    }
}
