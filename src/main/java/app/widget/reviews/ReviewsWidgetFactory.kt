/*
 * Binds HpReviewsWidget to HpReviewsWidgetConfig in ConfigWidgetHost; createWidget makes a new
 * HpReviewsWidget on each call.
 */
package app.widget.reviews

import android.content.Context
import app.widgets.ConfigWidgetHost

class ReviewsWidgetFactory(context: Context) : ConfigWidgetHost<HpReviewsWidget, HpReviewsWidgetConfig>(context) {

    override fun createWidget(context: Context) = HpReviewsWidget(context)
}
