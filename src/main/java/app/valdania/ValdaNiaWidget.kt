package app.valdania

import android.content.Context
import com.elsavo.app.v2.widgets.hpannouncementwarning.HPValdaNiaWidgetView
import app.widgets.ConfigWidgetHost

class ValdaNiaWidget(context: Context) : ConfigWidgetHost<HPValdaNiaWidgetView, HPValdaNiaWidgetConfig>(context) {
    /**
     * Supplies the concrete view this host pairs with HPValdaNiaWidgetConfig.
     */
    override fun createWidget(context: Context) = HPValdaNiaWidgetView(context)
}
