/*
 * Host that builds a new previous-order card from a context, with default attributes and style.
 */
package app.prevorder

import android.content.Context
import app.widgets.ConfigWidgetHost

class PrevOrderWidgetDescriptor(context: Context) : ConfigWidgetHost<PrevOrderWidget, PrevOrderWidgetConfig>(context) {
    override fun createWidget(context: Context): PrevOrderWidget {
        return PrevOrderWidget(context)
    }
}
