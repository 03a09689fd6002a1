package com.elsavo.app.v2.widgets.hpmediabanner

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.MediaBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * Config for a media banner, a page of the carousel widget (the carousel item's type is
 * "media_banner"). typeInt is one that the widget adapter does not map, like the ad banner's.
 */
class HPMediaBannerWidgetConfig(
    val data: MediaBannerData? = null,
    val type: String = "HP_MEDIA_BANNER_WIDGET",
    val typeInt: Int = 14
) : HPWidgetConfig() {

    /** The names HPMediaBannerWidgetView reads: the banner, the widget's view model, its hidden flag. */
    val mediaBannerData: MediaBannerData? get() = data
    val viewModel: BaseHPVM<*, *>? get() = vm
    val isHidden: Boolean get() = hidden == true

    override fun asWidget(): HPWidgetConfig {
        return HPMediaBannerWidgetConfig(data?.copy())
            .also { it.copyFrom(this) }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPMediaBannerWidgetConfig) return false
        return data == other.data && type == other.type && typeInt == other.typeInt
    }

    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt

    override fun toString(): String {
        return "HPMediaBannerWidgetConfig(data=$data, type=$type, typeInt=$typeInt)"
    }

    /**
     * A 0/1 presence flag, the banner data if present, then type and typeInt.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPMediaBannerWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPMediaBannerWidgetConfig {
            return HPMediaBannerWidgetConfig(
                if (parcel.readInt() == 0) null else MediaBannerData.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPMediaBannerWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
