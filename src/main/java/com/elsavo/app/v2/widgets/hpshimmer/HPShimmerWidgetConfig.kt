/*
 * Holds nothing but a type key and a view-type int for a placeholder shimmer widget. asWidget
 * builds a default instance and then calls copyFrom(this) on it. The parcel layout is the type
 * string followed by the type int, read back in that order by the Parcel constructor, where
 * readString()!! throws if the string came back null.
 */
package com.elsavo.app.v2.widgets.hpshimmer

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPShimmerWidgetConfig(private val type: String = "hp_shimmer_widget", private val typeInt: Int = 37)
    : HPWidgetConfig() {

    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt()) {
    }

    override fun asWidget(): HPWidgetConfig {
        // No arguments are passed, so the clone uses the default type and typeInt, not this
        // instance's.
        return HPShimmerWidgetConfig().also {
            it.copyFrom(this)
        }
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR is compiled to a static CREATOR field, which Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<HPShimmerWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPShimmerWidgetConfig {
            return HPShimmerWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPShimmerWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
