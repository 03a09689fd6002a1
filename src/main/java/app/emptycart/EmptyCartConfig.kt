/*
 * Describes the empty-cart widget using only a string key and an integer view type, since it
 * carries no content of its own. asConfig, equals, hashCode and parcelling all work on just these
 * two fields plus whatever state copyFrom brings in. writeToParcel and ConfigCreator depend on the
 * same order: the key string first, then the int.
 */
package app.emptycart

import android.os.Parcel
import android.os.Parcelable
import app.widgets.BaseConfig

class EmptyCartConfig(
    private val type: String = "hp_empty_cart_widget",
    private val typeInt: Int = TYPE,
) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    /**
     * The copy takes this config's type and typeInt, and copyFrom then applies the base state.
     */
    override fun asConfig(): BaseConfig {
        val newConfig = EmptyCartConfig(type = type, typeInt = typeInt)
        newConfig.copyFrom(this)
        return newConfig
    }

    companion object {
        /**
         * Default view type when none is passed.
         */
        const val TYPE: Int = 25
        @JvmField
        val CREATOR = ConfigCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyCartConfig) return false
        // Two empty-cart configs are equal whenever their key and type match, even if their
        // base-class state differs.
        return type == other.type && typeInt == other.typeInt
    }

    override fun hashCode(): Int {
        var result =  type.hashCode()
        result = 31 * result + typeInt
        return result
    }


    override fun toString(): String {
        return "HPEmptyCartWidgetConfig" +
                "(type=" + type + ", " +
                "typeInt=" + typeInt + ")"

    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }


    class ConfigCreator : Parcelable.Creator<EmptyCartConfig> {
        override fun createFromParcel(parcel: Parcel): EmptyCartConfig {
            // The non-null assertion holds because the key written first is never null.
            return EmptyCartConfig(
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EmptyCartConfig?> {
            return arrayOfNulls(size)
        }

    }

}
