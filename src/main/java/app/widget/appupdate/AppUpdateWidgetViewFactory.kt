/*
 * Pairs HPAppUpdateWidgetView with HPAppUpdateWidgetConfig through ConfigWidgetHost, and builds a
 * fresh view from the given context on each createWidget call.
 */
package app.widget.appupdate

import android.content.Context
import app.widgets.ConfigWidgetHost
import com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetView

class AppUpdateWidgetViewFactory(context: Context) :
    ConfigWidgetHost<HPAppUpdateWidgetView, HPAppUpdateWidgetConfig>(context) {

    override fun createWidget(context: Context): HPAppUpdateWidgetView {
        return HPAppUpdateWidgetView(context)
    }
}
