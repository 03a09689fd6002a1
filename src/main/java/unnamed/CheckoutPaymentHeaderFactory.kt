/*
 * Host that builds a new CheckoutPaymentHeaderWidget on the given context whenever createWidget is
 * called, typed to its config class.
 */
package unnamed

import android.content.Context
import app.widgets.ConfigWidgetHost

class CheckoutPaymentHeaderFactory(context: Context) :
    ConfigWidgetHost<CheckoutPaymentHeaderWidget, CheckoutPaymentHeaderConfig>(context) {

    override fun createWidget(context: Context): CheckoutPaymentHeaderWidget {
        return CheckoutPaymentHeaderWidget(context)
    }

}
