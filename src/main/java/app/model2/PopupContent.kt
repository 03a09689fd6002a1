/*
 * Describes a popup made of a header, body, background, dismiss icon, animation and two
 * call-to-action entries, each optional and defaulting to null so JSON may omit any of them.
 * writeToParcel writes seven slots in a fixed order, and createFromParcel reads them back in that
 * same order. Nested objects carry a presence flag, while the two strings are written directly.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PopupContent(
    @SerializedName("Header")
    val header: IconTextItem? = null,
    @SerializedName("Body")
    val body: TitledText? = null,
    @SerializedName("Background")
    val background: ColorOption? = null,
    @SerializedName("DismissIcon")
    val dismissIcon: String? = null,
    @SerializedName("Animation")
    val animation: String? = null,
    @SerializedName("CTA")
    val cta: CTA? = null,
    @SerializedName("PopupAction")
    val popupAction: CTA? = null
): Parcelable{

    companion object CREATOR : Parcelable.Creator<PopupContent> {
        override fun createFromParcel(parcel: Parcel): PopupContent {
            // Mirrors the write order of three flagged objects, two strings, then two flagged
            // CTAs; a mismatch makes later reads consume the wrong bytes.
            return PopupContent(
                if (parcel.readInt() != 0) IconTextItem.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) TitledText.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) ColorOption.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<PopupContent?> {
            // Returns an array of nulls of the requested size.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // 0 declares that the contents hold no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nested object is preceded by 1 when present and 0 when null
        with(parcel){
            header?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: run {
                writeInt(0)
            }

            body?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: run {
                writeInt(0)
            }

            background?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: run {
                writeInt(0)
            }

            // The strings need no flag because writeString and readString encode null themselves.
            writeString(dismissIcon)

            writeString(animation)

            cta?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: run {
                writeInt(0)
            }

            // popupAction has the same CTA type as cta, so only position tells them apart: cta is
            // written and read first.
            popupAction?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: run {
                writeInt(0)
            }
        }
    }

}
