/*
 * Holds the data for one rule row in a config-driven widget list, and carries it across Android
 * parcels. asConfig returns a copy with its own copy of the rule, and copyFrom brings over the
 * base fields. getKey and getType report the type string and number. The parcel holds a presence
 * flag, the rule if present, the type string, then the type number. ItemCreator reads them back in
 * that same order.
 */
package app.report.widget

import android.os.Parcel
import android.os.Parcelable
import app.model2.Rule
import app.widgets.BaseConfig

data class HPWelveLiaRuleItemWidgetConfig(
    val rule: Rule? = null,
    private val type: String = "hp_report_issues_rule_item_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    /**
     * Only the rule is copied; type and typeInt are kept, and copyFrom brings over the
     * base fields.
     */
    override fun asConfig(): BaseConfig {
        val config = HPWelveLiaRuleItemWidgetConfig(rule?.copy(), type = type, typeInt = typeInt)
        config.copyFrom(this)
        return config
    }

    override fun getKey(): String {
        return type
    }

    override fun getType(): Int {
        return typeInt
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag tells whether a rule follows
        if (rule != null) {
            parcel.writeInt(1)
            rule.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object {
        /**
         * This is the default for typeInt, so a config built without arguments returns 89 from
         * getType.
         */
        const val TYPE: Int = 89
        @JvmField
        val CREATOR: Parcelable.Creator<HPWelveLiaRuleItemWidgetConfig> = ItemCreator()
    }

    class ItemCreator : Parcelable.Creator<HPWelveLiaRuleItemWidgetConfig> {
        override fun createFromParcel(source: Parcel): HPWelveLiaRuleItemWidgetConfig {
            // The arguments are evaluated in order, which matches the write order. readString()!!
            // throws if no type string was written.
            return HPWelveLiaRuleItemWidgetConfig(
                if (source.readInt() != 0) Rule.CREATOR.createFromParcel(source) else null,
                source.readString()!!,
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPWelveLiaRuleItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
