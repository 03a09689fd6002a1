/*
 * Host that creates a SyreTraBannerWidget on the given context each time createWidget is called,
 * typed to SyreTraBannerConfig.
 */
package unnamed

import android.content.Context
import app.widgets.ConfigWidgetHost

class SyreTraBannerFactory(context: Context) : ConfigWidgetHost<SyreTraBannerWidget, SyreTraBannerConfig>(context) {
    override fun createWidget(context: Context): SyreTraBannerWidget {
        return SyreTraBannerWidget(context)
    }
}
