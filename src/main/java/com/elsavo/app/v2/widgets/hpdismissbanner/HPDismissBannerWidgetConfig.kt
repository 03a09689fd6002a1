/*
 * Wraps one dynamic banner as a widget config that can travel in an Android Parcel. A presence int
 * guards the nullable banner, and the type string and typeInt follow it. asWidget rebuilds the
 * config around banner's copy and then calls copyFrom, while equals and hashCode cover banner,
 * type and typeInt.
 */
package com.elsavo.app.v2.widgets.hpdismissbanner

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.DynamicBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPDismissBannerWidgetConfig(
    val banner: DynamicBannerData? = null,
    val type: String = "HP_DISMISS_BANNER_WIDGET",
    val typeInt: Int = 142
) : HPWidgetConfig() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HPDismissBannerWidgetConfig> {
            // A leading 0 means no banner data follows. type is read with !! because writeToParcel
            // always writes the non-null type.
            override fun createFromParcel(parcel: Parcel): HPDismissBannerWidgetConfig {
                return HPDismissBannerWidgetConfig(
                    if (parcel.readInt() == 0) null else DynamicBannerData.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<HPDismissBannerWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Only banner is passed, so the copy gets the default type and the typeInt of 142, whatever
     * this instance holds.
     */
    override fun asWidget(): HPWidgetConfig =
        HPDismissBannerWidgetConfig(banner = banner?.copy()).also {
            it.copyFrom(
                this
            )
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPDismissBannerWidgetConfig) return false

        if (banner != other.banner) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    /**
     * With banner null, the hash reduces to 31 * type.hashCode() + typeInt.
     */
    override fun hashCode(): Int {
        var result = banner?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun getUniqueKey() = type

    override fun getViewType() = typeInt

    override fun toString(): String {
        return "HPDismissBannerWidgetConfig(banner=$banner, type=$type, typeInt=$typeInt)"
    }

    /**
     * The flag and field order here must match createFromParcel exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (banner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            banner.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }
}
