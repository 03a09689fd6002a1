/*
 * Builds banner widgets for the generic ConfigWidgetHost, and each createWidget call returns a new
 * BannerWidgetView.
 */
package banner.widget

import android.content.Context
import app.widgets.ConfigWidgetHost

class BannerWidgetFactory(context: Context) :
    ConfigWidgetHost<BannerWidgetView, GenericBannerType1Config>(context) {
    override fun createWidget(context: Context): BannerWidgetView {
        return BannerWidgetView(context)
    }
}
