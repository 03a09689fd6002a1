/*
 * Creates a new OrderReasonsWidget with default attributes and style each time the host asks for
 * one.
 */
package app.widget.orderreasons

import android.content.Context
import app.widgets.ConfigWidgetHost

class OrderReasonsWidgetFactory(context: Context) :
    ConfigWidgetHost<OrderReasonsWidget, OrderReasonsWidgetConfig>(
        context
    ) {
    override fun createWidget(context: Context): OrderReasonsWidget {
        return OrderReasonsWidget(context)
    }
}
