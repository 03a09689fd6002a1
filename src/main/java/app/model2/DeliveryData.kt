/*
 * Carries arrival text plus an optional Tag and CallToAction, filled by Gson from the JSON keys
 * shown. writeToParcel emits the two strings, then a 1 or 0 flag for each object, followed by that
 * object's own fields when it is present; createFromParcel reads the same sequence.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryData(
    @SerializedName("ArrivalTimeStr")
    val arrivalTimeStr: String? = null,

    @SerializedName("ArrivalDescriptionStr")
    val arrivalDescriptionStr: String? = null,

    @SerializedName("DeliveryTimeTag")
    val tag : Tag? = null,

    @SerializedName("CTA")
    val cta: CallToAction? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(arrivalTimeStr)
        parcel.writeString(arrivalDescriptionStr)
        if(tag != null) {
            parcel.writeInt(1);
            tag.writeToParcel(parcel,0);
        } else {
            parcel.writeInt(0);
        }
        if (cta != null) {
            parcel.writeInt(1);
            cta.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryData> {
        override fun createFromParcel(parcel: Parcel): DeliveryData {
            // Kotlin evaluates these arguments left to right, which keeps each readInt flag paired
            // with the object after it; a tag written as 0 comes back as null, and the CTA flag is
            // read next.
            return DeliveryData(parcel.readString(), parcel.readString(), if (parcel.readInt() !=0) Tag.CREATOR.createFromParcel(parcel) else null, if (parcel.readInt() !=0) CallToAction.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<DeliveryData?> {
            return arrayOfNulls(size)
        }
    }
}
