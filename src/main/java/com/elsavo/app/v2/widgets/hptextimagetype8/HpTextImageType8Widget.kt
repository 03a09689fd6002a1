/*
 * Shows a left image, a heading, a subheading and a call-to-action label from the config's
 * text-image data, which is read through getTextImageData(). The constructor inflates the layout
 * and keeps the four views. Bind sets the image's visibility from its URL, starts a Glide load and
 * writes the three texts, all on every call.
 */
package com.elsavo.app.v2.widgets.hptextimagetype8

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
 * View type 191 of HPWidgetAdapter: shows HpTextImageType8WidgetConfig's textImageData.leftImage.url, textImageData.heading.text, textImageData.subHeading.text, textImageData.textCTA.text.
 */
class HpTextImageType8Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpTextImageType8WidgetConfig> {

    private val textImageDataLeftImageUrl: ImageView
    private val textImageDataHeadingText: TextView
    private val textImageDataSubHeadingText: TextView
    private val textImageDataTextCTAText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_text_image_type8_widget, this, true)
        textImageDataLeftImageUrl = findViewById(R.id.textImageDataLeftImageUrl)
        textImageDataHeadingText = findViewById(R.id.textImageDataHeadingText)
        textImageDataSubHeadingText = findViewById(R.id.textImageDataSubHeadingText)
        textImageDataTextCTAText = findViewById(R.id.textImageDataTextCTAText)
    }

    override fun bind(config: HpTextImageType8WidgetConfig) {
        // If getTextImageData() returns null, or leftImage or url is null, or the URL is blank
        // such as " ", the image is set to GONE.
        textImageDataLeftImageUrl.isVisible = !config.getTextImageData()?.leftImage?.url.isNullOrBlank()
        // getTextImageData() is called again here, and Glide is asked to load whatever URL it
        // gives, including null. The request for this view therefore always follows the current
        // config.
        Glide.with(this).load(config.getTextImageData()?.leftImage?.url).into(textImageDataLeftImageUrl)
        textImageDataHeadingText.setTextOrGone(config.getTextImageData()?.heading?.text)
        textImageDataSubHeadingText.setTextOrGone(config.getTextImageData()?.subHeading?.text)
        // Like the other lines, this one makes its own getTextImageData() call, so a null result
        // affects each line separately.
        textImageDataTextCTAText.setTextOrGone(config.getTextImageData()?.textCTA?.text)
    }
}
