/*
 * Carries one credit payment option, its selection state and its position for a widget with view
 * type 126 by default. asWidget copies it into a new instance. writeToParcel and
 * CREATOR.createFromParcel carry it across a Parcel with a presence int before each nullable
 * field, so the read order must match the write order exactly.
 */
package com.elsavo.app.v2.widgets.hpcreditpaymentoption

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.CreditPaymentOption
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPCreditPaymentOptionWidgetConfig(
    val paymentOption: CreditPaymentOption? = null,
    val isSelected: Boolean? = null,
    val index: Int,
    private val type: String = "HP_CREDIT_PAYMENT_OPTION",
    private val typeInt: Int = 126
) : HPWidgetConfig() {

    override fun getViewType(): Int {
        return typeInt
    }

    override fun getUniqueKey(): String {
        return type
    }

    /**
     * Only paymentOption gets a new object. isSelected and index are value types copied as they
     * are, and copyFrom then receives this instance.
     */
    override fun asWidget(): HPWidgetConfig {
        val widgetConfig = HPCreditPaymentOptionWidgetConfig(
            // Deep copy through a JSON round trip; null when the copy fails
            paymentOption = paymentOption?.let {
                try {
                    val gson = GsonProvider.gson
                    gson.fromJson(gson.toJson(it), CreditPaymentOption::class.java)
                } catch (e: Exception) {
                    null
                }
            },
            isSelected = this.isSelected,
            index = this.index
        )
        widgetConfig.copyFrom(this)
        return widgetConfig
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Layout: a presence int plus CreditPaymentOption's own data, then a presence int plus
            // an optional 0 or 1 for isSelected, then index, type and typeInt. For example, with
            // no payment option and isSelected true, the writes are 0, 1, 1, then index.
            if (paymentOption == null) writeInt(0) else {
                writeInt(1)
                paymentOption.writeToParcel(dest, flags)
            }
            if (isSelected == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isSelected) 1 else 0)
            }
            writeInt(index)
            writeString(type)
            writeInt(typeInt)
        }
    }

    companion object CREATOR : Parcelable.Creator<HPCreditPaymentOptionWidgetConfig> {
        /**
         * Kotlin evaluates named arguments in the order they are written at the call site, and
         * that order matches the write order, so each readInt lands on the right field.
         */
        override fun createFromParcel(parcel: Parcel): HPCreditPaymentOptionWidgetConfig {
            return HPCreditPaymentOptionWidgetConfig(
                paymentOption = if (parcel.readInt() == 0) null else CreditPaymentOption.CREATOR.createFromParcel(parcel),
                isSelected = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                index = parcel.readInt(),
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPCreditPaymentOptionWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
