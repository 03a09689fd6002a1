/*
 * Supplies the ConfigWidgetHost with a new BannerWidgetView whenever it needs a view to bind an
 * HPBannerWidgetConfig to.
 */
package app.widget.banner

import android.content.Context
import app.widgets.ConfigWidgetHost

class BannerWidgetFactory(context: Context) : ConfigWidgetHost<BannerWidgetView, HPBannerWidgetConfig>(context) {

    override fun createWidget(context: Context): BannerWidgetView {
        return BannerWidgetView(context)
    }
}
