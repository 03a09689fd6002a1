/*
 * Holds the settings for a category section: a category name and header, a nested list of
 * HPWidgetConfig items, expand and collapse flags, radius and margin params, and a RecyclerView
 * view pool. isExpanded is the one field with a public setter. asWidget produces a separate
 * instance that shares only the view pool. writeToParcel and the private Parcel constructor
 * exchange fields in one fixed order, and the view pool is never carried across a parcel.
 */
package com.elsavo.app.v2.widgets.hpcartv2category

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.utils.GsonProvider
import app.text.copyString
import com.elsavo.app.v2.beans.MarginsParams
import com.elsavo.app.v2.beans.RadiusParams
import com.elsavo.app.v2.utilities.copyList
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPCartV2TalreTixConfig(
    private val category: String? = null,
    private val productList: List<HPWidgetConfig>? = null,
    private var isExpanded: Boolean = true,
    private var viewPool: RecyclerView.RecycledViewPool? = null,
    private var hideExpandIcon: Boolean = false, // Control visibility of expand/collapse icon
    private var radiusParams: RadiusParams? = null,
    private var marginParams: MarginsParams? = null,
    private val type: String = "hp_category_widget_v2",
    private val typeInt: Int = 139,
    private val isCategoryCollapsable: Boolean = false,
    private val categoryHeader: String? = null
) : HPWidgetConfig() {

    
    fun getCategory(): String? = category
    fun isCategoryCollapsable(): Boolean = isCategoryCollapsable
    fun getCategoryHeader(): String? = categoryHeader
    fun isHideExpandIcon(): Boolean = hideExpandIcon
    fun getMarginParams(): MarginsParams? = marginParams
    fun getProductList(): List<HPWidgetConfig>? = productList
    fun getRadiusParams(): RadiusParams? = radiusParams
    fun getViewPool(): RecyclerView.RecycledViewPool? = viewPool
    override fun isExpanded(): Boolean = isExpanded
    /**
     * isExpanded also feeds equals and hashCode. Toggling it therefore changes the hash of a
     * config already held in a hash-based set or map key.
     */
    fun setExpanded(value: Boolean) { isExpanded = value }

    /**
     * category is passed through copyString, productList through copyList and marginParams through
     * copy(). viewPool is passed by reference, and type and typeInt fall back to the constructor
     * defaults.
     */
    override fun asWidget(): HPWidgetConfig {
        return HPCartV2TalreTixConfig(
            category = category?.copyString(),
            productList = productList?.copyList(),
            isExpanded = isExpanded,
            viewPool = viewPool,
            hideExpandIcon = hideExpandIcon,
            radiusParams = radiusParams?.let { params ->
                try {
                    // radiusParams is copied by serialising it to JSON and parsing it back with
                    // Gson. Any exception in that round trip yields null, so the copy then has no
                    // radius params.
                    GsonProvider.gson.let { gson ->
                        val json = gson.toJson(params)
                        gson.fromJson(json, RadiusParams::class.java)
                    }
                } catch (e: Exception) { null }
            },
            marginParams = marginParams?.copy(),
            isCategoryCollapsable = isCategoryCollapsable,
            categoryHeader = categoryHeader
        ).also { it.copyFrom(this) }
    }

    override fun getUniqueKey(): String = type

    /**
     * Reads in the order writeToParcel writes: category, list flag, then size and items, expanded,
     * viewPool, hideExpandIcon, flagged radius and margin params, type, typeInt, isCategoryCollapsable,
     * categoryHeader. Any mismatch
     * shifts every later read.
     */
    private constructor(parcel: Parcel) : this(
        category = parcel.readString(),
        productList =  parcel.readInt().let {
            // A 0 flag means writeToParcel saw a null list. Otherwise the size comes next,
            // followed by exactly that many items.
            hasList ->
            if (hasList == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<HPWidgetConfig?>(size)
                repeat(size) {
                    // readParcelable needs a class loader to rebuild each concrete HPWidgetConfig
                    // subclass named in the parcel. An item written as null comes back as a null
                    // entry in the list.
                    val item = parcel.readParcelable<HPWidgetConfig>(HPCartV2TalreTixConfig::class.java.classLoader)
                    list.add(item)
                }
                list as List<HPWidgetConfig>
            }
        },
        isExpanded = parcel.readInt() != 0,
        viewPool = parcel.readValue(HPCartV2TalreTixConfig::class.java.classLoader) as RecyclerView.RecycledViewPool?,
        hideExpandIcon = parcel.readInt() != 0,
        radiusParams = parcel.readInt().let { radiusParamsWritten ->
            if (radiusParamsWritten == 0) {
                null
            } else {
                // This creator consumes exactly the fields that RadiusParams.writeToParcel put
                // after the 1 flag, so later reads stay aligned.
                RadiusParams.CREATOR.createFromParcel(parcel)
            }
        },
        marginParams = parcel.readInt().let { marginParamsWritten ->
            if (marginParamsWritten == 0) {
                null
            } else {
                MarginsParams.CREATOR.createFromParcel(parcel)
            }
        },
        type = parcel.readString()!!,
        typeInt = parcel.readInt(),
        isCategoryCollapsable = parcel.readInt() != 0,
        categoryHeader = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        // writeParcelable records each item's class ahead of its fields, so the reader can choose
        // the right creator. The let block yields Unit, so the 0 flag is written only for a null
        // list.
        productList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                parcel.writeParcelable(item, flags)
            }
        } ?: parcel.writeInt(0)
        // Booleans travel as the ints 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isExpanded) 1 else 0)
        parcel.writeValue(null) // RecycledViewPool cannot be parcelled; the reader restores null
        parcel.writeInt(if (hideExpandIcon) 1 else 0)
        radiusParams?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        marginParams?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
        parcel.writeInt(if (isCategoryCollapsable) 1 else 0)
        parcel.writeString(categoryHeader)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "HPCartV2TalreTixConfig(category=$category, productList=$productList, isExpanded=$isExpanded, viewPool=" +
                "$viewPool, hideExpandIcon=$hideExpandIcon, radiusParams=$radiusParams, marginParams=$marginParams, type=$type" +
                ", typeInt=$typeInt)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPCartV2TalreTixConfig) return false

        if (category != other.category) return false
        // List equality compares the items pairwise, in order, through each config's own equals.
        if (productList != other.productList) return false
        if (isExpanded != other.isExpanded) return false
        if (viewPool != other.viewPool) return false
        if (hideExpandIcon != other.hideExpandIcon) return false
        if (radiusParams != other.radiusParams) return false
        if (marginParams != other.marginParams) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    /**
     * Each field is folded in as 31 * result + fieldHash, with a null field contributing 0, so an
     * all-null config starts from 0.
     */
    override fun hashCode(): Int {
        var result = category?.hashCode() ?: 0
        result = 31 * result + (productList?.hashCode() ?: 0)
        result = 31 * result + isExpanded.hashCode()
        result = 31 * result + (viewPool?.hashCode() ?: 0)
        result = 31 * result + hideExpandIcon.hashCode()
        result = 31 * result + (radiusParams?.hashCode() ?: 0)
        result = 31 * result + (marginParams?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    /**
     * Returns typeInt, which is 139 unless the constructor received another value.
     */
    override fun getViewType(): Int = typeInt

    companion object CREATOR : Parcelable.Creator<HPCartV2TalreTixConfig> {
        override fun createFromParcel(parcel: Parcel): HPCartV2TalreTixConfig {
            return HPCartV2TalreTixConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPCartV2TalreTixConfig?> {
            return arrayOfNulls(size)
        }
    }
}
