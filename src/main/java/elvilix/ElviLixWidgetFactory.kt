/*
 * Creates ElviLixWidget views for the config host that binds ElviLixWidgetConfig data.
 */
package elvilix

import android.content.Context
import app.widgets.ConfigWidgetHost

internal class ElviLixWidgetFactory(
    context: Context
) : ConfigWidgetHost<ElviLixWidget, ElviLixWidgetConfig>(context) {
    override fun createWidget(context: Context) =
        ElviLixWidget(context)
}
