/*
 * Creates success-animation widgets for the host, each built from the Context alone, so its height
 * comes from the widget's own init.
 */
package app.widget.ordersuccess

import android.content.Context
import app.widgets.ConfigWidgetHost

class HPOrderSuccessAnimWidgetFactory(context: Context) : ConfigWidgetHost<HPOrderSuccessAnimWidget, HPOrderSuccessAnimWidgetConfig>(context) {
    override fun createWidget(context: Context): HPOrderSuccessAnimWidget {
        return HPOrderSuccessAnimWidget(context)
    }
}
