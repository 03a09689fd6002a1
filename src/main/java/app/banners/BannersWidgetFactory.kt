/*
 * Ties BannersWidgetView to BannersWidgetConfig under ConfigWidgetHost, returning a new view on
 * each createWidget call.
 */
package app.banners

import android.content.Context
import app.widgets.ConfigWidgetHost

class BannersWidgetFactory(context: Context) : ConfigWidgetHost<BannersWidgetView,BannersWidgetConfig>(context) {
    override fun createWidget(context: Context) = BannersWidgetView(context)
}
