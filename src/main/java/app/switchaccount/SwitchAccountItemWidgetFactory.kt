/*
 * Gives ConfigWidgetHost a new SwitchAccountItemWidgetView for each widget it creates.
 */
package app.switchaccount

import android.content.Context
import app.widgets.ConfigWidgetHost

class SwitchAccountItemWidgetFactory(context: Context) : ConfigWidgetHost<SwitchAccountItemWidgetView, SwitchAccountItemWidgetConfig>(context) {

    override fun createWidget(context: Context): SwitchAccountItemWidgetView = SwitchAccountItemWidgetView(context)
}
