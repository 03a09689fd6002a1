/*
 * Groups a header, a subheader and a list of child widget configs for the order reasons section,
 * plus a nullable animate flag. asWidget returns a copy whose child list comes from copyList.
 * writeToParcel and CREATOR write and read the fields in one shared order.
 */
package com.elsavo.app.v2.widgets.hporderreasons

import com.elsavo.app.v2.utilities.copyList
import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPOrderReasonsWidgetConfig(
    var headerText: String? = null,
    var subHeaderText: String? = null,
    var orderReasonConfigs: List<HPWidgetConfig>? = null,
    var animate: Boolean? = false,
    val type: String = "hp_order_reasons_widget",
    val typeInt: Int = 34
) : HPWidgetConfig() {

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt

    /**
     * Nullable fields are copied only when present, so null values stay null in the copy.
     */
    override fun asWidget(): HPWidgetConfig = HPOrderReasonsWidgetConfig(
        headerText = headerText?.let { headerText!! + "" },
        subHeaderText = subHeaderText?.let { subHeaderText!! + "" },
        orderReasonConfigs = orderReasonConfigs?.let { orderReasonConfigs!!.copyList() },
        animate = animate
    ).apply { this@apply.copyFrom(this@HPOrderReasonsWidgetConfig) }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerText)
        parcel.writeString(subHeaderText)
        // Children go through writeParcelable, which stores each item's class name. This lets
        // readParcelable rebuild the right HPWidgetConfig subclass with the given class loader.
        if (orderReasonConfigs == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(orderReasonConfigs!!.size)

            orderReasonConfigs?.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        // animate has three states in the parcel: null writes 0, false writes 1 then 0, and true
        // writes 1 then 1.
        if (animate == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (animate!!) 1 else 0)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPOrderReasonsWidgetConfig> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): HPOrderReasonsWidgetConfig {
            // Constructor arguments are evaluated left to right, so each read consumes the parcel
            // in the order writeToParcel wrote it, including the flag-then-value pair for animate.
            return HPOrderReasonsWidgetConfig(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    MutableList(parcel.readInt()) {
                        // The cast turns the list of nullable readParcelable results into the
                        // declared List<HPWidgetConfig> type.
                        parcel.readParcelable<HPWidgetConfig>(HPOrderReasonsWidgetConfig::class.java.classLoader)
                    } as List<HPWidgetConfig>
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPOrderReasonsWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
