/*
 * Holds the configuration for the home-page widget that shows an AeroBar, keyed by type and drawn
 * with view type typeInt. asWidget returns a new instance holding aeroBar.copy(). The parcel
 * stores a 0/1 flag, the AeroBar when present, then type and typeInt, and createFromParcel reads
 * them back in the same order.
 */
package com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.AeroBar
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPAeroBarWidgetConfig @JvmOverloads constructor(
    val aeroBar: AeroBar? = null,
    val type: String = "hp_aero_bar_widget",
    val typeInt: Int = 68
):HPWidgetConfig(){
    /**
     * Only aeroBar is passed on, so the copy takes the default type and typeInt.
     */
    override fun asWidget(): HPWidgetConfig {
        return HPAeroBarWidgetConfig(
            aeroBar = aeroBar?.copy()
        ).also { it.copyFrom(this) }
    }


    override fun getUniqueKey(): String {
        return this.type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun toString(): String {
        return "HPAeroBarWidgetConfig(aeroBar=$aeroBar, type=$type, typeInt=$typeInt)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (aeroBar == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // Because aeroBar is a val, it is smart-cast to non-null here, so no !! is needed.
            aeroBar.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPAeroBarWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPAeroBarWidgetConfig {
            return HPAeroBarWidgetConfig(
                if (parcel.readInt() == 0) null else AeroBar.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<HPAeroBarWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPAeroBarWidgetConfig) return false

        if (aeroBar != other.aeroBar)
            return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    /**
     * Folds the same three fields equals compares; for a null aeroBar the seed is 0, giving 31 *
     * type.hashCode() + typeInt.
     */
    override fun hashCode(): Int {
        var result = aeroBar?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }
}
