/*
 * Hosts OrderRatingWidget views for OrderRatingWidgetConfig, building a new widget from the given
 * context on each createWidget call.
 */
package orderrating

import android.content.Context
import app.widgets.ConfigWidgetHost

class OrderRatingViewFactory(context: Context) :
    ConfigWidgetHost<OrderRatingWidget, OrderRatingWidgetConfig>(context) {
        override fun createWidget(context: Context): OrderRatingWidget = OrderRatingWidget(context)
    }
