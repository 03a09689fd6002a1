/*
 * Holds the key and numeric type for the checkout payment header widget's config and makes it
 * Parcelable by writing the key and then the type, reading them back in that same order. asConfig
 * builds a new instance from the same pair, then lets the base class copyFrom fill in the rest.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import app.widgets.BaseConfig

data class CheckoutPaymentHeaderConfig(
    private val key: String = "hp_checkout_payment_header_widget",
    private val type: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = key
    override fun getType(): Int = type


    /**
     * The copy starts with this instance's key and type before copyFrom runs.
     */
    override fun asConfig(): BaseConfig {
        val copy = CheckoutPaymentHeaderConfig(key = key, type = type)
        copy.copyFrom(this)
        return copy
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "HPCheckoutPaymentHeaderWidgetConfig(type=$key, typeInt=$type)"
    }

    /**
     * The field order here must match createFromParcel: the key string first, then the type int.
     * Swapping either side makes the parcel read back wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<CheckoutPaymentHeaderConfig> {
        const val TYPE: Int = 0x4f
        override fun createFromParcel(parcel: Parcel): CheckoutPaymentHeaderConfig {
            return CheckoutPaymentHeaderConfig(
                key = parcel.readString()!!,
                type = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CheckoutPaymentHeaderConfig?> {
            return arrayOfNulls(size)
        }
    }

}
