/*
 * Describes one product row of an issue-report ticket as a widget config: an optional show-details
 * flag, the ordered product and a list of nested image widget configs. getUniqueKey and
 * getViewType return the stored type string and number, and asWidget builds a fresh instance from
 * copies of the values. writeToParcel and CREATOR carry it across a Parcel, and the reader must
 * take each value in exactly the order the writer put it.
 */
package com.elsavo.app.v2.widgets.hpreportissuesticketproduct

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.ProductDetailsForOrder
import com.elsavo.app.v2.utilities.copyList as deepCopy
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * type and typeInt default to this widget's key and view number; they are constructor parameters
 * so that createFromParcel can restore the values that were written.
 */
data class HPWelveLiaTicketProductWidgetConfig (
    var showDetails: Boolean? = null,
    val product: ProductDetailsForOrder? = null,
    val issueImageConfigList: List<HPWidgetConfig>? = null,
    private val type: String = "hp_report_issues_ticket_product_widget",
    private val typeInt: Int = 92
): HPWidgetConfig() {
    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    // Copies the nested values, keeps the default type and takes over the base widget state
    override fun asWidget(): HPWidgetConfig {
        return HPWelveLiaTicketProductWidgetConfig(
            showDetails,
            product?.copy(),
            issueImageConfigList?.deepCopy()
        ).apply {
            copyFrom(this@HPWelveLiaTicketProductWidgetConfig)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a 0/1 presence marker
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (showDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A present flag takes two ints, so true is written as 1, 1 and false as 1, 0,
                // while null is a single 0.
                writeInt(if (showDetails!!) 1 else 0)
            }
            if(product == null){
                writeInt(0)
            } else {
                writeInt(1)
                // The product fields are written inline with no class name, so the reader has to
                // know the type is ProductDetailsForOrder.
                product.writeToParcel(this, flags)
            }
            if(issueImageConfigList == null){
                writeInt(0)
            } else {
                writeInt(1)
                // The count comes first so the reader knows how many items follow; an empty list
                // writes 1, 0 and reads back as an empty list, not null.
                writeInt(issueImageConfigList.size)
                for(item in issueImageConfigList){
                    // writeParcelable records each item's class name, so the list can mix
                    // HPWidgetConfig subclasses and the reader can find each item's CREATOR.
                    writeParcelable(item, flags)
                }
            }
            // type and typeInt go last, matching the last two reads in createFromParcel.
            writeString(type)
            writeInt(typeInt)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HPWelveLiaTicketProductWidgetConfig> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): HPWelveLiaTicketProductWidgetConfig {
                val showDetails = if(parcel.readInt() == 0) {
                    null
                } else {
                    // Any nonzero second int counts as true, so the pair 1, 0 read here gives
                    // false.
                    parcel.readInt() != 0
                }
                val product = if(parcel.readInt() == 0) {
                    null
                } else {
                    // parcelableCreator looks up the CREATOR of ProductDetailsForOrder, which
                    // reads the inline fields that product.writeToParcel wrote.
                    parcelableCreator<ProductDetailsForOrder>().createFromParcel(parcel)
                }
                val issueImageConfigs = if(parcel.readInt() != 0){
                    val size = parcel.readInt()
                    arrayListOf<HPWidgetConfig?>().apply {
                        repeat(size){
                            // This class's class loader resolves each recorded class name;
                            // readParcelable is typed nullable, so the list is built as
                            // HPWidgetConfig? and cast on return under the suppressed warning.
                            add(parcel.readParcelable(HPWelveLiaTicketProductWidgetConfig::class.java.classLoader))
                        }
                    }
                } else {
                    null
                }
                return HPWelveLiaTicketProductWidgetConfig(
                    showDetails = showDetails,
                    product = product,
                    issueImageConfigList = issueImageConfigs as List<HPWidgetConfig>?,
                    type = parcel.readString()!!,
                    typeInt = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<HPWelveLiaTicketProductWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
