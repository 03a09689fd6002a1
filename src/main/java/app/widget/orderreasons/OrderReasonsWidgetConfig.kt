/*
 * Holds the texts, child item configs and one-time animation flag for the order reasons list, and
 * carries them through a Parcel. asConfig returns a copy with new header strings and a copied
 * child list, and equals and hashCode cover all six fields. writeToParcel must stay in step with
 * createFromParcel: header, subheader, list flag with size and items, animate flag with value,
 * type, typeInt.
 */
package app.widget.orderreasons

import android.os.Parcel
import android.os.Parcelable
import app.elsavo.utilities.copyList
import app.widgets.BaseConfig

class OrderReasonsWidgetConfig(
    val headerText: String? = null,
    val subHeaderText: String? = null,
    val orderReasonConfigs: List<BaseConfig>? = null,
    var animate: Boolean? = false,
    private val type: String = "hp_order_reasons_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    /**
     * Null headers stay null and present ones are rebuilt as new strings with the same text.
     * animate is passed through as it is, so a copy made after a bind keeps false.
     */
    override fun asConfig(): BaseConfig {
        return OrderReasonsWidgetConfig(
            headerText?.let { String() + it },
            subHeaderText?.let { String() + it },
            orderReasonConfigs?.copyList(),
            animate,
            type = type,
            typeInt = typeInt
        ).also { it.copyFrom(this) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderReasonsWidgetConfig) return false
        return headerText == other.headerText
                && subHeaderText == other.subHeaderText
                && orderReasonConfigs == other.orderReasonConfigs
                && animate == other.animate
                && type == other.type
                && typeInt == other.typeInt
    }

    override fun hashCode(): Int {
        var result = headerText?.hashCode() ?: 0
        result = 31 * result + (subHeaderText?.hashCode() ?: 0)
        result = 31 * result + (orderReasonConfigs?.hashCode() ?: 0)
        result = 31 * result + (animate?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPOrderReasonsWidgetConfig(" +
                "headerText=$headerText, " +
                "subHeaderText=$subHeaderText, " +
                "orderReasonConfigs=$orderReasonConfigs, " +
                "animate=$animate, " +
                "type=$type, " +
                "typeInt=$typeInt)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headerText)
        dest.writeString(subHeaderText)
        // Nullable values are preceded by a presence flag
        val configs = orderReasonConfigs
        // An empty list still writes flag 1 and size 0, so it comes back as an empty list rather
        // than null.
        if (configs != null) {
            dest.writeInt(1)
            dest.writeInt(configs.size)
            configs.forEach {
                dest.writeParcelable(
                    it, flags
                )
            }
        } else {
            dest.writeInt(0)
        }
        val anim = animate
        if (anim != null) {
            dest.writeInt(1)
            // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0.
            dest.writeInt(if (anim) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<OrderReasonsWidgetConfig> {
        const val TYPE: Int = 34
        override fun createFromParcel(parcel: Parcel): OrderReasonsWidgetConfig {
            return OrderReasonsWidgetConfig(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // This size sets how many parcelables follow. Each one is loaded with this
                    // class's class loader, so the child config classes must be reachable from it.
                    val size = parcel.readInt()
                    ArrayList<BaseConfig>(
                        size
                    ).also {
                        for (index in 0 until size) {
                            it.add(parcel.readParcelable<BaseConfig>(OrderReasonsWidgetConfig::class.java.classLoader) as BaseConfig)
                        }
                    }
                } else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OrderReasonsWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
