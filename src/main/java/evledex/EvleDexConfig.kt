/*
 * Wraps optional refund data for one widget and carries it through a Parcel or into a copy.
 * writeToParcel writes a presence flag, then the refund data when present, then the type string
 * and int; createFromParcel reads them back in the same order.
 */
package evledex

import android.os.Parcel
import android.os.Parcelable
import app.model2.RefundData
import app.widgets.BaseConfig

data class EvleDexConfig(

    val refundData: RefundData?,

    private val type: String = "hp_ordered_item_refund_widget",

    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    companion object CREATOR : Parcelable.Creator<EvleDexConfig> {
        const val TYPE: Int = 31

        override fun createFromParcel(source: Parcel): EvleDexConfig = EvleDexConfig(

            refundData = when (source.readInt() == 0) {
                // With a zero flag no refund data follows, so the type string is the next value
                // read.
                true -> null
                else -> RefundData.CREATOR.createFromParcel(source)
            },

            type = source.readString()!!,
            typeInt = source.readInt()
        )

        override fun newArray(size: Int): Array<out EvleDexConfig?> = arrayOfNulls(size)
    }

    // type and typeInt are kept
    override fun asConfig(): BaseConfig = EvleDexConfig(

        refundData = refundData?.copy(),
        type = type,
        typeInt = typeInt
    ).also {

        // copyFrom is called on the new instance with this as its argument, after its fields are
        // set.
        it.copyFrom(this)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.apply {

            when (refundData) {

                null -> writeInt(0)
                else -> {

                    writeInt(1)
                    refundData.writeToParcel(this, 0)
                }
            }

            // Written after the refund data, which is the position createFromParcel reads them
            // from.
            writeString(type)
            writeInt(typeInt)
        }
    }
}
