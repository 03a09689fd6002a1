/*
 * Lets ConfigWidgetHost create a new FilterOrderWidget for each createWidget call, so
 * FilterOrderWidgetConfig items have a view.
 */
package app.filterorder

import android.content.Context
import app.widgets.ConfigWidgetHost

class FilterOrderWidgetFactory(context: Context) : ConfigWidgetHost<FilterOrderWidget, FilterOrderWidgetConfig>(context) {
    override fun createWidget(context: Context): FilterOrderWidget {
        return FilterOrderWidget(context)
    }
}
