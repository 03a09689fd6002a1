/*
 * Shows an image, then a title and a subtitle, all from the config's textImageData. The
 * constructor inflates the layout and keeps the three views, and bind fills them on every call.
 * The image is hidden whenever its URL is null or blank, but the Glide load is still started for
 * every config.
 */
package com.elsavo.app.v2.widgets.hptextimagetype12

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 198 of HPWidgetAdapter: shows HpTextImageType12WidgetConfig's textImageData.image.url, textImageData.title.text, textImageData.subtitle.text.
 */
class HpTextImageType12Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpTextImageType12WidgetConfig> {

    private val textImageDataImageUrl: ImageView
    private val textImageDataTitleText: TextView
    private val textImageDataSubtitleText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_text_image_type12_widget, this, true)
        textImageDataImageUrl = findViewById(R.id.textImageDataImageUrl)
        textImageDataTitleText = findViewById(R.id.textImageDataTitleText)
        textImageDataSubtitleText = findViewById(R.id.textImageDataSubtitleText)
    }

    override fun bind(config: HpTextImageType12WidgetConfig) {
        // If textImageData, image or url is null, or the URL is only whitespace, isNullOrBlank is
        // true and the image is set to GONE.
        textImageDataImageUrl.isVisible = !config.textImageData?.image?.url.isNullOrBlank()
        // Glide gets a request on every bind, whatever the URL, which replaces the request from
        // this view's previous config.
        Glide.with(this).load(config.textImageData?.image?.url).into(textImageDataImageUrl)
        textImageDataTitleText.setTextOrGone(config.textImageData?.title?.text)
        // The title and subtitle are read independently, so either one can be missing while the
        // other is set.
        textImageDataSubtitleText.setTextOrGone(config.textImageData?.subtitle?.text)
    }
}
