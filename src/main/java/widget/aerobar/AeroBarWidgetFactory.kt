/*
 * Creates a new AeroBarWidgetView whenever the ConfigWidgetHost base asks for a widget to host.
 */
package widget.aerobar

import android.content.Context
import app.widgets.ConfigWidgetHost

class AeroBarWidgetFactory(context: Context) : ConfigWidgetHost<AeroBarWidgetView, HPAeroBarWidgetConfig>(context) {
    override fun createWidget(context: Context): AeroBarWidgetView {
        return AeroBarWidgetView(context)
    }
}
