/*
 * Shows a title and three subtitle lines from the config's textImageData. The constructor inflates
 * the layout and keeps the four views. Bind writes all four on every call, each through its own
 * null-safe chain. A null textImageData therefore gives null for all four, and a single missing
 * part gives null for its own line only.
 */
package com.elsavo.app.v2.widgets.hptextimagetype9

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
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

    /**
     * Each view is fed from its own safe-call chain, so the lines do not depend on each other. For
     * example, subtitle3 can be set while subtitle2 is null.
     */
    override fun bind(config: HpTextImageType9WidgetConfig) {
        textImageDataTitleText.setTextOrGone(config.textImageData?.title?.text)
        textImageDataSubtitleText.setTextOrGone(config.textImageData?.subtitle?.text)
        textImageDataSubtitle2Text.setTextOrGone(config.textImageData?.subtitle2?.text)
        textImageDataSubtitle3Text.setTextOrGone(config.textImageData?.subtitle3?.text)
    }
}
