/*
 * Wraps a Gson-parsed category list and makes it Parcelable, writing the list by hand so that a
 * null list and an empty list survive the round trip as different values.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoriesResponse(
    @SerializedName("categories")
    val categories: List<Category>? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag, then the size, then each category
        val list = categories
        if (list != null) {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (category in list) {
                category.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoriesResponse> {
        override fun createFromParcel(parcel: Parcel): CategoriesResponse {
            val list: ArrayList<Category>?
            if (parcel.readInt() != 0) {
                // Counts down from the written size. A list of two categories is stored as 1, 2,
                // then both entries, and is read back with two createFromParcel calls; a size of 0
                // gives an empty list rather than null.
                var size = parcel.readInt()
                list = ArrayList(size)
                while (size != 0) {
                    list.add(Category.CREATOR.createFromParcel(parcel))
                    size--
                }
            } else {
                list = null
            }
            return CategoriesResponse(list)
        }

        override fun newArray(size: Int): Array<CategoriesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
