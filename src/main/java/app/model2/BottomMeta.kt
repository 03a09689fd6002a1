package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class BottomMeta(
    @c_2("BgColor") val bgColor: String?,
    @c_2("Text") val text: String?,
    @c_2("CTA") val cta: CTA?,
    @c_2("MediaUrl") val mediaURL: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColor)
        parcel.writeString(text)
        // Flag 1 is followed by the CTA's own fields. Flag 0 means nothing follows, and mediaURL
        // is next.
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
                0-> null
                else-> CTA.CREATOR.createFromParcel(parcel)
            },
            mediaURL = parcel.readString()
        )
        override fun newArray(size: Int): Array<BottomMeta?> = arrayOfNulls(size)
    }
}
