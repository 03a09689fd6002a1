/*
 * Supplies the ConfigWidgetHost with a new CheckoutItemWidget, built with default attributes and
 * style, whenever it asks for one.
 */
package app.checkout.widget

import android.content.Context
import app.widgets.ConfigWidgetHost

class CheckoutItemWidgetFactory(
    context: Context
) : ConfigWidgetHost<CheckoutItemWidget, HpCheckoutItemWidgetConfig>(context) {
    override fun createWidget(context: Context): CheckoutItemWidget {
        return CheckoutItemWidget(context)
    }
}
