/*
 * Creates a new WelveLiaImageWidgetView on each createWidget call, typing the ConfigWidgetHost to
 * WelveLiaImageWidgetConfig.
 */
package app.welvelia

import android.content.Context
import app.widgets.ConfigWidgetHost

class WelveLiaImageWidgetFactory(context: Context) :
    ConfigWidgetHost<WelveLiaImageWidgetView, WelveLiaImageWidgetConfig>(context) {

    override fun createWidget(context: Context): WelveLiaImageWidgetView {
        return WelveLiaImageWidgetView(context)
    }

}
