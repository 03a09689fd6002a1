package com.elsavo.app.v2.widgets.hppaymentstatusrating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 49 of HPWidgetAdapter: shows HPPayStatusRatingWidgetConfig's appRating.description, appRating.heading.
 */
class ZaltaVanStatusRatingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPPayStatusRatingWidgetConfig> {

    private val appRatingDescription: TextView
    private val appRatingHeading: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.zalta_van_status_rating_widget, this, true)
        appRatingDescription = findViewById(R.id.appRatingDescription)
        appRatingHeading = findViewById(R.id.appRatingHeading)
    }

    override fun bind(config: HPPayStatusRatingWidgetConfig) {
        appRatingDescription.text = config.appRating?.description
        appRatingDescription.isVisible = !appRatingDescription.text.isNullOrBlank()
        appRatingHeading.text = config.appRating?.heading
        appRatingHeading.isVisible = !appRatingHeading.text.isNullOrBlank()
    }
}
