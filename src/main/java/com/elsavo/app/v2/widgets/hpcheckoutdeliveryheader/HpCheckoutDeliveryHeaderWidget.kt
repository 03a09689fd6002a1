/*
 * Shows a checkout delivery header. The heading and sub-heading come from header, and the image,
 * heading and tag text come from digitalChallanData. Init inflates the layout once and caches the
 * five views. Bind reads each value through safe calls, so a null header affects only its two
 * texts. A null digitalChallanData affects only the image and its two texts.
 */
package com.elsavo.app.v2.widgets.hpcheckoutdeliveryheader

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
 * View type 73 of HPWidgetAdapter: shows HPCheckoutDeliveryHeaderWidgetConfig's digitalChallanData.headingTag.imageText, header.heading.text, header.subHeading.text, digitalChallanData.heading.text, digitalChallanData.headingTag.text.
 */
class HpCheckoutDeliveryHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCheckoutDeliveryHeaderWidgetConfig> {

    /**
     * An ImageView; bind treats headingTag.imageText as an image source for Glide.
     */
    private val digitalChallanDataHeadingTagImageText: ImageView
    private val headerHeadingText: TextView
    private val headerSubHeadingText: TextView
    private val digitalChallanDataHeadingText: TextView
    private val digitalChallanDataHeadingTagText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_checkout_delivery_header_widget, this, true)
        digitalChallanDataHeadingTagImageText = findViewById(R.id.digitalChallanDataHeadingTagImageText)
        headerHeadingText = findViewById(R.id.headerHeadingText)
        headerSubHeadingText = findViewById(R.id.headerSubHeadingText)
        digitalChallanDataHeadingText = findViewById(R.id.digitalChallanDataHeadingText)
        digitalChallanDataHeadingTagText = findViewById(R.id.digitalChallanDataHeadingTagText)
    }

    override fun bind(config: HPCheckoutDeliveryHeaderWidgetConfig) {
        // headingTag.imageText being null, empty or whitespace-only sets this image view GONE, as
        // does a null digitalChallanData or headingTag.
        digitalChallanDataHeadingTagImageText.isVisible = !config.digitalChallanData?.headingTag?.imageText.isNullOrBlank()
        // The load is not skipped when the view is hidden, so Glide also receives null or blank
        // values.
        Glide.with(this).load(config.digitalChallanData?.headingTag?.imageText).into(digitalChallanDataHeadingTagImageText)
        headerHeadingText.setTextOrGone(config.header?.heading?.text)
        headerSubHeadingText.setTextOrGone(config.header?.subHeading?.text)
        // This and the next line read different children of digitalChallanData: heading here,
        // headingTag next.
        digitalChallanDataHeadingText.setTextOrGone(config.digitalChallanData?.heading?.text)
        digitalChallanDataHeadingTagText.setTextOrGone(config.digitalChallanData?.headingTag?.text)
    }
}
