/*
 * Supplies RenneNorHeaderWidget views to ConfigWidgetHost, building a new one with default
 * attributes on each createWidget call.
 */
package app.rennenor

import android.content.Context
import app.widgets.ConfigWidgetHost

class RenneNorHeaderDelegate(context: Context) :
    ConfigWidgetHost<RenneNorHeaderWidget, RenneNorHeaderConfig>(context) {

    override fun createWidget(context: Context): RenneNorHeaderWidget {
        return RenneNorHeaderWidget(context)
    }

}
