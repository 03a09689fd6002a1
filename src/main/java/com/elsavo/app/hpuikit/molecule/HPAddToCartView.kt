/*
 * Models the states of an add-to-cart control as a sealed Status with two variants, each
 * parcelable on its own. Both variants write the same layout: a flagged quantity, a flagged
 * enabled value, then the max and min quantities without flags. Each variant's Creator reads them
 * back in that order. Each variant keeps private copies of the values it passes to Status, and its
 * parcel code uses only those copies.
 */
package com.elsavo.app.hpuikit.molecule

import android.os.Parcel
import android.os.Parcelable

class HPAddToCartView {
    /**
     * Status declares no CREATOR of its own; each variant supplies one that rebuilds that exact
     * variant.
     */
    sealed class Status(
        private val quantity: Int?,
        private val enabled: Boolean?,
        private val maxQuantity: Int = 999,
        private val minQuantity: Int = 0
    ) : Parcelable {

        class IDEAL(
            private val quantity: Int?,
            private val enabled: Boolean? = true,
            private val maxQuantity: Int = 999,
            private val minQuantity: Int = 0
        ) : Status(
            quantity,
            enabled,
            maxQuantity,
            minQuantity
        ) {

            // Nullable values are preceded by a presence flag (0 = null, 1 = value follows).
            override fun writeToParcel(dest: Parcel, flags: Int) {
                if (quantity == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(quantity)
                }
                if (enabled == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // The Boolean is stored as an int after its flag: true gives 1, 1, false gives
                    // 1, 0, and null gives a single 0.
                    dest.writeInt(if (enabled) 1 else 0)
                }
                // The bounds are non-null, so they carry no flag; with the defaults they add 999
                // then 0. Example: IDEAL(quantity = 3, enabled = false) writes 1, 3, 1, 0, 999, 0.
                dest.writeInt(maxQuantity)
                dest.writeInt(minQuantity)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<IDEAL> {
                override fun createFromParcel(parcel: Parcel): IDEAL {
                    return IDEAL(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<IDEAL?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<IDEAL> = IDEAL.Creator()
            }

        }

        class ENABLED(
            private val quantity: Int?,
            private val enabled: Boolean? = true,
            private val maxQuantity: Int = 999,
            private val minQuantity: Int = 0
        ) : Status(
            quantity,
            enabled,
            maxQuantity,
            minQuantity
        ) {

            // Nullable values are preceded by a presence flag (0 = null, 1 = value follows).
            override fun writeToParcel(dest: Parcel, flags: Int) {
                if (quantity == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(quantity)
                }
                if (enabled == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // This is the same encoding as IDEAL, so the writeToParcel output alone does
                    // not show which variant wrote it.
                    dest.writeInt(if (enabled) 1 else 0)
                }
                dest.writeInt(maxQuantity)
                dest.writeInt(minQuantity)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<ENABLED> {
                override fun createFromParcel(parcel: Parcel): ENABLED {
                    // These reads mirror ENABLED.writeToParcel field for field, so changing either
                    // side alone misaligns every later value.
                    return ENABLED(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<ENABLED?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ENABLED> = ENABLED.Creator()
            }
        }

    }
}
