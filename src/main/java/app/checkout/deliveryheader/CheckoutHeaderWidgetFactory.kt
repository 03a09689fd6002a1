/*
 * Hosts the checkout delivery header widget, and its one job is to create a new DeliveryHeaderView
 * for the given context.
 */
package app.checkout.deliveryheader

import android.content.Context
import app.widgets.ConfigWidgetHost

class CheckoutHeaderWidgetFactory(context: Context) :
    ConfigWidgetHost<DeliveryHeaderView, DeliveryHeaderWidgetConfig>(context) {
    override fun createWidget(context: Context): DeliveryHeaderView {
        return DeliveryHeaderView(context)
    }
}
