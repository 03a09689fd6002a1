/*
 * Carries a banner heading's text, colors, formatting switch, image and extra lines, filled by
 * Gson, and passes them through a Parcel. writeToParcel and the private constructor cover the
 * seven fields in the same order. The gradient colors travel as a string list, and the nullable
 * Boolean is split into a presence flag and a value.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannerHeading(
    @SerializedName("Text") val text: String?,
    @SerializedName("TextColor") val textColor: String?,
    @SerializedName("TextGradientColors") val textGradientColors: List<String>?,
    @SerializedName("RequiresFormatting") val requiresFormatting: Boolean?,
    @SerializedName("TextImage") val textImage: String?,
    @SerializedName("SubText") val subtitle: String? = null,
    @SerializedName("Description") val description: String? = null
) : Parcelable {

    /** The heading's text, under the name the generic banner reads. */
    val title: String? get() = text

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeStringList(textGradientColors)
        if (requiresFormatting == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (requiresFormatting) 1 else 0)
        }
        parcel.writeString(textImage)
        parcel.writeString(subtitle)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerHeading> {
        override fun createFromParcel(parcel: Parcel): BannerHeading {
            return BannerHeading(parcel)
        }

        override fun newArray(size: Int): Array<BannerHeading?> {
            return arrayOfNulls(size)
        }
    }
}
