/*
 * Shows the share call-to-action of a split order: an image and two texts from
 * config.splitOrder.shareCTA. The constructor inflates the layout into this vertical LinearLayout
 * and finds the three views once; each bind sets all three, so nothing from an earlier config
 * remains on a reused view.
 */
package com.elsavo.app.v2.widgets.ordersuccessdeliveryitem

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
 * View type 77 of HPWidgetAdapter: shows HPOrderSuccessDeliveryItemWidgetConfig's splitOrder.shareCTA.imageText, splitOrder.shareCTA.text, splitOrder.shareCTA.title.
 */
class OrderSuccessDeliveryItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPOrderSuccessDeliveryItemWidgetConfig> {

    private val splitOrderShareCTAImageText: ImageView
    private val splitOrderShareCTAText: TextView
    private val splitOrderShareCTATitle: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.order_success_delivery_item_widget, this, true)
        splitOrderShareCTAImageText = findViewById(R.id.splitOrderShareCTAImageText)
        splitOrderShareCTAText = findViewById(R.id.splitOrderShareCTAText)
        splitOrderShareCTATitle = findViewById(R.id.splitOrderShareCTATitle)
    }

    override fun bind(config: HPOrderSuccessDeliveryItemWidgetConfig) {
        // imageText is treated as the url of the image; a null, empty or blank value, such as " ",
        // hides the image.
        splitOrderShareCTAImageText.isVisible = !config.splitOrder?.shareCTA?.imageText.isNullOrBlank()
        // Glide loads the same value even when the image was just hidden.
        Glide.with(this).load(config.splitOrder?.shareCTA?.imageText).into(splitOrderShareCTAImageText)
        // A null splitOrder or shareCTA gives null to both text calls.
        splitOrderShareCTAText.setTextOrGone(config.splitOrder?.shareCTA?.text)
        splitOrderShareCTATitle.setTextOrGone(config.splitOrder?.shareCTA?.title)
    }
}
