/*
 * Configures an empty cart widget that carries no data beyond its string key and integer view
 * type. Equality, hashing and the parcel use just these two values, with type written before
 * typeInt. asWidget returns a new instance built with defaults, after calling copyFrom on it with
 * this instance.
 */
package com.elsavo.app.v2.widgets.hpemptycart

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPEmptyCartWidgetConfig(
    val type: String = "hp_empty_cart_widget",
    val typeInt: Int = 25,
) : HPWidgetConfig(), Parcelable {

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance never equals this one.
        if (other?.javaClass != javaClass) return false
        if (type != (other as? HPEmptyCartWidgetConfig)?.type) return false
        if (typeInt != (other as? HPEmptyCartWidgetConfig)?.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        // With the defaults this gives 31 * "hp_empty_cart_widget".hashCode() + 25.
        var result = type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads the string and then the int, so these two writes must stay in
        // this order.
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "HPEmptyCartWidgetConfig(type=$type, typeInt=$typeInt)"
    }

    companion object CREATOR : Parcelable.Creator<HPEmptyCartWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPEmptyCartWidgetConfig {
            return HPEmptyCartWidgetConfig(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<HPEmptyCartWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun asWidget(): HPWidgetConfig {
        // No arguments are passed, so the copy always has the default type and 25, regardless of
        // this instance's values.
        return HPEmptyCartWidgetConfig(

        ).also {
            it.copyFrom(this)
        }
    }
}
