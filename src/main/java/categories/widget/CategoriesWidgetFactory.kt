/*
 * Supplies CategoriesWidgetView instances to the generic ConfigWidgetHost, building a new view on
 * each createWidget call.
 */
package categories.widget

import android.content.Context
import app.widgets.ConfigWidgetHost

class CategoriesWidgetFactory(context: Context) : ConfigWidgetHost<CategoriesWidgetView, CategoriesWidgetConfig>(context) {
    override fun createWidget(context: Context): CategoriesWidgetView {
        return CategoriesWidgetView(context)
    }
}
