/*
 * Carries the three call-to-action values for the ordered item header widget and parcels them.
 * Each nullable CTA is written as a presence int followed by its own parcel data, then type and
 * typeInt. createFromParcel reads them back in exactly that order through CallToAction.CREATOR.
 * asConfig builds a new instance from the same values before applying copyFrom(this), and equals
 * and hashCode use only the five constructor properties.
 */
package app.widget.orderedheader

import android.os.Parcel
import android.os.Parcelable
import app.model2.CallToAction
import app.widgets.BaseConfig

/**
 * Config model for [OrderedItemHeaderWidgetView].
 *
 * Renders a header row with three HPIconTextView slots
 * (rightCTA / subTitleCTA / titleCTA).
 *
 * @property titleCTA Title text.
 * @property subTitleCTA Sub title text.
 * @property rightCTA Right-hand text.
 */
class OrderedItemHeaderWidgetConfig(
    var titleCTA: CallToAction?,
    val subTitleCTA: CallToAction?,
    val rightCTA: CallToAction?,
    private val type: String = "hp_ordered_item_header_widget",
    private val typeInt: Int = TYPE,
) : BaseConfig(), Parcelable {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    /**
     * Each CTA goes through copy() only when it is non-null, so a null slot stays null in the new
     * instance.
     */
    override fun asConfig(): BaseConfig = OrderedItemHeaderWidgetConfig(
        titleCTA?.copy(),
        subTitleCTA?.copy(),
        rightCTA?.copy(),
        type = type,
        typeInt = typeInt,
    ).also { it.copyFrom(this) }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order of these three writes fixes the order of the three reads in createFromParcel.
        // Swapping one here would hand the wrong CTA to each slot when the config is restored.
        titleCTA?.let { parcel.writeInt(1); it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
        subTitleCTA?.let { parcel.writeInt(1); it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
        rightCTA?.let { parcel.writeInt(1); it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderedItemHeaderWidgetConfig) return false
        return titleCTA == other.titleCTA &&
            subTitleCTA == other.subTitleCTA &&
            rightCTA == other.rightCTA &&
            type == other.type &&
            typeInt == other.typeInt
    }

    /**
     * With all three CTAs null, the first three steps leave 0, so the result is 31 *
     * type.hashCode() + 83 for the default typeInt.
     */
    override fun hashCode(): Int {
        var result = titleCTA?.hashCode() ?: 0
        result = 31 * result + (subTitleCTA?.hashCode() ?: 0)
        result = 31 * result + (rightCTA?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String =
        "HPOrderedItemHeaderWidgetConfig(titleCTA=$titleCTA, subTitleCTA=$subTitleCTA, rightCTA=$rightCTA, type=$type, typeInt=$typeInt)"

    companion object {
        const val TYPE: Int = 83
        @JvmField
        val CREATOR: Parcelable.Creator<OrderedItemHeaderWidgetConfig> = object : Parcelable.Creator<OrderedItemHeaderWidgetConfig> {
            // Each readInt is a presence flag, where a non-zero value means a CTA follows.
            // readString()!! relies on writeToParcel always writing the non-null type.
            override fun createFromParcel(parcel: Parcel): OrderedItemHeaderWidgetConfig =
                OrderedItemHeaderWidgetConfig(
                    if (parcel.readInt() != 0) CallToAction.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) CallToAction.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) CallToAction.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()!!,
                    parcel.readInt(),
                )

            override fun newArray(size: Int): Array<OrderedItemHeaderWidgetConfig?> =
                arrayOfNulls(size)
        }
    }
}
