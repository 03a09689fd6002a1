/*
 * Binds a smaller product card from HpProductCard2WidgetConfig's productData: one image and three
 * strings (heading, sub-heading and second sub-heading). It sets no cart controls or listeners, so
 * the card only displays.
 */
package com.elsavo.app.v2.widgets.hpproductcard2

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
 * View type 177 of HPWidgetAdapter: shows HpProductCard2WidgetConfig's productData.image.url, productData.heading.text, productData.subHeading.text, productData.subHeading2.text.
 */
class HpProductCard2Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpProductCard2WidgetConfig> {

    private val productDataImageUrl: ImageView
    private val productDataHeadingText: TextView
    private val productDataSubHeadingText: TextView
    private val productDataSubHeading2Text: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_product_card2_widget, this, true)
        productDataImageUrl = findViewById(R.id.productDataImageUrl)
        productDataHeadingText = findViewById(R.id.productDataHeadingText)
        productDataSubHeadingText = findViewById(R.id.productDataSubHeadingText)
        productDataSubHeading2Text = findViewById(R.id.productDataSubHeading2Text)
    }

    override fun bind(config: HpProductCard2WidgetConfig) {
        // The image path runs through productData, image and url, each read with ?. A null at any
        // step, or a blank url such as " ", hides the view.
        productDataImageUrl.isVisible = !config.productData?.image?.url.isNullOrBlank()
        // Glide.with(this) scopes the request to this view's host; the same url is loaded even if
        // the view was just hidden.
        Glide.with(this).load(config.productData?.image?.url).into(productDataImageUrl)
        productDataHeadingText.setTextOrGone(config.productData?.heading?.text)
        productDataSubHeadingText.setTextOrGone(config.productData?.subHeading?.text)
        // Each heading reads its own optional holder's text, so one missing holder blanks only its
        // own line.
        productDataSubHeading2Text.setTextOrGone(config.productData?.subHeading2?.text)
    }
}
