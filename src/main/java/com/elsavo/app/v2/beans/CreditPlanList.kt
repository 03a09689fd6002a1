/*
 * Holds the credit plans bound from the JSON key CreditPlans and moves them across a Parcel:
 * writeToParcel emits a presence flag, a count, then each plan, and CREATOR reads that same
 * sequence back, so both sides must change together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditPlanList(@SerializedName("CreditPlans") val creditPlans: List<CreditPlan>? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only 0, while an empty list writes 1 then a size of 0 and reads back
        // as an empty list, not null.
        if (creditPlans == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.apply {
                writeInt(creditPlans.size)
                creditPlans.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CreditPlanList> {


        override fun createFromParcel(parcel: Parcel): CreditPlanList {
            return if (parcel.readInt() == 0) CreditPlanList()
            else {
                val creditPlans: MutableList<CreditPlan?>?
                parcel.apply {
                    val size = readInt()
                    // For two plans the parcel holds 1, 2, then both plans, so size sets how many
                    // CreditPlan reads run.
                    creditPlans = MutableList(size) {
                        CreditPlan.createFromParcel(
                            parcel
                        )
                    }
                }
                CreditPlanList(creditPlans as List<CreditPlan>)
            }
        }

        override fun newArray(size: Int): Array<CreditPlanList?> {
            return arrayOfNulls(size)
        }
    }
}
