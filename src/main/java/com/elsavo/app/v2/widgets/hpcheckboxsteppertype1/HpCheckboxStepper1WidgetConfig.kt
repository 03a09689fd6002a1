/*
 * Holds the state of a checkbox-stepper widget: its snippet data, an input type string and the
 * stepper's add-to-cart status, which defaults to Stepper(0). asWidget produces a copy with its
 * own snippet data, and isSameItem matches items by the snippet's widgetId. writeToParcel and the
 * CREATOR companion serialize the fields in one fixed order.
 */
package com.elsavo.app.v2.widgets.hpcheckboxsteppertype1

import android.os.Parcel
import android.os.Parcelable

import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.molecule.HPStepperView
import app.text.copyString as normalize
import com.elsavo.app.v2.beans.HPCheckboxCyviLix1Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpCheckboxStepper1WidgetConfig(
    val snippetData: HPCheckboxCyviLix1Data? = null,
    var inputType: String? = null,
    var addingToCartStatus: HPStepperView.AddingToCartStatus = HPStepperView.AddingToCartStatus.Stepper(0),
    val type: String = "hp_checkbox_stepper_1_widget",
    val typeInt: Int = 178
) : HPWidgetConfig() {
    override fun asWidget(): HPWidgetConfig {
        // snippetData is deep-copied through Gson and becomes null if serializing or parsing
        // throws. addingToCartStatus is passed by reference.
        val result = HpCheckboxStepper1WidgetConfig(
            // deep copy through a JSON round trip; null if that fails
            snippetData = snippetData?.let {
                try {
                    val gson = GsonProvider.getGson()
                    gson.fromJson(gson.toJson(it), HPCheckboxCyviLix1Data::class.java)
                } catch (e: Exception) {
                    null
                }
            },
            inputType = inputType.normalize(),
            addingToCartStatus= addingToCartStatus
        )
        // Applied after construction, with this as the source for base state.
        result.copyFrom(this)
        return result
    }
    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt

    /**
     * Compares widgetId only. If newItem is not this type or has no snippetData, its side is null,
     * so the result is true exactly when this item's widgetId is also null.
     */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        return snippetData?.widgetId == (newItem as? HpCheckboxStepper1WidgetConfig)?.snippetData?.widgetId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // snippetData is written behind a 0/1 presence flag
        if (snippetData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            snippetData.writeToParcel(dest, flags)
        }
        dest.writeString(inputType)
        // The status goes through writeValue and is read back with readValue and a cast, so its
        // runtime class must be one that writeValue can encode, or writing throws.
        dest.writeValue(addingToCartStatus)
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HpCheckboxStepper1WidgetConfig> {
        /**
         * Reads in write order: the presence int and then the snippet data, inputType, status,
         * type and typeInt. A null type string throws at the !!.
         */
        override fun createFromParcel(parcel: Parcel): HpCheckboxStepper1WidgetConfig = HpCheckboxStepper1WidgetConfig(
            snippetData = if (parcel.readInt() == 0) null else HPCheckboxCyviLix1Data.CREATOR.createFromParcel(parcel),
            inputType = parcel.readString(),
            addingToCartStatus = parcel.readValue(HpCheckboxStepper1WidgetConfig::class.java.classLoader) as HPStepperView.AddingToCartStatus,
            type = parcel.readString()!!,
            typeInt = parcel.readInt()
        )

        override fun newArray(size: Int): Array<HpCheckboxStepper1WidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
