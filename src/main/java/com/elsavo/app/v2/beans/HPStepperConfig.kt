/*
 * Holds stepper state (a locally tracked updated quantity, a count, a state string and optional
 * min/max limits), filled from JSON by Gson and passed between Android components as a Parcelable.
 * Fields are written in the order updatedQty, count, state, limitConfig, and the Parcel
 * constructor reads them in that same order. Each nullable value uses a 0/1 presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPStepperConfig(
        var updatedQty: Int? = null,
        @SerializedName("count") var count: Int? = null,
        @SerializedName("state") val state: String? = null,
        @SerializedName("limit_config") val limitConfig: HPStepperLimitConfig? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else HPStepperLimitConfig.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The mutable property is copied to a local first, because Kotlin cannot smart-cast a var
        // property to non-null Int after the null check.
        val updatedQty = this.updatedQty
        if (updatedQty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(updatedQty)
        }
        val count = this.count
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        parcel.writeString(state)
        if (limitConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            limitConfig.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPStepperConfig> {
        override fun createFromParcel(parcel: Parcel): HPStepperConfig {
            return HPStepperConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPStepperConfig?> {
            return arrayOfNulls(size)
        }
    }
}
