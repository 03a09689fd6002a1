/*
 * Describes cart totals: counts and prices as strings, a checkout switch with its message, a
 * numeric payable amount and a package count, all mapped by Gson from the named keys.
 * writeToParcel writes the fields in declaration order, the strings directly and the Boolean and
 * Double after a 1/0 presence int. createFromParcel must read them in exactly that order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Total(
    @SerializedName("DeliveryCount") val deliveryCount: String? = null,
    @SerializedName("ItemCount") val itemCount: String? = null,
    @SerializedName("PriceBeforeSaving") val priceBeforeSaving: String? = null,
    @SerializedName("PriceAfterSaving") val priceAfterSaving: String? = null,
    @SerializedName("EnableCheckout") val enableCheckout: Boolean? = null,
    @SerializedName("CheckoutMessage") val checkoutMessage: String? = null,
    @SerializedName("PayableAmount") val payableAmount: Double? = null,
    @SerializedName("PackageCount") val packageCount: String? = null
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryCount)
        parcel.writeString(itemCount)
        parcel.writeString(priceBeforeSaving)
        parcel.writeString(priceAfterSaving)
        // enableCheckout takes one int when it is null and two when it is set, so the reader must
        // consume the flag before it decides whether a second int exists.
        if(enableCheckout!=null){
            parcel.writeInt(1)
            parcel.writeInt(if(enableCheckout) 1 else 0)
        }
        else{
            parcel.writeInt(0)
        }
        parcel.writeString(checkoutMessage)
        // For example, a payable amount of 49.5 writes the int 1 and then the double 49.5, while
        // null writes only 0.
        if(payableAmount!=null){
            parcel.writeInt(1)
            parcel.writeDouble(payableAmount)
        }
        else{
            parcel.writeInt(0)
        }
        parcel.writeString(packageCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Total> {
        override fun createFromParcel(parcel: Parcel): Total {
            // The positional arguments follow the constructor order, which matches the write order
            // in writeToParcel.
            return Total(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()!=0){
                    parcel.readInt()!=0
                }
                else{
                    null
                },
                parcel.readString(),
                if(parcel.readInt()!=0){
                    parcel.readDouble()
                }
                else{
                    null
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Total?> {
            return arrayOfNulls(size)
        }
    }

}
