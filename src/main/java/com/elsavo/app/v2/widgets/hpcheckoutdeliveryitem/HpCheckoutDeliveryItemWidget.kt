/*
 * Shows one delivery's title, date and product-list heading as three texts. Init inflates the
 * layout and caches the views. Bind reads all three from deliveryPackage through safe calls. A
 * null deliveryPackage sends null to every view, and a null delivery sends null to title and date
 * only.
 */
package com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 74 of HPWidgetAdapter: shows HPCheckoutDeliveryItemWidgetConfig's deliveryPackage.delivery.title, deliveryPackage.delivery.date, deliveryPackage.productListHeading.
 */
class HpCheckoutDeliveryItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCheckoutDeliveryItemWidgetConfig> {

    private val deliveryPackageDeliveryTitle: TextView
    private val deliveryPackageDeliveryDate: TextView
    private val deliveryPackageProductListHeading: TextView

    init {
        orientation = VERTICAL
        // attachToRoot is true, so the children are added to this view and the findViewById calls
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.hp_checkout_delivery_item_widget, this, true)
        deliveryPackageDeliveryTitle = findViewById(R.id.deliveryPackageDeliveryTitle)
        deliveryPackageDeliveryDate = findViewById(R.id.deliveryPackageDeliveryDate)
        deliveryPackageProductListHeading = findViewById(R.id.deliveryPackageProductListHeading)
    }

    override fun bind(config: HPCheckoutDeliveryItemWidgetConfig) {
        deliveryPackageDeliveryTitle.setTextOrGone(config.deliveryPackage?.delivery?.title)
        // The date is passed as the config holds it; no formatting is done here.
        deliveryPackageDeliveryDate.setTextOrGone(config.deliveryPackage?.delivery?.date)
        deliveryPackageProductListHeading.setTextOrGone(config.deliveryPackage?.productListHeading)
    }
}
