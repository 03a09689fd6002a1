/*
 * Holds the settings for a custom credit payment entry: an optional payment option, min and max
 * bounds with their error texts, a selection flag and a position. It moves these across Android
 * parcels and into independent copies. writeToParcel and CREATOR.createFromParcel must stay in
 * lockstep, because each field is written and read in the same order and each nullable value is
 * preceded by a presence flag. asWidget builds a copy whose payment option goes through a Gson
 * round trip.
 */
package com.elsavo.app.v2.widgets.hpcreditcustompaymentoption

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.CreditPaymentOption
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPCreditCustomPaymentOptionWidgetConfig(
    val paymentOption: CreditPaymentOption? = null,
    val minPaymentValue: Double,
    val maxPaymentValue: Double,
    val minPaymentValueError: String? = null,
    val maxPaymentValueError: String? = null,
    val isSelected: Boolean? = null,
    val index: Int,
    val type: String = "HP_CREDIT_CUSTOM_PAYMENT_OPTION",
    val typeInt: Int = 127
) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    /**
     * Returns type, so any two instances left at the default type report the same key.
     */
    override fun getUniqueKey(): String = type

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // This 0 or 1 presence flag comes before the option and is consumed by the matching
            // readInt in createFromParcel.
            if (paymentOption == null) {
                writeInt(0)
            } else {
                writeInt(1)
                paymentOption.writeToParcel(this, flags)
            }
            writeDouble(minPaymentValue)
            writeDouble(maxPaymentValue)
            writeString(minPaymentValueError)
            writeString(maxPaymentValueError)
            // A nullable Boolean takes up to two ints: false writes 1 then 0, true writes 1 then
            // 1, and null writes only 0.
            if (isSelected == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isSelected) 1 else 0)
            }
            writeInt(index)
            writeString(type)
            writeInt(typeInt)
        }
    }

    override fun asWidget(): HPWidgetConfig {
        // type and typeInt are not passed, so the copy takes their defaults rather than this
        // object's values.
        val config = HPCreditCustomPaymentOptionWidgetConfig(
            // Deep copy through a JSON round trip; null when it fails
            paymentOption?.let {
                try {
                    GsonProvider.gson().run {
                        fromJson(toJson(it), CreditPaymentOption::class.java)
                    }
                } catch (e: Exception) {
                    null
                }
            },
            minPaymentValue,
            maxPaymentValue,
            minPaymentValueError = JsonUtils.copyString(minPaymentValueError),
            maxPaymentValueError = JsonUtils.copyString(maxPaymentValueError),
            isSelected,
            index
        )
        config.copyFrom(this)
        return config
    }

    companion object CREATOR : Parcelable.Creator<HPCreditCustomPaymentOptionWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCreditCustomPaymentOptionWidgetConfig {
            return with(parcel) {
                // Arguments are positional and read in write order, so reordering either side
                // corrupts every later field; readString()!! throws if the type slot holds null.
                HPCreditCustomPaymentOptionWidgetConfig(
                    if (readInt() == 0) null else CreditPaymentOption.CREATOR.createFromParcel(parcel),
                    readDouble(),
                    readDouble(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt() != 0,
                    readInt(),
                    readString()!!,
                    readInt(),
                )
            }
        }

        override fun newArray(size: Int): Array<HPCreditCustomPaymentOptionWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
