/*
 * Holds the category and tile size for SyreTraTalreTix and carries them across a Parcel.
 * writeToParcel and createFromParcel must agree on order: a 1/0 presence flag with the category's
 * own fields, then the size as a named Parcelable, then type and typeInt. WidgetSize is a sealed
 * pair of singleton objects, so size values are shared rather than copied, and they compare by
 * identity.
 */
package app.widget.syretra

import android.os.Parcel
import android.os.Parcelable
import app.model2.Category
import app.widgets.BaseConfig

class SyreTraTalreTixConfig(
    val category: Category? = null,
    val size: WidgetSize? = null,
    private val type: String = "hp_super_saver_category_widget",
    private val typeInt: Int = TYPE) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    /**
     * category is copied while size is reused, since each WidgetSize is a single object; copyFrom
     * brings over the base state.
     */
    override fun asConfig(): BaseConfig = SyreTraTalreTixConfig(category?.copy(), size, type = type, typeInt = typeInt).also { it.copyFrom(this) }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyreTraTalreTixConfig) return false
        if (category != other.category) return false
        if (size != other.size) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = category?.hashCode() ?: 0
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPSyreTraTalreTixConfig(category=$category, size=$size, type=$type, typeInt=$typeInt)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (category != null) {
            parcel.writeInt(1)
            // Written through Category's own writeToParcel with no class name, so createFromParcel
            // must read it directly through Category.CREATOR once the flag is seen.
            category.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // writeParcelable records the class name, which readParcelable uses to pick
        // SmallSize.CREATOR or LargeSize.CREATOR; a null size is written as null and read back as
        // null.
        parcel.writeParcelable(size, flags)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<SyreTraTalreTixConfig> {
        const val TYPE: Int = 81

        override fun createFromParcel(parcel: Parcel): SyreTraTalreTixConfig =
            SyreTraTalreTixConfig(
                category = if (parcel.readInt() != 0) Category.CREATOR.createFromParcel(parcel) else null,
                size = parcel.readParcelable(SyreTraTalreTixConfig::class.java.classLoader),
                type = parcel.readString()!!,
                typeInt = parcel.readInt())

        override fun newArray(size: Int): Array<SyreTraTalreTixConfig?> = arrayOfNulls(size)
    }

    sealed class WidgetSize : Parcelable {

        override fun describeContents(): Int = 0

        object SmallSize : WidgetSize() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Writes only a 1 marker, because the object carries no data; its CREATOR turns
                // that marker back into the same SmallSize instance.
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<SmallSize?> = object : Parcelable.Creator<SmallSize?> {
                override fun createFromParcel(parcel: Parcel): SmallSize? {
                    return if (parcel.readInt() != 0) SmallSize else null
                }

                override fun newArray(size: Int): Array<SmallSize?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object LargeSize : WidgetSize() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Same marker scheme as SmallSize, so unparcelling yields the LargeSize singleton
                // and the outer config's equals still holds.
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<LargeSize?> = object : Parcelable.Creator<LargeSize?> {
                override fun createFromParcel(parcel: Parcel): LargeSize? {
                    return if (parcel.readInt() != 0) LargeSize else null
                }

                override fun newArray(size: Int): Array<LargeSize?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
