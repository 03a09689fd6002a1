/*
 * Config for a banner widget holding optional MediaBannerData, which HPImageTextBannerWidgetView
 * renders. asWidget copies the banner with copy() and then applies copyFrom from the original. The
 * Parcel code writes a presence flag, the banner, type and typeInt, and the CREATOR reads them
 * back in that same order.
 */
package com.elsavo.app.v2.widgets.hpimagetextbanner

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.beans.MediaBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPImageTextBannerWidgetConfig(
    val imageTextBanner: MediaBannerData? = null,
    private val type: String = "hp_image_text_banner_widget",
    private val typeInt: Int = 171,
) : HPWidgetConfig() {

    override fun getViewType(): Int = typeInt
    override fun getUniqueKey(): String = type

    override fun asWidget(): HPWidgetConfig =
        HPImageTextBannerWidgetConfig(
            imageTextBanner = imageTextBanner?.copy(),
        ).apply { copyFrom(this@HPImageTextBannerWidgetConfig) }

    override fun describeContents(): Int = 0

    /**
     * With no banner, only a 0 is written before type and typeInt. Otherwise a 1 comes before the
     * banner's fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val data = imageTextBanner
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPImageTextBannerWidgetConfig> {
        override fun createFromParcel(parcel: Parcel) =
            HPImageTextBannerWidgetConfig(
                imageTextBanner = if (parcel.readInt() == 0) null else MediaBannerData.CREATOR.createFromParcel(parcel),
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )

        override fun newArray(size: Int): Array<HPImageTextBannerWidgetConfig?> = arrayOfNulls(size)
    }
}
