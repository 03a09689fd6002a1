/*
 * Hosts the home screen's type-2 banner: the ConfigWidgetHost base is given a
 * NewHomeBannerWidgetView built on createWidget's context.
 */
package app.home.banner2

import android.content.Context
import app.widgets.ConfigWidgetHost
import app.widget.banner.newbanner.NewHomeBannerWidgetView

class BannerWidgetFactory(context: Context) : ConfigWidgetHost<NewHomeBannerWidgetView, HomeBannerType2WidgetConfig>(context) {

    override fun createWidget(context: Context): NewHomeBannerWidgetView = NewHomeBannerWidgetView(context)
}
