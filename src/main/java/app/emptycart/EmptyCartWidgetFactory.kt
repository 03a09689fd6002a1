/*
 * Creates EmptyCartWidgetView instances so ConfigWidgetHost can bind them to EmptyCartConfig.
 */
package app.emptycart

import android.content.Context
import app.widgets.ConfigWidgetHost

class EmptyCartWidgetFactory(context: Context) : ConfigWidgetHost<EmptyCartWidgetView, EmptyCartConfig>(context) {
    override fun createWidget(context: Context): EmptyCartWidgetView {
        return EmptyCartWidgetView(context)
    }
}
