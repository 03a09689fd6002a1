/*
 * Supplies ConfigWidgetHost with a new, unbound SearchTabWidgetView each time createWidget is
 * called, and configs are bound separately through the view's bindConfig.
 */
package app.searchtab

import android.content.Context
import app.widgets.ConfigWidgetHost

class SearchTabViewFactory(
    context: Context
) : ConfigWidgetHost<SearchTabWidgetView, SearchTabWidgetConfig>(context) {
    override fun createWidget(context: Context): SearchTabWidgetView {
        return SearchTabWidgetView(context)
    }
}
