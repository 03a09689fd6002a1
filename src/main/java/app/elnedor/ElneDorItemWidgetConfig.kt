/*
 * Describes one outlet row: the outlet, whether it is selected, a string key and an integer view
 * type. It supports deep copy, value equality, an item identity check and a Parcel format that
 * ParcelCreator reads back in the same order. isSelected is mutable and takes part in equals and
 * hashCode, so changing it changes both results.
 */
package app.elnedor

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.model2.Outlet
import app.widgets.BaseConfig

@SuppressLint("ParcelCreator")
class ElneDorItemWidgetConfig(
    val outlet: Outlet? = null,
    var isSelected: Boolean? = null,
    private val type: String = "hp_select_outlet_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt

    /**
     * The copy gets a copied outlet and the same selection value, then copyFrom brings over the
     * BaseConfig state of this instance.
     */
    override fun asConfig(): BaseConfig {
        return ElneDorItemWidgetConfig(
            outlet = outlet?.copy(),
            isSelected = isSelected,
            type = type,
            typeInt = typeInt
        ).also {
            it.copyFrom(this)
        }
    }

    /**
     * Items match when their outlet ids are equal, with null equal to null; selection and the
     * other fields are not compared here.
     */
    override fun isSameItemType(newItem: BaseConfig): Boolean {
        return outlet?.id == (newItem as? ElneDorItemWidgetConfig)?.outlet?.id
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElneDorItemWidgetConfig) return false

        if (outlet != other.outlet) return false
        if (isSelected != other.isSelected) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = outlet?.hashCode() ?: 0
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPSelectOutletItemWidgetConfig(outlet=$outlet, isSelected=$isSelected, type=$type, typeInt=$typeInt)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (outlet != null) {
            parcel.writeInt(1)
            outlet.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The nullable Boolean takes two ints, a presence flag and then 1 or 0; for example, false
        // writes 1,0, true writes 1,1, and null writes only 0.
        val selected = isSelected
        if (selected != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (selected) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object {
        const val TYPE: Int = 27
        @JvmField
        val CREATOR: Parcelable.Creator<ElneDorItemWidgetConfig?> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ElneDorItemWidgetConfig?> {
        override fun createFromParcel(parcel: Parcel): ElneDorItemWidgetConfig {
            return ElneDorItemWidgetConfig(
                    outlet = if (parcel.readInt() != 0) Outlet.CREATOR.createFromParcel(parcel) else null,
                    isSelected = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    type = parcel.readString()!!,
                    typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ElneDorItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
