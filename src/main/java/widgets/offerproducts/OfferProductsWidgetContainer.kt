/*
 * Creates HPOfferProductsWidgetView instances for offer product configs, passing the scroll state
 * holder to the base host and the host's controller to each created view as its callback.
 */
package widgets.offerproducts

import android.content.Context
import app.widgets.ConfigWidgetHost
import app.scroll.ScrollStateHolder
import com.elsavo.app.v2.widgets.hpofferproducts.HPOfferProductsWidgetView

class OfferProductsWidgetContainer(
    context: Context,
    hpScrollStateHolder: ScrollStateHolder
) : ConfigWidgetHost<HPOfferProductsWidgetView, OfferProductsWidgetConfig>(context, hpScrollStateHolder) {
    override fun createWidget(context: Context): HPOfferProductsWidgetView {
        return HPOfferProductsWidgetView(context, callback = controller)
    }
}
