/*
 * Makes the config host create a DrawerItemView for each drawer item config it displays.
 */
package drawer

import android.content.Context

import app.widgets.ConfigWidgetHost

class DrawerAdapter(context: Context) : ConfigWidgetHost<DrawerItemView, HPDrawerItemWidgetConfig>(context) {
    override fun createWidget(context: Context): DrawerItemView {
        return DrawerItemView(context)
    }
}
