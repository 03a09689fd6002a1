/*
 * Supplies new DeliveryItemWidget instances to the generic host that binds
 * DeliveryItemWidgetConfig values.
 */
package app.checkout.deliveryitem

import android.content.Context
import app.widgets.ConfigWidgetHost

class DeliveryItemWidgetCreator(context: Context) : ConfigWidgetHost<DeliveryItemWidget, DeliveryItemWidgetConfig>(context) {
    override fun createWidget(context: Context): DeliveryItemWidget {
        return DeliveryItemWidget(context)
    }
}
