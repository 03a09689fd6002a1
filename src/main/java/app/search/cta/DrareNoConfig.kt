/*
 * Holds one search suggestion, with its section's display and reference types, as a BaseConfig
 * that can be copied and parcelled. The key and view type default to KEY and TYPE but are stored
 * as fields, so they survive both asConfig copies and the parcel round trip.
 */
package app.search.cta

import android.os.Parcel
import android.os.Parcelable
import app.model2.Suggestions
import app.widgets.BaseConfig

/**
 * One suggestion of a "ctas" section of the search suggestions, with the section's display and
 * reference types that a tap posts back to the search history.
 */
data class DrareNoConfig(
    val suggestion: Suggestions? = null,
    val displayType: String? = null,
    val referenceType: String? = null,
    private val type: String = KEY,
    private val typeInt: Int = TYPE
) : BaseConfig() {

    override fun getKey(): String = type

    override fun getType(): Int = typeInt

    /**
     * The copy gets its own Suggestions object rather than sharing this one, and copyFrom(this) is
     * then applied to it.
     */
    override fun asConfig(): BaseConfig =
        DrareNoConfig(suggestion?.copy(), displayType, referenceType, type = type, typeInt = typeInt).also { it.copyFrom(this) }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 flag marks whether a suggestion body follows. createFromParcel reads the flag
        // first, so writing and reading must keep the same field order.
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

    companion object {
        const val KEY = "hp_search_cta"
        const val TYPE: Int = 58

        @JvmField
        val CREATOR: Parcelable.Creator<DrareNoConfig> = object : Parcelable.Creator<DrareNoConfig> {
            override fun createFromParcel(parcel: Parcel) = DrareNoConfig(
                if (parcel.readInt() != 0) Suggestions.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<DrareNoConfig?> = arrayOfNulls(size)
        }
    }
}
