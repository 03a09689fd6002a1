/*
 * Shows an app mode banner: a background image and a call-to-action label, both from bannerData,
 * in views looked up once from hp_app_mode_banner_widget.
 */
package com.elsavo.app.v2.widgets.hpappmodebannerwidget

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
 * View type 147 of HPWidgetAdapter: shows HpAppModeBannerWidgetConfig's bannerData.backgroundImage, bannerData.cta.text.
 */
class HpAppModeBannerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpAppModeBannerWidgetConfig> {

    private val bannerDataBackgroundImage: ImageView
    private val bannerDataCtaText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_app_mode_banner_widget, this, true)
        bannerDataBackgroundImage = findViewById(R.id.bannerDataBackgroundImage)
        bannerDataCtaText = findViewById(R.id.bannerDataCtaText)
    }

    override fun bind(config: HpAppModeBannerWidgetConfig) {
        // Here backgroundImage is itself the URL string, not an object with a url field. A null,
        // empty or blank value hides the view.
        bannerDataBackgroundImage.isVisible = !config.bannerData?.backgroundImage.isNullOrBlank()
        Glide.with(this).load(config.bannerData?.backgroundImage).into(bannerDataBackgroundImage)
        // The label sits under cta, so a missing cta or text reaches setTextOrGone as null while
        // the image can still show.
        bannerDataCtaText.setTextOrGone(config.bannerData?.cta?.text)
    }
}
