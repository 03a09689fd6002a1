/*
 * Supplies DrawerHeaderView to ConfigWidgetHost through createWidget, typing the host to
 * DrawerHeaderWidgetConfig.
 */
package drawerheader

import android.content.Context
import app.widgets.ConfigWidgetHost

class DrawerHeaderWidget(context: Context) : ConfigWidgetHost<DrawerHeaderView, DrawerHeaderWidgetConfig>(context) {
    override fun createWidget(context: Context): DrawerHeaderView { return DrawerHeaderView(context) }
}
