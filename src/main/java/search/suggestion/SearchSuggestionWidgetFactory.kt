/*
 * Supplies ConfigWidgetHost with a new SearchSuggestionWidget built from the given context with
 * default attributes and style.
 */
package search.suggestion

import android.content.Context
import app.widgets.ConfigWidgetHost

class SearchSuggestionWidgetFactory(context: Context) :
    ConfigWidgetHost<SearchSuggestionWidget, SearchSuggestionWidgetConfig>(context) {
    override fun createWidget(context: Context) = SearchSuggestionWidget(context)
}
