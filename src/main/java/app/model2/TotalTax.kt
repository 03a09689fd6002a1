/*
 * Holds a tax line's title and amount, both kept as strings as parsed by Gson, and parcels them in
 * that order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TotalTax(
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Amount")
    val amount: String? = null
) : Parcelable {
    override fun toString(): String {
        return "TotalTax(title=$title, amount=$amount)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class TotalTaxCreator : Parcelable.Creator<TotalTax> {
        override fun createFromParcel(parcel: Parcel): TotalTax {
            // Reading into locals first makes the parcel order explicit and matches writeToParcel,
            // with title before amount.
            val title = parcel.readString()
            val amount = parcel.readString()
            return TotalTax(
                title = title,
                amount = amount
            )
        }

        override fun newArray(size: Int): Array<TotalTax?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TotalTax> = TotalTaxCreator()
    }
}
