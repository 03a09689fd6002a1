/*
 * Shows one brand: an image from brand.imageURL and three texts, the last being headingV2's text,
 * in views looked up once from hp_brand_widget. Its bind matches BannerImageTextWidget's, but it
 * reads from brand and uses its own layout.
 */
package com.elsavo.app.v2.widgets.hpbrand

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
 * View type 131 of HPWidgetAdapter: shows HPBrandWidgetConfig's brand.imageURL, brand.heading, brand.subHeading, brand.headingV2.text.
 */
class HpBrandWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPBrandWidgetConfig> {

    private val brandImageURL: ImageView
    private val brandHeading: TextView
    private val brandSubHeading: TextView
    private val brandHeadingV2Text: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_brand_widget, this, true)
        brandImageURL = findViewById(R.id.brandImageURL)
        brandHeading = findViewById(R.id.brandHeading)
        brandSubHeading = findViewById(R.id.brandSubHeading)
        brandHeadingV2Text = findViewById(R.id.brandHeadingV2Text)
    }

    override fun bind(config: HPBrandWidgetConfig) {
        // A null brand, a null URL or a blank URL hides the image. Any other value shows it before
        // the load result is known.
        brandImageURL.isVisible = !config.brand?.imageURL.isNullOrBlank()
        // Glide is called on each bind, even with null, replacing any earlier request on this
        // reused view.
        Glide.with(this).load(config.brand?.imageURL).into(brandImageURL)
        brandHeading.setTextOrGone(config.brand?.heading)
        brandSubHeading.setTextOrGone(config.brand?.subHeading)
        brandHeadingV2Text.setTextOrGone(config.brand?.headingV2?.text)
    }
}
