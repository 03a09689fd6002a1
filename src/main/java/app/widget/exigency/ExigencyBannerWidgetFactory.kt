/*
 * Builds a fresh ExigencyBannerWidgetView from the given context each time createWidget is called.
 */
package app.widget.exigency

import android.content.Context
import app.widgets.ConfigWidgetHost

class ExigencyBannerWidgetFactory(context: Context) :
    ConfigWidgetHost<ExigencyBannerWidgetView, ExigencyBannerWidgetConfig>(context) {
    override fun createWidget(context: Context): ExigencyBannerWidgetView =
        ExigencyBannerWidgetView(context)
}
