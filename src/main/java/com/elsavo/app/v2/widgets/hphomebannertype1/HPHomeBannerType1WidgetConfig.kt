/*
 * Holds the settings for a home-page banner widget wrapping optional HomeBannerData and writes
 * them to a Parcel. The view type and unique key come from typeInt and type, asWidget produces a
 * deep copy, and equals and hashCode use homeBanner, type and typeInt together. The Parcel layout
 * is a 0/1 presence flag, the banner body when present, then type and typeInt, and the Parcel
 * constructor reads it back in that same order.
 */
package com.elsavo.app.v2.widgets.hphomebannertype1

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPHomeBannerType1WidgetConfig(
    val homeBanner: HomeBannerData? = null,
    val type: String = "HP_HOME_BANNER_TYPE1_WIDGET",
    val typeInt: Int = 111
) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    // Deep copy through a Gson round trip; type and typeInt fall back to their defaults.
    override fun asWidget(): HPWidgetConfig {
        return HPHomeBannerType1WidgetConfig(homeBanner = homeBanner?.let { d ->
            try {
                val gson = GsonProvider.gson
                gson.fromJson(gson.toJson(d), HomeBannerData::class.java)
            } catch (e: Exception) {
                // A failed round trip leaves the copy with a null banner rather than throwing.
                null
            }
        }).apply {
            // Called on the new instance once homeBanner is set, with the original passed in as
            // the source.
            copyFrom(this@HPHomeBannerType1WidgetConfig)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPHomeBannerType1WidgetConfig) return false

        if (homeBanner != other.homeBanner) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        // With a null banner and the default values, this gives 31 * type.hashCode() + 111.
        var result = homeBanner?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<HPHomeBannerType1WidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HPHomeBannerType1WidgetConfig {
                return HPHomeBannerType1WidgetConfig(parcel)
            }

            override fun newArray(size: Int): Array<HPHomeBannerType1WidgetConfig?> {
                return arrayOfNulls(size)
            }
        }

    }
    /**
     * Must stay in step with writeToParcel; reading the flag, string and int out of order would
     * misread every later field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else HomeBannerData.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt())
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // Writing 0 for a null banner means the reader skips HomeBannerData.CREATOR entirely for
        // that case.
        if (homeBanner == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            homeBanner?.writeToParcel(parcel, flag)

        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)

    }
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "HPHomeBannerType1WidgetConfig(homeBanner=$homeBanner, type=$type, typeInt=$typeInt)"
    }

}
