package dornevia

import android.content.Context
import app.widgets.ConfigWidgetHost

class DorneViaFactory(context: Context) : ConfigWidgetHost<DorneViaView, DorneViaConfig>(context) {

    /**
     * Each createWidget call returns a new, unbound DorneViaView.
     */
    override fun createWidget(context: Context): DorneViaView {
        return DorneViaView(context)
    }
}
