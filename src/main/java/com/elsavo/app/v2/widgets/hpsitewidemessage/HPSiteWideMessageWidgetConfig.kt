/*
 * Carries the data for a site-wide message banner on the home page, plus whether it spans edge to
 * edge, which defaults to true. The Parcel form stores a presence flag before the banner and the
 * boolean as 1 or 0. createFromParcel reads them back in that same order, followed by type and
 * typeInt.
 */
package com.elsavo.app.v2.widgets.hpsitewidemessage

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPSiteWideMessageWidgetConfig(
    val banner: HomeBannerData? = null,
    val isEdgeToEdgeBanner: Boolean=true,
    private val type: String = "HP_SITE_WIDE_MESSAGE_WIDGET",
    val typeInt: Int = 121
) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    companion object CREATOR : Parcelable.Creator<HPSiteWideMessageWidgetConfig> {

        override fun createFromParcel(parcel: Parcel): HPSiteWideMessageWidgetConfig {
            return HPSiteWideMessageWidgetConfig(
                banner = if (parcel.readInt() == 0) null else HomeBannerData.CREATOR.createFromParcel(parcel),
                isEdgeToEdgeBanner = parcel.readInt() != 0,
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPSiteWideMessageWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun asWidget(): HPWidgetConfig {
        // Deep copy of the banner through a JSON round trip; null if it fails
        val bannerCopy = banner?.let {
            try {
                val gson = GsonProvider.getGson()
                gson.fromJson(gson.toJson(it), HomeBannerData::class.java)
            } catch (e: Exception) {
                // A failed round trip is swallowed, so the copy keeps isEdgeToEdgeBanner but
                // carries no banner, rather than throwing.
                null
            }
        }
        // type and typeInt are left to their defaults here as well, and copyFrom runs afterwards.
        return HPSiteWideMessageWidgetConfig(
            banner = bannerCopy, isEdgeToEdgeBanner = isEdgeToEdgeBanner
        ).also { it.copyFrom(this) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (banner == null) {
                writeInt(0)
            } else {
                writeInt(1)
                banner.writeToParcel(this, flags)
            }

            writeInt(if (isEdgeToEdgeBanner) 1 else 0)

            writeString(type)
            writeInt(typeInt)
        }
    }
}
