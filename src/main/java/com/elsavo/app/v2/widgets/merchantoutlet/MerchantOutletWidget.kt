/*
 * Shows an outlet's image, name and address from its config's restaurantData. The constructor
 * inflates the layout into this vertical LinearLayout and finds the three child views once; each
 * bind sets all three, so a reused view keeps nothing from its earlier config.
 */
package com.elsavo.app.v2.widgets.merchantoutlet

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
 * View type 59 of HPWidgetAdapter: shows MerchantOutletWidgetConfig's restaurantData.GSTImage, restaurantData.name, restaurantData.address.
 */
class MerchantOutletWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<MerchantOutletWidgetConfig> {

    private val restaurantDataGSTImage: ImageView
    private val restaurantDataName: TextView
    private val restaurantDataAddress: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.merchant_outlet_widget, this, true)
        restaurantDataGSTImage = findViewById(R.id.restaurantDataGSTImage)
        restaurantDataName = findViewById(R.id.restaurantDataName)
        restaurantDataAddress = findViewById(R.id.restaurantDataAddress)
    }

    override fun bind(config: MerchantOutletWidgetConfig) {
        // GSTImage is used as the image's url; the image is shown only when that value is not
        // null, empty or blank, so " " hides it.
        restaurantDataGSTImage.isVisible = !config.restaurantData?.GSTImage.isNullOrBlank()
        // The load into this ImageView is requested in either case.
        Glide.with(this).load(config.restaurantData?.GSTImage).into(restaurantDataGSTImage)
        restaurantDataName.setTextOrGone(config.restaurantData?.name)
        restaurantDataAddress.setTextOrGone(config.restaurantData?.address)
    }
}
