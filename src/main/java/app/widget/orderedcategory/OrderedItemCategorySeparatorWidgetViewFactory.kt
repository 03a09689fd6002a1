/*
 * Pairs the separator view with its config type in ConfigWidgetHost, and each createWidget call
 * returns a new OrderedItemCategorySeparatorWidgetView for the given context.
 */
package app.widget.orderedcategory

import android.content.Context
import app.widgets.ConfigWidgetHost

class OrderedItemCategorySeparatorWidgetViewFactory(context: Context) :
    ConfigWidgetHost<OrderedItemCategorySeparatorWidgetView, HPOrderedItemCategorySeparatorWidgetConfig>(context) {

    override fun createWidget(context: Context): OrderedItemCategorySeparatorWidgetView {
        return OrderedItemCategorySeparatorWidgetView(context)
    }
}
