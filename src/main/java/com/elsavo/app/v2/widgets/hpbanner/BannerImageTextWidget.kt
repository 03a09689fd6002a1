/*
 * Builds the banner layout once for several config types. A subclass passes bannerOf, a function
 * that finds the Banner inside its config. bind then reads the image URL, heading, sub-heading and
 * the second heading's text from that Banner. Every subclass shares the hp_banner_widget layout.
 */
package com.elsavo.app.v2.widgets.hpbanner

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
import com.elsavo.app.v2.beans.Banner

/**
 * A banner's image, heading, sub-heading and second heading: the view that HpBannerWidget and
 * HpCarousalBannerWidget (both named by HPWidgetAdapter) share, each naming where its config keeps
 * the banner.
 */
abstract class BannerImageTextWidget<C>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val bannerOf: (C) -> Banner?
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<C> {

    private val bannerImageURL: ImageView
    private val bannerHeading: TextView
    private val bannerSubHeading: TextView
    private val bannerHeadingV2Text: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_banner_widget, this, true)
        bannerImageURL = findViewById(R.id.bannerImageURL)
        bannerHeading = findViewById(R.id.bannerHeading)
        bannerSubHeading = findViewById(R.id.bannerSubHeading)
        bannerHeadingV2Text = findViewById(R.id.bannerHeadingV2Text)
    }

    /**
     * bannerOf runs five times per bind. A null result hides the image and leaves every text null.
     * For HpBannerWidget, bannerOf is { it.banner }.
     */
    override fun bind(config: C) {
        bannerImageURL.isVisible = !bannerOf(config)?.imageURL.isNullOrBlank()
        // The load is called even when the URL is missing, so the reused view drops its previous
        // banner image.
        Glide.with(this).load(bannerOf(config)?.imageURL).into(bannerImageURL)
        bannerHeading.setTextOrGone(bannerOf(config)?.heading)
        bannerSubHeading.setTextOrGone(bannerOf(config)?.subHeading)
        bannerHeadingV2Text.setTextOrGone(bannerOf(config)?.headingV2?.text)
    }
}
