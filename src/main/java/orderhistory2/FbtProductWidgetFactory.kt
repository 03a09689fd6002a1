package orderhistory2

import android.content.Context
import app.widgets.ConfigWidgetHost
import orderhistory2.OrderHistoryItemView as OrderHistoryWidget
import orderhistory2.OrderHistoryItemConfig as OrderHistoryWidgetConfig

class FbtProductWidgetFactory(context: Context) :
    ConfigWidgetHost<OrderHistoryWidget, OrderHistoryWidgetConfig>(context) {

    /**
     * Builds a new OrderHistoryWidget with the given context on each call.
     */
    override fun createWidget(context: Context): OrderHistoryWidget = OrderHistoryWidget(context)
}
