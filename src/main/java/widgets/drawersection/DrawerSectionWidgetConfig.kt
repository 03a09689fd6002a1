/*
 * Describes a drawer section widget: an optional header text plus a nested list of child configs,
 * tagged with a string key and an int type that default to the companion constants. asConfig
 * builds a fresh instance, equals and hashCode compare all four values, and writeToParcel and
 * CREATOR form a matched pair that must handle the fields in exactly the same order.
 */
package widgets.drawersection

import android.os.Parcel
import android.os.Parcelable
import app.text.copyString
import app.elsavo.utilities.copyList
import app.widgets.BaseConfig

class DrawerSectionWidgetConfig(
    val sectionHeader: String? = null,
    val sectionItemConfigList: List<BaseConfig>? = null,
    private val type: String = WIDGET_ID,
    private val typeInt: Int = WIDGET_TYPE
) : BaseConfig() {

    override fun getType(): Int = typeInt

    override fun getKey(): String = type

    /**
     * Builds the new instance from the copyString and copyList results, then calls copyFrom(this)
     * so whatever base-class state copyFrom carries is applied to the copy as well.
     */
    override fun asConfig(): BaseConfig {
        return DrawerSectionWidgetConfig(
            sectionHeader.copyString(),
            sectionItemConfigList?.copyList(),
            type = type,
            typeInt = typeInt
        ).also { it.copyFrom(this) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawerSectionWidgetConfig) return false
        return sectionHeader == other.sectionHeader &&
                sectionItemConfigList == other.sectionItemConfigList &&
                getKey() == other.getKey() &&
                getType() == other.getType()
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode extension gives 0 for a null header or list, so null values
        // hash without throwing.
        var result = sectionHeader.hashCode()
        result = 31 * result + sectionItemConfigList.hashCode()
        result = 31 * result + getKey().hashCode()
        result = 31 * result + getType()
        return result
    }

    override fun toString(): String {
        return "HPDrawerSectionWidgetConfig(sectionHeader=$sectionHeader, sectionItemConfigList=$sectionItemConfigList, type=${getKey()}, typeInt=${getType()})"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sectionHeader)

        // A presence flag comes before the list so null and empty stay distinct: null writes just
        // 0, an empty list writes 1 then 0, and two items write 1, 2 and then both parcelables.
        if (sectionItemConfigList != null) {
            parcel.writeInt(1)
            parcel.writeInt(sectionItemConfigList.size)
            sectionItemConfigList.forEach {
                parcel.writeParcelable(it, flags)
            }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object {
        const val WIDGET_ID = "HP_DRAWER_SECTION_WIDGET"
        const val WIDGET_TYPE = 108

        @JvmField
        val CREATOR: Parcelable.Creator<DrawerSectionWidgetConfig> =
            object : Parcelable.Creator<DrawerSectionWidgetConfig> {
                override fun createFromParcel(parcel: Parcel): DrawerSectionWidgetConfig {
                    return DrawerSectionWidgetConfig(
                        parcel.readString(),
                        if (parcel.readInt() != 0) ArrayList<BaseConfig>().apply {
                            repeat(parcel.readInt()) {
                                // Each child is read with this class's loader and asserted
                                // non-null, matching writeToParcel, which writes one parcelable
                                // per list element in list order.
                                add(parcel.readParcelable(DrawerSectionWidgetConfig::class.java.classLoader)!!)
                            }
                        } else null,
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<DrawerSectionWidgetConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
