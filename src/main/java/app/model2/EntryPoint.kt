/*
 * Maps a string key to one of three singleton markers, for checkout, wallet or order, and makes
 * each of them parcelable. fromKey is the way in from a key. The private constructors leave each
 * subclass with a single instance, held in its CREATOR companion. Because of that, instances can
 * be compared by identity or matched in a when over the sealed class.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

sealed class EntryPoint : Parcelable {
    companion object EntryPointFactory {
        fun fromKey(key: String?): EntryPoint? {
            // Matching is exact and case-sensitive, so null, "checkout" or any unknown key gives
            // null.
            return when (key) {
                "CHECKOUT" -> CheckoutEntryPoint.CHECKOUT
                "WALLET" -> WalletEntryPoint.WALLET
                "ORDER" -> OrderEntryPoint.ORDER
                else -> null
            }
        }
    }

    class CheckoutEntryPoint private constructor() : EntryPoint() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The only payload is a 1, because the subclass carries no data of its own. Reading
            // returns the shared CHECKOUT instance.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CheckoutEntryPoint?> {
            val CHECKOUT: CheckoutEntryPoint = CheckoutEntryPoint()
            override fun createFromParcel(parcel: Parcel): CheckoutEntryPoint? {
                // Reading a 0 here yields null instead of an instance, although writeToParcel in
                // this class only ever writes 1.
                return if (parcel.readInt() != 0) CHECKOUT else null
            }

            override fun newArray(size: Int): Array<CheckoutEntryPoint?> {
                return arrayOfNulls(size)
            }
        }
    }

    class WalletEntryPoint private constructor() : EntryPoint() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WalletEntryPoint?> {
            val WALLET: WalletEntryPoint = WalletEntryPoint()
            override fun createFromParcel(parcel: Parcel): WalletEntryPoint? {
                // Returns the shared WALLET object rather than a new one, so there is still a
                // single instance after parceling.
                return if (parcel.readInt() != 0) WALLET else null
            }

            override fun newArray(size: Int): Array<WalletEntryPoint?> {
                return arrayOfNulls(size)
            }
        }
    }

    class OrderEntryPoint private constructor() : EntryPoint() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OrderEntryPoint?> {
            val ORDER: OrderEntryPoint = OrderEntryPoint()
            override fun createFromParcel(parcel: Parcel): OrderEntryPoint? {
                return if (parcel.readInt() != 0) ORDER else null
            }

            override fun newArray(size: Int): Array<OrderEntryPoint?> {
                return arrayOfNulls(size)
            }
        }
    }
}
