/*
 * Wraps an optional Rule as a widget of type "hp_report_issues_rule_item_widget" (view type 89).
 * It parcels the Rule as a presence int, then the Rule's own payload when present, then type and
 * typeInt, and the Parcel constructor reads them back in that order.
 */
package com.elsavo.app.v2.widgets.hpreportissuesruleitem

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.Rule
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPWelveLiaRuleItemWidgetConfig(
    val rule: Rule? = null,
    val type: String = "hp_report_issues_rule_item_widget",
    val typeInt: Int = 89,
): HPWidgetConfig(), Parcelable {


    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else Rule.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(rule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rule.writeToParcel(parcel,flags)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun asWidget(): HPWidgetConfig {
        // Only rule is passed, as rule?.copy(), so a null rule stays null.
        return HPWelveLiaRuleItemWidgetConfig(
            rule = rule?.copy()
        ).apply {   copyFrom(this@HPWelveLiaRuleItemWidgetConfig) }
    }

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int {
        return typeInt
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HPWelveLiaRuleItemWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HPWelveLiaRuleItemWidgetConfig {
                return HPWelveLiaRuleItemWidgetConfig(parcel)
            }

            override fun newArray(size: Int): Array<HPWelveLiaRuleItemWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

}
