/*
 * Hosts the cart item error view as a widget driven by HPCartItemErrorWidgetConfig.
 */
package app.cart.error

import android.content.Context
import app.widgets.ConfigWidgetHost

class CartItemErrorWidgetView(context: Context) : ConfigWidgetHost<CartItemErrorView, HPCartItemErrorWidgetConfig>(context) {

    override fun createWidget(context: Context): CartItemErrorView = CartItemErrorView(context)

}
