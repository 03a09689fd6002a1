/*
 * Creates a new OrderedItemHeaderWidgetView from the given context whenever createWidget is
 * called.
 */
package app.widget.orderedheader

import android.content.Context
import app.widgets.ConfigWidgetHost

class OrderedItemHeaderWidgetFactory(context: Context) :
    ConfigWidgetHost<OrderedItemHeaderWidgetView, OrderedItemHeaderWidgetConfig>(context) {
    override fun createWidget(context: Context): OrderedItemHeaderWidgetView =
        OrderedItemHeaderWidgetView(context)
}
