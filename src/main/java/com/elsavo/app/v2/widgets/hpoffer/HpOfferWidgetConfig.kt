/*
 * Describes an offer banner card and its layout numbers: icon size, text sizes, margin, width
 * multiplier, elevation and punch-hole position. asWidget makes an independent copy, deep-copying
 * the banner through Gson JSON and then calling copyFrom on the result. writeToParcel sends a
 * presence flag and the banner, then each number in declaration order, then type and typeInt.
 * createFromParcel reads them back in that same order, so any new field must go in the same place
 * on both sides.
 */
package com.elsavo.app.v2.widgets.hpoffer

import android.os.Parcel
import android.os.Parcelable

import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpOfferWidgetConfig(
    val bannerData: HomeBannerData? = null,
    val iconSize: Int = 64,
    val titleTextSize: Float = 16f,
    val subtitleTextSize: Float = 14f,
    val cardOuterMargin: Int = 0,
    val widthMultiplier: Float = 1.00f,
    val cardElevation: Float = 0f,
    val punchHoleDistanceRatioFromMidpoint: Float = 0.5f,
    private val type: String = "hp_offer_widget",
    private val typeInt: Int = 143
) : HPWidgetConfig() {

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun asWidget(): HPWidgetConfig {
        // The values are positional and must follow the constructor order. type and typeInt are
        // left out, so the copy uses the defaults.
        val widjetConfig = HpOfferWidgetConfig(
            // Deep copy of the banner through a JSON round trip
            if(bannerData != null) try {
                GsonProvider.instance.gson().let {
                    it.fromJson(it.toJson(bannerData), HomeBannerData::class.java)
                }
            } catch (e: Exception){null} else null,
            iconSize,
            titleTextSize,
            subtitleTextSize,
            cardOuterMargin,
            widthMultiplier,
            cardElevation,
            punchHoleDistanceRatioFromMidpoint
        )
        widjetConfig.copyFrom(this)
        return widjetConfig
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether the banner data is present
        if(bannerData == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            bannerData.writeToParcel(dest, flags)
        }
        // These writes use writeInt and writeFloat to match the declared Int and Float types,
        // because the reader uses the matching readInt and readFloat calls in the same positions.
        dest.writeInt(iconSize)
        dest.writeFloat(titleTextSize)
        dest.writeFloat(subtitleTextSize)
        dest.writeInt(cardOuterMargin)
        dest.writeFloat(widthMultiplier)
        dest.writeFloat(cardElevation)
        dest.writeFloat(punchHoleDistanceRatioFromMidpoint)
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HpOfferWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpOfferWidgetConfig {
            // A mismatch in order or type here would shift every later read. The !! on type holds
            // only for parcels where a non-null string was written at that position.
            return HpOfferWidgetConfig(
                bannerData = if(parcel.readInt() == 0)null else HomeBannerData.CREATOR.createFromParcel(
                    parcel
                ),
                iconSize = parcel.readInt(),
                titleTextSize = parcel.readFloat(),
                subtitleTextSize = parcel.readFloat(),
                cardOuterMargin = parcel.readInt(),
                widthMultiplier = parcel.readFloat(),
                cardElevation = parcel.readFloat(),
                punchHoleDistanceRatioFromMidpoint = parcel.readFloat(),
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HpOfferWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
