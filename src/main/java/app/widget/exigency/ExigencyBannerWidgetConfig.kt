/*
 * Holds the banner and the width flag for the exigency banner widget, and moves them across Parcel
 * boundaries. writeToParcel and CREATOR.createFromParcel must use the same field order: a presence
 * int before each nullable property, then type, then typeInt. asConfig builds a fresh instance
 * from the same fields and then calls copyFrom(this) on it. equals and hashCode use only the four
 * constructor properties.
 */
package app.widget.exigency

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.model2.Banner
import app.widgets.BaseConfig

/**
 * Config model for [ExigencyBannerWidgetView].
 *
 * @property banner Banner containing image URL.
 * @property showFullWidthBanner Whether to show the banner at the wider width.
 */
class ExigencyBannerWidgetConfig(
    val banner: Banner? = null,
    val showFullWidthBanner: Boolean? = null,
    private val type: String = "hp_exigency_banner_widget",
    private val typeInt: Int = TYPE,
) : BaseConfig(), Parcelable {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    override fun asConfig(): BaseConfig = ExigencyBannerWidgetConfig(
        banner?.copy(),
        showFullWidthBanner,
        type = type,
        typeInt = typeInt,
    ).also { it.copyFrom(this) }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 followed by the banner's own parcel data, or a lone 0 when banner is null;
        // createFromParcel reads this flag first to decide whether to read a Banner.
        banner?.let { parcel.writeInt(1); it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
        // A set value takes two ints, the flag 1 and then 1 for true or 0 for false, while null
        // writes only the 0 flag.
        showFullWidthBanner?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExigencyBannerWidgetConfig) return false
        return banner == other.banner &&
            showFullWidthBanner == other.showFullWidthBanner &&
            type == other.type &&
            typeInt == other.typeInt
    }

    /**
     * With banner and showFullWidthBanner both null, result stays 0 through the first two steps,
     * so the hash is 31 * type.hashCode() + 51 for the default typeInt.
     */
    override fun hashCode(): Int {
        var result = banner?.hashCode() ?: 0
        result = 31 * result + (showFullWidthBanner?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String =
        "HPExigencyBannerWidgetConfig(banner=$banner, showFullWidthBanner=$showFullWidthBanner, type=$type, typeInt=$typeInt)"

    companion object {
        const val TYPE: Int = 51
        @JvmField
        val CREATOR: Parcelable.Creator<ExigencyBannerWidgetConfig> = object : Parcelable.Creator<ExigencyBannerWidgetConfig> {
            // readString()!! throws if the string slot holds null; writeToParcel always writes the
            // non-null type there, so the two sides must stay in step.
            override fun createFromParcel(parcel: Parcel): ExigencyBannerWidgetConfig =
                ExigencyBannerWidgetConfig(
                    if (parcel.readInt() != 0) parcelableCreator<Banner>().createFromParcel(parcel) else null,
                    // presence flag, then the boolean value itself
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString()!!,
                    parcel.readInt(),
                )

            override fun newArray(size: Int): Array<ExigencyBannerWidgetConfig?> =
                arrayOfNulls(size)
        }
    }
}
