/*
 * Holds optional home banner data for one home page widget, together with its string key and
 * integer view type, and moves it through Android Parcels. asWidget makes a separate banner object
 * by a Gson JSON round trip, builds a fresh instance around it and then calls copyFrom with this
 * instance. writeToParcel and CREATOR.createFromParcel must keep the same field order: presence
 * flag, banner, type, typeInt. equals and hashCode use the same three fields, so equal configs
 * hash alike.
 */
package com.elsavo.app.v2.widgets.hphomebannertype2

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPHomeBannerType2WidgetConfig(val homeBanner: HomeBannerData? = null,
                                    private val type: String = "HP_HOME_BANNER_TYPE2_WIDGET",
                                    private val typeInt: Int = 112) : HPWidgetConfig() {

    override fun describeContents(): Int {
        return 0
    }

    override fun asWidget(): HPWidgetConfig {
        // Deep copy of the banner through a JSON round trip; any failure leaves it null
        var input: HomeBannerData? = null
        if (homeBanner != null) {
            try {
                val gson = GsonProvider.gson()
                val string = gson.toJson(homeBanner)
                input = gson.fromJson(string, HomeBannerData::class.java)
            } catch (ignored: Exception) {
            }
        }

        // The copy is built with only the banner, so its type and typeInt take the constructor
        // defaults rather than this instance's values.
        return HPHomeBannerType2WidgetConfig(input).apply {
            this.copyFrom(this@HPHomeBannerType2WidgetConfig)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val isNuLl = homeBanner == null
        // A 1 or 0 flag comes first so createFromParcel knows whether banner data follows; the
        // reader checks it before reading anything else.
        parcel.writeInt(if (isNuLl) 0 else 1)
        homeBanner?.writeToParcel(parcel, flags)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPHomeBannerType2WidgetConfig) return false

        if (homeBanner != other.homeBanner) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        // A null banner counts as 0; for example, with a null banner and the defaults the result
        // is 31 times the type string's hash, plus 112.
        var result = homeBanner?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPHomeBannerType2WidgetConfig(homeBanner=$homeBanner, type=$type, typeInt=$typeInt)"
    }

    companion object CREATOR : Parcelable.Creator<HPHomeBannerType2WidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPHomeBannerType2WidgetConfig {
            return HPHomeBannerType2WidgetConfig(if (parcel.readInt() == 0) null else HomeBannerData.createFromParcel(parcel), parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<HPHomeBannerType2WidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
