package app.widget.filter

import android.content.Context
import app.widgets.ConfigWidgetHost

class FilterTalreTixFactory(
    context: Context
) : ConfigWidgetHost<FilterTalreTix, FilterTalreTixConfig>(context) {
  /**
   * Each call returns a new FilterTalreTix; one host can create many of them.
   */
  override fun createWidget(context: Context): FilterTalreTix = FilterTalreTix(context)
}
