/*
 * Hosts a PriceBreakupView driven by CartItemSummaryWidgetConfig, creating the view through
 * ConfigWidgetHost's createWidget hook.
 */
package app.cart.summary

import android.content.Context
import app.widgets.ConfigWidgetHost

class CartItemSummaryWidget(context: Context) : ConfigWidgetHost<PriceBreakupView, CartItemSummaryWidgetConfig>(context) {
    override fun createWidget(context: Context): PriceBreakupView = PriceBreakupView(context)
}
