/*
 * Holds the icon and three texts of the payment-failure card and moves them through a Parcel.
 * writeToParcel writes the title, a flag with the optional icon, both subtitles, type and typeInt.
 * createFromParcel must read them in that same order. asConfig builds a separate instance from the
 * same values. The widget reads the values through the getters to decide what to show.
 */
package app.paymentfailed

import android.os.Parcel
import android.os.Parcelable
import app.text.copyString
import app.widgets.BaseConfig

data class PaymentFailedWidgetConfig(private val titleText: String? = null,
                                     private val icon: Int? = null,
                                     private val subtitle1Text: String? = null,
                                     private val subtitle2Text: String? = null,
                                     private val type: String = "HP_PAYMENT_FAILED_WIDGET",
                                     private val typeInt: Int = TYPE,
) : BaseConfig() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Texts may be null. writeString accepts null, and readString returns it on the way back.
        parcel.writeString(titleText)
        // presence flag, followed by the value itself when present
        if (icon != null) {
            parcel.writeInt(1)
            // For example, icon 5 writes the ints 1 and 5, while a null icon writes only 0.
            parcel.writeInt(icon)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(subtitle1Text)
        parcel.writeString(subtitle2Text)
        // type is a non-null String, so a value is always present here for the reader's non-null
        // assertion.
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun asConfig(): BaseConfig {
        // The copy carries the texts, icon, type and typeInt, and
        // the owner is applied from this instance.
        return PaymentFailedWidgetConfig(titleText = copyString(titleText), icon = icon, subtitle1Text = copyString(subtitle1Text), subtitle2Text = copyString(subtitle2Text), type = type, typeInt = typeInt).also { it.copyFrom(this) }

    }

    override fun getKey(): String {
        return type
    }

    override fun getType(): Int {
        return typeInt
    }

    /**
     * A null icon makes the widget hide its header image.
     */
    fun getIcon(): Int? {
        return icon
    }

    fun getSubtitle1Text(): String? {
        return subtitle1Text
    }

    fun getSubtitle2Text(): String? {
        return subtitle2Text
    }

    fun getTitleText(): String? {
        return titleText
    }

    override fun toString(): String {
        return "ZaltaVanFailedWidgetConfig(titleText=$titleText, icon=$icon, subtitle1Text=$subtitle1Text, subtitle2Text=$subtitle2Text, type=${getKey()}, typeInt=${getType()})"
    }


    companion object CREATOR : Parcelable.Creator<PaymentFailedWidgetConfig> {
        const val TYPE: Int = 96
        /**
         * The icon flag is read first, and the icon value is read only when that flag is nonzero.
         * This matches the writer, so the following strings line up.
         */
        override fun createFromParcel(parcel: Parcel): PaymentFailedWidgetConfig {
            return PaymentFailedWidgetConfig(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<PaymentFailedWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
