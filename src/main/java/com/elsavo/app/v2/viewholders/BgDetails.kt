/*
 * Holds the color, height and four margins of a background item, which Gson reads from JSON under
 * the serialized names, and carries them across a Parcel. writeToParcel and createFromParcel must
 * stay in lockstep: the same fields in the same order, with each nullable number preceded by a
 * presence flag.
 */
package com.elsavo.app.v2.viewholders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BgDetails(
    @SerializedName("color") val color: String?,
    @SerializedName("height") val height: Float?,
    @SerializedName("margin_start") val marginStart: Int?,
    @SerializedName("margin_end") val marginEnd: Int?,
    @SerializedName("margin_top")val marginTop: Int?,
    @SerializedName("margin_bottom")val marginBottom: Int?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(color)
        // Each nullable number is written as a flag, either 0 for null or 1 followed by the value.
        // For example, a null height and a marginStart of 8 put 0, then 1, 8 into the parcel.
        if (height == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(height)
        }
        if (marginStart == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(marginStart)
        }
        if (marginEnd == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(marginEnd)
        }
        if (marginTop == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(marginTop)
        }

        if (marginBottom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(marginBottom)
        }
    }

    companion object CREATOR : Parcelable.Creator<BgDetails> {
        override fun createFromParcel(parcel: Parcel): BgDetails {
            // Kotlin evaluates the arguments left to right, so each flag is read just before its
            // value, in constructor order. Moving one field in either method would shift every
            // read after it.
            return BgDetails(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<BgDetails?> {
            return arrayOfNulls(size)
        }
    }
}
