/*
 * Describes a set of cart segments together with a corner radius and two colour strings, filled by
 * Gson from the serialized names and made Parcelable. writeToParcel and the Parcel constructor
 * share one field order, with a presence int in front of both the list and the radius.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartSegments(
    @SerializedName("Segments")
    val segments: List<Segment>? = null,
    @SerializedName("CornerRadius")
    val cornerRadius: Float? = null,
    @SerializedName("BackgroundColor")
    val backgroundColor: String? = null,
    @SerializedName("BorderColor")
    val borderColor: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt().let {
            // The list is read as a presence flag, a count, then that many Segment bodies. Three
            // segments arrive as 1, 3 and three records; an empty list arrives as 1, 0 and reads
            // back as an empty list; null is a lone 0.
            MutableList(it) { Segment.CREATOR.createFromParcel(parcel) }
        } else null,
        parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (segments == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(segments.size)
            segments.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (cornerRadius == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeFloat(cornerRadius)
        }
        dest.writeString(backgroundColor)
        dest.writeString(borderColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartSegments> {
        override fun createFromParcel(parcel: Parcel): CartSegments {
            return CartSegments(parcel)
        }

        override fun newArray(size: Int): Array<CartSegments?> {
            return arrayOfNulls(size)
        }
    }
}
