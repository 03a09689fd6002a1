/*
 * Lets ConfigWidgetHost create a new PaymentFailedWidget for each createWidget call, so
 * PaymentFailedWidgetConfig items have a view.
 */
package app.paymentfailed

import android.content.Context
import app.widgets.ConfigWidgetHost

class PaymentFailedWidgetFactory(context: Context) : ConfigWidgetHost<PaymentFailedWidget, PaymentFailedWidgetConfig>(context) {
    override fun createWidget(context: Context): PaymentFailedWidget {
        return PaymentFailedWidget(context)
    }
}
