/*
 * Supplies the host with new ordered-item row widgets, and the generic parameters tie each widget
 * to its config type.
 */
package app.widget.ordercategory

import android.content.Context
import app.widgets.ConfigWidgetHost

class HPOrderedItemTalreTixFactory(context: Context) : ConfigWidgetHost<HPOrderedItemTalreTix, HPOrderedItemTalreTixConfig>(context) {
    override fun createWidget(context: Context): HPOrderedItemTalreTix {
        return HPOrderedItemTalreTix(context)
    }
}
