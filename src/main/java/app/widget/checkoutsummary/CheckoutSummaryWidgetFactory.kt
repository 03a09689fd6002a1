package app.widget.checkoutsummary

import android.content.Context
import app.widgets.ConfigWidgetHost

class CheckoutSummaryWidgetFactory(context: Context) : ConfigWidgetHost<CheckoutSummaryWidgetView, CheckoutSummaryWidgetConfig>(context) {

    override fun createWidget(context: Context): CheckoutSummaryWidgetView = CheckoutSummaryWidgetView(context)
}
