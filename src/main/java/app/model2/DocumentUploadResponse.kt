/*
 * Holds the optional list of Image entries that Gson fills from the "image" key, and carries it
 * across Android Parcels. writeToParcel and the Parcel constructor share one layout: a presence
 * flag int, then a count, then each Image written by its own writeToParcel. Because of that, Image
 * must read back exactly the bytes it writes.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentUploadResponse(
    @SerializedName("image")
    val image: List<Image>?
):Parcelable{

    /**
     * Reads the layout that writeToParcel produces. A flag of 0 restores null, so an empty list
     * (flag 1, size 0) and a missing list stay distinct after a round trip.
     */
    constructor(parcel: Parcel):this(
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<Image>(size)
                repeat(size) { list.add(Image.CREATOR.createFromParcel(parcel)) }
                list
            } else {
                null
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (image != null) {
            parcel.writeInt(1)
            parcel.writeInt(image.size)
            for (item in image) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "DocumentUploadResponse(image=$image)"
    }



    companion object CREATOR : Parcelable.Creator<DocumentUploadResponse> {
        override fun createFromParcel(parcel: Parcel): DocumentUploadResponse {
            return DocumentUploadResponse(parcel)
        }

        override fun newArray(size: Int): Array<DocumentUploadResponse?> {
            return arrayOfNulls(size)
        }
    }
}
