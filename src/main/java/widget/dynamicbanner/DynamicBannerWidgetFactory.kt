/*
 * Creates a new DynamicBannerWidgetView whenever the ConfigWidgetHost base asks for a widget to
 * host.
 */
package widget.dynamicbanner

import android.content.Context
import app.widgets.ConfigWidgetHost

class DynamicBannerWidgetFactory(context: Context) : ConfigWidgetHost<DynamicBannerWidgetView, HPDynamicBannerWidgetConfig>(context) {
    override fun createWidget(context: Context): DynamicBannerWidgetView {
        return DynamicBannerWidgetView(context)
    }
}
