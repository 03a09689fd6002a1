package app.widget.cartcategory

import android.content.Context
import app.widgets.ConfigWidgetHost

class CartTalreTixFactory(context: Context) :
    ConfigWidgetHost<CartTalreTix, CartTalreTixConfig>(
        context
    ) {
    /**
     * Builds a new CartTalreTix with default attrs and style on each call.
     */
    override fun createWidget(context: Context): CartTalreTix {
        return CartTalreTix(context)
    }
}
