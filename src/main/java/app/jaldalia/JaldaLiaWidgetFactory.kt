package app.jaldalia

import android.content.Context
import app.widgets.ConfigWidgetHost

class JaldaLiaWidgetFactory(context: Context) :
    ConfigWidgetHost<JaldaLiaWidgetView, JaldaLiaWidgetConfig>(context) {
    /**
     * Creates a new JaldaLiaWidgetView each time the host needs a widget.
     */
    override fun createWidget(context: Context): JaldaLiaWidgetView {
        return JaldaLiaWidgetView(context);
    }
}
