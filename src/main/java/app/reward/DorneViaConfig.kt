/*
 * Parcelable config for DorneVia that carries two image URLs, the title and subtitle, an optional
 * Label state and a title background color. asConfig makes a separate instance: strings go through
 * copyString, the state through Label's copy, and then copyFrom brings over the BaseConfig state.
 * Parcel layout: four strings, a flag with an optional Label, titleBgColor, type and typeInt,
 * which createFromParcel reads in the same order.
 */
package app.reward

import android.os.Parcel
import android.os.Parcelable
import app.model2.Label
import app.text.copyString
import app.widgets.BaseConfig

data class DorneViaConfig(
    val bgImageUrl: String? = null,
    val mediaUrl: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val state: Label? = null,
    val titleBgColor: String? = null,
    private val type: String = "hp_reward_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {

    override fun asConfig(): BaseConfig {
        val copy = DorneViaConfig(
            copyString(bgImageUrl),
            copyString(mediaUrl),
            copyString(title),
            copyString(subTitle),
            state?.copy(),
            copyString(titleBgColor),
            type = type,
            typeInt = typeInt
        )
        // copyFrom runs after the constructor so that the BaseConfig state is carried onto the new
        // instance as well as the fields.
        copy.copyFrom(this)
        return copy
    }

    override fun getKey(): String = type

    override fun getType(): Int = typeInt

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "HPDorneViaConfig(bgImageURL=$bgImageUrl, mediaURL=$mediaUrl, title=$title, subTitle=$subTitle" +
            ", state=$state, titleBgColor=$titleBgColor, type=${getKey()}, typeInt=${getType()})"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgImageUrl)
        parcel.writeString(mediaUrl)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        // The 1 or 0 flag lets the reader know whether Label fields follow before titleBgColor.
        if (state != null) {
            parcel.writeInt(1)
            state.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(titleBgColor)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<DorneViaConfig> {
        /**
         * The view type of this widget in the config adapter.
         */
        const val TYPE: Int = 72
        /**
         * Reads in the order writeToParcel writes: four strings, the flag and Label, titleBgColor,
         * type, typeInt. type is always written non-null, which the !! relies on.
         */
        override fun createFromParcel(parcel: Parcel): DorneViaConfig {
            return DorneViaConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Label.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DorneViaConfig?> {
            return arrayOfNulls(size)
        }
    }
}
