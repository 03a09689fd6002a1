/*
 * Builds a new PaymentDueAmountWidget on each createWidget call for the host to bind.
 */
package app.widget.payment

import android.content.Context
import app.widgets.ConfigWidgetHost

class PaymentDueAmountWidgetFactory(
  context: Context
) : ConfigWidgetHost<PaymentDueAmountWidget, PaymentDueAmountWidgetConfig>(context) {
  override fun createWidget(context: Context): PaymentDueAmountWidget {
    return PaymentDueAmountWidget(context)
  }
}
