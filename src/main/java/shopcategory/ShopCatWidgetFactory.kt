/*
 * Gives ConfigWidgetHost a new ShopCatWidget for each createWidget call.
 */
package shopcategory

import android.content.Context
import app.widgets.ConfigWidgetHost

class ShopCatWidgetFactory(
    context: Context
) : ConfigWidgetHost<ShopCatWidget, HPShopCatWidgetConfig>(context) {

    override fun createWidget(context: Context): ShopCatWidget {
        return ShopCatWidget(context)
    }
}
