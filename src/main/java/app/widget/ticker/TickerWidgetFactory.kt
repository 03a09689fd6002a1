/*
 * Creates a new TickerWidget with default attributes and style on each call.
 */
package app.widget.ticker

import android.content.Context
import app.widgets.ConfigWidgetHost

class TickerWidgetFactory(context: Context) :
    ConfigWidgetHost<TickerWidget, TickerWidgetConfig>(context) {

    override fun createWidget(context: Context): TickerWidget {
        return TickerWidget(context)
    }
}
