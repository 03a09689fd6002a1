/*
 * Holds a credit account's amounts, limits, display setting and online-payment settings as Gson
 * maps them from JSON keys, and copies them through an Android Parcel. Each nullable number and
 * Boolean is written as an int presence flag, followed by the value only when it is present. The
 * two Strings go straight through writeString, which carries null itself.
 * CreditCreator.createFromParcel reads the fields back in the same sequence, so adding, removing
 * or reordering a field means changing both methods together, or every later read shifts.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter defaults to null, so an instance can be built with any subset of
 * values.
 */
data class CreditInfo (
        @SerializedName("CreditAccountId")
        val creditAccountId: Int? = null,
        @SerializedName("TotalAmount")
        var totalAmount: Double? = null,
        @SerializedName("UsedCreditLimit")
        var usedCreditLimit: Double? = null,
        @SerializedName("TotalCreditLimit")
        var totalCreditLimit: Double? = null,
        @SerializedName("DisplayCreditDetails")
        var displayCreditDetails: Boolean? = null,
        @SerializedName("CreditProviderName")
        var creditProviderName: String? = null,
        @SerializedName("OnlinePaymentEnabled")
        var onlinePaymentEnabled: Boolean? = null,
        @SerializedName("OnlinePaymentExceedingMessage")
        var onlinePaymentExceedingMessage: String? = null
):Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // For example, creditAccountId = 42 writes the ints 1 and then 42, while null
                // writes a single 0, so this field takes up either two ints or one.
                if (creditAccountId != null) {
                        parcel.writeInt(1)
                        parcel.writeInt(creditAccountId!!)
                } else {
                        parcel.writeInt(0)
                }

                if (totalAmount != null) {
                        parcel.writeInt(1)
                        // totalAmount is a var, so Kotlin cannot smart-cast it after the null
                        // check, and the !! asserts that it is non-null.
                        parcel.writeDouble(totalAmount!!)
                } else {
                        parcel.writeInt(0)
                }

                if (usedCreditLimit != null) {
                        parcel.writeInt(1)
                        parcel.writeDouble(usedCreditLimit!!)
                } else {
                        parcel.writeInt(0)
                }

                if (totalCreditLimit != null) {
                        parcel.writeInt(1)
                        parcel.writeDouble(totalCreditLimit!!)
                } else {
                        parcel.writeInt(0)
                }
                // A Boolean takes two ints, the presence flag and then 1 for true or 0 for false:
                // true gives 1,1, false gives 1,0 and null gives a single 0.
                if (displayCreditDetails != null) {
                        parcel.writeInt(1)
                        if (displayCreditDetails!!)
                                parcel.writeInt(1)
                        else
                                parcel.writeInt(0)

                } else {
                        parcel.writeInt(0)
                }

                // writeString also stores null, so there is no separate flag, and readString must
                // read it back at the same position in createFromParcel.
                parcel.writeString(creditProviderName)

                if (onlinePaymentEnabled != null) {
                        parcel.writeInt(1)
                        if (onlinePaymentEnabled!!) parcel.writeInt(1) else parcel.writeInt(0)
                } else {
                        parcel.writeInt(0)
                }

                // This is the last value written, so reading it must stay the last read in
                // createFromParcel.
                parcel.writeString(onlinePaymentExceedingMessage)

        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * The labels in this text differ from the property names; for example, totalAmount is
         * printed as availableCreditAmount.
         */
        override fun toString(): String {
                return "Credit(creditAccountId=${creditAccountId}, availableCreditAmount=$totalAmount, usedCreditAmount=$usedCreditLimit, totalCreditAmount=$totalCreditLimit, isDisplayCredits=$displayCreditDetails, creditProvider=$creditProviderName, isPaymentEnabled=$onlinePaymentEnabled, limitExceedingMsg=$onlinePaymentExceedingMessage)"
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CreditInfo> = CreditInfo.CreditCreator()
        }

        class CreditCreator : Parcelable.Creator<CreditInfo> {
                override fun createFromParcel(parcel: Parcel): CreditInfo {
                        // Each line first takes the flag int, and the if expression yields null
                        // when the flag is 0, reading nothing further for that field.
                        val creditAccountId =
                                if (parcel.readInt() != 0) parcel.readInt() else null
                        val totalAmount =
                                if (parcel.readInt() != 0) parcel.readDouble() else null
                        val usedCreditLimit =
                                if (parcel.readInt() != 0) parcel.readDouble() else null
                        val totalCreditLimit =
                                if (parcel.readInt() != 0) parcel.readDouble() else null
                        // A nonzero second int becomes true, matching the 1 or 0 written by
                        // writeToParcel.
                        val displayCreditDetails =
                                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                        val creditProviderName = parcel.readString()
                        val onlinePaymentEnabled =
                                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                        val onlinePaymentExceedingMessage = parcel.readString()
                        // The arguments are positional, so they must follow the constructor's
                        // parameter order.
                        return CreditInfo(
                                creditAccountId,
                                totalAmount,
                                usedCreditLimit,
                                totalCreditLimit,
                                displayCreditDetails,
                                creditProviderName,
                                onlinePaymentEnabled,
                                onlinePaymentExceedingMessage
                        )
                }

                override fun newArray(size: Int): Array<CreditInfo?> {
                        return arrayOfNulls(size)
                }
        }


}
