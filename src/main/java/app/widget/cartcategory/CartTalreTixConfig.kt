/*
 * Holds the text for the cart category row and carries it through a Parcel. getKey returns the
 * type string and getType the integer, which defaults to TYPE. equals and hashCode cover the same
 * four fields, so two configs with equal values match. asConfig builds a copy, and writeToParcel
 * and createFromParcel must keep one field order: text, count flag, optional count, type, typeInt.
 */
package app.widget.cartcategory

import android.os.Parcel
import android.os.Parcelable
import app.widgets.BaseConfig

class CartTalreTixConfig(
    val text: String? = null,
    private val subCategoryCount: Int? = null,
    private val type: String = "hp_cart_item_category_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartTalreTixConfig) return false
        return text == other.text
                && subCategoryCount == other.subCategoryCount
                && type == other.type
                && typeInt == other.typeInt
    }

    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (subCategoryCount?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPCartItemTalreTixConfig(" +
                "text=$text, " +
                "subCategoryCount=$subCategoryCount, " +
                "type=$type, " +
                "typeInt=$typeInt)"
    }

    /**
     * The copy gets a new string with the same characters, while null or blank text becomes null,
     * so "  " is copied as null; copyFrom is called on the new object after it is built.
     */
    override fun asConfig(): BaseConfig {
        return CartTalreTixConfig(
            if (!text.isNullOrBlank()) String() + text else null,
            subCategoryCount,
            type = type,
            typeInt = typeInt,
        ).also { it.copyFrom(this) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        // A presence flag precedes the nullable count
        if (subCategoryCount != null) {
            dest.writeInt(1)
            dest.writeInt(subCategoryCount)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<CartTalreTixConfig> {
        const val TYPE: Int = 21
        override fun createFromParcel(parcel: Parcel): CartTalreTixConfig {
            // Reads fields in write order. A flag of 0 means the count was null and no count int
            // follows, so the next read is the type string.
            return CartTalreTixConfig(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CartTalreTixConfig?> {
            return arrayOfNulls(size)
        }
    }
}
