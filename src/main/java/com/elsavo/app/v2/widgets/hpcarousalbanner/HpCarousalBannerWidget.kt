package com.elsavo.app.v2.widgets.hpcarousalbanner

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
 * View type 136 of HPWidgetAdapter: shows HPCarousalBannerWidgetConfig's banner.imageURL, banner.heading, banner.subHeading, banner.headingV2.text.
 */
class HpCarousalBannerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCarousalBannerWidgetConfig> {

    private val bannerImageURL: ImageView
    private val bannerHeading: TextView
    private val bannerSubHeading: TextView
    private val bannerHeadingV2Text: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_carousal_banner_widget, this, true)
        bannerImageURL = findViewById(R.id.bannerImageURL)
        bannerHeading = findViewById(R.id.bannerHeading)
        bannerSubHeading = findViewById(R.id.bannerSubHeading)
        bannerHeadingV2Text = findViewById(R.id.bannerHeadingV2Text)
    }

    override fun bind(config: HPCarousalBannerWidgetConfig) {
        bannerImageURL.isVisible = !config.banner?.imageURL.isNullOrBlank()
        Glide.with(this).load(config.banner?.imageURL).into(bannerImageURL)
        bannerHeading.setTextOrGone(config.banner?.heading)
        bannerSubHeading.setTextOrGone(config.banner?.subHeading)
        bannerHeadingV2Text.setTextOrGone(config.banner?.headingV2?.text)
    }
}
