/*
 * Shows the header of a placed order: the share image and share text of orderDetails.shareCTA, the
 * order's title and subtitle, and a delivery address taken from the config's getHeaderInfo. The
 * constructor inflates the layout into this vertical LinearLayout and finds the five views once;
 * each bind sets all five, the image through Glide and the texts through setTextOrGone.
 */
package com.elsavo.app.v2.widgets.ordersuccessheader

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
 * View type 76 of HPWidgetAdapter: shows HPOrderSuccessHeaderWidgetConfig's orderDetails.shareCTA.imageText, orderDetails.title, orderDetails.subtitle, orderDetails.shareCTA.text, title.
 */
class OrderSuccessHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPOrderSuccessHeaderWidgetConfig> {

    private val orderDetailsShareCTAImageText: ImageView
    private val orderDetailsTitle: TextView
    private val orderDetailsSubtitle: TextView
    private val orderDetailsShareCTAText: TextView
    /**
     * The only field not filled from orderDetails.
     */
    private val deliveryAddress: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.order_success_header_widget, this, true)
        orderDetailsShareCTAImageText = findViewById(R.id.orderDetailsShareCTAImageText)
        orderDetailsTitle = findViewById(R.id.orderDetailsTitle)
        orderDetailsSubtitle = findViewById(R.id.orderDetailsSubtitle)
        orderDetailsShareCTAText = findViewById(R.id.orderDetailsShareCTAText)
        deliveryAddress = findViewById(R.id.deliveryAddress)
    }

    override fun bind(config: HPOrderSuccessHeaderWidgetConfig) {
        // imageText serves as the image url; the image shows only when it is neither null nor
        // blank.
        orderDetailsShareCTAImageText.isVisible = !config.orderDetails?.shareCTA?.imageText.isNullOrBlank()
        Glide.with(this).load(config.orderDetails?.shareCTA?.imageText).into(orderDetailsShareCTAImageText)
        orderDetailsTitle.setTextOrGone(config.orderDetails?.title)
        orderDetailsSubtitle.setTextOrGone(config.orderDetails?.subtitle)
        orderDetailsShareCTAText.setTextOrGone(config.orderDetails?.shareCTA?.text)
        // Unlike the lines above, getHeaderInfo() is reached with a plain call, not with ?., so
        // its result is used directly.
        deliveryAddress.setTextOrGone(config.getHeaderInfo().deliveryAddressStr)
    }
}
