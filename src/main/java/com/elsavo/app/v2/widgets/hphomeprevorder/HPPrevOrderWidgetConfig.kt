/*
 * Carries an optional reorder item for one home page widget along with its string key and integer
 * view type, and parcels it in a fixed order: a 0 or 1 presence flag, the item, type, then
 * typeInt. createFromParcel reads in the same order, so a change to one side must be made on the
 * other. asWidget builds a fresh instance around order?.copy() and then calls copyFrom with this
 * instance.
 */
package com.elsavo.app.v2.widgets.hphomeprevorder

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.ReorderItem
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPPrevOrderWidgetConfig(val order: ReorderItem? = null,
                              private val type: String = "hp_home_reorder_widget",
                              private val typeInt: Int = 42) : HPWidgetConfig() {


    override fun describeContents(): Int {
        return 0
    }

    override fun asWidget(): HPWidgetConfig {
        // With only the order passed, type and typeInt fall back to "hp_home_reorder_widget" and
        // 42.
        return HPPrevOrderWidgetConfig(order?.copy()).apply {
            this.copyFrom(this@HPPrevOrderWidgetConfig)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val isNuLl = order == null
        parcel.writeInt(if (isNuLl) 0 else 1)
        order?.writeToParcel(parcel, flags)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPPrevOrderWidgetConfig) return false

        if (order != other.order) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        // A null order counts as 0, so two configs with null orders and the same key and view type
        // hash alike, as equals requires.
        var result = order?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPPrevOrderWidgetConfig(order=$order, type=$type, typeInt=$typeInt)"
    }

    companion object CREATOR : Parcelable.Creator<HPPrevOrderWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPPrevOrderWidgetConfig {
            return HPPrevOrderWidgetConfig(if (parcel.readInt() == 0) null else ReorderItem.createFromParcel(parcel), parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<HPPrevOrderWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
