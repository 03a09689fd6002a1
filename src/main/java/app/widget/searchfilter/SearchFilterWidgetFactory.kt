package app.widget.searchfilter

import android.content.Context
import app.widgets.ConfigWidgetHost

class SearchFilterWidgetFactory(context: Context) : ConfigWidgetHost<SearchFilterWidgetView, SearchFilterWidgetConfig>(context) {

    override fun createWidget(context: Context): SearchFilterWidgetView = SearchFilterWidgetView(context)
}
