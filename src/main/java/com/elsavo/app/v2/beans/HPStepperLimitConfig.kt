/*
 * Holds optional minimum and maximum quantities for a stepper, read from JSON by Gson and nested
 * inside HPStepperConfig's parcel. Each bound is written as a 0/1 presence flag followed by its
 * value, min first and then max.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPStepperLimitConfig(
        @SerializedName("min_quantity") val minQuantity: Int? = null,
        @SerializedName("max_quantity") val maxQuantity: Int? = null) : Parcelable {
    /**
     * For example, min = 1 and max = null arrive as 1, 1, 0. The first flag is followed by 1, and
     * the second flag of 0 becomes null without reading any further value.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (minQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minQuantity)
        }
        if (maxQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxQuantity)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPStepperLimitConfig> {
        override fun createFromParcel(parcel: Parcel): HPStepperLimitConfig {
            return HPStepperLimitConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPStepperLimitConfig?> {
            return arrayOfNulls(size)
        }
    }


}
