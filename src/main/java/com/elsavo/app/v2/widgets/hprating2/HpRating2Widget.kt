/*
 * Loads the rating image from its URL with Glide and sets the heading text, hiding the image when
 * the URL is null or blank.
 */
package com.elsavo.app.v2.widgets.hprating2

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
 * View type 205 of HPWidgetAdapter: shows HpRatingStar2WidgetConfig's ratingData.image.url, ratingData.heading.text.
 */
class HpRating2Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpRatingStar2WidgetConfig> {

    private val ratingDataImageUrl: ImageView
    /**
     * Both views are found once in init and reused on each bind.
     */
    private val ratingDataHeadingText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_rating2_widget, this, true)
        ratingDataImageUrl = findViewById(R.id.ratingDataImageUrl)
        ratingDataHeadingText = findViewById(R.id.ratingDataHeadingText)
    }

    override fun bind(config: HpRatingStar2WidgetConfig) {
        // Visible only for a non-blank URL: null, "" or "  " hide the image.
        ratingDataImageUrl.isVisible = !config.getRatingData()?.image?.url.isNullOrBlank()
        // The load runs even when the view is hidden, so a later bind replaces the request Glide
        // holds from an earlier one.
        Glide.with(this).load(config.getRatingData()?.image?.url).into(ratingDataImageUrl)
        ratingDataHeadingText.setTextOrGone(config.getRatingData()?.heading?.text)
    }
}
