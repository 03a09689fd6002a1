package app.wallet.orderdetail

import android.content.Context
import app.widgets.ConfigWidgetHost

/**
 * Hosts order-detail widgets, creating each view as a plain OrderDetailWidgetView built from the
 * given context.
 */
class OrderDetailWidgetFactory(context: Context) :
    ConfigWidgetHost<OrderDetailWidgetView, OrderDetailWidgetConfig>(context) {
    override fun createWidget(context: Context): OrderDetailWidgetView {
        return OrderDetailWidgetView(context)
    }
}
