/*
 * Carries one bottom-tab entry that Gson fills from its SerializedName keys and that Android
 * components pass around as a Parcelable. writeToParcel and CREATOR.createFromParcel must agree
 * field for field. The order is three strings, then a presence flag and body for the badge, then a
 * presence flag and body for the action. Adding or reordering a field means changing both sides
 * together.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BottomTab(
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Image")
    val image: String? = null,
    @SerializedName("SelectedImage")
    val selectedImage: String? = null,
    @SerializedName("Badge")
    var badge: CTA? = null,
    @SerializedName("Action")
    val action: CTAAction? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(selectedImage)
        // A 1 flag comes before the nested CTA body and a lone 0 marks null, which tells the
        // reader whether to call CTA.CREATOR.
        badge?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        action?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun toString(): String {
        return "BottomTab(title=$title, image=$image, selectedImage=$selectedImage, badge=$badge, action=$action)"
    }

    companion object CREATOR : Parcelable.Creator<BottomTab> {
        override fun createFromParcel(parcel: Parcel): BottomTab {
            // Kotlin evaluates these named arguments top to bottom, so the reads run in the same
            // sequence the writes used.
            return BottomTab(
                title = parcel.readString(),
                image = parcel.readString(),
                selectedImage = parcel.readString(),
                badge = if (parcel.readInt() != 0)
                    CTA.CREATOR.createFromParcel(parcel) else null,
                action = if (parcel.readInt() != 0)
                    CTAAction.CREATOR.createFromParcel(parcel)
                else null
            )
        }

        override fun newArray(size: Int): Array<BottomTab?> {
            return arrayOfNulls(size)
        }
    }
}
