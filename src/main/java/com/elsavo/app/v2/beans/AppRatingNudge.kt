/*
 * Holds the text, image reference and CTA of a rating prompt parsed from JSON. They move through a
 * Parcel as three strings followed by a parcelable CTA. The private image field is still written
 * and read, so it survives the round trip even though callers cannot read it.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class AppRatingNudge(
    @SerializedName("Description")
    val description: String?,

    @SerializedName("Heading")
    val heading: String?,

    @SerializedName("Image")
    private val image: String?,

    @SerializedName("CTA")
    val cta: CTA?
) : Parcelable {
   companion object {
       @JvmField
       val CREATOR: Parcelable.Creator<AppRatingNudge> = object : Parcelable.Creator<AppRatingNudge> {
           override fun createFromParcel(parcel: Parcel): AppRatingNudge {
               // The class's own loader is passed so that readParcelable can resolve the CTA class
               // when rebuilding it.
               val parcelCreator = AppRatingNudge::class.java.classLoader
               return AppRatingNudge(
                   parcel.readString(), parcel.readString(), parcel.readString(),
                   parcel.readParcelable(parcelCreator)
               )
           }

           override fun newArray(size: Int): Array<AppRatingNudge?> {
               return arrayOfNulls(size)
           }
       }
   }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.description)
        dest.writeString(this.heading)
        dest.writeString(this.image)
        dest.writeParcelable(this.cta, flags)
    }

}
