/*
 * Holds an ad banner widget for the home page: optional AdBannerData plus a string key and an
 * integer view type. asWidget copies the data with its copy(), and equals and hashCode cover all
 * three fields. writeToParcel emits a 0/1 presence flag, the banner data if present, then type and
 * typeInt, and CREATOR.createFromParcel reads them back in that same order.
 */
package com.elsavo.app.v2.widgets.hpadbanner

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.AdBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPAdBannerWidgetConfig(
    val data: AdBannerData? = null,
    val type: String = "HP_AD_BANNER_WIDGET",
    val typeInt: Int = 186
) : HPWidgetConfig() {

    override fun asWidget(): HPWidgetConfig {
        // Only data is passed, so the new instance takes the constructor defaults for type and
        // typeInt before copyFrom(this) runs on it.
        return HPAdBannerWidgetConfig(data?.copy())
            .also { it.copyFrom(this) }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPAdBannerWidgetConfig) return false
        if (data != other.data) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false
        return true
    }

    override fun hashCode(): Int {
        // With null data the seed is 0, so the result becomes 31 * h + 186 for a type hash h and
        // the default typeInt. Int arithmetic simply wraps on overflow.
        var result = data?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun toString(): String {
        return "HPAdBannerWidgetConfig(data=$data, type=$type, typeInt=$typeInt)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPAdBannerWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPAdBannerWidgetConfig {
            return HPAdBannerWidgetConfig(
                if (parcel.readInt() == 0) null else AdBannerData.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPAdBannerWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
