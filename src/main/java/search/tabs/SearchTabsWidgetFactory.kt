/*
 * Gives ConfigWidgetHost a new HPSearchTabsWidget on every createWidget call.
 */
package search.tabs

import android.content.Context
import app.widgets.ConfigWidgetHost

class SearchTabsWidgetFactory(context: Context) : ConfigWidgetHost<HPSearchTabsWidget, HPSearchTabsWidgetConfig>(context) {
    override fun createWidget(context: Context): HPSearchTabsWidget {
        return HPSearchTabsWidget(context)
    }
}
