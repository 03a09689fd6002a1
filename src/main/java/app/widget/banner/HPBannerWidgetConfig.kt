/*
 * Holds the parcelable data that one banner widget renders. It carries the image source, the width
 * fraction, the edge flags and the corner radius. It reports a string key and an int type that the
 * widget framework can use to tell widget kinds apart. asConfig builds a fresh instance for
 * callers that need their own copy.
 */
package app.widget.banner

import app.model2.Banner
import app.widgets.BaseConfig
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HPBannerWidgetConfig(
    val banner: Banner? = null,
    val widthPercentage: Double? = null,
    val isStartPosition: Boolean? = null,
    val isEndPosition: Boolean? = null,
    val cornerRadius: Float? = null,
    val type: String = "hp_banner_widget",
    val typeInt: Int = TYPE
): BaseConfig() {
    // Copies the content, type and typeInt.
    override fun asConfig(): BaseConfig = HPBannerWidgetConfig(
        banner = banner?.copy(),
        widthPercentage = widthPercentage,
        isStartPosition = isStartPosition,
        isEndPosition = isEndPosition,
        cornerRadius = cornerRadius,
        type = type,
        typeInt = typeInt
    ).also {
        // The new instance gets its own Banner copy, and then copyFrom brings over the BaseConfig
        // state.
        it.copyFrom(this)
    }

    /**
     * Instances that keep the default type share this key.
     */
    override fun getKey(): String = type

    override fun getType(): Int = typeInt

    companion object {
        /**
         * This is the default typeInt for every banner config.
         */
        const val TYPE: Int = 0
    }
}
