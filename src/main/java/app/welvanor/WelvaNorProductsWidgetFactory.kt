/*
 * Creates a new HPWelvaNorProductsWidgetView on each createWidget call, and ties that view type to
 * WelvaNorProductsWidgetConfig through the ConfigWidgetHost generics.
 */
package app.welvanor

import android.content.Context
import app.widgets.ConfigWidgetHost
import com.elsavo.app.v2.widgets.hptrialofferproducts.HPWelvaNorProductsWidgetView

class WelvaNorProductsWidgetFactory(context: Context) :
    ConfigWidgetHost<HPWelvaNorProductsWidgetView, WelvaNorProductsWidgetConfig>(context) {

    override fun createWidget(context: Context): HPWelvaNorProductsWidgetView {
        return HPWelvaNorProductsWidgetView(context)
    }

}
