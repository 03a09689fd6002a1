package com.elsavo.app.v2.widgets.hphomebannertype2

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
 * View type 112 of HPWidgetAdapter: shows HPHomeBannerType2WidgetConfig's homeBanner.header.mediaUrl, homeBanner.body.title, homeBanner.body.subtitle, homeBanner.body.primaryText.
 */
class HpHomeBannerType2Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPHomeBannerType2WidgetConfig> {

    private val homeBannerHeaderMediaUrl: ImageView
    private val homeBannerBodyTitle: TextView
    private val homeBannerBodySubtitle: TextView
    private val homeBannerBodyPrimaryText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_home_banner_type2_widget, this, true)
        homeBannerHeaderMediaUrl = findViewById(R.id.homeBannerHeaderMediaUrl)
        homeBannerBodyTitle = findViewById(R.id.homeBannerBodyTitle)
        homeBannerBodySubtitle = findViewById(R.id.homeBannerBodySubtitle)
        homeBannerBodyPrimaryText = findViewById(R.id.homeBannerBodyPrimaryText)
    }

    override fun bind(config: HPHomeBannerType2WidgetConfig) {
        homeBannerHeaderMediaUrl.isVisible = !config.homeBanner?.header?.mediaUrl.isNullOrBlank()
        Glide.with(this).load(config.homeBanner?.header?.mediaUrl).into(homeBannerHeaderMediaUrl)
        homeBannerBodyTitle.setTextOrGone(config.homeBanner?.body?.title)
        homeBannerBodySubtitle.setTextOrGone(config.homeBanner?.body?.subtitle)
        homeBannerBodyPrimaryText.setTextOrGone(config.homeBanner?.body?.primaryText)
    }
}
