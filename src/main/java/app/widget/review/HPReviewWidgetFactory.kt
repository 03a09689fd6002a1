/*
 * Creates review widgets for the host, each built from the Context alone with default attributes.
 */
package app.widget.review

import android.content.Context
import app.widgets.ConfigWidgetHost

class HPReviewWidgetFactory(context: Context) : ConfigWidgetHost<HPReviewWidget, HPReviewWidgetConfig>(context) {
    override fun createWidget(context: Context): HPReviewWidget {
        return HPReviewWidget(context)
    }
}
