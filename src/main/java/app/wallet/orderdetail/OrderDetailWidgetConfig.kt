/*
 * Holds the placed order plus the widget's string key and int type, and supports copying, value
 * equality and Parcel round-tripping. asConfig builds a fresh instance around a copied order, then
 * calls copyFrom so base-class state carries over. writeToParcel and createFromParcel must agree
 * on field order: a presence flag, the order if present, the key string, then the int type.
 */
package app.wallet.orderdetail

import android.os.Parcel
import android.os.Parcelable
import app.model2.PlacedOrder as PlacedOrder2
import kotlinx.parcelize.parcelableCreator
import app.widgets.BaseConfig

class OrderDetailWidgetConfig(val order: PlacedOrder2? = null,
                              private val type: String = "hp_wallet_order_detail",
                              private val typeInt: Int = TYPE) :
    BaseConfig() {
    override fun asConfig(): BaseConfig {
        // The order is duplicated through its own copy(), so the new config does not hold this
        // instance's order object.
        return OrderDetailWidgetConfig(order?.copy(), type, typeInt).also {
        it.copyFrom(this)
    }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is OrderDetailWidgetConfig) {
                val otherConfig = other
                // Only order, key and type are compared, and hashCode combines the same three
                // values so equal configs hash alike.
                if (order == otherConfig.order && getKey() == otherConfig.getKey() && getType() == otherConfig.getType()) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun getKey(): String {
        return type
    }

    override fun getType(): Int {
        return typeInt
    }
    override fun hashCode(): Int {
        val currentOrder = order
        // With a null order the order term is 0, so a key hashing to 5 with type 47 gives (0 + 5)
        // * 31 + 47 = 202.
        val result = (currentOrder?.hashCode() ?: 0) * 31
        val key = getKey()
        return (result + (key?.hashCode() ?: 0)) * 31 + getType()
    }

    override fun toString(): String {
        return "HPWalletOrderDetailWidgetConfig(order=${order}, type=${getKey()}, typeInt=${getType()})"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val currentOrder = order
        if (currentOrder != null) {
            // A flag of 1 means an order follows, and createFromParcel reads the order only when
            // this int is nonzero.
            parcel.writeInt(1)
            currentOrder.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // type is declared non-null, so the string is always present and the reader's !! on
        // readString holds.
        parcel.writeString(this.type)
        parcel.writeInt(this.typeInt)
    }

    companion object {
        const val TYPE: Int = 47
        @JvmField
        val CREATOR = OrderDetailWidgetConfigCreator()

        class OrderDetailWidgetConfigCreator : Parcelable.Creator<OrderDetailWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): OrderDetailWidgetConfig {
                return OrderDetailWidgetConfig(
                    if (parcel.readInt() != 0) parcelableCreator<PlacedOrder2>().createFromParcel(parcel) else null,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }
            override fun newArray(size: Int): Array<OrderDetailWidgetConfig?> {
                return arrayOfNulls<OrderDetailWidgetConfig>(size)
            }
        }
    }
}
