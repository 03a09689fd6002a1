/*
 * Holds an optional tab indicator height, read by Gson from the JSON key "Height", and carries it
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel share one layout: a
 * presence int, then the height only when present. Equality and hashing depend only on height.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class HPTabIndicatorConfig(
    @SerializedName("Height") val height: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether a height follows
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For height 24 the parcel gets [1, 24]; a null height leaves only [0].
            parcel.writeInt(height)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPTabIndicatorConfig) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        return height?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "HPTabIndicatorConfig(height=$height)"
    }

    companion object CREATOR : Parcelable.Creator<HPTabIndicatorConfig> {
        override fun createFromParcel(parcel: Parcel): HPTabIndicatorConfig {
            // The flag is read first, and the second readInt runs only when the flag is nonzero,
            // so the reads stay in step with writeToParcel.
            return HPTabIndicatorConfig(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<HPTabIndicatorConfig?> {
            return arrayOfNulls(size)
        }
    }
}
