/*
 * Describes a categories grid widget: optional header text, media URL, row count and list of child
 * configs, plus a key and an integer type that defaults to TYPE. The config round-trips through a
 * Parcel. writeToParcel and CREATOR.createFromParcel must agree field by field, including the
 * presence flags for the nullable Int and the list. asConfig builds a copy with copied strings and
 * a copied list, and equality and hashing cover all six constructor fields.
 */
package categories.widget

import android.os.Parcel
import android.os.Parcelable
import app.elsavo.utilities.copyList
import app.text.copyString
import app.widgets.BaseConfig
import java.util.ArrayList

class CategoriesWidgetConfig(
    var headerText: String? = null,
    var mediaUrl: String? = null,
    val rowCount: Int? = null,
    val categoryList: List<BaseConfig>? = null,
    private val type: String = "hp_categories_widget",
    private val typeInt: Int = TYPE,
): BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt

    /**
     * Builds a new instance with copied strings and list. type and typeInt are
     * kept.
     */
    override fun asConfig(): BaseConfig {
        return CategoriesWidgetConfig(
            headerText.copyString(),
            mediaUrl.copyString(),
            rowCount,
            categoryList?.copyList(),
            type = type,
            typeInt = typeInt,
        ).also {
            it.copyFrom(this)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: headerText, mediaUrl, flag and rowCount, flag, size and items, type, typeInt. For
     * example, rowCount 2 with a two-item list writes the ints 1, 2, 1, 2 after the strings, then
     * two parcelables.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerText)
        parcel.writeString(mediaUrl)
        // Nullable values are preceded by a presence flag: 1 when set, 0 when null
        if (rowCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(rowCount)
        } else {
            parcel.writeInt(0)
        }
        if (categoryList != null) {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many to read. An empty list
            // writes flag 1 and size 0 and reads back as an empty list, not null.
            parcel.writeInt(categoryList.size)
            for (item in categoryList) {
                // writeParcelable records each item's class, so a list can hold mixed BaseConfig
                // subclasses; the caller's flags are passed through.
                parcel.writeParcelable(item, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoriesWidgetConfig) return false

        if (headerText != other.headerText) return false
        if (mediaUrl != other.mediaUrl) return false
        if (rowCount != other.rowCount) return false
        if (categoryList != other.categoryList) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, consistent with equals, where two nulls compare equal.
        var result = headerText?.hashCode() ?: 0
        result = 31 * result + (mediaUrl?.hashCode() ?: 0)
        result = 31 * result + (rowCount?.hashCode() ?: 0)
        result = 31 * result + (categoryList?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPCategoriesWidgetConfig(" +
                "headerText=$headerText, " +
                "mediaURL=$mediaUrl, " +
                "rowCount=$rowCount, " +
                "categoryList=$categoryList, " +
                "type=$type, " +
                "typeInt=$typeInt)"
    }

    companion object {
        /**
         * Default typeInt when none is supplied.
         */
        const val TYPE: Int = 3
        @JvmField
        val CREATOR: Parcelable.Creator<CategoriesWidgetConfig> = object : Parcelable.Creator<CategoriesWidgetConfig> {
            override fun newArray(size: Int): Array<CategoriesWidgetConfig?> {
                return arrayOfNulls(size)
            }

            // Each read must follow the write order exactly, because one skipped or extra read
            // shifts every later field.
            override fun createFromParcel(parcel: Parcel): CategoriesWidgetConfig {
                return CategoriesWidgetConfig(
                    headerText = parcel.readString(),
                    mediaUrl = parcel.readString(),
                    rowCount = if (parcel.readInt() != 0) parcel.readInt() else null,
                    categoryList = if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        // Items are read with this class's class loader, and a null item fails the
                        // !! assertion.
                        ArrayList<BaseConfig>(size).also {
                            repeat(size) { _ ->
                                it += parcel.readParcelable<BaseConfig>(CategoriesWidgetConfig::class.java.classLoader)!!
                            }
                        }
                    } else {
                        null
                    },
                    type = parcel.readString()!!,
                    typeInt = parcel.readInt()
                )
            }
        }
    }
}
