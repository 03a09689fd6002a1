/*
 * Carries one optional wallet entry, plus the key and type that identify the row, and makes it
 * comparable and parcelable. asConfig builds a new instance around wallet.copy() and then calls
 * copyFrom(this) on it. isSameItemType matches rows by wallet id, while equals and hashCode
 * compare wallet, key and type. writeToParcel and createFromParcel must keep the same field order.
 */
package app.widget.wallet

import android.os.Parcel
import android.os.Parcelable
import app.model2.WalletEntryV2 as WalletEntry
import app.widgets.BaseConfig

class WalletTransactionsWidgetConfig(
    val wallet: WalletEntry? = null,
    private val key: String = "hp_wallet_transactions",
    private val type: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = key
    override fun getType(): Int = type


    override fun asConfig(): BaseConfig {
        return WalletTransactionsWidgetConfig(wallet?.copy(), key, type).also {
            it.copyFrom(this)
        }
    }

    override fun isSameItemType(newItem: BaseConfig): Boolean {
        // Rows are the same item when the wallet entries' ids match. A newItem of another type
        // yields null, which matches a config whose wallet or id is null.
        return wallet?.id == (newItem as? WalletTransactionsWidgetConfig)?.wallet?.id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as WalletTransactionsWidgetConfig

        if (wallet != other.wallet) return false
        if (key != other.key) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the 31 multiplier over the same three fields that equals checks, with 0 for a null
        // wallet, so equal configs hash alike.
        var result = wallet?.hashCode() ?: 0
        result = 31 * result + key.hashCode()
        result = 31 * result + type
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel holds an int presence flag, then the wallet's own parcel only when that flag
        // is 1, then key, then type. For example, a null wallet with the defaults writes 0, the
        // key string, then 46.
        if (this.wallet != null) {
            dest.writeInt(1)
            this.wallet.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(this.key)
        dest.writeInt(this.type)
    }

    override fun toString(): String {
        return "HPWalletTransactionsWidgetConfig(wallet=$wallet, type=$key, typeInt=$type)"
    }

    /**
     * The companion is named CREATOR, so the class gets the static CREATOR field that Parcel looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<WalletTransactionsWidgetConfig> {
        const val TYPE: Int = 46

        override fun createFromParcel(source: Parcel): WalletTransactionsWidgetConfig? {
            var order: WalletEntry? = null
            if (source.readInt() != 0) {
                order = WalletEntry.CREATOR.createFromParcel(source)
            }

            // The named arguments are evaluated in the written order, so key is read before type,
            // as they were written; key was written from a non-null String, so the !! holds for
            // parcels made by writeToParcel.
            return WalletTransactionsWidgetConfig(
                wallet = order,
                key = source.readString()!!,
                type = source.readInt()
            )
        }

        override fun newArray(size: Int): Array<WalletTransactionsWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
