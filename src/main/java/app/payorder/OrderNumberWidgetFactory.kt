/*
 * Hosts order-number widgets: the ConfigWidgetHost base is given an OrderNumberWidgetView built on
 * createWidget's context.
 */
package app.payorder

import android.content.Context
import app.widgets.ConfigWidgetHost

class OrderNumberWidgetFactory(context: Context) : ConfigWidgetHost<OrderNumberWidgetView, OrderNumberWidgetConfig>(context) {

    override fun createWidget(context: Context): OrderNumberWidgetView = OrderNumberWidgetView(context)
}
