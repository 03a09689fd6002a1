/*
 * Pairs FaqWidgetView with HPFaqWidgetConfig in ConfigWidgetHost and creates a new view on each
 * createWidget call.
 */
package app.widget.faq

import android.content.Context
import app.widgets.ConfigWidgetHost

class FaqWidgetViewFactory(context: Context) :
    ConfigWidgetHost<FaqWidgetView, HPFaqWidgetConfig>(context) {

    override fun createWidget(context: Context): FaqWidgetView {
        return FaqWidgetView(context)
    }
}
