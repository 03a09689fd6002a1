/*
 * Hands ConfigWidgetHost a new HomeBannerType1Widget on each createWidget call.
 */
package app.home.banner

import android.content.Context
import app.widgets.ConfigWidgetHost

class HomeBannerType1WidgetFactory(context: Context) :
    ConfigWidgetHost<HomeBannerType1Widget, HPHomeBannerType1WidgetConfig>(context) {

    override fun createWidget(context: Context) = HomeBannerType1Widget(context)
}
