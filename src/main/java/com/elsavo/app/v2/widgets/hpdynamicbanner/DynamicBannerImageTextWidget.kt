/*
 * Abstract base for banner widgets. A subclass passes bannerOf to pick a DynamicBannerData out of
 * its config, and bind uses it to show the banner's background image through Glide and its
 * subHeading, heading and subText through setTextOrGone. The layout is fixed here, so
 * HpDismissBannerWidget shows its banner with the same views.
 */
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
import com.elsavo.app.v2.beans.DynamicBannerData

/**
 * A dynamic banner's image and texts: the view that HpDynamicBannerWidget and
 * HpDismissBannerWidget (both named by HPWidgetAdapter) share, each naming where its config keeps
 * the banner.
 */
abstract class DynamicBannerImageTextWidget<C>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val bannerOf: (C) -> DynamicBannerData?
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<C> {

    private val bannerBackgroundImageURL: ImageView
    private val bannerSubHeading: TextView
    private val bannerHeading: TextView
    private val bannerSubText: TextView

    init {
        orientation = VERTICAL
        // The layout is named by this base class, so the four view ids below must exist in it for
        // every subclass.
        LayoutInflater.from(context).inflate(R.layout.hp_dynamic_banner_widget, this, true)
        bannerBackgroundImageURL = findViewById(R.id.bannerBackgroundImageURL)
        bannerSubHeading = findViewById(R.id.bannerSubHeading)
        bannerHeading = findViewById(R.id.bannerHeading)
        bannerSubText = findViewById(R.id.bannerSubText)
    }

    /**
     * bannerOf is called once per field. HpDismissBannerWidget passes { it.banner }, so each call
     * reads the same property, and a null banner hides the image and sends null to all three
     * texts.
     */
    override fun bind(config: C) {
        // A null or blank backgroundImageURL only hides the image with GONE; the load below still
        // runs.
        bannerBackgroundImageURL.isVisible = !bannerOf(config)?.backgroundImageURL.isNullOrBlank()
        // The request is issued on every bind, so a reused view drops the previous banner's
        // request in favour of this one.
        Glide.with(this).load(bannerOf(config)?.backgroundImageURL).into(bannerBackgroundImageURL)
        bannerSubHeading.setTextOrGone(bannerOf(config)?.subHeading)
        bannerHeading.setTextOrGone(bannerOf(config)?.heading)
        bannerSubText.setTextOrGone(bannerOf(config)?.subText)
    }
}
