/*
 * Gives ConfigWidgetHost a new PlacedOrderHeaderItemWidget on each createWidget call, tying this
 * widget to its config type.
 */
package placedorder

import android.content.Context
import app.widgets.ConfigWidgetHost

class PlacedOrderHeaderItemWidgetFactory(
    context: Context
) : ConfigWidgetHost<PlacedOrderHeaderItemWidget, HPPlacedOrderHeaderItemWidgetConfig>(context) {

    override fun createWidget(context: Context): PlacedOrderHeaderItemWidget {
        return PlacedOrderHeaderItemWidget(context)
    }
}
