/*
 * Holds the content of an NPS survey (heading, image URL, text) and seven Gson JsonObject tracking
 * payloads, one for each display, dismiss, rating or submit event on survey pages 1 and 2. Gson
 * fills the properties through their SerializedName keys. The object travels between Android
 * components as a Parcelable: writeToParcel writes ten nullable strings, and CREATOR reads them
 * back in the same order. Each tracking payload crosses the parcel as JSON text and is parsed back
 * into a JsonObject on read.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonObject as TrackingParams
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so callers can build an instance with any subset of the fields.
 */
class NpsSurvey (
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("Text") val text: String? = null,

    @SerializedName("NPSPage1DisplayTrackingParams") val npsPage1DisplayTrackingParams: TrackingParams? = null,
    @SerializedName("NPSPage1DismissTrackingParams") val npsPage1DismissTrackingParams: TrackingParams? = null,
    @SerializedName("NPSPage1RatingTrackingParams") val npsPage1RatingTrackingParams: TrackingParams? = null,
    @SerializedName("NPSPage2DisplayTrackingParams") val npsPage2DisplayTrackingParams: TrackingParams? = null,
    @SerializedName("NPSPage2RatingTrackingParams") val npsPage2RatingTrackingParams: TrackingParams? = null,
    @SerializedName("NPSPage2DismissTrackingParams") val npsPage2DismissTrackingParams: TrackingParams? = null,
    @SerializedName("NPSPage2SubmitTrackingParams") val npsPage2SubmitTrackingParams: TrackingParams? = null

):Parcelable {
    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The three plain strings come first, and createFromParcel passes them as the first three
        // positional constructor arguments.
        dest.writeString(heading)
        dest.writeString(imageUrl)
        dest.writeString(text)
        // Each tracking param is written as its JSON text; writeString handles null, so a null
        // tracking param round-trips without a separate presence flag.
        dest.writeString(npsPage1DisplayTrackingParams?.toString())
        dest.writeString(npsPage1DismissTrackingParams?.toString())
        dest.writeString(npsPage1RatingTrackingParams?.toString())
        dest.writeString(npsPage2DisplayTrackingParams?.toString())
        dest.writeString(npsPage2RatingTrackingParams?.toString())
        dest.writeString(npsPage2DismissTrackingParams?.toString())
        dest.writeString(npsPage2SubmitTrackingParams?.toString())
    }

    /**
     * The companion object is named CREATOR because Android looks up a Parcelable's creator by
     * that field name.
     */
    companion object CREATOR : Parcelable.Creator<NpsSurvey> {
        override fun createFromParcel(parcel: Parcel): NpsSurvey {
            // Arguments are positional and read in write order. Tracking params are parsed back
            // from their JSON text.
            return NpsSurvey(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                readTrackingParams(parcel),
                readTrackingParams(parcel),
                readTrackingParams(parcel),
                readTrackingParams(parcel),
                readTrackingParams(parcel),
                readTrackingParams(parcel),
                readTrackingParams(parcel)
            )
        }

        /**
         * A null string gives null without calling Gson. Otherwise a new Gson instance parses the
         * text, so a payload written as {"k":1} comes back as a JsonObject with key k. Each call
         * consumes exactly one string from the parcel.
         */
        private fun readTrackingParams(parcel: Parcel): TrackingParams? =
            parcel.readString()?.let { Gson().fromJson(it, TrackingParams::class.java) }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<NpsSurvey?> {
            return arrayOfNulls(size)
        }
    }
}
