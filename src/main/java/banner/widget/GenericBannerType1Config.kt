/*
 * Holds one home banner as a parcelable widget config, identified by a string key and an integer
 * type that default to a fixed pair. asConfig returns a copy with a copied banner, while
 * writeToParcel and CREATOR serialize banner, type and typeInt in that order. Equality and hashing
 * use exactly those three fields.
 */
package banner.widget

import android.os.Parcel
import android.os.Parcelable
import app.widgets.BaseConfig
import app.model2.HomeBannerData

class GenericBannerType1Config(
    val banner: HomeBannerData,
    private val type: String = "HP_GENERIC_BANNER_TYPE1_WIDGET",
    private val typeInt: Int = 114,
) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt

    /**
     * type and typeInt are passed, so the copy keeps them.
     */
    override fun asConfig(): BaseConfig {
        return GenericBannerType1Config(
            banner = banner.copy(),
            type = type,
            typeInt = typeInt
        ).also {
            it.copyFrom(this)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match createFromParcel: banner first, then type, then typeInt.
        banner.writeToParcel(parcel, 0)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun toString(): String {
        return "HPGenericBannerType1WidgetConfig(" +
                "banner=$banner, " +
                "type=$type, " +
                "typeInt=$typeInt)"
    }

    /**
     * Only banner, type and typeInt are compared; no BaseConfig state takes part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenericBannerType1Config) return false

        if (banner != other.banner) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    /**
     * Combines the same three fields as equals with the 31 multiplier, so equal configs hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = banner.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericBannerType1Config> =
            object : Parcelable.Creator<GenericBannerType1Config> {
                override fun newArray(size: Int): Array<GenericBannerType1Config?> {
                    return arrayOfNulls(size)
                }

                // Reads in the same order that writeToParcel writes. The !! on type holds because
                // type is a non-null String and is always written.
                override fun createFromParcel(parcel: Parcel): GenericBannerType1Config {
                    return GenericBannerType1Config(
                        banner = HomeBannerData.CREATOR.createFromParcel(parcel),
                        type = parcel.readString()!!,
                        typeInt = parcel.readInt()
                    )
                }
            }
    }
}
