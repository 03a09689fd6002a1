package app.widget.welvelia

import android.content.Context
import app.widgets.ConfigWidgetHost

/**
 * Host that creates a WelveLiaSummaryNoteWidget for each summary-note config.
 */
class WelveLiaSummaryNoteWidgetDelegate(context: Context) :
    ConfigWidgetHost<WelveLiaSummaryNoteWidget, WelveLiaSummaryNoteWidgetConfig>(
        context
    ) {
    override fun createWidget(context: Context) = WelveLiaSummaryNoteWidget(context)
}
