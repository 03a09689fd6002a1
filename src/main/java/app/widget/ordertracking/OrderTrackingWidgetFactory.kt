package app.widget.ordertracking

import android.content.Context
import app.widgets.ConfigWidgetHost

class OrderTrackingWidgetFactory(context: Context) : ConfigWidgetHost<DeliveryTimelineView, DeliveryOrderTrackingWidgetConfig>(context) {

    override fun createWidget(context: Context): DeliveryTimelineView = DeliveryTimelineView(context)
}
