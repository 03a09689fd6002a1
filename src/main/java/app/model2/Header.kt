/*
 * Carries a header's image address, title, subtitle and optional CTA, parsed by Gson and passed
 * through a Parcel. The three strings go first, then the CTA behind a 1/0 flag, with its contents
 * written by CTA's own writeToParcel.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Header(

    @SerializedName("Image")
    val imageURL : String?,
    @SerializedName("Title")
    val title : String?,
    @SerializedName("SubTitle")
    val subTitle : String?,
    @SerializedName("CTA")
    val cta : CTA?

): Parcelable {
    companion object CREATOR : Parcelable.Creator<Header> {
        override fun createFromParcel(parcel: Parcel): Header {
            // The CTA flag is read only after the three strings, and a 0 skips the CTA read
            // entirely.
            return Header(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Header?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageURL)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        // writeString accepts a null string, but the CTA needs a flag because a null object cannot
        // be passed to its own writer.
        if (cta != null) {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
