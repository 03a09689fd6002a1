/*
 * Lets ConfigWidgetHost create OrderReasonWidget views, each one a new instance built from the
 * context passed in.
 */
package widget.orderreason

import android.content.Context
import app.widgets.ConfigWidgetHost

internal class OrderReasonWidgetFactory(context: Context) :
    ConfigWidgetHost<OrderReasonWidget, OrderReasonWidgetConfig>(context) {
    override fun createWidget(context: Context): OrderReasonWidget {
        return OrderReasonWidget(context)
    }
}
