package app.filtersub

import android.content.Context
import app.widgets.ConfigWidgetHost

class FilterSubTalreTixFactory(context: Context) :
    ConfigWidgetHost<FilterSubTalreTixView, FilterSubTalreTixConfig>(context) {
    /**
     * Creates a new FilterSubTalreTixView each time the host needs a widget.
     */
    override fun createWidget(context: Context): FilterSubTalreTixView {
        return FilterSubTalreTixView(context);
    }
}
