/*
 * Models one wallet transaction entry from JSON, including amounts, dates, display colors and an
 * optional call-to-action, and lets it cross a Parcel. writeToParcel and the Parcel constructor
 * walk the twenty-two fields in the same order. Every Int, Boolean and nested value carries a 1/0
 * flag, while strings are written directly because Parcel stores null strings itself. Adding,
 * removing or reordering a field means changing both methods together, or every later value is
 * read from the wrong position.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletEntryV2 (

    @SerializedName("Id"                           ) var id                     : Int?        = null ,
    @SerializedName("WalletHeading"                ) var walletHeading          : String?     = null ,
    @SerializedName("WalletStatus"                 ) var walletStatus           : String?     = null ,
    @SerializedName("OrderNumber"                  ) var orderNumber            : String?     = null ,
    @SerializedName("CreatedAtString"              ) var createdAtString        : String?     = null ,
    @SerializedName("OrderId"                      ) var orderId                : Int?        = null ,
    @SerializedName("AmountString"                 ) var amountString           : String?     = null ,
    @SerializedName("AddedOn"                      ) var addedOn                : String?     = null ,
    @SerializedName("ExpiryAt"                     ) var expiryAt               : String?     = null ,
    @SerializedName("ClosingBalanceString"         ) var closingBalanceString   : String?     = null ,
    @SerializedName("ExpiryString"                 ) var expiryString           : String?     = null ,
    @SerializedName("IsExpired"                    ) var isExpired              : Boolean?    = null ,
    @SerializedName("StatusTextColor"              ) var statusTextColor        : String?     = null ,
    @SerializedName("StatusBgColor"                ) var statusBgColor          : String?     = null ,
    @SerializedName("AmountTextColor"              ) var amountTextColor        : String?     = null ,
    @SerializedName("ExpiryTextColor"              ) var expiryTextColor        : String?     = null ,
    @SerializedName("CTA"                          ) var orderCTA               : OrderCta?       = null ,
    @SerializedName("WalletReferenceText"          ) var walletReferenceText     : String?     = null ,
    @SerializedName("WalletSubtext"                ) var walletSubtext          : String?     = null,
    @SerializedName("UsedAmountString"             ) var usedAmountString       : String?     = null,
    @SerializedName("UsedAmountTextColor"          ) var usedAmountTextColor    : String?     = null,
    @SerializedName("UsedAmountBgColor"            ) var usedAmountBgColor      : String?     = null

) : Parcelable {
    // Nullable values are preceded by a presence flag (1 = present, 0 = null)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) OrderCta.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // Writes in the exact order the Parcel constructor reads. For example, id = 42 becomes 1 then
    // 42, and id = null becomes a single 0, so the reader knows whether a second int follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // run makes the Parcel the receiver, so writeInt and writeString here go to it and `this`
        // inside the block is the Parcel.
        parcel.run {
            if (id != null) {
                writeInt(1)
                // The !! is needed because id is a var, so Kotlin cannot smart-cast it after the
                // null check.
                writeInt(id!!)
            } else {
                writeInt(0)
            }
            writeString(walletHeading)
            writeString(walletStatus)
            writeString(orderNumber)
            writeString(createdAtString)
            if (orderId != null) {
                writeInt(1)
                writeInt(orderId!!)
            } else {
                writeInt(0)
            }
            writeString(amountString)
            writeString(addedOn)
            writeString(expiryAt)
            writeString(closingBalanceString)
            writeString(expiryString)
            // A Boolean takes two ints: the presence flag, then 1 for true or 0 for false,
            // matching the constructor's readInt() != 0 test.
            if (isExpired != null) {
                writeInt(1)
                writeInt(if (isExpired!!) 1 else 0)
            }else{
                writeInt(0)
            }

            writeString(statusTextColor)
            writeString(statusBgColor)
            writeString(amountTextColor)
            writeString(expiryTextColor)

            // The flag lets the reader skip OrderCta.CREATOR when no call-to-action exists, and
            // otherwise the nested object writes its own fields inline.
            if (orderCTA != null) {
                writeInt(1)
                orderCTA!!.writeToParcel(this,0)
            } else {
                writeInt(0)
            }
            writeString(walletReferenceText)
            writeString(walletSubtext)

            // These three strings are the last values the constructor reads, so fields appended
            // later belong after them in both methods.
            writeString(usedAmountString)
            writeString(usedAmountTextColor)
            writeString(usedAmountBgColor)

        }
    }

    override fun describeContents(): Int {
        return  0
    }

    // CREATOR is the name Android looks up on Parcelable classes to rebuild instances, and
    // newArray returns an array of nulls of the requested size.
    companion object CREATOR : Parcelable.Creator<WalletEntryV2> {
        override fun createFromParcel(parcel: Parcel): WalletEntryV2 {
            return WalletEntryV2(parcel)
        }

        override fun newArray(size: Int): Array<WalletEntryV2?> {
            return arrayOfNulls(size)
        }
    }
}
