/*
 * Gives the ConfigWidgetHost a new FaqHeaderWidgetView each time it needs a view for an
 * HPFaqHeaderWidgetConfig.
 */
package app.widget.faq2

import android.content.Context
import app.widgets.ConfigWidgetHost

class FaqHeaderWidgetFactory(context: Context): ConfigWidgetHost<FaqHeaderWidgetView, HPFaqHeaderWidgetConfig>(context) {
    override fun createWidget(context: Context): FaqHeaderWidgetView {
        return FaqHeaderWidgetView(context)
    }
}
