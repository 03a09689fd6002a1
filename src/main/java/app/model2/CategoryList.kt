/*
 * Holds a list of SubCategory items taken from the "CategoryList" JSON key. It flattens the list
 * into a Parcel as a presence flag, a count and then each item, and rebuilds it through the
 * private Parcel constructor.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CategoryList(@SerializedName("CategoryList") val categoryList: List<SubCategory>? = null) :
        Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 1 marks a present list, followed by its size and items
        if (categoryList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categoryList.size)
            categoryList.forEach { it.writeToParcel(dest, 0) }
        }
    }

    /**
     * Reading the count first sizes the ArrayList and tells repeat how many SubCategory objects to
     * read. An empty list round-trips as flag 1 with size 0, not as null.
     */
    private constructor(`in`: Parcel) : this(
            if (`in`.readInt() != 0) {
                val size = `in`.readInt()
                ArrayList<SubCategory>(size).apply {
                    repeat(size) { add(SubCategory.CREATOR.createFromParcel(`in`)) }
                }
            } else null)

    class CategoryListCreator : Parcelable.Creator<CategoryList> {

        override fun createFromParcel(src: Parcel): CategoryList = CategoryList(src)

        override fun newArray(size: Int): Array<CategoryList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryList> = CategoryListCreator()
    }
}
