/*
 * Holds the banner's header, sub-header and right-side texts, its background and icon image
 * sources, and a key and numeric type. writeToParcel writes the five nullable strings, then the
 * key, then the type, and createFromParcel reads them by position in that order. asConfig passes
 * every string through copyString and keeps key and type before the base class copyFrom runs.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import app.text.copyString
import app.widgets.BaseConfig

data class SyreTraBannerConfig(
    val headerText: String? = null,
    val subHeaderText: String? = null,
    val rightText: String? = null,
    val bannerBgImage: String? = null,
    val bannerIconImage: String? = null,
    private val key: String = "hp_super_saver_banner_widget",
    private val type: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = key
    override fun getType(): Int = type

    /**
     * The five texts go through copyString. key and type are kept, then copyFrom
     * runs.
     */
    override fun asConfig(): BaseConfig {
        val copy = SyreTraBannerConfig(
            headerText = headerText.copyString(),
            subHeaderText = subHeaderText.copyString(),
            rightText = rightText.copyString(),
            bannerBgImage = bannerBgImage.copyString(),
            bannerIconImage = bannerIconImage.copyString(),
            key = key,
            type = type
        )
        copy.copyFrom(this)
        return copy
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "HPSyreTraBannerWidgetConfig(headerText=$headerText, subHeaderText=$subHeaderText, rightText=$rightText, bannerBgImage=$bannerBgImage, bannerIconImage=$bannerIconImage, type=$key, typeInt=$type)"
    }

    /**
     * Write order is fixed: headerText, subHeaderText, rightText, bannerBgImage, bannerIconImage,
     * key, type. createFromParcel depends on exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerText)
        parcel.writeString(subHeaderText)
        parcel.writeString(rightText)
        parcel.writeString(bannerBgImage)
        parcel.writeString(bannerIconImage)
        parcel.writeString(key)
        parcel.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<SyreTraBannerConfig> {
        /**
         * The default type value, used when a config is built without an explicit type.
         */
        const val TYPE: Int = 0x52
        override fun createFromParcel(parcel: Parcel): SyreTraBannerConfig {
            // Seven positional reads fill the constructor in declaration order: five nullable
            // strings, the key, then the type. Adding a field means changing this, writeToParcel
            // and the constructor together. The !! on the key throws if the parcel holds null
            // there.
            return SyreTraBannerConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SyreTraBannerConfig?> {
            return arrayOfNulls(size)
        }
    }

}
