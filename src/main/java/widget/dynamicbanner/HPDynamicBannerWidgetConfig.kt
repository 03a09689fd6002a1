/*
 * Holds the parcelable settings for the dynamic banner widget: the optional DynamicBannerData,
 * plus a string key and an int type that identify the widget kind. asConfig returns a separate
 * copy that keeps the banner, the key, the type and the base-class fields.
 */
package widget.dynamicbanner

import app.model2.DynamicBannerData
import app.widgets.BaseConfig
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HPDynamicBannerWidgetConfig(
    val banner: DynamicBannerData? = null,
    private val type: String = "HP_DYNAMIC_BANNER_WIDGET",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    /**
     * The copy keeps banner, the base fields, type and typeInt.
     */
    override fun asConfig(): BaseConfig {
        // The banner is copied, then copyFrom fills in the base-class fields from this instance.
        return HPDynamicBannerWidgetConfig(
            banner = banner?.copy(),
            type = type,
            typeInt = typeInt
        ).apply {
            copyFrom(this@HPDynamicBannerWidgetConfig)
        }
    }

    override fun getKey(): String {
        return type
    }

    override fun getType(): Int {
        return typeInt
    }

    companion object {
        /**
         * This default becomes typeInt, which getType returns.
         */
        const val TYPE: Int = 107
    }
}
