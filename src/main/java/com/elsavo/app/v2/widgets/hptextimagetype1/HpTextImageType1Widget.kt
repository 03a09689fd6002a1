/*
 * Shows an image above one line of text, both taken from the config's textImageData. The
 * constructor inflates the layout and keeps both views, and bind fills them on every call. The
 * image's visibility depends only on whether its URL has text, while the Glide load runs every
 * time.
 */
package com.elsavo.app.v2.widgets.hptextimagetype1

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
 * View type 154 of HPWidgetAdapter: shows HpTextImageType1WidgetConfig's textImageData.image.url, textImageData.text.text.
 */
class HpTextImageType1Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpTextImageType1WidgetConfig> {

    private val textImageDataImageUrl: ImageView
    private val textImageDataTextText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_text_image_type1_widget, this, true)
        textImageDataImageUrl = findViewById(R.id.textImageDataImageUrl)
        textImageDataTextText = findViewById(R.id.textImageDataTextText)
    }

    override fun bind(config: HpTextImageType1WidgetConfig) {
        // A null textImageData, a null image, a null URL or a blank URL such as " " hides the
        // image. Any other text shows it.
        textImageDataImageUrl.isVisible = !config.textImageData?.image?.url.isNullOrBlank()
        // The load is started even for a null or blank URL. Glide therefore gets a new request for
        // this ImageView and does not keep serving the previous config's image.
        Glide.with(this).load(config.textImageData?.image?.url).into(textImageDataImageUrl)
        // The text sits under textImageData.text.text, so a null textImageData or a null text
        // object both give null here.
        textImageDataTextText.setTextOrGone(config.textImageData?.text?.text)
    }
}
