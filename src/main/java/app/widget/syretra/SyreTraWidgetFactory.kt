package app.widget.syretra

import android.content.Context
import app.widgets.ConfigWidgetHost

/**
 * Pairs SyreTraTalreTix with its config type; createWidget builds each view.
 */
class SyreTraWidgetFactory(context: Context) : ConfigWidgetHost<SyreTraTalreTix, SyreTraTalreTixConfig>(context) {

    override fun createWidget(context: Context) = SyreTraTalreTix(context)
}
