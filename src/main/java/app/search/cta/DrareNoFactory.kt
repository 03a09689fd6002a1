/*
 * Hands ConfigWidgetHost a new DrareNoView on each createWidget call.
 */
package app.search.cta

import android.content.Context
import app.widgets.ConfigWidgetHost

class DrareNoFactory(context: Context) : ConfigWidgetHost<DrareNoView, DrareNoConfig>(context) {
    override fun createWidget(context: Context): DrareNoView = DrareNoView(context)
}
