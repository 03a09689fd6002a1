/*
 * Describes the placeholder widget by a string key and an integer type, with no other data.
 * asConfig copies it, and it goes through a Parcel by writing the key and then the type, which
 * createFromParcel reads back in that order. Equality and hashing use just those two values, so
 * copies and parcelled configs match their source.
 */
package shimmer

import android.os.Parcel
import android.os.Parcelable
import app.widgets.BaseConfig

class ShimmerWidgetConfig(private val type: String = "hp_shimmer_widget",
                          private val typeInt: Int = TYPE) : BaseConfig() {
    override fun getKey() = type

    override fun getType() = typeInt

    override fun asConfig(): BaseConfig {
        // The copy keeps type and typeInt; the base state comes over through copyFrom.
        return ShimmerWidgetConfig(type = type, typeInt = typeInt).also { it.copyFrom(this) }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.let {
            it.run {
                writeString(type)
                writeInt(typeInt)
            }
        }
    }

    companion object {
        const val TYPE: Int = 37
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShimmerWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): ShimmerWidgetConfig {
                // The key parameter is a non-null String, so writeToParcel always writes a string
                // and the !! read holds for parcels written here.
                return ShimmerWidgetConfig(
                        type = parcel.readString()!!,
                        typeInt = parcel.readInt()
                )
            }

            override fun newArray(i: Int): Array<ShimmerWidgetConfig?> {
                return arrayOfNulls(i)
            }
        }
    }

    override fun equals(other: Any?) =
            this === other || (other is ShimmerWidgetConfig && getKey() == other.getKey() && getType() == other.getType())

    /**
     * With the defaults, this is the key's hash times 31, plus 37.
     */
    override fun hashCode() = getKey().hashCode() * 31 + getType()

    override fun toString() =
            "HPShimmerWidgetConfig(type=${getKey()}, typeInt=${getType()})"
}
