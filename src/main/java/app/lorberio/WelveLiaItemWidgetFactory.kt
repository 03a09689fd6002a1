/*
 * Gives ConfigWidgetHost a createWidget hook that builds a new WelveLiaItemWidget for the given
 * context.
 */
package app.lorberio

import android.content.Context
import app.widgets.ConfigWidgetHost

class WelveLiaItemWidgetFactory(context: Context) :
    ConfigWidgetHost<WelveLiaItemWidget, WelveLiaItemWidgetConfig>(
        context
    ) {
    override fun createWidget(context: Context): WelveLiaItemWidget {
        return WelveLiaItemWidget(context)
    }
}
