/*
 * Describes a category node that Gson builds from JSON and that Android components pass around as
 * a Parcelable; child categories of the same type form a tree. A Parcel stores no field names, so
 * the Parcel constructor and writeToParcel must handle the fields in the same fixed order, and any
 * added or moved field must change in both. Nullable strings rely on writeString and readString to
 * carry null. Other nullable values are preceded by an int flag: 0 for null, 1 for present.
 */
package com.elsavo.app.v2.beans

import app.model2.Tag
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.TagData

/**
 * SerializedName maps JSON keys such as children, ImpressionTrackingData and tag_data onto these
 * property names.
 */
data class Category(
    @SerializedName("children")
    val subCategoryList: List<Category>? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("iconPath")
    val iconPath: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("image")
    val image: ImageObj? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("parentId")
    val parentId: Int? = null,
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("queryString")
    val queryString: String? = null,
    @SerializedName("pastOrders")
    val pastOrders: List<Int>? = null,
    @SerializedName("reOrderHeading")
    val reOrderHeading: String? = null,
    @SerializedName("tag")
    val tag: Tag? = null,
    @SerializedName("action")
    val action: CTAAction? = null,
    @SerializedName("syreTraOffer")
    val syreTraOffer: SyreTraOffer? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null,
    @SerializedName("background_color")
    val backgroundColor:String? = null,
    @SerializedName("border_color")
    val borderColor:String? = null,
    @SerializedName("tag_data")
    val tagData: TagData? = null
): Parcelable {
    /**
     * Reads fields in writeToParcel's order. On each line the readInt() == 0 flag check runs
     * before the value is read, matching the writer's flag-then-value layout.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Category>(size).apply {
                // Children are rebuilt through this same creator, recursing depth-first. Each
                // child has no presence flag of its own, which matches the writer.
                repeat(size) { add(CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else ImageObj.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Int>(size).apply {
                repeat(size) { add(parcel.readInt()) }
            }
        },
        parcel.readString(),
        if(parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(Category::class.java.classLoader),
        if(parcel.readInt() == 0) null else SyreTraOffer.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() != 0) ImpressionTrackingData.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as TagData?
    ) {
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. For example, id = 5 writes 1
     * then 5, while a null id writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(subCategoryList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count follows the flag so the reader knows how many children to read. An
            // empty list writes 1, 0 and reads back as an empty list, not null.
            parcel.writeInt(subCategoryList.size)
            subCategoryList.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        parcel.writeString(code)
        parcel.writeString(iconPath)
        if(id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if(image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel,flags)
        }
        parcel.writeString(name)
        if(parentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentId)
        }
        parcel.writeString(version)
        parcel.writeString(queryString)
        // For example, pastOrders = [3, 7] writes 1, 2, 3, 7.
        if(pastOrders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pastOrders.size)
            pastOrders.forEach {
                parcel.writeInt(it)
            }
        }
        parcel.writeString(reOrderHeading)
        if(tag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tag.writeToParcel(parcel,flags)
        }
        // writeParcelable records the object's class and handles null itself, so action needs no
        // flag. The reader passes this class's loader to resolve it.
        parcel.writeParcelable(action, flags)
        if(syreTraOffer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            syreTraOffer.writeToParcel(parcel,flags)
        }
        if(impressionTrackingData == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel,flags)
        }
        parcel.writeString(backgroundColor)
        parcel.writeString(borderColor)
        // tagData goes through Java serialization and is cast back to TagData? on read.
        parcel.writeSerializable(tagData)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Parcel framework finds it; the constructor above also
     * uses it for child categories.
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
