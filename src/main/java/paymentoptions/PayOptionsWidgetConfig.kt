/*
 * Holds an optional order amount, a string key and an integer type. It turns them into the cash,
 * separator and online labels and writes them to a Parcel and reads them back. Equality and
 * hashing use only these three values, so a copy from asConfig or from a Parcel equals its source.
 */
package paymentoptions

import android.os.Parcel
import android.os.Parcelable
import app.elsavo.utilities.formatPrice
import app.widgets.BaseConfig

class PayOptionsWidgetConfig(private val orderAmount: Double? = null,
                             private val type: String = "HP_PAY_OPTIONS_WIDGET",
                             private val typeInt: Int = TYPE) : BaseConfig() {
    data class DeliveredPODInfo(val cashText: String, val orText: String, val onlineText: String)

    /**
     * A null amount gives the plain cash label; otherwise the amount, passed through formatPrice,
     * sits between the rupee sign and the words "using cash".
     */
    fun buildLabels(): DeliveredPODInfo {
        return DeliveredPODInfo(
                this.orderAmount?.let { "Pay ₹ ${it.formatPrice()} using cash" } ?: "Pay using cash",
                "OR",
                "Pay online"
        )
    }

    override fun getKey() = type

    override fun getType() = typeInt

    override fun asConfig(): BaseConfig {
        // The copy gets this instance's type and typeInt; the base state
        // comes over through copyFrom.
        return PayOptionsWidgetConfig(orderAmount, type = type, typeInt = typeInt).also { it.copyFrom(this) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.let {
            // The 1/0 flag tells the reader whether a double follows; a null amount writes only
            // the flag.
            if (orderAmount != null) {
                it.writeInt(1)
                it.writeDouble(orderAmount as Double)
            } else {
                it.writeInt(0)
            }
            it.run {
                writeString(type)
                writeInt(typeInt)
            }
        }
    }

    companion object {
        const val TYPE: Int = 97
        @JvmField
        val CREATOR = object : Parcelable.Creator<PayOptionsWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): PayOptionsWidgetConfig {
                // Kotlin evaluates these arguments in the order written, so the reads follow the
                // write order: flag, optional double, string, int.
                return PayOptionsWidgetConfig(
                        orderAmount = if (parcel.readInt() != 0) parcel.readDouble() else null,
                        type = parcel.readString()!!,
                        typeInt = parcel.readInt()
                )
            }

            override fun newArray(i: Int): Array<PayOptionsWidgetConfig?> {
                return arrayOfNulls(i)
            }
        }
    }

    /**
     * Compares only the amount, key and type, and hashCode mixes the same three, so equal configs
     * hash alike.
     */
    override fun equals(other: Any?) =
            this === other || (other is PayOptionsWidgetConfig && orderAmount == other.orderAmount &&
                    getKey() == other.getKey() && getType() == other.getType())

    override fun hashCode() = ((orderAmount?.hashCode() ?: 0) * 31 + getKey().hashCode()) * 31 + getType()

    override fun toString() =
            "HPPayOptionsWidgetConfig(orderAmount=$orderAmount, type=${getKey()}, typeInt=${getType()})"
}
