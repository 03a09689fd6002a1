/*
 * Supplies OrderedItemWidget instances to ConfigWidgetHost, building each one from a Context with
 * default attrs and style.
 */
package app.obvitia

import android.content.Context
import app.widgets.ConfigWidgetHost

class OrderedItemWidgetFactory(context: Context): ConfigWidgetHost<OrderedItemWidget, OrderedItemWidgetConfig>(context) {
    override fun createWidget(context: Context): OrderedItemWidget {
        return OrderedItemWidget(context)
    }
}
