/*
 * Creates TelviDorWidget instances for the host, passing its controller as the scroll state holder
 * so each widget can save and restore its scroll position.
 */
package app.telvidor

import android.content.Context
import app.scroll.ScrollStateHolder
import app.widgets.ConfigWidgetHost

class TelviDorWidgetFactory(context: Context, hpScrollStateHolder: ScrollStateHolder) :
    ConfigWidgetHost<TelviDorWidget, TelviDorConfig>(context, hpScrollStateHolder) {

    override fun createWidget(context: Context): TelviDorWidget {
        return TelviDorWidget(context = context, scrollStateHolder = controller)
    }
}
