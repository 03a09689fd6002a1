/*
 * Holds a banner body: its texts, media URL, background colour or gradient, two call-to-action
 * objects and progress, as Gson maps them from JSON. The body is flattened into a Parcel. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them: six strings, the
 * gradient list, then primaryCTA, secondaryCTA and progress, each of these three behind a 1/0
 * flag.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeBannerBody(
    @SerializedName("Title") val title: String?,
    @SerializedName("SubTitle") val subtitle: String?,
    @SerializedName("PrimaryText") val primaryText: String?,
    @SerializedName("SecondaryText") val secondaryText: String?,
    @SerializedName("MediaURL") val mediaUrl: String?,
    @SerializedName("BackgroundColor") val bgColor: String?,
    @SerializedName("BackgroundGradient") val backgroundGradient: List<String>?,
    @SerializedName("PrimaryCTA") val primaryCTA: CallToAction?,
    @SerializedName("SecondaryCTA") val secondaryCTA: CallToAction?,
    @SerializedName("Progress") val progress: ProgressInfo?
) : Parcelable {
    // Nullable parcelables are preceded by a flag: 1 when present, 0 when null
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0) CallToAction.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) CallToAction.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) ProgressInfo.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString gives it back as null, so the strings need no
        // flag of their own.
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(primaryText)
        parcel.writeString(secondaryText)
        parcel.writeString(mediaUrl)
        parcel.writeString(bgColor)
        // writeStringList records a null list itself and createStringArrayList returns null for
        // it, so no flag is written here. A list that is present comes back as an ArrayList.
        parcel.writeStringList(backgroundGradient)
        if (primaryCTA != null) {
            parcel.writeInt(1)
            // The nested object writes its fields right after the flag, and CallToAction.CREATOR
            // reads them back. Any change to that layout shifts every field that follows.
            primaryCTA.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (secondaryCTA != null) {
            parcel.writeInt(1)
            secondaryCTA.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (progress != null) {
            parcel.writeInt(1)
            progress.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeBannerBody> {
        override fun createFromParcel(parcel: Parcel): HomeBannerBody {
            return HomeBannerBody(parcel)
        }

        override fun newArray(size: Int): Array<HomeBannerBody?> {
            return arrayOfNulls(size)
        }
    }
}
