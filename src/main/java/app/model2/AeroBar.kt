/*
 * Holds the content of a bar that Gson fills from JSON using the SerializedName keys, and passes
 * it between Android components through a Parcel. writeToParcel writes the five strings first. It
 * then writes each of the four CallToAction fields as an int flag, followed by that object's own
 * data when the field is present. AeroBarCreator reads everything back in that same order, so any
 * change to one side must be made on the other as well.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AeroBar(
    @SerializedName("GifUrl")
    val gifUrl: String? = null,
    @SerializedName("MediaUrl")
    val mediaUrl: String? = null,
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("DescriptionImage")
    val descriptionImage: String? = null,
    @SerializedName("LeftCTA")
    val leftCta: CallToAction? = null,
    @SerializedName("RightCTA")
    val rightCta: CallToAction? = null,
    @SerializedName("TopRightCTA")
    val topRightCta: CallToAction? = null,
    @SerializedName("Tag")
    val tag: CallToAction? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun toString(): String {
        return "AeroBar(gifURL=$gifUrl, mediaURL=$mediaUrl, heading=$heading, description=$description, descriptionImage=$descriptionImage, leftCTA=$leftCta, rightCTA=$rightCta, topRightCTA=$topRightCta, tag=$tag)"
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gifUrl)
        parcel.writeString(mediaUrl)
        parcel.writeString(heading)
        parcel.writeString(description)
        parcel.writeString(descriptionImage)
        // Writing 1 before the nested object, or only 0 for null, tells the reader whether
        // CallToAction data follows. The flags and objects for leftCta, rightCta, topRightCta and
        // tag must keep this order.
        leftCta?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        rightCta?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        topRightCta?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        tag?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }
    class AeroBarCreator : Parcelable.Creator<AeroBar> {
        /**
         * Constructor arguments are evaluated left to right, so each readString and readInt takes
         * the value written in the same position by writeToParcel. A flag of 0 gives null and
         * reads nothing further for that field.
         */
        override fun createFromParcel(parcel: Parcel): AeroBar = AeroBar(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                CallToAction.CREATOR.createFromParcel(parcel)
            } else null,
            if (parcel.readInt() != 0) {
                CallToAction.CREATOR.createFromParcel(parcel)
            } else null,
            if (parcel.readInt() != 0) {
                CallToAction.CREATOR.createFromParcel(parcel)
            } else null,
            if (parcel.readInt() != 0) {
                CallToAction.CREATOR.createFromParcel(parcel)
            } else null
        )

        override fun newArray(size: Int): Array<AeroBar?> = arrayOfNulls(size)
    }
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the name the Android Parcelable
         * mechanism looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AeroBar> = AeroBarCreator()
    }
}
