/*
 * A Parcelable widget config that carries an optional CreditInfo, a string key and an int type,
 * and compares and hashes on those three only. writeToParcel and CREATOR write and read the same
 * fields in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import app.model2.CreditInfo
import app.widgets.BaseConfig

class CreditWidgetConfig(
    private val credit: CreditInfo? = null,
    private val type: String = "hp_credit_management_widget",
    private val typeInt: Int = TYPE,
) : BaseConfig(), Parcelable {

    /**
     * The copy keeps this instance's type and typeInt, and gets
     * credit?.copy() in place of the original credit.
     */
    override fun asConfig(): BaseConfig = CreditWidgetConfig(
        credit = credit?.copy(),
        type = type,
        typeInt = typeInt
    ).also {
        // Runs on the new copy with this as the source, after the constructor has set its three
        // fields.
        it.copyFrom(this)
    }

    override fun getKey() = type

    override fun getType(): Int = typeInt

    fun getCredit(): CreditInfo? = credit

    override fun describeContents(): Int = 0


    /**
     * Base-class state is not compared, so two configs with equal credit, key and type are equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
                ||
                (other  is CreditWidgetConfig
                        && credit == other.credit
                        && getKey() == other.getKey()
                        && getType() == other.getType()
                        )
    }

    override fun hashCode(): Int {
        var result = credit?.hashCode() ?: 0
        result = 31 * result + (getKey()?.hashCode() ?: 0)

        result = 31 * result + getType()

        return result
    }

    override fun toString(): String {
        return "HPCreditManagementWidgetConfig(credit=$credit,"+
                " type=${getKey()}, typeInt=${getType()})"
    }


    /**
     * A 1 or 0 marks whether a credit follows; createFromParcel reads that flag first, then the
     * credit, key and typeInt in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (credit != null) {
            dest.writeInt(1)
            credit.writeToParcel(dest, 0)
        } else dest.writeInt(0)

        dest.writeString(type)
        dest.writeInt(typeInt)
    }


    companion object CREATOR : Parcelable.Creator<CreditWidgetConfig> {
        /**
         * Default typeInt, returned by getType unless another value is passed.
         */
        const val TYPE: Int = 38
        override fun createFromParcel(parcel: Parcel) = CreditWidgetConfig(
            if (parcel.readInt() == 0) null else CreditInfo.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<CreditWidgetConfig>(size)
    }
}
