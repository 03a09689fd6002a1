/*
 * Holds a banner nudge: title text, a background gradient, corner radius settings and a TTL. Title
 * and gradient go through Java serialization, while radiusParams and ttl each get an int flag so
 * that null survives the round trip.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class TopNudge (
    @SerializedName("Title")
    val title: TextData? = null,
    @SerializedName("BgGradient")
    val bgGradient: GradientColorData? = null,
    @SerializedName("RadiusParams")
    val radiusParams: RadiusParams? = null,
    @SerializedName("TTL")
    var ttl: Long? = null,
) : Parcelable {
    /**
     * Each flag is read before its value. For example, a written 1 followed by 3600L gives a ttl
     * of 3600, while a lone 0 gives null and reads no long.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as TextData?,
        parcel.readSerializable() as GradientColorData?,
        parcel.readInt().takeIf { it != 0 }?.let { RadiusParams.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(title)
        dest.writeSerializable(bgGradient)
        radiusParams?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        // ttl is a var, so the value written is whatever it holds at the moment of parceling.
        ttl?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<TopNudge> {
        override fun createFromParcel(parcel: Parcel): TopNudge = TopNudge(parcel)

        override fun newArray(size: Int): Array<TopNudge?> = arrayOfNulls(size)
    }
}
