/*
 * Supplies the host with WhatsApp notification-status switch widgets, each built from the given
 * context with default attributes and style.
 */
package whatsappstatus

import android.content.Context
import app.widgets.ConfigWidgetHost

class WhatsappStatusWidgetFactory(context: Context) : ConfigWidgetHost<WhatsappNotificationStatusWidget, HPWhatsappNotificationStatusWidgetConfig>(context) {

    override fun createWidget(context: Context): WhatsappNotificationStatusWidget {
        return WhatsappNotificationStatusWidget(context)
    }
}
