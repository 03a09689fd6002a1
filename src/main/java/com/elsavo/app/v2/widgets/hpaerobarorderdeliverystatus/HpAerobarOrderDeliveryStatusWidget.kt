/*
 * Fills the order delivery status bar from aeroBar: an image loaded from gifUrl, plus heading and
 * description text. The views are found once after inflating
 * hp_aerobar_order_delivery_status_widget.
 */
package com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus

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
 * View type 68 of HPWidgetAdapter: shows HPAeroBarWidgetConfig's aeroBar.gifUrl, aeroBar.heading, aeroBar.description.
 */
class HpAerobarOrderDeliveryStatusWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPAeroBarWidgetConfig> {

    private val aeroBarGifUrl: ImageView
    private val aeroBarHeading: TextView
    private val aeroBarDescription: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_aerobar_order_delivery_status_widget, this, true)
        aeroBarGifUrl = findViewById(R.id.aeroBarGifUrl)
        aeroBarHeading = findViewById(R.id.aeroBarHeading)
        aeroBarDescription = findViewById(R.id.aeroBarDescription)
    }

    override fun bind(config: HPAeroBarWidgetConfig) {
        // When aeroBar is null, every field below is null: the image view is hidden and both texts
        // go to setTextOrGone as null.
        aeroBarGifUrl.isVisible = !config.aeroBar?.gifUrl.isNullOrBlank()
        // Glide is still called with a null or blank URL, which replaces any request left on this
        // view from an earlier bind.
        Glide.with(this).load(config.aeroBar?.gifUrl).into(aeroBarGifUrl)
        aeroBarHeading.setTextOrGone(config.aeroBar?.heading)
        aeroBarDescription.setTextOrGone(config.aeroBar?.description)
    }
}
