/*
 * Carries one product suggestion plus optional display and reference types, with a key and type
 * number that default to this widget's values. asConfig returns a new instance with a copied
 * suggestion and the same other fields. The parcel methods write and read the fields in one fixed
 * order: presence flag and suggestion, display type, reference type, key, then type number.
 */
package widget.searchproduct

import android.os.Parcel
import android.os.Parcelable
import app.model2.Suggestions
import app.widgets.BaseConfig

internal data class SearchProductWidgetConfig constructor(
    val suggestion: Suggestions? = null,
    val displayType: String? = null,
    val referenceType: String? = null,
    private val type: String = "hp_search_product",
    private val typeInt: Int = TYPE
) : BaseConfig(), Parcelable {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    override fun asConfig(
    ): BaseConfig {
        // The three fields, type and typeInt are passed before copyFrom runs.
        return SearchProductWidgetConfig(
            suggestion = suggestion?.copy(),
            displayType = displayType?.let { "" + it },
            referenceType = referenceType?.let { "" + it },
            type = type,
            typeInt = typeInt
        ).also { it.copyFrom(this) }
    }

    override fun toString(): String {
        return "HPSearchProductWidgetConfig(suggestion=$suggestion, displayType=$displayType, referenceType=$referenceType, type=$type, typeInt=$typeInt)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 first tells the reader whether a Suggestions record follows.
        if (suggestion != null) {
            parcel.writeInt(1)
            suggestion.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(displayType)
        parcel.writeString(referenceType)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<SearchProductWidgetConfig> {
        const val TYPE: Int = 55
        /**
         * The display and reference types may come back null, but the key uses !! because
         * writeToParcel always writes a non-null type.
         */
        override fun createFromParcel(parcel: Parcel): SearchProductWidgetConfig {
            return SearchProductWidgetConfig(
                if (parcel.readInt() != 0) Suggestions.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SearchProductWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
