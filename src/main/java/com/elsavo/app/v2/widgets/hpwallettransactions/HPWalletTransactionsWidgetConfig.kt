/*
 * Holds an optional wallet entry for a widget keyed "hp_wallet_transactions" with view type 46,
 * and moves it through a Parcel as a presence flag, the entry, type and typeInt. isSameItem
 * matches configs by wallet id alone, so an entry changed under the same id still counts as the
 * same item.
 */
package com.elsavo.app.v2.widgets.hpwallettransactions

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.WalletEntryV2
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPWalletTransactionsWidgetConfig(
    val wallet: WalletEntryV2? = null,
    val type: String = "hp_wallet_transactions",
    val typeInt: Int = 46
) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    override fun asWidget(): HPWidgetConfig {
        return HPWalletTransactionsWidgetConfig(wallet?.copy()).also {
            it.copyFrom(this)
        }
    }

    /**
     * A newItem of another config type gives a null id on its side, and two null ids compare
     * equal, so two configs without wallets match.
     */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        return (wallet?.id == (newItem as? HPWalletTransactionsWidgetConfig)?.wallet?.id)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        wallet?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPWalletTransactionsWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPWalletTransactionsWidgetConfig {
            // Only 0 means no wallet; 1 means the entry's fields come before the type string.
            val isNullWallet = parcel.readInt() == 0
            return HPWalletTransactionsWidgetConfig(
                if (isNullWallet) null else WalletEntryV2.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPWalletTransactionsWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
