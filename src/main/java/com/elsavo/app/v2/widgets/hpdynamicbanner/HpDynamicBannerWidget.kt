package com.elsavo.app.v2.widgets.hpdynamicbanner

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
 * View type 107 of HPWidgetAdapter: shows HPDynamicBannerWidgetConfig's banner.backgroundImageURL, banner.subHeading, banner.heading, banner.subText.
 */
class HpDynamicBannerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPDynamicBannerWidgetConfig> {

    private val bannerBackgroundImageURL: ImageView
    private val bannerSubHeading: TextView
    private val bannerHeading: TextView
    private val bannerSubText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_dynamic_banner_widget, this, true)
        bannerBackgroundImageURL = findViewById(R.id.bannerBackgroundImageURL)
        bannerSubHeading = findViewById(R.id.bannerSubHeading)
        bannerHeading = findViewById(R.id.bannerHeading)
        bannerSubText = findViewById(R.id.bannerSubText)
    }

    override fun bind(config: HPDynamicBannerWidgetConfig) {
        bannerBackgroundImageURL.isVisible = !config.banner?.backgroundImageURL.isNullOrBlank()
        Glide.with(this).load(config.banner?.backgroundImageURL).into(bannerBackgroundImageURL)
        bannerSubHeading.setTextOrGone(config.banner?.subHeading)
        bannerHeading.setTextOrGone(config.banner?.heading)
        bannerSubText.setTextOrGone(config.banner?.subText)
    }
}
