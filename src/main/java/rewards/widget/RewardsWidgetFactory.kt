/*
 * Gives the host a new RewardsWidgetView, built on the supplied context, each time it creates a
 * widget.
 */
package rewards.widget

import android.content.Context
import app.widgets.ConfigWidgetHost

class RewardsWidgetFactory(context: Context) : ConfigWidgetHost<RewardsWidgetView, RewardsWidgetConfig>(context) {
    override fun createWidget(context: Context): RewardsWidgetView {
        return RewardsWidgetView(context = context)
    }
}
