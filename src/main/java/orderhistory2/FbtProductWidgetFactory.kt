package orderhistory2

import android.content.Context
import app.widgets.ConfigWidgetHost

class FbtProductWidgetFactory(context: Context) :
    ConfigWidgetHost<OrderHistoryItemView, OrderHistoryItemConfig>(context) {

    /**
     * Builds a new order history row (OrderHistoryItemView) with the given context on each call.
     */
    override fun createWidget(context: Context): OrderHistoryItemView = OrderHistoryItemView(context)
}
