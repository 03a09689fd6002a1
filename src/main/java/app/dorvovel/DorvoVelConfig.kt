/*
 * Holds a see-all widget's call-to-action together with a string key and an integer type, and
 * carries them through Android Parcels. asConfig builds a copy with its own CTA copy, then copies
 * the base-class fields from this instance. writeToParcel and createFromParcel must keep the same
 * field order: a presence flag, the CTA if present, the type string, then the type int.
 */
package app.dorvovel

import android.os.Parcel
import android.os.Parcelable
import app.widgets.BaseConfig
import app.model2.CTA

class DorvoVelConfig(
    var cta: CTA? = null,
    private val type : String = "HP_HORIZONTAL_PRODUCT_SEE_ALL_WIDGET",
    private val typeInt: Int = TYPE
): BaseConfig() {

    /**
     * The key is the type string, so every config built with the default arguments has the same
     * key.
     */
    override fun getKey(): String = type

    override fun getType(): Int = typeInt

    /**
     * The copy keeps this config's type and typeInt; copyFrom fills in the base fields.
     */
    override fun asConfig(): BaseConfig {
        val config = DorvoVelConfig(
            cta = cta?.copy(),
            type = type,
            typeInt = typeInt
        )
        config.copyFrom(this)
        return config
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1/0 marks whether a CTA follows
        val currentCta = cta
        if (currentCta != null) {
            parcel.writeInt(1)
            currentCta.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DorvoVelConfig) return false

        // Only these three fields are compared, so anything inherited from BaseConfig does not
        // affect equality.
        return cta == other.cta && type == other.type && typeInt == other.typeInt
    }

    override fun hashCode(): Int {
        // A null CTA adds 0 to the hash, which matches equals treating two null CTAs as equal.
        var result = cta?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPHorizontalProductDorvoVelConfig(cta=$cta, type=$type, typeInt=$typeInt)"
    }

    companion object CREATOR : Parcelable.Creator<DorvoVelConfig> {
        /**
         * TYPE is the default typeInt when none is passed.
         */
        const val TYPE: Int = 101
        override fun createFromParcel(parcel: Parcel): DorvoVelConfig {
            // Reads back in exactly the order writeToParcel wrote: the flag int, the CTA only when
            // the flag is nonzero, the type string, then typeInt; a null type string makes the !!
            // assertion throw.
            return DorvoVelConfig(
                cta = if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) as CTA else null,
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DorvoVelConfig?> {
            return arrayOfNulls(size)
        }
    }

}
