/*
 * Holds the optional header, message, icon URL and background color strings for one widget, along
 * with a string key and an integer view type, and moves them through Android Parcels. asConfig
 * builds a new instance from copyString results and the same key and type, then copyFrom layers
 * the base state on top. writeToParcel and ConfigCreator must agree on one field order: the four
 * nullable strings, then the key string, then the int. equals and hashCode both cover all six
 * fields, so equal configs always hash alike.
 */
package app.brilavan

import android.os.Parcel
import android.os.Parcelable
import app.text.copyString
import app.widgets.BaseConfig

class BrilaVanConfig(
    val headerText: String? = null,

    val messageText: String? = null,

    val iconUrl: String? = null,

    val bgColor: String? = null,


    private val type: String = "hp_announcement_error_widget",
    private val typeInt: Int = TYPE,
) : BaseConfig() {
    /**
     * The key defaults to the fixed widget string but can be replaced through the constructor, and
     * it survives parcelling and asConfig.
     */
    override fun getKey(): String = type
    override fun getType(): Int = typeInt



    override fun asConfig(): BaseConfig {
        // type and typeInt are passed here, so the copy keeps the original key and view type.
        val newConfig = BrilaVanConfig(
            copyString(headerText),  // Call copyString() if headerText is not null
            copyString(messageText), // Call copyString() if messageText is not null
            copyString(iconUrl),     // Call copyString() if iconUrl is not null
            copyString(bgColor),     // Call copyString() if bgColor is not null
            type,
            typeInt
        )
        // Runs after construction so the base-class state from this config is applied to the new
        // copy, which the constructor arguments do not carry.
        newConfig.copyFrom(this)
        return newConfig
    }



    companion object {
        /**
         * Default for typeInt when no view type is passed in.
         */
        const val TYPE: Int = 69
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for the creator.
         */
        @JvmField
        val CREATOR = ConfigCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the content of all six fields, with nulls equal only to nulls, and ignores any
     * base-class state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrilaVanConfig) return false
        return headerText == other.headerText &&
                messageText == other.messageText &&
                iconUrl == other.iconUrl &&
                bgColor == other.bgColor && type == other.type && typeInt == other.typeInt
    }


    /**
     * Uses the usual 31-multiplier fold with 0 for each null string, so two configs with all four
     * strings null still differ by type and typeInt.
     */
    override fun hashCode(): Int {
        var result = headerText?.hashCode() ?: 0
        result = 31 * result + (messageText?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }


    override fun toString(): String {
        return "HPBrilaVanWidgetConfig" +
                "(headerText=" + headerText + ", " +
                "messageText=" + messageText + ", " +
                "iconURL=" + iconUrl + ", " +
                "bgColor=" + bgColor + ", " +
                "type=" + type + ", " +
                "typeInt=" + typeInt + ")"

    }


    /**
     * The order here is the contract with createFromParcel: four strings, the key, then the int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerText)
        parcel.writeString(messageText)
        parcel.writeString(iconUrl)
        parcel.writeString(bgColor)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }


    class ConfigCreator : Parcelable.Creator<BrilaVanConfig> {
        override fun createFromParcel(parcel: Parcel): BrilaVanConfig {
            // Reads fields in write order; the non-null assertion on type holds because
            // writeToParcel always writes the non-null key.
            return BrilaVanConfig(
                headerText = parcel.readString(),
                messageText = parcel.readString(),
                iconUrl = parcel.readString(),
                bgColor = parcel.readString(),
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        /**
         * Slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<BrilaVanConfig?> {
            return arrayOfNulls(size)
        }

    }

}
