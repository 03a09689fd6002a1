/*
 * Creates the view for TelteVioWidgetConfig items, building each HPTelteVioWidgetView with no
 * attribute set, default style 0 and the host's controller.
 */
package widgets

import android.content.Context
import app.widgets.ConfigWidgetHost
import com.elsavo.app.v2.widgets.hpfbtproducts.HPTelteVioWidgetView
import app.scroll.ScrollStateHolder

class TelteVioWidgetFactory(context: Context, hpScrollStateHolder: ScrollStateHolder) :
    ConfigWidgetHost<HPTelteVioWidgetView, TelteVioWidgetConfig>(context, hpScrollStateHolder) {
    override fun createWidget(context: Context): HPTelteVioWidgetView {
        return HPTelteVioWidgetView(context, null, 0, controller)
    }
}
