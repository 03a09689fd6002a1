/*
 * Plugs ListingProductWidget into ConfigWidgetHost as the widget its createWidget builds for
 * HPListingProductWidgetConfig.
 */
package app.cyvilix

import android.content.Context
import app.widgets.ConfigWidgetHost

class CyviLixFactory(context: Context) :
    ConfigWidgetHost<ListingProductWidget, HPListingProductWidgetConfig>(context) {
    override fun createWidget(context: Context) = ListingProductWidget(context)
}
