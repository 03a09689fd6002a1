/*
 * Describes an ingredient list header made of a title, an icon, a text color, an optional CTA and
 * a raw action string, all read from JSON. The derived _action property turns the action string
 * into an Action on demand. Parceling writes the strings and the flagged CTA in declaration order,
 * and the Parcel constructor reads them back in that same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IngredientListMeta(
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("ImageIcon")
    val imageIcon: String? = null,
    @SerializedName("TextColor")
    private val textColor: String? = null,
    @SerializedName("CTA")
    val cta: CTA? = null,
    @SerializedName("Action")
    private val action: String? = null
) : Parcelable {
    /**
     * Recomputed on every read. "ADD" gives a NavigationAction and "REMOVE" gives an
     * ExternalAction, each carrying the same string. Any other value, null included, gives null.
     */
    val _action: Action?
        get() = when (action) {
            "ADD" -> {
                Action.NavigationAction(action)
            }
            "REMOVE" -> {
                Action.ExternalAction(action)
            }
            else -> {
                null
            }
        }

    /**
     * The order is title, imageIcon, textColor, then the CTA flag and body, then action. This
     * matches writeToParcel field for field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) else null,
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(imageIcon)
        parcel.writeString(textColor)
        if (cta != null) {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(action)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IngredientListMeta> {
        override fun createFromParcel(parcel: Parcel): IngredientListMeta {
            return IngredientListMeta(parcel)
        }

        override fun newArray(size: Int): Array<IngredientListMeta?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // The label _action shows the raw action string, not the mapped Action from the property.
        return "IngredientListMeta(title=$title, imageIcon=$imageIcon, textColor=$textColor, cta=$cta, _action=$action)"
    }

}
