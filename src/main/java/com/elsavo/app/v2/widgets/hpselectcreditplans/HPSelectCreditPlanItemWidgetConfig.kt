/*
 * Describes one credit-plan row, with its selected state and single-plan-list flag, as a widget
 * config that can be cloned, matched against a newer config and sent through a Parcel. asWidget
 * builds a fresh instance from the plan's copy and both flags, then calls copyFrom(this) on it.
 * isSameItem matches rows by plan id, while the key and view type come straight from the type
 * fields. writeToParcel and the Parcel constructor share one field order: plan, selected flag,
 * single-plan flag, type string, type int.
 */
package com.elsavo.app.v2.widgets.hpselectcreditplans

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.beans.CreditPlan
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPSelectCreditPlanItemWidgetConfig(var creditPlan: CreditPlan? = null,
                                              var isSelected: Boolean? = null,
                                              var isSinglePlanList: Boolean? = false,
                                              private val type: String = "hp_select_credit_plan_widget",
                                              private val typeInt: Int = 28)
  : HPWidgetConfig() {

  override fun asWidget(): HPWidgetConfig {
    // Only the plan and the two flags are passed, so the clone takes the default type and typeInt
    // rather than this instance's values.
    return HPSelectCreditPlanItemWidgetConfig(
        creditPlan = creditPlan?.copy(), isSelected = isSelected,
        isSinglePlanList = isSinglePlanList).also {
      it.copyFrom(this)
    }
  }

  override fun isSameItem(newItem: HPWidgetConfig): Boolean {
    // If newItem is another config class, the safe cast yields null, so it matches only when this
    // plan or its id is null too; two configs without plans also count as the same item.
    return creditPlan?.planId == (newItem as? HPSelectCreditPlanItemWidgetConfig)?.creditPlan?.planId
  }

  /**
   * Every instance built with the default type shares this key.
   */
  override fun getUniqueKey(): String = type

  override fun getViewType(): Int = typeInt

  // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
  constructor(parcel: Parcel) : this(
      if (parcel.readInt() == 0) null else CreditPlan.CREATOR.createFromParcel(parcel),
      if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      parcel.readString()!!,
      parcel.readInt())

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    val plan = creditPlan
    if (plan == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The plan writes its own fields right after its presence flag, and the constructor reads
      // them back through CreditPlan.CREATOR at the same point.
      plan.writeToParcel(parcel, flags)
    }
    val selected = isSelected
    if (selected == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // A present Boolean takes two ints, so false writes 1 then 0, while null writes a single 0.
      parcel.writeInt(if (selected) 1 else 0)
    }
    val singlePlanList = isSinglePlanList
    if (singlePlanList == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (singlePlanList) 1 else 0)
    }
    parcel.writeString(type)
    parcel.writeInt(typeInt)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<HPSelectCreditPlanItemWidgetConfig> {
      override fun createFromParcel(parcel: Parcel): HPSelectCreditPlanItemWidgetConfig {
        return HPSelectCreditPlanItemWidgetConfig(parcel)
      }

      override fun newArray(size: Int): Array<HPSelectCreditPlanItemWidgetConfig?> {
        return arrayOfNulls(size)
      }
    }
  }
}
