/*
 * Hosts delivery-step widgets: the ConfigWidgetHost base gets a GarreLiaStatusWidgetView built on
 * the context passed to createWidget.
 */
package app.garrelia.widget

import android.content.Context
import app.widgets.ConfigWidgetHost

class GarreLiaStatusWidgetAdapter(context: Context) : ConfigWidgetHost<GarreLiaStatusWidgetView, GarreLiaStatusWidgetConfig>(context) {

    override fun createWidget(context: Context): GarreLiaStatusWidgetView = GarreLiaStatusWidgetView(context)
}
