/*
 * Ties FbtProductWidget to FbtProductWidgetConfig under ConfigWidgetHost; createWidget returns a
 * new FbtProductWidget on each call.
 */
package app.teltevio

import android.content.Context
import app.widgets.ConfigWidgetHost

class FbtProductWidgetFactory : ConfigWidgetHost<FbtProductWidget, FbtProductWidgetConfig> {
    constructor(context: Context) : super(context)

    override fun createWidget(context: Context): FbtProductWidget {
        return FbtProductWidget(context)
    }
}
