package app.reward

import android.content.Context
import app.widgets.ConfigWidgetHost

class DorneViaFactory(context: Context) :
    ConfigWidgetHost<DorneVia, DorneViaConfig>(context) {

    /**
     * Each call builds a new DorneVia bound to the given context.
     */
    override fun createWidget(context: Context) = DorneVia(context)
}
