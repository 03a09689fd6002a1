/*
 * Holds one category node as Gson decodes it through the SerializedName keys, and lets it travel
 * through an Android Parcel. The children list holds further Category objects, so a category can
 * be a tree of any depth. writeToParcel writes the fields in declaration order and the Parcel
 * constructor reads them back in that same order, so the two must change together. If a field is
 * added, removed or reordered on only one side, every later read is shifted.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("children") val subCategoryList: List<Category>? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("iconPath") val iconPath: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("image") val image: Image? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("parentId") val parentId: Int? = null,
    @SerializedName("version") val version: String? = null,
    @SerializedName("queryString") val queryString: String? = null,
    @SerializedName("pastOrders") val pastOrders: List<Int>? = null,
    @SerializedName("reOrderHeading") val reOrderHeading:String?=null,
    @SerializedName("tag") val tag: Tag? = null,
    @SerializedName("action") val action: Action2? = null,
    @SerializedName("syreTraOffer") val syreTraOffer: SyreTraOffer? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Each nullable value that is
     * not a string starts with a flag int, and a flag of zero gives null without reading anything
     * more. Strings need no flag, because Parcel.readString returns null for a string that was
     * written as null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            // Each child is decoded through CREATOR, which calls this constructor again, so a
            // child's whole subtree is read before its next sibling.
            val size = parcel.readInt()
            val list = ArrayList<Category>(size)
            repeat(size) { list.add(CREATOR.createFromParcel(parcel)) }
            list
        } else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) Image.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // For pastOrders [5, 9] the stream holds 1, 2, 5, 9, and this rebuilds a two-element
            // list. An empty list arrives as 1, 0 and stays an empty list, which is not the same
            // as null.
            val size = parcel.readInt()
            val list = ArrayList<Int>(size)
            repeat(size) { list.add(parcel.readInt()) }
            list
        } else null,
        parcel.readString(),
        if (parcel.readInt() != 0) Tag.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Action2.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) SyreTraOffer.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * Nested objects are written with flags 0. A reader of a Category, including a parent Category
     * reading its children, expects exactly the layout produced here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each nullable value is preceded by a presence flag; lists also carry their size
        if (subCategoryList != null) {
            parcel.writeInt(1)
            parcel.writeInt(subCategoryList.size)
            for (category in subCategoryList) {
                // Each child writes its own full layout, including its own children, so a deep
                // tree recurses just as deeply on both write and read.
                category.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(code)
        parcel.writeString(iconPath)
        // For id = 7 this writes 1 and then 7. When the constructor reads the flag 1, it takes the
        // next int as the id.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        if (image != null) {
            parcel.writeInt(1)
            image.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        if (parentId != null) {
            parcel.writeInt(1)
            parcel.writeInt(parentId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(version)
        parcel.writeString(queryString)
        if (pastOrders != null) {
            parcel.writeInt(1)
            parcel.writeInt(pastOrders.size)
            for (order in pastOrders) {
                parcel.writeInt(order)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(reOrderHeading)
        if (tag != null) {
            parcel.writeInt(1)
            tag.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (action != null) {
            parcel.writeInt(1)
            // Action2 is read back through Action2.createFromParcel rather than through a CREATOR
            // object, so its writer and that reader must keep matching layouts.
            action.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (syreTraOffer != null) {
            parcel.writeInt(1)
            syreTraOffer.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable lookup finds the creator by the name CREATOR. newArray only allocates
     * slots set to null.
     */
    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

}
