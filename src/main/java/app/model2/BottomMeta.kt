/*
 * Holds a bottom banner's background colour, text, optional CTA and media URL, filled by Gson from
 * the capitalised JSON keys, and copies itself through an Android Parcel. CREATOR rebuilds it by
 * reading the same fields in exactly the order writeToParcel writes them.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BottomMeta(
    @SerializedName("BgColor") val bgColor: String?,
    @SerializedName("Text") val text: String?,
    @SerializedName("CTA") val cta: CTA?,
    @SerializedName("MediaUrl") val mediaURL: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColor)
        parcel.writeString(text)
        // A present CTA is written as the flag 1 followed by its own fields inline, and a null CTA
        // as a single 0. The reader needs this flag to know whether nested CTA data follows.
        cta?.let { parcel.writeInt(1).also {
            cta.writeToParcel(parcel,0)
        } } ?: parcel.writeInt(0)
        parcel.writeString(mediaURL)
    }

    companion object CREATOR: Parcelable.Creator<BottomMeta> {
        override fun createFromParcel(parcel: Parcel) = BottomMeta(
            bgColor = parcel.readString(),
            text = parcel.readString(),
            cta = when(parcel.readInt()) {
                // Any flag other than 0 counts as present, so the CTA's own fields are read next.
                0-> null
                else-> CTA.CREATOR.createFromParcel(parcel)
            },
            mediaURL = parcel.readString()
        )
        override fun newArray(size: Int): Array<BottomMeta?> = arrayOfNulls(size)
    }
}
