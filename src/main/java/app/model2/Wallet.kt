/*
 * Holds a user's wallet (balance, entries, top-up rails, filters, nearest expiry, top-up limits
 * and the top-up switch), which Gson maps from JSON and Android sends between components as a
 * Parcelable. writeToParcel parcels the constructor properties in declaration order, and
 * CREATOR.createFromParcel reads them back in that order into locals before calling the
 * constructor. Nullable numbers, booleans, objects and lists each get a 1/0 presence int; lists
 * add a size, and only walletEntries also flags each element. The two body properties are filled
 * by Gson alone and are left out of data-class equality.
 */
package app.model2

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Wallet(
        @SerializedName("TotalAmount")
        var totalAmount: Double? = null,
        @SerializedName("WalletEntries")
        val walletEntries: List<WalletEntryV2?>? = null,
        @SerializedName("WalletTopUpRail")
        val walletTopUpRail : List<WalletTopUpRail>?=null,
        @SerializedName("WalletFilters")
        val walletFilters : List<WalletFilter>?=null,
        @SerializedName("WalletNearestExpiry")
        val walletNearestExpiry: WalletNearestExpiry? = null,
        @SerializedName("WalletTopupHeading")
        val walletTopupHeading : String? = null,
        @SerializedName("MinTopupLimit")
        var minTopupLimit: Double? = null,
        @SerializedName("MaxTopupLimit")
        var maxTopupLimit: Double? = null,
        @SerializedName("IsWalletTopupActive")
        var isWalletTopupActive: Boolean? = null,

        ): Parcelable {

    /** The wallet top-up screen's break-up rows and their total; they are not parcelled. */
    @SerializedName("BottomContainer")
    var items: List<com.elsavo.app.v2.beans.CreditPaymentBottomContainerItemData>? = null

    /**
     * Like items, this is declared in the class body, so equals, hashCode and copy ignore it, and
     * a Wallet rebuilt from a parcel has it null.
     */
    @SerializedName("Footer")
    var footerData: com.elsavo.app.v2.beans.CreditPaymentBottomContainerItemData? = null

    override fun describeContents(): Int = 0

    /**
     * Lists only the constructor properties; items and footerData are not shown.
     */
    override fun toString(): String {
        return "Wallet(totalAmount=$totalAmount, walletEntries=$walletEntries, walletTopUpRail=$walletTopUpRail, walletFilters=$walletFilters, walletNearestExpiry=$walletNearestExpiry, walletTopupHeading=$walletTopupHeading, minTopupLimit=$minTopupLimit, maxTopupLimit=$maxTopupLimit, isWalletTopupActive=$isWalletTopupActive)"
    }

    /**
     * totalAmount, the limits and the top-up flag are var properties, so they cannot be smart-cast
     * after the null check and are read with !!.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (totalAmount != null) {
            dest.writeInt(1)
            dest.writeDouble(totalAmount!!)
        } else dest.writeInt(0)

        // Entries may be null inside the list, so each gets its own flag: [a, null] writes 1, 2,
        // 1, a's payload, 0.
        if (walletEntries != null) {
            dest.writeInt(1)
            dest.writeInt(walletEntries!!.size)
            for (e in walletEntries!!) {
                if (e != null) {
                    dest.writeInt(1)
                    e.writeToParcel(dest, 0)
                } else dest.writeInt(0)
            }
        } else dest.writeInt(0)

        // Top-up rails and filters hold non-null elements: a flag, a size, then the payloads with
        // no per-item flag.
        if (walletTopUpRail != null) {
            dest.writeInt(1); dest.writeInt(walletTopUpRail.size)
            for (w in walletTopUpRail) w.writeToParcel(dest, 0)
        } else dest.writeInt(0)

        if (walletFilters != null) {
            dest.writeInt(1); dest.writeInt(walletFilters.size)
            for (f in walletFilters) f.writeToParcel(dest, 0)
        } else dest.writeInt(0)

        if (walletNearestExpiry != null) {
            dest.writeInt(1)
            walletNearestExpiry!!.writeToParcel(dest, 0)
        } else dest.writeInt(0)

        dest.writeString(walletTopupHeading)

        // Each limit uses a flag plus a double; for example, a minimum of 100.0 writes 1, 100.0.
        if (minTopupLimit != null) { dest.writeInt(1); dest.writeDouble(minTopupLimit!!) } else dest.writeInt(0)
        if (maxTopupLimit != null) { dest.writeInt(1); dest.writeDouble(maxTopupLimit!!) } else dest.writeInt(0)
        // The boolean takes two ints, presence then value: false writes 1, 0, true writes 1, 1,
        // and null writes 0.
        if (isWalletTopupActive != null) { dest.writeInt(1); dest.writeInt(if (isWalletTopupActive!!) 1 else 0) } else dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<Wallet> {
        /**
         * Fields are read into locals one at a time in write order, so every presence flag is
         * consumed before its payload; skipping or reordering a read shifts all later values.
         */
        override fun createFromParcel(parcel: Parcel): Wallet {
            val totalAmount = if (parcel.readInt() != 0) parcel.readDouble() else null
            val walletEntries = if (parcel.readInt() != 0) {
                val n = parcel.readInt()
                ArrayList<WalletEntryV2?>(n).apply {
                    repeat(n) {
                        // A 0 flag keeps a null slot, so the list size and element positions match
                        // what was written.
                        add(if (parcel.readInt() != 0) WalletEntryV2.CREATOR.createFromParcel(parcel) else null)
                    }
                }
            } else null

            val walletTopUpRail = if (parcel.readInt() != 0) {
                val n = parcel.readInt()
                ArrayList<WalletTopUpRail>(n).apply {
                    repeat(n) { add(parcelableCreator<WalletTopUpRail>().createFromParcel(parcel)) }
                }
            } else null

            val walletFilters = if (parcel.readInt() != 0) {
                val n = parcel.readInt()
                ArrayList<WalletFilter>(n).apply {
                    repeat(n) { add(WalletFilter.CREATOR.createFromParcel(parcel)) }
                }
            } else null

            val walletNearestExpiry =
                if (parcel.readInt() != 0) WalletNearestExpiry.CREATOR.createFromParcel(parcel) else null
            val heading = parcel.readString()
            val minLimit = if (parcel.readInt() != 0) parcel.readDouble() else null
            val maxLimit = if (parcel.readInt() != 0) parcel.readDouble() else null
            // The second int is the stored value, where nonzero means true.
            val isActive = if (parcel.readInt() != 0) parcel.readInt() != 0 else null

            return Wallet(
                    totalAmount,
                    walletEntries,
                    walletTopUpRail,
                    walletFilters,
                    walletNearestExpiry,
                    heading,
                    minLimit,
                    maxLimit,
                    isActive
            )
        }

        /**
         * The framework uses this to make typed arrays; all slots start null.
         */
        override fun newArray(size: Int): Array<Wallet?> = arrayOfNulls(size)
    }

}
