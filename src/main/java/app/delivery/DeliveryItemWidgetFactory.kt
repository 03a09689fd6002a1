/*
 * Host that builds a DeliveryItemWidget for DeliveryItemWidgetConfig, returning a new widget for
 * the given context on each call.
 */
package app.delivery

import android.content.Context
import app.widgets.ConfigWidgetHost

class DeliveryItemWidgetFactory(context: Context) :
    ConfigWidgetHost<DeliveryItemWidget, DeliveryItemWidgetConfig>(context) {

    override fun createWidget(context: Context): DeliveryItemWidget {
        return DeliveryItemWidget(context)
    }
}
