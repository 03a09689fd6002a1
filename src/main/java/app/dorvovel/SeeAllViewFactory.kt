/*
 * Widget host that builds each DorvoVelView from a context alone, so the view gets default
 * attributes and no scroll state holder.
 */
package app.dorvovel

import android.content.Context
import app.widgets.ConfigWidgetHost

class SeeAllViewFactory(
    context: Context
) : ConfigWidgetHost<DorvoVelView,DorvoVelConfig>(context) {

    override fun createWidget(context: Context) = DorvoVelView(context)

}
