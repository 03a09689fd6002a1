package app.widget.walletbalance

import android.content.Context
import app.widgets.ConfigWidgetHost

class WalletBalanceWidgetFactory(context: Context) : ConfigWidgetHost<WalletWidgetView, WalletBalanceWidgetConfig>(context) {

    override fun createWidget(context: Context): WalletWidgetView = WalletWidgetView(context)
}
