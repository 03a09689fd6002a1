/*
 * Host that makes a new CreditWidgetView from the given context for each widget.
 */
package unnamed

import android.content.Context
import app.widgets.ConfigWidgetHost

class CreditWidgetFactory(context: Context) :
    ConfigWidgetHost<CreditWidgetView, CreditWidgetConfig>(context) {

    override fun createWidget(context: Context): CreditWidgetView =
        CreditWidgetView(context = context)

}
