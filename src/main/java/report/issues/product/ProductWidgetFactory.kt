/*
 * Hosts ProductWidgetView widgets for ProductWidgetConfig, creating each view from the given
 * context.
 */
package report.issues.product

import android.content.Context
import app.widgets.ConfigWidgetHost

class ProductWidgetFactory(context: Context) :
    ConfigWidgetHost<ProductWidgetView, ProductWidgetConfig>(context) {
    override fun createWidget(context: Context): ProductWidgetView {
        return ProductWidgetView(context)
    }
}
