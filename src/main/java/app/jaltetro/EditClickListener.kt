/*
 * Forwards a tap on the summary row's Edit label to the config's owner as the edit action, passing
 * that config along.
 */
package app.jaltetro

import android.view.View

class EditClickListener(
    private val config : WelveLiaSummaryItemWidgetConfig,
) : View.OnClickListener {

    override fun onClick(v : View) {
        config.owner?.handleHorizontalAction("ACTION_REPORT_ISSUE_SUMMARY_PRODUCT_EDIT", config)
    }
}
