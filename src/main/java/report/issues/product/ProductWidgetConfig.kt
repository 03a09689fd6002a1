/*
 * Holds the data for one product row of an issue-report ticket and carries it across Android
 * Parcels. The Parcel constructor reads values in exactly the order writeToParcel writes them:
 * each nullable field starts with an int presence flag, then its value, and type and typeInt come
 * last. asConfig builds a new instance through copy on the product and copyList on the list.
 * getKey and getType return the type string and int given at construction, which default to the
 * widget's own key and TYPE.
 */
package report.issues.product

import android.os.Parcel
import android.os.Parcelable
import app.elsavo.utilities.copyList
import app.widgets.BaseConfig
import app.model2.ProductDetailsForOrder
import java.util.ArrayList

/**
 * showDetails is a var because ProductWidgetView writes the drawn expanded state back into it.
 */
data class ProductWidgetConfig(
    var showDetails: Boolean? = null,
    val product: ProductDetailsForOrder? = null,
    val issueImageConfigList: List<BaseConfig>? = null,
    private val type: String = "hp_report_issues_ticket_product_widget",
    private val typeInt: Int = TYPE
) : BaseConfig(), Parcelable {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt

    /**
     * type and typeInt keep this instance's values; copyFrom(this)
     * runs last, after the copied product and list are set.
     */
    override fun asConfig(): BaseConfig {
        return ProductWidgetConfig(
            showDetails = showDetails,
            product = product?.copy(),
            issueImageConfigList = issueImageConfigList?.copyList(),
            type = type,
            typeInt = typeInt
        ).also {
            it.copyFrom(this)
        }
    }

    /**
     * Presence flag 0 means null. Example: showDetails=false is written as 1 then 0, so it reads
     * back as flag 1 and then 0 != 0, which is false.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) ProductDetailsForOrder.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) {
            // The list is read as its size followed by that many entries, each read by
            // readParcelable with this class's class loader.
            parcel.readInt().let { size ->
                ArrayList<BaseConfig>(size).apply {
                    repeat(size) { add(parcel.readParcelable(ProductWidgetConfig::class.java.classLoader)) }
                }
            }
        } else {
            null
        },
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        showDetails?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        product?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        // A null list writes only 0. An empty list writes 1 then 0 and reads back as an empty
        // list, not null.
        issueImageConfigList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { config ->
                parcel.writeParcelable(config, flags)
            }
        } ?: parcel.writeInt(0)

        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "HPWelveLiaTicketProductWidgetConfig(showDetails=$showDetails, product=$product, " +
                "issueImageConfigList=$issueImageConfigList, type=$type, typeInt=$typeInt)"
    }

    companion object {
        /**
         * Default value of typeInt, returned by getType.
         */
        const val TYPE: Int = 92
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductWidgetConfig> {
            override fun createFromParcel(parcel: Parcel) = ProductWidgetConfig(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ProductWidgetConfig>(size)
        }
    }
}
