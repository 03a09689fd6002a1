/*
 * Lets ConfigWidgetHost create each widget as a new IxneNexView for HPIxneNexConfig data.
 */
package app.ixnenex

import android.content.Context
import app.widgets.ConfigWidgetHost

class IxneNexFactory(context: Context) : ConfigWidgetHost<IxneNexView, HPIxneNexConfig>(context) {
    override fun createWidget(context: Context): IxneNexView {
        return IxneNexView(context)
    }
}
