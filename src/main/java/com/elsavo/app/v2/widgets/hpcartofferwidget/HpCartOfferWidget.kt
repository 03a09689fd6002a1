/*
 * Renders a cart offer banner: an image from the banner header and three texts from the banner
 * body. Init inflates the layout and caches the four views. Bind reads every value through
 * config.getBannerData() with safe calls, so a null banner, header or body sends null to the views
 * that depend on it.
 */
package com.elsavo.app.v2.widgets.hpcartofferwidget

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
 * View type 120 of HPWidgetAdapter: shows HPCartOfferWidgetConfig's bannerData.header.mediaUrl, bannerData.body.title, bannerData.body.subtitle, bannerData.body.primaryText.
 */
class HpCartOfferWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCartOfferWidgetConfig> {

    private val bannerDataHeaderMediaUrl: ImageView
    private val bannerDataBodyTitle: TextView
    private val bannerDataBodySubtitle: TextView
    private val bannerDataBodyPrimaryText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_cart_offer_widget, this, true)
        bannerDataHeaderMediaUrl = findViewById(R.id.bannerDataHeaderMediaUrl)
        bannerDataBodyTitle = findViewById(R.id.bannerDataBodyTitle)
        bannerDataBodySubtitle = findViewById(R.id.bannerDataBodySubtitle)
        bannerDataBodyPrimaryText = findViewById(R.id.bannerDataBodyPrimaryText)
    }

    override fun bind(config: HPCartOfferWidgetConfig) {
        // getBannerData() is called afresh for each of the five reads in this method. A null,
        // empty or whitespace-only mediaUrl sets the image view GONE.
        bannerDataHeaderMediaUrl.isVisible = !config.getBannerData()?.header?.mediaUrl.isNullOrBlank()
        // This runs even when the view was just hidden, so Glide also receives null or blank URLs.
        // The request is scoped to this view through Glide.with(this).
        Glide.with(this).load(config.getBannerData()?.header?.mediaUrl).into(bannerDataHeaderMediaUrl)
        bannerDataBodyTitle.setTextOrGone(config.getBannerData()?.body?.title)
        bannerDataBodySubtitle.setTextOrGone(config.getBannerData()?.body?.subtitle)
        bannerDataBodyPrimaryText.setTextOrGone(config.getBannerData()?.body?.primaryText)
    }
}
