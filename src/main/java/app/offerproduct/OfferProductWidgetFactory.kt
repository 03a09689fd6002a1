/*
 * Creates OfferProductWidget views for the config widget host that binds OfferProductWidgetConfig
 * data.
 */
package app.offerproduct

import android.content.Context
import app.widgets.ConfigWidgetHost

class OfferProductWidgetFactory(
    context: Context
) : ConfigWidgetHost<OfferProductWidget, OfferProductWidgetConfig>(context) {
    override fun createWidget(context: Context) =
        OfferProductWidget(context)
}
