/*
 * Binds an order-rating card from HPOrderRatingWidgetConfig's orderDetail: one image and three
 * strings. Every value is read through orderDetail with ?., so a null orderDetail binds with the
 * image hidden and null passed for each string.
 */
package com.elsavo.app.v2.widgets.hporderrating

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
 * View type 32 of HPWidgetAdapter: shows HPOrderRatingWidgetConfig's orderDetail.image, orderDetail.heading, orderDetail.title, orderDetail.subtitle.
 */
class HpOrderRatingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPOrderRatingWidgetConfig> {

    private val orderDetailImage: ImageView
    private val orderDetailHeading: TextView
    private val orderDetailTitle: TextView
    private val orderDetailSubtitle: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_order_rating_widget, this, true)
        orderDetailImage = findViewById(R.id.orderDetailImage)
        orderDetailHeading = findViewById(R.id.orderDetailHeading)
        orderDetailTitle = findViewById(R.id.orderDetailTitle)
        orderDetailSubtitle = findViewById(R.id.orderDetailSubtitle)
    }

    override fun bind(config: HPOrderRatingWidgetConfig) {
        // A blank or missing image URL hides the view; for example an image of "" or " " makes
        // isNullOrBlank true and so isVisible false.
        orderDetailImage.isVisible = !config.orderDetail?.image.isNullOrBlank()
        // Glide.with(this) ties the request to this view's host, and the load runs even when the
        // view is hidden, so each bind issues a fresh request.
        Glide.with(this).load(config.orderDetail?.image).into(orderDetailImage)
        orderDetailHeading.setTextOrGone(config.orderDetail?.heading)
        orderDetailTitle.setTextOrGone(config.orderDetail?.title)
        orderDetailSubtitle.setTextOrGone(config.orderDetail?.subtitle)
    }
}
