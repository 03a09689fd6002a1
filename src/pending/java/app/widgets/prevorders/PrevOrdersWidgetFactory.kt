package app.widgets.prevorders

import android.content.Context
import app.widgets.ConfigWidgetHost

/**
 * Creates a new HPPrevOrdersWidgetView for each call, using only the context.
 */
class HPPrevOrdersWidgetFactory(context: Context) : ConfigWidgetHost<HPPrevOrdersWidgetView, HPPrevOrdersWidgetConfig>(context) {
    override fun createWidget(context: Context): HPPrevOrdersWidgetView {
        return HPPrevOrdersWidgetView(context)
    }
}
