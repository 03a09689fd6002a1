package com.elsavo.app.v2.widgets.hptextimagetype9

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 192 of HPWidgetAdapter: shows HpTextImageType9WidgetConfig's textImageData.title.text, textImageData.subtitle.text, textImageData.subtitle2.text, textImageData.subtitle3.text.
 */
class HpTextImageType9Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpTextImageType9WidgetConfig> {

    private val textImageDataTitleText: TextView
    private val textImageDataSubtitleText: TextView
    private val textImageDataSubtitle2Text: TextView
    private val textImageDataSubtitle3Text: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_text_image_type9_widget, this, true)
        textImageDataTitleText = findViewById(R.id.textImageDataTitleText)
        textImageDataSubtitleText = findViewById(R.id.textImageDataSubtitleText)
        textImageDataSubtitle2Text = findViewById(R.id.textImageDataSubtitle2Text)
        textImageDataSubtitle3Text = findViewById(R.id.textImageDataSubtitle3Text)
    }

    override fun bind(config: HpTextImageType9WidgetConfig) {
        textImageDataTitleText.text = config.textImageData?.title?.text
        textImageDataTitleText.isVisible = !textImageDataTitleText.text.isNullOrBlank()
        textImageDataSubtitleText.text = config.textImageData?.subtitle?.text
        textImageDataSubtitleText.isVisible = !textImageDataSubtitleText.text.isNullOrBlank()
        textImageDataSubtitle2Text.text = config.textImageData?.subtitle2?.text
        textImageDataSubtitle2Text.isVisible = !textImageDataSubtitle2Text.text.isNullOrBlank()
        textImageDataSubtitle3Text.text = config.textImageData?.subtitle3?.text
        textImageDataSubtitle3Text.isVisible = !textImageDataSubtitle3Text.text.isNullOrBlank()
    }
}
