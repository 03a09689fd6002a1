/*
 * Models one selectable outlet row: an optional outlet plus an optional selection flag, tagged
 * with a type string and view type number. writeToParcel and the private parcel constructor must
 * use the same field order (outlet, isSelected, type, typeInt), and CREATOR calls that
 * constructor. asWidget copies the outlet into a new config and passes the original to copyFrom.
 * isSameItem matches rows by outlet id, while equals and hashCode also compare selection and the
 * type fields.
 */
package com.elsavo.app.v2.widgets.hpselectoutlet

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.Outlet
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * With the defaults, getViewType returns 27 and getUniqueKey returns the same type string for
 * every instance.
 */
class HPSelectOutletItemWidgetConfig(
    var outlet: Outlet? = null,
    var isSelected: Boolean? = null,
    val type: String = "hp_select_outlet_widget",
    val typeInt: Int = 27
) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    // Nullable values are prefixed with a 0/1 presence flag, matching writeToParcel
    private constructor(parcel: Parcel) : this(
        outlet = if (parcel.readInt() == 0) null else Outlet.CREATOR.createFromParcel(parcel),
        isSelected = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        type = parcel.readString()!!,
        typeInt = parcel.readInt(),
    )

    /**
     * For example, a null outlet with isSelected = false writes 0, 1, 0, followed by the type
     * string and typeInt.
     */
    override fun writeToParcel(out: Parcel, parcelFlags: Int) {
        val currentOutlet = outlet
        if (currentOutlet == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            currentOutlet.writeToParcel(out, parcelFlags)
        }
        val selected = isSelected
        if (selected == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (selected) 1 else 0)
        }
        out.writeString(type)
        out.writeInt(typeInt)
    }

    override fun describeContents(): Int = 0

    /**
     * Creator object to use within [Parcelable] implementation and reconstruct original [Parcelable] instance.
     */
    companion object CREATOR : Parcelable.Creator<HPSelectOutletItemWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPSelectOutletItemWidgetConfig =
            HPSelectOutletItemWidgetConfig(parcel)

        override fun newArray(size: Int): Array<HPSelectOutletItemWidgetConfig?> = arrayOfNulls(size)
    }

    /**
     * type and typeInt are not passed, so the copy always carries the defaults.
     */
    override fun asWidget(): HPWidgetConfig =
        HPSelectOutletItemWidgetConfig(
            outlet?.copy(),
            isSelected
        ).also {
            it.copyFrom(this)
        }

    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        // Identity rests only on the outlet id, so a change in selection keeps the same item and is
        // caught by equals instead.
        return outlet?.id == (newItem as? HPSelectOutletItemWidgetConfig)?.outlet?.id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPSelectOutletItemWidgetConfig) return false

        if (outlet != other.outlet) return false
        if (isSelected != other.isSelected) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    /**
     * Mirrors the four fields checked in equals, keeping equal configs at equal hashes. A null
     * outlet or flag adds 0.
     */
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
}
