package app.widgets.productimage

import android.content.Context
import app.widgets.ConfigWidgetHost

class HPProductImageWidgetFactory(context: Context) : ConfigWidgetHost<HPProductImageWidgetView, HPProductImageWidgetConfig>(context) {
    /**
     * Creates a new HPProductImageWidgetView for each call, using only the context.
     */
    override fun createWidget(context: Context): HPProductImageWidgetView {
        return HPProductImageWidgetView(context)
    }
}
