/*
 * Holds a suggestion's id, name and type, which Gson fills through fields annotated with the field
 * use-site target. It parcels them as a flagged Int followed by two strings.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Suggestion(
    @field:SerializedName("id")
    val id: Int?,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("type")
    val type: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Handle nullable int: presence flag followed by the value
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<Suggestion> {
        override fun createFromParcel(parcel: Parcel): Suggestion {
            // Handle nullable int when reading from Parcel
            val id = if (parcel.readInt() != 0) parcel.readInt() else null
            // Reading the flag and id into a local first takes them off the Parcel before the two
            // strings. A null id uses one int in the Parcel, and a present id uses two.
            return Suggestion(id, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Suggestion?> {
            return arrayOfNulls(size)
        }
    }
}
