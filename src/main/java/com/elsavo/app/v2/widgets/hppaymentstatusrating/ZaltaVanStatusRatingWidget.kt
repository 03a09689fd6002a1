/*
 * Binds an app-rating prompt from HPPayStatusRatingWidgetConfig's appRating: the CTA's image, a
 * description, a heading and the CTA's text. Both CTA values sit two levels down, behind appRating
 * and cta, and each level is read with ?.
 */
package com.elsavo.app.v2.widgets.hppaymentstatusrating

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
 * View type 49 of HPWidgetAdapter: shows HPPayStatusRatingWidgetConfig's appRating.cta.imageText, appRating.description, appRating.heading, appRating.cta.text.
 */
class ZaltaVanStatusRatingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPPayStatusRatingWidgetConfig> {

    private val appRatingCtaImageText: ImageView
    private val appRatingDescription: TextView
    private val appRatingHeading: TextView
    private val appRatingCtaText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.zalta_van_status_rating_widget, this, true)
        appRatingCtaImageText = findViewById(R.id.appRatingCtaImageText)
        appRatingDescription = findViewById(R.id.appRatingDescription)
        appRatingHeading = findViewById(R.id.appRatingHeading)
        appRatingCtaText = findViewById(R.id.appRatingCtaText)
    }

    override fun bind(config: HPPayStatusRatingWidgetConfig) {
        // Hidden when appRating, cta or imageText is null, or when imageText is blank; only a
        // non-blank string shows the image.
        appRatingCtaImageText.isVisible = !config.appRating?.cta?.imageText.isNullOrBlank()
        Glide.with(this).load(config.appRating?.cta?.imageText).into(appRatingCtaImageText)
        appRatingDescription.setTextOrGone(config.appRating?.description)
        appRatingHeading.setTextOrGone(config.appRating?.heading)
        // Reads the same cta as the image above, so a null cta both hides the image and passes
        // null for this text.
        appRatingCtaText.setTextOrGone(config.appRating?.cta?.text)
    }
}
