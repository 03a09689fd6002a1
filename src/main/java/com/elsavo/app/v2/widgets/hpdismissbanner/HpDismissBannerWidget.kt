package com.elsavo.app.v2.widgets.hpdismissbanner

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
 * View type 142 of HPWidgetAdapter: shows HPDismissBannerWidgetConfig's banner.backgroundImageURL, banner.subHeading, banner.heading, banner.subText.
 */
class HpDismissBannerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPDismissBannerWidgetConfig> {

    private val bannerBackgroundImageURL: ImageView
    private val bannerSubHeading: TextView
    private val bannerHeading: TextView
    private val bannerSubText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_dismiss_banner_widget, this, true)
        bannerBackgroundImageURL = findViewById(R.id.bannerBackgroundImageURL)
        bannerSubHeading = findViewById(R.id.bannerSubHeading)
        bannerHeading = findViewById(R.id.bannerHeading)
        bannerSubText = findViewById(R.id.bannerSubText)
    }

    override fun bind(config: HPDismissBannerWidgetConfig) {
        bannerBackgroundImageURL.isVisible = !config.banner?.backgroundImageURL.isNullOrBlank()
        Glide.with(this).load(config.banner?.backgroundImageURL).into(bannerBackgroundImageURL)
        bannerSubHeading.setTextOrGone(config.banner?.subHeading)
        bannerHeading.setTextOrGone(config.banner?.heading)
        bannerSubText.setTextOrGone(config.banner?.subText)
    }
}
