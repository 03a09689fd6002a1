/*
 * Shows a left image with a heading and a subheading from the config's textImageData. The
 * constructor inflates the layout and keeps the three views. Bind decides the image's visibility
 * from its URL, starts a Glide load for that URL and writes both texts, all on every call.
 */
package com.elsavo.app.v2.widgets.hptextimagetype5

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
 * View type 187 of HPWidgetAdapter: shows HpTextImageType5WidgetConfig's textImageData.leftImage.url, textImageData.heading.text, textImageData.subHeading.text.
 */
class HpTextImageType5Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpTextImageType5WidgetConfig> {

    private val textImageDataLeftImageUrl: ImageView
    private val textImageDataHeadingText: TextView
    private val textImageDataSubHeadingText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_text_image_type5_widget, this, true)
        textImageDataLeftImageUrl = findViewById(R.id.textImageDataLeftImageUrl)
        textImageDataHeadingText = findViewById(R.id.textImageDataHeadingText)
        textImageDataSubHeadingText = findViewById(R.id.textImageDataSubHeadingText)
    }

    override fun bind(config: HpTextImageType5WidgetConfig) {
        // A null textImageData, a null leftImage, a null url or a blank url hides the image.
        // Otherwise it is shown.
        textImageDataLeftImageUrl.isVisible = !config.textImageData?.leftImage?.url.isNullOrBlank()
        // The load runs even when the image is hidden. This view's ImageView therefore always gets
        // a request for the current config and not a leftover one.
        Glide.with(this).load(config.textImageData?.leftImage?.url).into(textImageDataLeftImageUrl)
        textImageDataHeadingText.setTextOrGone(config.textImageData?.heading?.text)
        // The subheading chain is separate from the heading chain, so either can be null on its
        // own.
        textImageDataSubHeadingText.setTextOrGone(config.textImageData?.subHeading?.text)
    }
}
