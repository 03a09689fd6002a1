package app.home.banner2

import android.os.Parcel
import android.os.Parcelable
import app.model2.HomeBannerData
import app.widgets.BaseConfig
import com.google.gson.Gson

/**
 * The home screen's progress card ("ProgressCard" banners): the same banner data as the type 1
 * card, under its own widget type.
 */
data class HomeBannerType2WidgetConfig(
    val homeBanner: HomeBannerData? = null,
    private val type: String = "HP_HOME_BANNER_TYPE2_WIDGET",
    private val typeInt: Int = TYPE
) : BaseConfig(), Parcelable {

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
        return HomeBannerType2WidgetConfig(copiedBanner, type = type, typeInt = typeInt).also { it.copyFrom(this) }
    }

    /**
     * A 1/0 presence flag, then the banner only if present, then type and typeInt, in the order
     * that createFromParcel reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (homeBanner != null) {
            parcel.writeInt(1)
            homeBanner.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HomeBannerType2WidgetConfig> {
        const val TYPE: Int = 112

        override fun createFromParcel(parcel: Parcel): HomeBannerType2WidgetConfig {
            return HomeBannerType2WidgetConfig(
                if (parcel.readInt() != 0) HomeBannerData.CREATOR.createFromParcel(parcel) as HomeBannerData else null,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HomeBannerType2WidgetConfig?> = arrayOfNulls(size)
    }
}
