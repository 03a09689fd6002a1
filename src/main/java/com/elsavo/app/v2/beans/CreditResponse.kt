/*
 * Models a credit response bound from JSON, with nested info blocks, the current transactions,
 * earlier and later transaction lists and a next-page flag, and copies it through a Parcel.
 * writeToParcel writes the ten properties in declaration order, each preceded by an int flag of 0
 * for null or 1 for present. CREATOR reads them back in exactly that order. Parcel data carries no
 * field names, so reordering, adding or dropping a property on one side alone shifts every later
 * read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditResponse(
    @SerializedName("EmptyCycleInfo") val emptyCycleInfo: EmptyCycleInfo? = null,
    @SerializedName("CreditInfo") val creditInfo: CreditInfo? = null,
    @SerializedName("BillingInfo") val billingInfo: BillingInfo? = null,
    @SerializedName("NextBillInfo") val nextBillInfo: NextBillInfo? = null,
    @SerializedName("TptInfo") val tptInfo: Nudge? = null,
    @SerializedName("AccountBlockedInfo") val accountBlockedInfo: AccountBlockedInfo? = null,
    @SerializedName("CreditTransactions") val creditTransactions: CreditTransactions? = null,
    @SerializedName("PreviousTransactions") val previousTransactions: List<CreditTransactions>? = null,
    @SerializedName("NextTransactions") val nextTransactions: List<CreditTransactions>? = null,
    @SerializedName("HasNextPage") val hasNextPage: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nested block delegates to its own writeToParcel after the flag, so that type's reader
     * must consume exactly what it wrote or the next flag is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (emptyCycleInfo == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            emptyCycleInfo.writeToParcel(dest, flags)
        }
        if (creditInfo == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            creditInfo.writeToParcel(dest, flags)
        }
        if (billingInfo == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            billingInfo.writeToParcel(dest, flags)
        }
        if (nextBillInfo == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            nextBillInfo.writeToParcel(dest, flags)
        }
        if (tptInfo == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // tptInfo is a Nudge, so the reader must use Nudge's creator for this slot.
            tptInfo.writeToParcel(dest, flags)
        }
        if (accountBlockedInfo == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            accountBlockedInfo.writeToParcel(dest, flags)
        }
        if (creditTransactions == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            creditTransactions.writeToParcel(dest, flags)
        }
        // Lists add their size after the flag, and an empty list writes 1 then 0, which keeps it
        // distinct from null.
        if (previousTransactions == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.apply {
                writeInt(previousTransactions.size)
                previousTransactions.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
        if (nextTransactions == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.apply {
                writeInt(nextTransactions.size)
                nextTransactions.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
        // The Boolean takes two ints, the presence flag and then 1 for true or 0 for false, so
        // true writes 1, 1 and false writes 1, 0.
        if (hasNextPage == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.apply {
                writeInt(if (hasNextPage) 1 else 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CreditResponse> {
        /**
         * Reads follow the write order, where a 0 flag maps a slot to null and any other value
         * means that slot's data comes next.
         */
        override fun createFromParcel(parcel: Parcel): CreditResponse {
            val emptyCycleInfo =
                if (parcel.readInt() == 0) null else EmptyCycleInfo.createFromParcel(parcel)
            val creditInfo = if (parcel.readInt() == 0) null else CreditInfo.createFromParcel(
                parcel
            )
            val billingInfo = if (parcel.readInt() == 0) null else BillingInfo.createFromParcel(
                parcel
            )
            val nextBillInfo =
                if (parcel.readInt() == 0) null else NextBillInfo.createFromParcel(parcel)
            val tptInfo = if (parcel.readInt() == 0) null else Nudge.createFromParcel(parcel)
            val accountBlockedInfo =
                if (parcel.readInt() == 0) null else AccountBlockedInfo.createFromParcel(parcel)
            val creditTransactions =
                if (parcel.readInt() == 0) null else CreditTransactions.createFromParcel(parcel)
            val previousTransactions: MutableList<CreditTransactions?>? =
                if (parcel.readInt() == 0) null else {
                    var temp: MutableList<CreditTransactions?>? = null
                    parcel.apply {
                        val size = readInt()
                        // size comes from the parcel, so MutableList calls
                        // CreditTransactions.createFromParcel that many times; for example, a size
                        // of 3 reads three transactions in order.
                        temp = MutableList(size) { CreditTransactions.createFromParcel(parcel) }
                    }
                    temp
                }
            val nextTransactions: MutableList<CreditTransactions?>? = if (parcel.readInt() == 0) null
            else {
                var transactions: MutableList<CreditTransactions?>? = null
                parcel.apply {
                    val size = readInt()
                    transactions = MutableList(
                        size
                    ) { CreditTransactions.createFromParcel(parcel) }
                }
                transactions
            }
            val hasNextPage = if (parcel.readInt() == 0) null else {
                parcel.run {
                    // Any nonzero int reads as true, matching the 1 written for true.
                    val hasNextPage = readInt()
                    hasNextPage != 0
                }
            }

            // Arguments go in positionally in constructor order, and a slot whose flag was 0 gets
            // null, the same as its default.
            return CreditResponse(
                emptyCycleInfo,
                creditInfo,
                billingInfo,
                nextBillInfo,
                tptInfo,
                accountBlockedInfo,
                creditTransactions,
                previousTransactions as List<CreditTransactions>?,
                nextTransactions as List<CreditTransactions>?,
                hasNextPage
            )
        }

        /**
         * The Parcelable framework uses this to build typed arrays, whose slots start out null.
         */
        override fun newArray(size: Int): Array<CreditResponse?> {
            return arrayOfNulls(size)
        }
    }


}
