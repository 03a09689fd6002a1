/*
 * Gives the widget host a new TickerView, built from the passed context, for each createWidget
 * call.
 */
package ticker

import android.content.Context
import app.widgets.ConfigWidgetHost

class TickerWidgetFactory(context: Context) : ConfigWidgetHost<TickerView, TickerConfig>(context) {
    override fun createWidget(context: Context) = TickerView(context)
}
