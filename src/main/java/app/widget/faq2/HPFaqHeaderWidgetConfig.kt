/*
 * Holds the parcelable texts for the FAQ header widget, along with the string key and int type
 * that identify this widget kind. asConfig returns a fresh instance and passes the original to
 * copyFrom so the BaseConfig state comes along.
 */
package app.widget.faq2

import app.widgets.BaseConfig
import kotlinx.android.parcel.Parcelize

/**
 * Calling toString on a String gives back the same value, so the copy shares its texts with the
 * original.
 */
@Parcelize
data class HPFaqHeaderWidgetConfig(
    val header: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val type: String = "hp_faq_header",
    val typeInt: Int = TYPE
): BaseConfig() {
    // Copies the content, type and typeInt.
    override fun asConfig(): BaseConfig =
        HPFaqHeaderWidgetConfig(
            header = header?.toString(),
            phone = phone?.toString(),
            email = email?.toString(),
            type = type,
            typeInt = typeInt
        ).also { it.copyFrom(this) }

    override fun getKey(): String = type

    override fun getType(): Int = typeInt

    companion object {
        /**
         * This is the default typeInt for every FAQ header config.
         */
        const val TYPE: Int = 61
    }
}
