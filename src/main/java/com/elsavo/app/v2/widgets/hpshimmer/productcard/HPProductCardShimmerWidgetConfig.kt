/*
 * Carries only a type key and view-type int for a product-card shimmer placeholder. Its behaviour
 * mirrors the plain shimmer config with different defaults. asWidget starts from those defaults
 * and then calls copyFrom(this). The Parcel constructor reads the type string and then the int in
 * the order writeToParcel writes them.
 */
package com.elsavo.app.v2.widgets.hpshimmer.productcard

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPProductCardShimmerWidgetConfig(private val type: String = "hp_product_card_shimmer_widget", private val typeInt: Int = 183)
    : HPWidgetConfig() {

    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt()) {
    }

    override fun asWidget(): HPWidgetConfig {
        // The clone gets the default type and typeInt whatever this instance holds.
        return HPProductCardShimmerWidgetConfig().also {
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
        // This order must match the Parcel constructor's reads.
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPProductCardShimmerWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPProductCardShimmerWidgetConfig {
            return HPProductCardShimmerWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPProductCardShimmerWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
