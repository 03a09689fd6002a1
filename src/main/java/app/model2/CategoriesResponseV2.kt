/*
 * Wraps a nullable list of CategoryV2 that Gson fills from the Categories key. It flattens the
 * list into a Parcel as a presence flag and a count so that a null list and an empty list stay
 * distinct after the round trip.
 */
package app.model2

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoriesResponseV2(
    @SerializedName("Categories")
    val categories: List<CategoryV2>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then the element count, then each element
        if (categories != null) {
            parcel.writeInt(1);
            parcel.writeInt(categories.count());
            for (f in categories) {
                f.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
    }

    companion object CREATOR : Parcelable.Creator<CategoriesResponseV2> {
        override fun createFromParcel(parcel: Parcel): CategoriesResponseV2 {
            return CategoriesResponseV2(if (parcel.readInt() != 0) {
                val tmpCategoriesV2 = mutableListOf<CategoryV2>();
                // A count of 0 gives the empty range 1..0, so the result is an empty list rather
                // than null; a count of 2 reads two CategoryV2 records in order.
                for (i in 1..parcel.readInt()) {
                    tmpCategoriesV2.add(parcelableCreator<CategoryV2>().createFromParcel(parcel))
                }
                tmpCategoriesV2
            } else null)
        }

        override fun newArray(size: Int): Array<CategoriesResponseV2?> {
            return arrayOfNulls(size)
        }
    }
}
