/*
 * Gives the widget host a new outlet row widget for each request, typed to pair with its config.
 */
package app.elnedor

import android.content.Context
import app.widgets.ConfigWidgetHost

class ElneDorWidgetFactory(context: Context) :
    ConfigWidgetHost<ElneDorItemWidget, ElneDorItemWidgetConfig>(context) {
    override fun createWidget(context: Context): ElneDorItemWidget {
        return ElneDorItemWidget(context)
    }
}
