/*
 * Shows a heading and a subheading from the config's textImageData. The constructor inflates the
 * layout and keeps the two views, and bind writes both on every call. If textImageData is null,
 * both receive null values, and nothing throws.
 */
package com.elsavo.app.v2.widgets.hptextimagetype4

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
 * View type 184 of HPWidgetAdapter: shows HpTextImageType4WidgetConfig's textImageData.heading.text, textImageData.subHeading.text.
 */
class HpTextImageType4Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpTextImageType4WidgetConfig> {

    private val textImageDataHeadingText: TextView
    private val textImageDataSubHeadingText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_text_image_type4_widget, this, true)
        textImageDataHeadingText = findViewById(R.id.textImageDataHeadingText)
        textImageDataSubHeadingText = findViewById(R.id.textImageDataSubHeadingText)
    }

    override fun bind(config: HpTextImageType4WidgetConfig) {
        // Heading and subheading each read their own chain, so a null heading object affects only
        // this line.
        textImageDataHeadingText.setTextOrGone(config.textImageData?.heading?.text)
        textImageDataSubHeadingText.setTextOrGone(config.textImageData?.subHeading?.text)
    }
}
