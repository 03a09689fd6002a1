/*
 * Describes an image widget with an optional URL and an optional close-icon flag, and moves it
 * across Parcels. The three-state showCloseIcon takes up to two ints in the Parcel. writeToParcel
 * and the Parcel constructor must agree on the order: url, the flag ints, type, then typeInt.
 * asConfig makes a new instance, and getKey and getType expose the private type fields.
 */
package app.welvelia

import android.os.Parcel
import android.os.Parcelable
import app.text.copyString
import app.widgets.BaseConfig

data class WelveLiaImageWidgetConfig(
    val url: String? = null,
    val showCloseIcon: Boolean? = null,
    private val type: String = "hp_report_issues_image_widget",
    private val typeInt: Int = TYPE
) : BaseConfig(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString()!!,
        parcel.readInt()
    )

    /**
     * The copy carries url, showCloseIcon, type and typeInt.
     */
    override fun asConfig(): BaseConfig {
        return WelveLiaImageWidgetConfig(
            url = copyString(url),
            showCloseIcon = showCloseIcon,
            type = type,
            typeInt = typeInt
        ).also { it.copyFrom(this) }
    }

    override fun getKey(): String {
        return type
    }

    override fun getType(): Int {
        return typeInt
    }

    override fun toString(): String {
        return "HPWelveLiaImageWidgetConfig(url=$url, showCloseIcon=$showCloseIcon, type=${getKey()}, typeInt=${getType()})"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // A presence flag, followed by the value only when one is set
        if (showCloseIcon != null) {
            dest.writeInt(1)
            dest.writeInt(if (showCloseIcon) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<WelveLiaImageWidgetConfig> {
        /**
         * This is the default typeInt for new instances.
         */
        const val TYPE: Int = 87
        override fun createFromParcel(parcel: Parcel): WelveLiaImageWidgetConfig {
            return WelveLiaImageWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<WelveLiaImageWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
