/*
 * Gives ConfigWidgetHost a new WalletTransactionsWidget built from the context it passes in.
 */
package app.widget.wallet

import android.content.Context
import app.widgets.ConfigWidgetHost

class WalletTransactionsWidgetDelegate(context: Context) :
    ConfigWidgetHost<WalletTransactionsWidget, WalletTransactionsWidgetConfig>(
        context
    ) {
    override fun createWidget(context: Context) = WalletTransactionsWidget(context)
}
