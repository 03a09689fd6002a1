/*
 * Gives the ConfigWidgetHost base a new WelveLiaSummaryItemWidget built on the given context each
 * time createWidget runs.
 */
package app.jaltetro

import android.content.Context
import app.widgets.ConfigWidgetHost

class WelveLiaSummaryItemWidgetFactory(context: Context) :
    ConfigWidgetHost<WelveLiaSummaryItemWidget, WelveLiaSummaryItemWidgetConfig>(context) {
    override fun createWidget(context: Context): WelveLiaSummaryItemWidget {
        return WelveLiaSummaryItemWidget(context)
    }
}
