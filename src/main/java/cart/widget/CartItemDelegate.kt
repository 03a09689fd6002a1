/*
 * Supplies the config widget host with new CartItemWidget views, each built from the given
 * context.
 */
package cart.widget

import android.content.Context
import app.widgets.ConfigWidgetHost

class CartItemDelegate(context: Context) :
        ConfigWidgetHost<CartItemWidget, CartItemWidgetConfig>(context) {
    override fun createWidget(context: Context): CartItemWidget {
        return CartItemWidget(context)
    }
}
