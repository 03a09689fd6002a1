/*
 * Carries a page's name, heading, call-to-action text and a list of icon-text pairs, mapped from
 * JSON keys by Gson and passed between Android components as a Parcelable. writeToParcel lays the
 * fields out in a fixed order and CREATOR.createFromParcel reads them back in that same order, so
 * the two must change together.
 */
package com.elsavo.app.v2.beans

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GenericPageDetails(
    @SerializedName("PageName")
    val pageName: String? = null,
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("CTAText")
    val ctaText: String? = null,
    @SerializedName("Details")
    val detail: List<IconTextPair>? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GenericPageDetails> {
        override fun createFromParcel(parcel: Parcel): GenericPageDetails {
            return GenericPageDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<IconTextPair>().also { list ->
                    val size = parcel.readInt()
                    // Items are written with no class name, so the concrete IconTextPair creator
                    // has to read them.
                    repeat(size) { list.add(parcelableCreator<IconTextPair>().createFromParcel(parcel)) }
                }
            )
        }

        override fun newArray(size: Int): Array<GenericPageDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pageName)
        dest.writeString(heading)
        dest.writeString(ctaText)
        if (detail == null) {
            dest.writeInt(0)
        } else {
            // Two pairs write 1, 2 and then each pair's fields; a null list writes only 0.
            dest.writeInt(1)
            dest.writeInt(detail.size)
            for (pair in detail) {
                pair.writeToParcel(dest, flags)
            }
        }
    }
}
