/*
 * Host that constructs a ProductRequestWidget on the supplied context whenever createWidget is
 * called, pairing it with ProductRequestConfig.
 */
package unnamed

import android.content.Context
import app.widgets.ConfigWidgetHost

class ProductRequestFactory(context: Context) : ConfigWidgetHost<ProductRequestWidget,ProductRequestConfig>(context)  {
    override fun createWidget(context:Context): ProductRequestWidget {
        return ProductRequestWidget(context)
    }
}
