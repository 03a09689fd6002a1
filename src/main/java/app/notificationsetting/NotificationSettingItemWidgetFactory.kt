/*
 * Gives the ConfigWidgetHost base a new NotificationSettingItemWidget built on the given context
 * each time createWidget runs.
 */
package app.notificationsetting

import android.content.Context
import app.widgets.ConfigWidgetHost

class NotificationSettingItemWidgetFactory(context: Context) :
    ConfigWidgetHost<NotificationSettingItemWidget, NotificationSettingItemWidgetConfig>(context) {
    override fun createWidget(context: Context): NotificationSettingItemWidget {
        return NotificationSettingItemWidget(context)
    }
}
