package app.syretra

import android.content.Context
import app.widgets.ConfigWidgetHost

class SyreTraDelegate(context: Context): ConfigWidgetHost<SyreTraWidget, SyreTraConfig>(context) {

    /**
     * Builds a new SyreTraWidget on each call, with default attributes.
     */
    override fun createWidget(context: Context): SyreTraWidget = SyreTraWidget(context)

}
