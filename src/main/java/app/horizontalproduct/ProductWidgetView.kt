/*
 * A ConfigWidgetHost specialised to HorizontalProductWidget and its config, whose createWidget
 * builds a new HorizontalProductWidget on the given context.
 */
package app.horizontalproduct

import android.content.Context
import app.widgets.ConfigWidgetHost

class ProductWidgetView(context: Context) : ConfigWidgetHost<HorizontalProductWidget, HorizontalProductWidgetConfig>(context) {

    override fun createWidget(context: Context): HorizontalProductWidget {
        return HorizontalProductWidget(context)
    }

}
