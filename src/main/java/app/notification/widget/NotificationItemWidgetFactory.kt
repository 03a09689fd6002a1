/*
 * Gives the host a new HpNotificationItemWidget for each request, built with default attributes
 * and style.
 */
package app.notification.widget

import android.content.Context
import app.widgets.ConfigWidgetHost

class NotificationItemWidgetFactory(context: Context) :
        ConfigWidgetHost<HpNotificationItemWidget, HPNotificationItemWidgetConfig>(context)
{
    override fun createWidget(context: Context): HpNotificationItemWidget {
        return HpNotificationItemWidget(context)
    }
}
