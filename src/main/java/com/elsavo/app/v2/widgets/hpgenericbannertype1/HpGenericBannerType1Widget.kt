/*
 * Shows a generic banner as a header image, loaded by Glide, followed by the body's title,
 * subtitle and primary text. The constructor inflates the layout into this view and caches the
 * four child views. bind reads config.banner's header and body through null-safe calls, hides the
 * image when its URL is null or blank, and sets each text on its own. A missing body therefore
 * yields null for all three texts while the image can still show.
 */
package com.elsavo.app.v2.widgets.hpgenericbannertype1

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
 * View type 114 of HPWidgetAdapter: shows HPGenericBannerType1WidgetConfig's banner.header.mediaUrl, banner.body.title, banner.body.subtitle, banner.body.primaryText.
 */
class HpGenericBannerType1Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPGenericBannerType1WidgetConfig> {

    private val bannerHeaderMediaUrl: ImageView
    private val bannerBodyTitle: TextView
    private val bannerBodySubtitle: TextView
    private val bannerBodyPrimaryText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_generic_banner_type1_widget, this, true)
        bannerHeaderMediaUrl = findViewById(R.id.bannerHeaderMediaUrl)
        bannerBodyTitle = findViewById(R.id.bannerBodyTitle)
        bannerBodySubtitle = findViewById(R.id.bannerBodySubtitle)
        bannerBodyPrimaryText = findViewById(R.id.bannerBodyPrimaryText)
    }

    override fun bind(config: HPGenericBannerType1WidgetConfig) {
        bannerHeaderMediaUrl.isVisible = !config.banner?.header?.mediaUrl.isNullOrBlank()
        // Glide.with(this) scopes the request to the lifecycle of the host this view is attached
        // in.
        Glide.with(this).load(config.banner?.header?.mediaUrl).into(bannerHeaderMediaUrl)
        bannerBodyTitle.setTextOrGone(config.banner?.body?.title)
        bannerBodySubtitle.setTextOrGone(config.banner?.body?.subtitle)
        bannerBodyPrimaryText.setTextOrGone(config.banner?.body?.primaryText)
    }
}
