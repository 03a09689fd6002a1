package app.widgets.prevorders

import android.content.Context
import app.widgets.ConfigWidgetHost

/**
 * Creates a new PrevOrdersWidgetView for each call, using only the context.
 */
class PrevOrdersWidgetFactory(context: Context) : ConfigWidgetHost<PrevOrdersWidgetView, PrevOrdersWidgetConfig>(context) {
    override fun createWidget(context: Context): PrevOrdersWidgetView {
        return PrevOrdersWidgetView(context)
    }
}
