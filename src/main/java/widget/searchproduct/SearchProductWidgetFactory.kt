/*
 * Lets ConfigWidgetHost create SearchProductWidget views, each one a new instance built from the
 * context passed in.
 */
package widget.searchproduct

import android.content.Context
import app.widgets.ConfigWidgetHost

internal class SearchProductWidgetFactory(context: Context) :
    ConfigWidgetHost<SearchProductWidget, SearchProductWidgetConfig>(context) {
    override fun createWidget(context: Context): SearchProductWidget {
        return SearchProductWidget(context)
    }
}
