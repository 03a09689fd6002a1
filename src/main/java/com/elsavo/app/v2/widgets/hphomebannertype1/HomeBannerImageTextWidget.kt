/*
 * Shows a home banner's header image and the body's title, subtitle and primary text for any
 * config type C. Each subclass passes homeBannerOf, a function that pulls the HomeBannerData out
 * of its own config, so one layout and one bind serve both. The constructor inflates the shared
 * layout and caches the four views. bind calls homeBannerOf five times, once per use, and reads
 * each field through null-safe calls.
 */
package com.elsavo.app.v2.widgets.hphomebannertype1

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
import com.elsavo.app.v2.beans.HomeBannerData

/**
 * A home banner's header image and body texts: the view that HpHomeBannerType1Widget and
 * HpHomeBannerType2Widget (both named by HPWidgetAdapter) share, each naming where its config
 * keeps the homeBanner.
 */
abstract class HomeBannerImageTextWidget<C>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val homeBannerOf: (C) -> HomeBannerData?
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<C> {

    private val homeBannerHeaderMediaUrl: ImageView
    private val homeBannerBodyTitle: TextView
    private val homeBannerBodySubtitle: TextView
    private val homeBannerBodyPrimaryText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_home_banner_type1_widget, this, true)
        homeBannerHeaderMediaUrl = findViewById(R.id.homeBannerHeaderMediaUrl)
        homeBannerBodyTitle = findViewById(R.id.homeBannerBodyTitle)
        homeBannerBodySubtitle = findViewById(R.id.homeBannerBodySubtitle)
        homeBannerBodyPrimaryText = findViewById(R.id.homeBannerBodyPrimaryText)
    }

    /**
     * If homeBannerOf returns null, the image is hidden and all three texts receive null.
     */
    override fun bind(config: C) {
        homeBannerHeaderMediaUrl.isVisible = !homeBannerOf(config)?.header?.mediaUrl.isNullOrBlank()
        Glide.with(this).load(homeBannerOf(config)?.header?.mediaUrl).into(homeBannerHeaderMediaUrl)
        homeBannerBodyTitle.setTextOrGone(homeBannerOf(config)?.body?.title)
        homeBannerBodySubtitle.setTextOrGone(homeBannerOf(config)?.body?.subtitle)
        homeBannerBodyPrimaryText.setTextOrGone(homeBannerOf(config)?.body?.primaryText)
    }
}
