/*
 * Holds four optional margin values read from JSON keys via Gson and carries them across Android
 * parcels. writeToParcel and Creator.createFromParcel must handle the fields in the same order,
 * left, top, right, bottom, because the parcel stores no field names. The static CREATOR hands the
 * Creator to the platform.
 */
package com.elsavo.app.hpuikit.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MarginsParams(
    @SerializedName("MarginLeft") val marginLeft: Int? = null,
    @SerializedName("MarginTop") val marginTop: Int? = null,
    @SerializedName("MarginRight") val marginRight: Int? = null,
    @SerializedName("MarginBottom") val marginBottom: Int? = null,
) : Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: MarginsParams(marginLeft = 8) writes the ints 1, 8, 0, 0, 0, five ints in all.
        if (marginLeft == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(marginLeft)
        }
        if (marginTop == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(marginTop)
        }
        if (marginRight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(marginRight)
        }
        if (marginBottom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(marginBottom)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MarginsParams> {
        override fun createFromParcel(parcel: Parcel): MarginsParams {
            // Kotlin evaluates these arguments left to right. Each value is read only when its
            // flag is nonzero, which matches the write order.
            return MarginsParams(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MarginsParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarginsParams> = MarginsParams.Creator()
    }
}
