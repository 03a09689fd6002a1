/*
 * Holds the data for a credit period widget: a period string, optional previous and next
 * transactions, a string key and an int view type. asWidget builds a detached copy by passing each
 * transaction through a Gson JSON round trip, then calls copyFrom on the copy with this as its
 * source. writeToParcel and createFromParcel must handle the same fields in the same order, with
 * an int flag before each nullable transaction. equals, hashCode and toString cover all five
 * constructor fields.
 */
package com.elsavo.app.v2.widgets.hpcreditperiod

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.CreditTransactions
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPCreditPeriodWidgetConfig(
        val creditPeriod: String? = null,
        val prevTransaction: CreditTransactions? = null,
        val nextTransaction: CreditTransactions? = null,
        val type: String = "HP_CREDIT_PERIOD_WIDGET",
        val typeInt: Int = 123
) : HPWidgetConfig() {
    /**
     * Every instance that keeps the default type returns the same key, so the key separates widget
     * kinds rather than individual instances.
     */
    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun asWidget(): HPWidgetConfig {
        return HPCreditPeriodWidgetConfig(
                creditPeriod = JsonUtils.copyString(creditPeriod),
                prevTransaction = prevTransaction?.let {
                    // Writing to JSON and parsing it back gives a new CreditTransactions object
                    // instead of a shared reference; if either step throws, only this field of the
                    // copy becomes null.
                    try {
                        GsonProvider.gson().let { gson ->
                            gson.fromJson(gson.toJson(it), CreditTransactions::class.java)
                        }
                    } catch (e: Exception) {
                        null
                    }
                },
                nextTransaction = nextTransaction?.let {
                    try {
                        GsonProvider.gson().let { gson ->
                            gson.fromJson(gson.toJson(it), CreditTransactions::class.java)
                        }
                    } catch (e: Exception) {
                        null
                    }
                }
        ).also {
            // copyFrom runs after construction, so it acts on the fully built copy.
            it.copyFrom(this)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(creditPeriod)
        // A presence flag precedes each nullable transaction
        if (prevTransaction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            prevTransaction.writeToParcel(dest, flags)
        }
        if (nextTransaction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nextTransaction.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field Android uses to rebuild
     * the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<HPCreditPeriodWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCreditPeriodWidgetConfig {
            return HPCreditPeriodWidgetConfig(
                    creditPeriod = parcel.readString(),
                    prevTransaction = if (parcel.readInt() == 0) null else CreditTransactions.CREATOR.createFromParcel(parcel),
                    nextTransaction = if (parcel.readInt() == 0) null else CreditTransactions.CREATOR.createFromParcel(parcel),
                    type = parcel.readString()!!,
                    typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPCreditPeriodWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPCreditPeriodWidgetConfig) return false

        if (creditPeriod != other.creditPeriod) return false
        if (prevTransaction != other.prevTransaction) return false
        if (nextTransaction != other.nextTransaction) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null, so with all three optional
        // fields null the result is 31 * type.hashCode() + typeInt.
        var result = creditPeriod.hashCode()
        result = 31 * result + prevTransaction.hashCode()
        result = 31 * result + nextTransaction.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPCreditPeriodWidgetConfig(creditPeriod=$creditPeriod, prevTransaction=$prevTransaction, nextTransaction=$nextTransaction, type=$type, typeInt=$typeInt)"
    }
}
