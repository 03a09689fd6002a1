/*
 * Shows a title, two subtitles and a call-to-action label from the config's text-image data. The
 * constructor inflates the layout and keeps the four views. Bind fills all four on every call,
 * reading the data through getTextImageData() rather than a property.
 */
package com.elsavo.app.v2.widgets.hptextimagetype6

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
 * View type 189 of HPWidgetAdapter: shows HpTextImageType6WidgetConfig's textImageData.title.text, textImageData.subtitle.text, textImageData.subtitle2.text, textImageData.textCTA.text.
 */
class HpTextImageType6Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpTextImageType6WidgetConfig> {

    private val textImageDataTitleText: TextView
    private val textImageDataSubtitleText: TextView
    private val textImageDataSubtitle2Text: TextView
    private val textImageDataTextCTAText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_text_image_type6_widget, this, true)
        textImageDataTitleText = findViewById(R.id.textImageDataTitleText)
        textImageDataSubtitleText = findViewById(R.id.textImageDataSubtitleText)
        textImageDataSubtitle2Text = findViewById(R.id.textImageDataSubtitle2Text)
        textImageDataTextCTAText = findViewById(R.id.textImageDataTextCTAText)
    }

    override fun bind(config: HpTextImageType6WidgetConfig) {
        // getTextImageData() is called once for each of the four lines, so each line works with
        // what that call returns at that moment. If it returns null, this line and the ones below
        // get null values without throwing.
        textImageDataTitleText.setTextOrGone(config.getTextImageData()?.title?.text)
        textImageDataSubtitleText.setTextOrGone(config.getTextImageData()?.subtitle?.text)
        textImageDataSubtitle2Text.setTextOrGone(config.getTextImageData()?.subtitle2?.text)
        // The call-to-action appears only as text, because this view attaches no click handling to
        // it.
        textImageDataTextCTAText.setTextOrGone(config.getTextImageData()?.textCTA?.text)
    }
}
