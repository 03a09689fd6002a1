/*
 * Holds five optional float corner radii mapped from JSON by Gson, and writes them to a Parcel and
 * rebuilds them from it. Each value is stored as an int presence flag followed by the float only
 * when the value is present. The creator reads them back in declaration order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every radius is nullable and defaults to null, so an absent JSON key stays null rather than
 * becoming 0f, and the Parcel form keeps that difference.
 */
data class RadiusParams(
    @SerializedName("TopLeftRadius")
    val topLeftRadius: Float? = null,
    @SerializedName("TopRightRadius")
    val topRightRadius: Float? = null,
    @SerializedName("BottomLeftRadius")
    val bottomLeftRadius: Float? = null,
    @SerializedName("BottomRightRadius")
    val bottomRightRadius: Float? = null,
    @SerializedName("UniversalRadius")
    val universalRadius: Float? = null,
) : Parcelable {

    /**
     * The 0/1 flag comes first because a Parcel float has no null value. For example, (8f, null,
     * null, null, 4f) is written as 1, 8.0, 0, 0, 0, 1, 4.0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (topLeftRadius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(topLeftRadius)
        }
        if (topRightRadius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(topRightRadius)
        }
        if (bottomLeftRadius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(bottomLeftRadius)
        }
        if (bottomRightRadius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(bottomRightRadius)
        }
        if (universalRadius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(universalRadius)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RadiusParams> {
            // Each argument reads a flag and then reads a float only if the flag is non-zero.
            // Kotlin evaluates arguments left to right, so the reads line up with the write order
            // and with the constructor's parameter order.
            override fun createFromParcel(parcel: Parcel): RadiusParams {
                return RadiusParams(
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                )
            }

            // Parcel uses this when reading arrays of this type; every slot starts as null.
            override fun newArray(size: Int): Array<RadiusParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
