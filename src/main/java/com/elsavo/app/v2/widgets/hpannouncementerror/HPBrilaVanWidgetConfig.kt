/*
 * Holds the configuration for a home-page widget made of a header, a message, an icon URL and a
 * background colour, all optional strings. asWidget rebuilds the config by passing each non-null
 * string through the imported copy function. equals and hashCode cover all six properties. The
 * parcel carries the four strings, then type, then typeInt, and CREATOR reads them back in that
 * order.
 */
package com.elsavo.app.v2.widgets.hpannouncementerror

import android.os.Parcel
import android.os.Parcelable
import app.text.copyString as copy
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPBrilaVanWidgetConfig @JvmOverloads constructor(
    val headerText: String? = null,
    val messageText: String? = null,
    val iconURL: String? = null,
    val bgColor: String? = null,
    val type: String = "hp_announcement_error_widget",
    val typeInt: Int = 69
) : HPWidgetConfig() {
    /**
     * Null strings stay null because of the safe calls; type and typeInt are not passed, so the
     * new instance gets their defaults.
     */
    override fun asWidget(): HPWidgetConfig {
        return HPBrilaVanWidgetConfig(
            headerText = headerText?.copy(),
            messageText = messageText?.copy(),
            iconURL = iconURL?.copy(),
            bgColor = bgColor?.copy()
        ).also { it.copyFrom(this) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPBrilaVanWidgetConfig) return false

        if (headerText != other.headerText) return false
        if (messageText != other.messageText) return false
        if (iconURL != other.iconURL) return false
        if (bgColor != other.bgColor) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    /**
     * Each nullable field adds 0 when null; with all four null the result before type is 0, so it
     * reduces to 31 * type.hashCode() + typeInt.
     */
    override fun hashCode(): Int {
        var result = headerText?.hashCode() ?: 0
        result = 31 * result + (messageText?.hashCode() ?: 0)
        result = 31 * result + (iconURL?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun getUniqueKey(): String {
        return this.type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "HPBrilaVanWidgetConfig(headerText=$headerText, messageText=$messageText, iconURL=$iconURL, bgColor=$bgColor, type=$type, typeInt=$typeInt)"
    }

    /**
     * writeString accepts null, so absent strings need no presence flag; readString returns them
     * as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headerText)
        dest.writeString(messageText)
        dest.writeString(iconURL)
        dest.writeString(bgColor)
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPBrilaVanWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPBrilaVanWidgetConfig {
            // The first four reads may yield null; the !! on the fifth relies on type always
            // having been written non-null.
            return HPBrilaVanWidgetConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPBrilaVanWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
