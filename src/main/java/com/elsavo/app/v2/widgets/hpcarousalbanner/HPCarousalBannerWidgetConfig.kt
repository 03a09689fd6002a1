/*
 * Describes one carousel banner widget. It holds an optional Banner and CTAAction, plus a string
 * key and an integer view type that default to "HP_CAROUSAL_BANNER_WIDGET" and 136. asWidget
 * builds a new instance from separate copies of banner and action, then calls copyFrom with the
 * original. writeToParcel and Creator.createFromParcel must agree on field order: a presence flag
 * with the banner, then the action, the key and the view type. equals and hashCode cover all four
 * constructor values.
 */
package com.elsavo.app.v2.widgets.hpcarousalbanner

import android.annotation.SuppressLint
import android.os.Parcel
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.beans.Banner
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPCarousalBannerWidgetConfig(
        val banner: Banner? = null,
        val action: CTAAction? = null,
        private val type: String = "HP_CAROUSAL_BANNER_WIDGET",
        private val typeInt: Int = 136
) : HPWidgetConfig() {
    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    // Deep-copies banner and action through a Gson round trip; a failed copy becomes null.
    override fun asWidget(): HPWidgetConfig {
        var banner: Banner? = null
        var action: CTAAction? = null

        this.banner?.let {
            try {
                val gson = GsonProvider.gson()
                banner = gson.fromJson(gson.toJson(it), Banner::class.java)
            } catch (e: Exception) {
                banner = null
            }
        }

        this.action?.let {
            try {
                val gson = GsonProvider.gson()
                action = gson.fromJson(gson.toJson(it), CTAAction::class.java)
            } catch (e: Exception) {
                action = null
            }
        }

        // Only banner and action are passed, so the copy takes the default key and view type
        // rather than this instance's own values.
        val config = HPCarousalBannerWidgetConfig(banner, action)
        config.copyFrom(this)
        return config
    }

    /**
     * Creator for HPCarousalBannerWidgetConfig.
     *
     */
    class Creator : android.os.Parcelable.Creator<HPCarousalBannerWidgetConfig> {
        @SuppressLint("ParcelClassLoader")
        override fun createFromParcel(source: android.os.Parcel): HPCarousalBannerWidgetConfig {
            // A flag of 0 means writeToParcel saw a null banner; any other flag reads the banner
            // in place, so this check must stay in step with the flag written there.
            val bannerData: Banner? = if (source.readInt() == 0) null else Banner.CREATOR.createFromParcel(source)
            val actionData: CTAAction? = source.readParcelable(HPCarousalBannerWidgetConfig::class.java.classLoader)
            // typeStr!! throws if the parcel holds a null string at this position; writeToParcel
            // always writes the non-null type here.
            val typeStr = source.readString()
            val typeInt =  source.readInt()
            return HPCarousalBannerWidgetConfig(bannerData, actionData,
                    typeStr!!, typeInt)
        }

        override fun newArray(size: Int): Array<HPCarousalBannerWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPCarousalBannerWidgetConfig) return false

        if (banner != other.banner) return false
        if (action != other.action) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false
        return true
    }

    override fun hashCode(): Int {
        // A null banner or action adds 0, so two configs that both have nulls there hash alike, as
        // equals requires.
        var result = banner?.hashCode() ?: 0
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPCarousalBannerWidgetConfig(banner=$banner, action=$action, type=$type, typeInt=$typeInt)"
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<HPCarousalBannerWidgetConfig> = Creator()
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The 0/1 flag lets createFromParcel tell a null banner apart from one written in place by
        // Banner.writeToParcel.
        if (this.banner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.banner.writeToParcel(dest, flags)
        }

        // A null action needs no flag, because writeParcelable records null itself and
        // readParcelable returns null for it.
        dest.writeParcelable(action, flags)
        dest.writeString(type)
        dest.writeInt(typeInt)
    }
}
