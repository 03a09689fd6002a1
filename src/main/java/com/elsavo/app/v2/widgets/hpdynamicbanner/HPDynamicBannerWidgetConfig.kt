/*
 * Configures a dynamic banner widget around optional banner data, with a string key and an integer
 * view type returned as its unique key and view type. Equality, hashing, toString and the parcel
 * all cover banner, type and typeInt. asWidget builds a new config from banner.copy() and then
 * calls copyFrom on it with this instance.
 */
package com.elsavo.app.v2.widgets.hpdynamicbanner

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.DynamicBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPDynamicBannerWidgetConfig(
    val banner: DynamicBannerData? = null,
    val type: String = "HP_DYNAMIC_BANNER_WIDGET",
    val typeInt: Int = 107,

    ) : HPWidgetConfig(), Parcelable {
    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact runtime class match is required, so subclass instances never compare equal.
        if (other?.javaClass != javaClass) return false
        if (banner != (other as? HPDynamicBannerWidgetConfig)?.banner) return false
        if (type != (other as? HPDynamicBannerWidgetConfig)?.type) return false
        if (typeInt != (other as? HPDynamicBannerWidgetConfig)?.typeInt) return false
        return true
    }

    override fun hashCode(): Int {
        // A null banner hashes to 0, so hashing never throws on missing data.
        var result = banner.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPDynamicBannerWidgetConfig(banner=$banner, type=$type, typeInt=$typeInt)"
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The presence flag comes first: with a null banner and the defaults, the parcel holds 0,
        // the type string, then 107.
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.type)
        parcel.writeInt(this.typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun asWidget(): HPWidgetConfig {

        // Only the banner is passed, so the copy uses the default type and 107 whatever this
        // instance holds; a null banner stays null.
        return HPDynamicBannerWidgetConfig(
            banner?.let { data ->
                data.copy()
            },

        ).also {
            it.copyFrom(this)
        }
    }
    companion object CREATOR : Parcelable.Creator<HPDynamicBannerWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPDynamicBannerWidgetConfig {
            // Reads in write order: flag, optional banner, type, typeInt.
            return HPDynamicBannerWidgetConfig(
                if (parcel.readInt() == 0) null else DynamicBannerData.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPDynamicBannerWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
