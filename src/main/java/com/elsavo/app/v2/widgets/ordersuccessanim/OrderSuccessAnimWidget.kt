/*
 * Shows an order status as an image over a title and a subtitle, all from its config's
 * orderStatus. The three child views are found once after the constructor inflates the layout into
 * this vertical LinearLayout; every bind then sets each of them, the image by loading mediaURL
 * with Glide and the texts through setTextOrGone.
 */
package com.elsavo.app.v2.widgets.ordersuccessanim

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
 * View type 75 of HPWidgetAdapter: shows HPOrderSuccessAnimWidgetConfig's orderStatus.mediaURL, orderStatus.title, orderStatus.subtitle.
 */
class OrderSuccessAnimWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPOrderSuccessAnimWidgetConfig> {

    private val orderStatusMediaURL: ImageView
    private val orderStatusTitle: TextView
    private val orderStatusSubtitle: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.order_success_anim_widget, this, true)
        orderStatusMediaURL = findViewById(R.id.orderStatusMediaURL)
        orderStatusTitle = findViewById(R.id.orderStatusTitle)
        orderStatusSubtitle = findViewById(R.id.orderStatusSubtitle)
    }

    override fun bind(config: HPOrderSuccessAnimWidgetConfig) {
        // The image stays visible only for a mediaURL that is not null, empty or whitespace.
        orderStatusMediaURL.isVisible = !config.orderStatus?.mediaURL.isNullOrBlank()
        // Loaded whatever the visibility above decided.
        Glide.with(this).load(config.orderStatus?.mediaURL).into(orderStatusMediaURL)
        orderStatusTitle.setTextOrGone(config.orderStatus?.title)
        orderStatusSubtitle.setTextOrGone(config.orderStatus?.subtitle)
    }
}
