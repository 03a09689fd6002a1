/*
 * Gives the host a new HpWelveLiaRuleItemWidget for each request, built with default attributes
 * and style.
 */
package app.report.widget

import android.content.Context
import app.widgets.ConfigWidgetHost

class WelveLiaRuleItemWidgetFactory(context: Context) :
    ConfigWidgetHost<HpWelveLiaRuleItemWidget, HPWelveLiaRuleItemWidgetConfig>(context) {
    override fun createWidget(context: Context): HpWelveLiaRuleItemWidget {
        return HpWelveLiaRuleItemWidget(context)
    }
}
