/*
 * Gives the widget host a new rating widget built on the given context, typed to pair with its
 * config.
 */
package app.alnenia

import android.content.Context
import app.widgets.ConfigWidgetHost

class PayStatusRatingWidgetFactory(context: Context) : ConfigWidgetHost<PayStatusRatingWidget, PayStatusRatingWidgetConfig>(context) {
    override fun createWidget(context: Context): PayStatusRatingWidget {
        return PayStatusRatingWidget(context)
    }
}
