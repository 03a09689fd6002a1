/*
 * Shows four text lines from the config's textImageData: a title, two subtitles and a
 * call-to-action label. The constructor inflates the layout and keeps the four views. Bind writes
 * all four on every call, each through its own null-safe chain, so a missing part of the config
 * affects only its own line.
 */
package com.elsavo.app.v2.widgets.hptextimagetype10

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
 * View type 195 of HPWidgetAdapter: shows HpTextImageType10WidgetConfig's textImageData.title.text, textImageData.subtitle.text, textImageData.subtitle2.text, textImageData.primaryCTA.text.
 */
class HpTextImageType10Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpTextImageType10WidgetConfig> {

    private val textImageDataTitleText: TextView
    private val textImageDataSubtitleText: TextView
    private val textImageDataSubtitle2Text: TextView
    private val textImageDataPrimaryCTAText: TextView

    init {
        orientation = VERTICAL
        // The four lookups below depend on this inflate, since it attaches the layout's children
        // to this view.
        LayoutInflater.from(context).inflate(R.layout.hp_text_image_type10_widget, this, true)
        textImageDataTitleText = findViewById(R.id.textImageDataTitleText)
        textImageDataSubtitleText = findViewById(R.id.textImageDataSubtitleText)
        textImageDataSubtitle2Text = findViewById(R.id.textImageDataSubtitle2Text)
        textImageDataPrimaryCTAText = findViewById(R.id.textImageDataPrimaryCTAText)
    }

    /**
     * Each line re-reads textImageData through a safe call. If textImageData is null, all four
     * values come out null and nothing throws.
     */
    override fun bind(config: HpTextImageType10WidgetConfig) {
        textImageDataTitleText.setTextOrGone(config.textImageData?.title?.text)
        textImageDataSubtitleText.setTextOrGone(config.textImageData?.subtitle?.text)
        textImageDataSubtitle2Text.setTextOrGone(config.textImageData?.subtitle2?.text)
        // The call-to-action is shown only as text here, because this view sets no click listener
        // on it.
        textImageDataPrimaryCTAText.setTextOrGone(config.textImageData?.primaryCTA?.text)
    }
}
