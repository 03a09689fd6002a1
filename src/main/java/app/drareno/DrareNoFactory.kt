package app.drareno

import android.content.Context
import app.widgets.ConfigWidgetHost

/**
 * Host that builds a DrareNoView for each HPCTAWidgetConfig.
 */
class DrareNoFactory(context: Context) :
    ConfigWidgetHost<DrareNoView, HPCTAWidgetConfig>(context) {
    override fun createWidget(context: Context) = DrareNoView(context)
}
