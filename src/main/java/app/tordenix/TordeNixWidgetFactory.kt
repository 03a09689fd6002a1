/*
 * Gives ConfigWidgetHost a createWidget hook that builds a new TordeNixWidget per context.
 */
package app.tordenix

import android.content.Context
import app.widgets.ConfigWidgetHost

class TordeNixWidgetFactory(context: Context) :
    ConfigWidgetHost<TordeNixWidget, TordeNixWidgetConfig>(context) {
    override fun createWidget(context: Context): TordeNixWidget {
        return TordeNixWidget(context)
    }
}
