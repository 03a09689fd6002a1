/*
 * Carries an optional credit transaction for a widget, along with a string key and an int view
 * type. asWidget builds an independent copy by turning the transaction into JSON with Gson and
 * parsing it back, then calls copyFrom on the copy with this as its source. writeToParcel writes a
 * presence int, the transaction's own data, then type and typeInt. createFromParcel must read them
 * in exactly that order.
 */
package com.elsavo.app.v2.widgets.hpcredittransaction

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.CreditTransaction
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPCreditTransactionWidgetConfig(
        val transaction: CreditTransaction? = null,
        val type: String = "HP_CREDIT_TRANSACTION_WIDGET",
        val typeInt: Int = 122
) : HPWidgetConfig() {
    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun asWidget(): HPWidgetConfig {
        return HPCreditTransactionWidgetConfig(
                transaction = transaction?.let {
                    // Any exception during the round trip leaves the copy's transaction null while
                    // the rest of the copy is still built.
                    try {
                        GsonProvider.gson().let { gson ->
                            gson.fromJson(gson.toJson(it), CreditTransaction::class.java)
                        }
                    } catch (e: Exception) {
                        null
                    }
                }
        ).also {
            it.copyFrom(this)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag precedes the nullable transaction
        if (transaction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            transaction.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPCreditTransactionWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCreditTransactionWidgetConfig {
            return HPCreditTransactionWidgetConfig(
                    transaction = if (parcel.readInt() == 0) null else CreditTransaction.CREATOR.createFromParcel(parcel),
                    type = parcel.readString()!!,
                    typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPCreditTransactionWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPCreditTransactionWidgetConfig) return false

        // Transaction equality depends on CreditTransaction's own equals; two configs whose
        // transactions are both null compare equal on this field.
        if (transaction != other.transaction) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        // A null transaction hashes to 0, so the result then depends only on type and typeInt.
        var result = transaction.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPCreditTransactionWidgetConfig(transaction=$transaction, type=$type, typeInt=$typeInt)"
    }


}
