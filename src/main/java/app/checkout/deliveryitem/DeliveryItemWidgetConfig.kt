/*
 * Parcelable config that carries an optional delivery package and an optional last-item flag,
 * keyed by a type string and an int type. writeToParcel and CREATOR must keep the same field
 * order, with a presence int before each nullable value. asConfig builds a duplicate with a copied
 * package and the same keys.
 */
package app.checkout.deliveryitem

import android.os.Parcel
import android.os.Parcelable
import app.model2.DeliveryPackage
import app.widgets.BaseConfig

data class DeliveryItemWidgetConfig(
    val deliveryPackage: DeliveryPackage? = null,
    val isLastItemOfList:Boolean? = null,
    private val type: String = "hp_checkout_delivery_item_widget",
    private val typeInt: Int = TYPE
): BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt

    companion object {
        const val TYPE: Int = 74
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryItemWidgetConfig> = object : Parcelable.Creator<DeliveryItemWidgetConfig> {
            // Reads in the same order writeToParcel writes. For example, isLastItemOfList = false
            // is written as 1, 0: presence 1 means the next int is read, and 0 gives false. The !!
            // relies on type being a non-null String that was always written.
            override fun createFromParcel(parcel: Parcel) = DeliveryItemWidgetConfig(
                if (parcel.readInt() != 0) DeliveryPackage.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()!!,
                parcel.readInt()
            )
            override fun newArray(size: Int) = arrayOfNulls<DeliveryItemWidgetConfig>(size)
        }
    }
    
    // The copy keeps this config's type and typeInt
    override fun asConfig(): BaseConfig {
        return DeliveryItemWidgetConfig(deliveryPackage?.copy(), isLastItemOfList, type = type, typeInt = typeInt).apply { copyFrom(this@DeliveryItemWidgetConfig) }
    }

    override fun toString(): String {
        return "HPCheckoutDeliveryItemWidgetConfig(deliveryPackage=$deliveryPackage, isLastItemOfList=$isLastItemOfList, type=$type, typeInt=$typeInt)"
    }

    override fun describeContents() = 0
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (deliveryPackage != null) {
            dest.writeInt(1)
            deliveryPackage.writeToParcel(dest, 0)
        } else dest.writeInt(0)

        if (isLastItemOfList != null) {
            dest.writeInt(1)
            // The Boolean is stored as an int because the read side decodes it with readInt.
            dest.writeInt(if (isLastItemOfList) 1 else 0)
        } else dest.writeInt(0)

        dest.writeString(type)
        dest.writeInt(typeInt)
    }
}
