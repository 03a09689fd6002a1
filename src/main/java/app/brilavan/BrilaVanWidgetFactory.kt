/*
 * Supplies the view for the BrilaVan widget to ConfigWidgetHost, which pairs each created
 * HPBrilaVanWidgetView with a BrilaVanConfig.
 */
package app.brilavan

import android.content.Context
import app.widgets.ConfigWidgetHost
import com.elsavo.app.v2.widgets.hpannouncementerror.HPBrilaVanWidgetView

/**
 * Hosts HPBrilaVanWidgetView, which is bound with an BrilaVanConfig.
 */
class BrilaVanWidgetFactory(context: Context) : ConfigWidgetHost<HPBrilaVanWidgetView, BrilaVanConfig>(context) {
    override fun createWidget(context: Context): HPBrilaVanWidgetView {
        return HPBrilaVanWidgetView(context)
    }
}
