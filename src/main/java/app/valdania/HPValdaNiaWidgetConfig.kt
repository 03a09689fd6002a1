/*
 * Describes a widget by optional text, a string key and an integer type, and moves them through an
 * Android Parcel. writeToParcel writes text, key and type in that order, and CREATOR reads them
 * back in the same order.
 */
package app.valdania

import android.os.Parcel
import android.os.Parcelable
import app.widgets.BaseConfig

data class HPValdaNiaWidgetConfig(val text: String? = null,
                                             private val type: String = "hp_announcement_warning_widget",
                                             private val typeInt: Int = TYPE) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents() = 0

    // New instance with this one's type values, carrying over the base state
    override fun asConfig() = HPValdaNiaWidgetConfig(text = text?.let { "$it" }, type = type, typeInt = typeInt).also { it.copyFrom(this) }

    companion object CREATOR : Parcelable.Creator<HPValdaNiaWidgetConfig> {
        const val TYPE: Int = 70
        override fun createFromParcel(parcel: Parcel): HPValdaNiaWidgetConfig {
            // The key is read with a non-null assertion because writeToParcel always writes the
            // non-null type there; reading in any other order would mix up the fields.
            return HPValdaNiaWidgetConfig(parcel.readString(), parcel.readString()!!,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<HPValdaNiaWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
