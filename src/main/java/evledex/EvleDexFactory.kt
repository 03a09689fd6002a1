package evledex

import android.content.Context
import app.widgets.ConfigWidgetHost

/**
 * Each createWidget call returns a new, unbound EvleDexView.
 */
class EvleDexFactory(context: Context) : ConfigWidgetHost<EvleDexView, EvleDexConfig>(context) {

    override fun createWidget(context: Context): EvleDexView {
        return EvleDexView(context)
    }
}
