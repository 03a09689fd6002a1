/*
 * Supplies ConfigWidgetHost with a new PayOptionsWidget on each createWidget call, for
 * PayOptionsWidgetConfig data.
 */
package paymentoptions

import android.content.Context
import app.widgets.ConfigWidgetHost

class PayOptionsViewFactory(context: Context) : ConfigWidgetHost<PayOptionsWidget, PayOptionsWidgetConfig>(context) {
    override fun createWidget(context: Context) = PayOptionsWidget(context)
}
