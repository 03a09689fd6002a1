/*
 * Carries one home banner's data with a string key and integer type, and moves it across Android
 * parcels. writeToParcel and createFromParcel must keep the same field order: presence flag,
 * banner, type string, type integer. asConfig builds a copy whose banner comes from a Gson round
 * trip rather than a shared reference.
 */
package app.home.banner

import android.os.Parcel
import android.os.Parcelable
import app.widgets.BaseConfig
import com.google.gson.Gson
import app.model2.HomeBannerData

data class HPHomeBannerType1WidgetConfig(
    private val homeBanner: HomeBannerData? = null,
    private val type: String = "HP_HOME_BANNER_TYPE1_WIDGET",
    private val typeInt: Int = TYPE
) : BaseConfig(), Parcelable {
    fun getHomeBanner() = homeBanner

    /**
     * Key and type come from constructor values, so parcel and asConfig copies report the same
     * ones as their source.
     */
    override fun getKey(): String = type
    override fun getType(): Int = typeInt

    override fun asConfig(): BaseConfig {
        // Deep copy of the banner through a JSON round trip; a failed copy leaves it empty
        val copiedBanner = homeBanner?.let {
            try {
                val gson = Gson()
                gson.fromJson(gson.toJson(it), HomeBannerData::class.java)
            } catch (e: Exception) {
                null
            }
        }
        // The copy keeps this instance's type and typeInt; copyFrom(this)
        // runs after construction so it applies to the new object.
        val resultConfig = HPHomeBannerType1WidgetConfig(copiedBanner, type = type, typeInt = typeInt)
        resultConfig.copyFrom(this)
        return resultConfig
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 1 or 0 flag tells createFromParcel whether banner bytes follow; without it a null
        // banner could not be told apart from the next field.
        if (homeBanner != null) {
            parcel.writeInt(1)
            homeBanner.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPHomeBannerType1WidgetConfig> {
        const val TYPE: Int = 111
        override fun createFromParcel(parcel: Parcel): HPHomeBannerType1WidgetConfig {
            // Reads in write order; the non-null assertion on the type string holds because
            // writeToParcel writes the non-null type property.
            return HPHomeBannerType1WidgetConfig(
                if (parcel.readInt() != 0) HomeBannerData.CREATOR.createFromParcel(parcel) as HomeBannerData else null,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPHomeBannerType1WidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
