/*
 * Holds a cart's price summary, mapped by Gson from the JSON keys, and lets it travel between
 * Android components as a Parcelable. writeToParcel and the private constructor form a pair: four
 * strings go first, then the five nested objects, each behind an int flag. The platform calls
 * CREATOR.createFromParcel, which hands the parcel to that constructor, so both sides must keep
 * the same field order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartSummary(
    @SerializedName("TotalSavings")
    val totalSavings : String? = null,
    @SerializedName("SavingPercentage")
    val savingPercentage : String? = null,
    @SerializedName("SubTotal")
    val subTotal : String? = null,
    @SerializedName("Discount")
    val discount: String?  = null,
    @SerializedName("TotalTax")
    val totalTax : TotalTax? = null,
    @SerializedName("DCInfo")
    val dcInfo : DCInfo? = null,
    @SerializedName("TCSInfo")
    val tcsInfo : TCSInfo? = null,
    @SerializedName("Total")
    val total : Total? = null,
    @SerializedName("Savings")
    val saving : Saving? = null
    ) : Parcelable{
    /**
     * Reads back in exactly the order writeToParcel wrote; a nonzero flag means the nested
     * object's own fields follow, and zero means null with nothing after it.
     */
    private constructor(parcel: Parcel) : this(
        totalSavings = parcel.readString(),
        savingPercentage = parcel.readString(),
        subTotal = parcel.readString(),
        discount = parcel.readString(),
        totalTax = if (parcel.readInt() != 0) {
            TotalTax.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        dcInfo = if (parcel.readInt() != 0) {
            DCInfo.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        tcsInfo = if (parcel.readInt() != 0) {
            TCSInfo.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        total = if (parcel.readInt() != 0) {
            Total.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        saving = if (parcel.readInt() != 0) {
            Saving.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(totalSavings)
        dest.writeString(savingPercentage)
        dest.writeString(subTotal)
        dest.writeString(discount)
        // The flag comes first so the reader knows whether to call createFromParcel; a missing
        // object costs one int, so if all five nested objects are null, five zeros follow the
        // strings.
        if (totalTax != null) {
            dest.writeInt(1)
            totalTax.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (dcInfo != null) {
            dest.writeInt(1)
            dcInfo.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (tcsInfo != null) {
            dest.writeInt(1)
            tcsInfo.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (total != null) {
            dest.writeInt(1)
            total.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (saving != null) {
            dest.writeInt(1)
            saving.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, and naming this companion
     * CREATOR supplies that field.
     */
    companion object CREATOR : Parcelable.Creator<CartSummary> {
        override fun createFromParcel(parcel: Parcel): CartSummary {
            return CartSummary(parcel)
        }

        override fun newArray(size: Int): Array<CartSummary?> {
            return arrayOfNulls(size)
        }
    }

}
