/*
 * Describes a cart offer banner widget as a Parcelable HPWidgetConfig. It holds optional
 * HomeBannerData, an icon radius, a type key and a view-type number. asWidget builds a separate
 * instance from this one. writeToParcel and the private Parcel constructor must keep the same
 * field order: banner flag, banner, radius, type, typeInt.
 */
package com.elsavo.app.v2.widgets.hpcartofferwidget

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * Widget configuration for displaying a cart offer banner.
 *
 * @property bannerData Optional custom banner data to display. Once set, it cannot be changed.
 * @property type The unique identifier for this widget type.
 * @property typeInt The integer type ID for the widget view.
 */
class HPCartOfferWidgetConfig(
    private val bannerData: HomeBannerData? = null,
    private val iconRadius: Float = 100f,
    private val type: String = "hp_cart_offer_widget",
    private val typeInt: Int = 120
) : HPWidgetConfig() {

    /**
     * Only bannerData, passed through its copy(), and iconRadius go to the new instance; type and
     * typeInt come from the constructor defaults rather than from this instance.
     */
    override fun asWidget(): HPCartOfferWidgetConfig {
        return HPCartOfferWidgetConfig(
            bannerData = bannerData?.copy(
            ),
            iconRadius = iconRadius
        ).also { it.copyFrom(this) }
    }

    fun getBannerData(): com.elsavo.app.v2.beans.HomeBannerData? = bannerData
    fun getIconRadius(): Float = iconRadius

    override fun getUniqueKey(): String = type
    override fun getViewType(): Int = typeInt

    /**
     * A 0 flag means no banner was written, so nothing is consumed for it; any other value lets
     * HomeBannerData.CREATOR read the banner fields that follow. The !! on type relies on
     * writeToParcel always writing a non-null string.
     */
    private constructor(parcel: Parcel) : this(
        bannerData = parcel.readInt()
            .let { if (it == 0) null else HomeBannerData.CREATOR.createFromParcel(parcel) },
        iconRadius = parcel.readFloat(),
        type = parcel.readString()!!,
        typeInt = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The let block ends with a Unit-returning call, which is never null, so the elvis branch
        // writes the 0 flag only when bannerData is null.
        bannerData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeFloat(iconRadius)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int = 0

    /**
     * Returns a string representation of this widget config.
     */
    override fun toString(): String {
        return "HPCartOfferWidgetConfig(bannerData=$bannerData, iconRadius=$iconRadius, type=$type, typeInt=$typeInt)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPCartOfferWidgetConfig) return false

        if (bannerData != other.bannerData) return false
        // Using compareTo rather than == makes NaN equal to itself and tells 0.0 from -0.0,
        // matching toBits in hashCode.
        if (iconRadius.compareTo(other.iconRadius) != 0) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bannerData?.hashCode() ?: 0
        result = 31 * result + iconRadius.toBits()
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    companion object CREATOR : Parcelable.Creator<HPCartOfferWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCartOfferWidgetConfig {
            return HPCartOfferWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPCartOfferWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
