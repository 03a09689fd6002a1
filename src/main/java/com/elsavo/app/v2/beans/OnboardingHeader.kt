/*
 * Holds the onboarding header fields that Gson fills from JSON keys such as "Heading" and
 * "TopTags", and moves them across Android Parcels. The parcel constructor reads values in exactly
 * the order writeToParcel writes them: four strings, then the bottom tag, then the top-tag list.
 * Each nullable object is preceded by a 0/1 presence int.
 */
package com.elsavo.app.v2.beans

import app.model2.Tag
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnboardingHeader(
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("SubHeading")
    val subHeading:String? = null,
    @SerializedName("BackgroundImage")
    val backgroundImage:String? = null,
    @SerializedName("Image")
    val image:String? = null,
    @SerializedName("BottomTag")
    val bottomTag: Tag? = null,
    @SerializedName("TopTags")
    val topTags:List<Tag>? = null

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else Tag.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else ArrayList<Tag>().apply { repeat(parcel.readInt()) { add(Tag.CREATOR.createFromParcel(parcel)!!) } } })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeString(backgroundImage)
        parcel.writeString(image)
        bottomTag.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1) ; it.writeToParcel(parcel, flags) } }
        // The list is written as a presence flag, then a count, then each tag in order. The
        // constructor rebuilds it as an ArrayList, so an empty list comes back empty rather than
        // null.
        topTags.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1) ; parcel.writeInt(it.size) ; it.forEach { tag -> tag.writeToParcel(parcel, flags) } } }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<OnboardingHeader> {
        override fun createFromParcel(parcel: Parcel): OnboardingHeader {
            return OnboardingHeader(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingHeader?> {
            return arrayOfNulls(size)
        }
    }
}
