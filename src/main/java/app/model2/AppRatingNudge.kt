/*
 * Holds the heading, description, image and optional call to action of an app-rating prompt, read
 * from JSON by Gson field names and passed between Android components as a Parcelable. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so the two must
 * always change together.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppRatingNudge(
    @SerializedName("Description")
    val description: String?,
    @SerializedName("Heading")
    val heading: String?,
    @SerializedName("Image")
    val image: String?,
    @SerializedName("CTA")
    val cta: CTA?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(heading)
        parcel.writeString(image)
        // A presence flag precedes the optional CTA
        val ctaValue = cta
        if (ctaValue != null) {
            parcel.writeInt(1)
            ctaValue.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppRatingNudge> {
        override fun createFromParcel(parcel: Parcel): AppRatingNudge {
            return AppRatingNudge(parcel)
        }

        override fun newArray(size: Int): Array<AppRatingNudge?> {
            return arrayOfNulls(size)
        }
    }
}
