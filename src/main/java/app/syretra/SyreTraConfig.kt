/*
 * Describes a category strip as a Parcelable config, with heading texts, two image sources and a
 * nested list of child BaseConfig items. asConfig builds a copy, equals and hashCode span the same
 * seven values, and the Parcel write and read paths follow one field order. The child list travels
 * as a presence flag, then a count, then each item as a Parcelable, so items of any BaseConfig
 * subclass come back as that subclass.
 */
package app.syretra

import android.os.Parcel
import android.os.Parcelable
import app.elsavo.utilities.copyList
import app.text.copyString
import app.widgets.BaseConfig

/**
 * type and typeInt are private and read through getKey and getType. Their defaults are the string
 * key and TYPE, which is 80.
 */
class SyreTraConfig(
    val headerText: String? = null,
    val subHeaderText: String? = null,
    val bgImage: String? = null,
    val iconImage: String? = null,
    val categoryList: List<BaseConfig>? = null,
    private val type: String = "hp_super_saver_categories_widget",
    private val typeInt: Int = TYPE
): BaseConfig() {

    /**
     * The strings and list are copied. type and typeInt are kept.
     */
    override fun asConfig(): BaseConfig {
        return SyreTraConfig(
            headerText = copyString(headerText),
            subHeaderText = copyString(subHeaderText),
            bgImage = copyString(bgImage),
            iconImage = copyString(iconImage),
            categoryList = categoryList?.copyList(),
            type = type,
            typeInt = typeInt
        ).also { it.copyFrom(this@SyreTraConfig) }
    }

    override fun getKey(): String = type

    override fun getType() = typeInt

    override fun describeContents(): Int {
        return 0
    }

    /**
     * categoryList uses List equality, so two lists match only when they hold equal items in the
     * same order. A null list never equals an empty one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyreTraConfig) return false

        if (headerText != other.headerText) return false
        if (subHeaderText != other.subHeaderText) return false
        if (bgImage != other.bgImage) return false
        if (iconImage != other.iconImage) return false
        if (categoryList != other.categoryList) return false
        if (getKey() != other.getKey()) return false
        if (getType() != other.getType()) return false

        return true
    }

    override fun hashCode(): Int {
        var result = headerText?.hashCode() ?: 0
        result = 31 * result + (subHeaderText?.hashCode() ?: 0)
        result = 31 * result + (bgImage?.hashCode() ?: 0)
        result = 31 * result + (iconImage?.hashCode() ?: 0)
        // Uses List.hashCode for categoryList, which matches the element-wise check in equals.
        result = 31 * result + (categoryList?.hashCode() ?: 0)
        result = 31 * result + getKey().hashCode()
        result = 31 * result + getType()
        return result
    }


    override fun toString(): String {
        return "HPSyreTraCategoriesWidgetConfig(headerText=$headerText, subHeaderText=$subHeaderText," +
                " bgImage=$bgImage, iconImage=$iconImage, categoryList=$categoryList, type=${getKey()}, typeInt=${getType()})"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerText)
        parcel.writeString(subHeaderText)
        parcel.writeString(bgImage)
        parcel.writeString(iconImage)
        // A non-null list writes 1, then its size, then its items; a null list writes only 0. An
        // empty list therefore writes 1 then 0 and reads back as empty, not null.
        categoryList.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (element in it) {
                    // writeParcelable records each item's class name ahead of its data, so the
                    // reader can rebuild the right subclass.
                    parcel.writeParcelable(element, flags)
                }
            }else{
                parcel.writeInt(0)
            }
        }

        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    /**
     * A companion object named CREATOR becomes the static CREATOR field that Android requires, so
     * the object itself serves as the creator.
     */
    companion object CREATOR: Parcelable.Creator<SyreTraConfig> {
        const val TYPE: Int = 80
        override fun createFromParcel(parcel: Parcel): SyreTraConfig {
            return SyreTraConfig(
                headerText = parcel.readString(),
                subHeaderText = parcel.readString(),
                bgImage = parcel.readString(),
                iconImage = parcel.readString(),
                categoryList = if (parcel.readInt()!=0) {
                    // This is the count written after the flag, and the list is pre-sized to it.
                    val size = parcel.readInt()
                    // Read each item and add it to the list
                    val arrayList = ArrayList<BaseConfig>(size)
                    repeat(size) {
                        // Each item is resolved with this class's class loader, using the class
                        // name that writeParcelable stored.
                        val item = parcel.readParcelable<BaseConfig>(SyreTraConfig::class.java.classLoader) as BaseConfig
                        arrayList.add(item)
                    }
                    arrayList
                } else null,
                type = parcel.readString()!!,
                typeInt = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<SyreTraConfig?> {
            return arrayOfNulls(size)
        }
    }
}
