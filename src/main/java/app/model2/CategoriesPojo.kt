/*
 * Wraps an optional categories response so it can be built by Gson and carried as a Parcelable.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoriesPojo(
    @SerializedName("response")
    val response: CategoriesResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // The nested response is present only when the preceding flag is nonzero, and is then
            // rebuilt by CategoriesResponse's creator from the same parcel position.
            if (it == 0) null else CategoriesResponse.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes flag 1, then lets the response append its own fields inline.
        response?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CategoriesPOJO(response=$response)"
    }

    companion object CREATOR : Parcelable.Creator<CategoriesPojo> {
        override fun createFromParcel(parcel: Parcel): CategoriesPojo {
            return CategoriesPojo(parcel)
        }

        override fun newArray(size: Int): Array<CategoriesPojo?> {
            return arrayOfNulls(size)
        }
    }
}
