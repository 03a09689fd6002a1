/*
 * Holds a banner carousel's header text and nested banner configs, and moves them across Android
 * Parcels. writeToParcel and BannersConfigCreator must agree field for field: the header, then a
 * presence flag with a count and the elements, then the key string and the type number. asConfig
 * builds a new instance from the same values, then calls copyFrom on it with the original as the
 * argument.
 */
package app.banners

import android.os.Parcel
import android.os.Parcelable
import app.elsavo.utilities.copyList
import app.widgets.BaseConfig

/**
 * type doubles as the key returned by getKey and typeInt as getType, so two instances with equal
 * header and banners still differ when either tag differs.
 */
class BannersWidgetConfig(val headerText : String? = null,val bannerList: List<BaseConfig>? = null, private val type: String = "hp_banners_widget", private val typeInt:Int= TYPE): BaseConfig() {
    override fun asConfig(): BaseConfig {
        return BannersWidgetConfig(headerText, bannerList?.let { it.copyList() }, type, typeInt).apply {
            copyFrom(this@BannersWidgetConfig)
        }
    }

    override fun getKey(): String? = type
    override fun getType(): Int = typeInt

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            if (other !is BannersWidgetConfig) return false
            if (headerText != other.headerText) return false
            if (bannerList!= other.bannerList) return false
            if (getKey() != other.getKey()) return false
            if (getType() != other.getType()) return false
            true
        }

    }
    /**
     * Combines the same four values that equals compares, so equal configs hash alike; with a null
     * header, a null list and the default tags, the result is 31 times the key's hash, plus 1.
     */
    override fun hashCode(): Int {
        var result = headerText?.hashCode() ?: 0
        result = 31 * result + (bannerList?.hashCode() ?: 0)
        result = 31 * result + (getKey()?.hashCode() ?: 0)
        result = 31 * result + getType()
        return result
    }

    override fun toString(): String {
        return "HPBannersWidgetConfig(headerText=$headerText, bannerList=$bannerList, type=${getKey()}, typeInt=${getType()})"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(headerText)
        // A null list writes only 0; a list of two writes 1, then 2, then both elements, so the
        // reader can tell null from empty.
        bannerList?.run {
            writeInt(1)
            writeInt(size)
            forEach{ element -> writeParcelable(element, flags) }
        } ?: writeInt(0)
        writeString(type)
        writeInt(typeInt)
    }

    companion object {
        const val TYPE: Int = 1
        @JvmField
        val CREATOR = BannersConfigCreator()
    }

    class BannersConfigCreator : Parcelable.Creator<BannersWidgetConfig>{
        override fun createFromParcel(parcel: Parcel): BannersWidgetConfig= with(parcel) {
            BannersWidgetConfig(
                readString(),
                "".run {
                    // A 0 flag yields null rather than an empty list; otherwise exactly size
                    // elements are read back with this class's loader.
                    if (readInt() != 0) {
                        val size = readInt()
                        ArrayList<BaseConfig>(size).apply {
                            for (i in 0 until size) {
                                add(readParcelable(BannersWidgetConfig::class.java.classLoader))
                            }
                        }
                    } else null
                },
                readString()!!,
                readInt()
            )
        }

        override fun newArray(size: Int): Array<BannersWidgetConfig?> {
            return arrayOfNulls(size)
        }

    }

}
