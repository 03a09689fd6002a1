/*
 * Holds one testimonial's designation, id, image URL, name and first text line from Gson, and
 * parcels them in declaration order. The strings go through writeString, which carries null. The
 * nullable Int id needs a flag int written before its value.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Testimonial(
    @SerializedName("designation")
    val designation: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("imageURL")
    val imageUrl: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("textLine1")
    val textLine1: String?
):Parcelable{

    /**
     * The id is read as a flag and then a value. For example, id 42 is written as 1, 42 and a null
     * id as a lone 0, so the next readString starts at the right place.
     */
    constructor(parcel: Parcel):this(parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(designation)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeString(textLine1)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Testimonial(designation=$designation, id=$id, imageURL=$imageUrl, name=$name, content=$textLine1)"
    }

    companion object CREATOR : Parcelable.Creator<Testimonial> {
        override fun createFromParcel(parcel: Parcel): Testimonial {
            return Testimonial(parcel)
        }

        override fun newArray(size: Int): Array<Testimonial?> {
            return arrayOfNulls(size)
        }
    }

}
