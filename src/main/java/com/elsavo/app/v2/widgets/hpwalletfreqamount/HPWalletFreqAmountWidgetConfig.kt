/*
 * Holds an optional wallet top-up rail for a widget keyed "hp_wallet_freq_amount" with view type
 * 44, and writes it to and reads it from a Parcel. createFromParcel reads fields in the same order
 * writeToParcel writes them: presence flag, rail, type, typeInt.
 */
package com.elsavo.app.v2.widgets.hpwalletfreqamount

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.WalletTopUpRail
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPWalletFreqAmountWidgetConfig(
    val walletTopUpRail: WalletTopUpRail? = null,
    val type: String = "hp_wallet_freq_amount",
    val typeInt: Int = 44
) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    /**
     * Copies the rail into a new config whose type and typeInt start at their defaults, then calls
     * copyFrom(this) on that new config.
     */
    override fun asWidget(): HPWidgetConfig {
        return HPWalletFreqAmountWidgetConfig(walletTopUpRail?.copy()).also {
            it.copyFrom(this)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        walletTopUpRail?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPWalletFreqAmountWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPWalletFreqAmountWidgetConfig {
            // Only a flag of 0 means no rail, and then the next value read is the type string.
            val isNullRail = parcel.readInt() == 0
            return HPWalletFreqAmountWidgetConfig(
                if (isNullRail) null else WalletTopUpRail.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPWalletFreqAmountWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
