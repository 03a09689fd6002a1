/*
 * Supplies DrawerSectionWidgetView as the view that the generic config host creates for drawer
 * section configs.
 */
package widgets.drawersection

import android.content.Context
import app.widgets.ConfigWidgetHost

class DrawerSectionWidgetContainer(context: Context) :
    ConfigWidgetHost<DrawerSectionWidgetView, DrawerSectionWidgetConfig>(context) {

    override fun createWidget(context: Context): DrawerSectionWidgetView {
        return DrawerSectionWidgetView(context)
    }
}
