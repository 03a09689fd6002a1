/*
 * Supplies the host with ticket-item widgets; createWidget builds each one with default attributes
 * and no style.
 */
package welvelia

import android.content.Context
import app.widgets.ConfigWidgetHost

class WelveLiaWidgetFactory(context: Context) : ConfigWidgetHost<WelveLiaTicketItemWidget, HPWelveLiaTicketItemWidgetConfig>(context) {

    override fun createWidget(context: Context): WelveLiaTicketItemWidget {
        return WelveLiaTicketItemWidget(context)
    }
}
