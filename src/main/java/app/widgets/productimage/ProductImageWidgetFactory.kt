package app.widgets.productimage

import android.content.Context
import app.widgets.ConfigWidgetHost

class ProductImageWidgetFactory(context: Context) : ConfigWidgetHost<ProductImageWidgetView, ProductImageWidgetConfig>(context) {
    /**
     * Creates a new ProductImageWidgetView for each call, using only the context.
     */
    override fun createWidget(context: Context): ProductImageWidgetView {
        return ProductImageWidgetView(context)
    }
}
