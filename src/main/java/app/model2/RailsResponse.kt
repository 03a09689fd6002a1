/*
 * Wraps a Gson-mapped list of Rails as a Parcelable. The parcel holds a 1 or 0 presence flag, then
 * the list size and each Rails written through its own writeToParcel. createFromParcel mirrors
 * that order to rebuild an ArrayList.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// data class with parcel writing and a parcelable creator
data class RailsResponse(
    @SerializedName("Rails") val rails: List<Rails>? = null
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Three rails write 1, 3 and then each rail's fields. An empty list writes 1, 0 and reads
        // back empty rather than null.
        if (rails != null) {
            dest.writeInt(1)
            dest.writeInt(rails.size)
            rails.forEach {
                it.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }

    }

    companion object CREATOR : Parcelable.Creator<RailsResponse> {

        override fun createFromParcel(parcel: Parcel): RailsResponse {
            return RailsResponse(
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val rails: ArrayList<Rails> = arrayListOf()
                    repeat(size) {
                        // Each element relies on Rails.CREATOR reading exactly the fields
                        // Rails.writeToParcel wrote, so the next element starts in the right
                        // place.
                        rails.add(Rails.CREATOR.createFromParcel(parcel))
                    }
                    rails
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<RailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
