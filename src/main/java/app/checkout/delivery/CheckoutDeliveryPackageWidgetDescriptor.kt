/*
 * Host that builds a new delivery package widget from a context alone, leaving attributes and
 * style at their defaults.
 */
package app.checkout.delivery

import android.content.Context
import app.widgets.ConfigWidgetHost

class CheckoutDeliveryPackageWidgetDescriptor(context: Context) : ConfigWidgetHost<CheckoutDeliveryPackageWidget, CheckoutDeliveryPackageWidgetConfig>(context) {
    override fun createWidget(context: Context): CheckoutDeliveryPackageWidget {
        return CheckoutDeliveryPackageWidget(context)
    }
}
