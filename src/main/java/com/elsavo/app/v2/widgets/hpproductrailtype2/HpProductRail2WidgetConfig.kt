/*
 * Configures a product rail widget. It holds rail data, a list of parent tab configs, a map from a
 * string key to each child tab's config list, and the product configs to show. asWidget makes a
 * copy in which the nested lists and the map are rebuilt. The parcel pair writes and reads every
 * field in one fixed order, storing each list as a presence flag, a count and then its elements.
 * equals and hashCode are built from the same six fields, so they stay consistent.
 */
package com.elsavo.app.v2.widgets.hpproductrailtype2

import com.elsavo.app.v2.utilities.copyList
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetProductRailType2Data
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * childTabsConfigMap defaults to an empty mutable map, not null. Mutating it or reassigning
 * productsConfig after the object is hashed changes its hashCode.
 */
class HpProductRail2WidgetConfig(
    val productRailData: HPWidgetProductRailType2Data? = null,
    val parentTabsConfig: List<HPWidgetConfig>? = null,
    val childTabsConfigMap: MutableMap<String, List<HPWidgetConfig>?>? = mutableMapOf(),
    var productsConfig: List<HPWidgetConfig>? = null,
    val type: String = "hp_product_rail_2_widget",
    val typeInt: Int = 201
) : HPWidgetConfig(), Parcelable {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    /**
     * The child map is rebuilt through mapValues into a new mutable map, so later puts on the copy
     * do not touch the original's map. Each inner list is passed through copyList, and a null
     * inner list stays null.
     */
    override fun asWidget(): HPWidgetConfig =
        HpProductRail2WidgetConfig(
            // Deep copy of the rail data through a JSON round trip; null if that fails
            productRailData?.run {
                try {
                    // Serializing to JSON and parsing back yields a separate
                    // HPWidgetProductRailType2Data object rather than the shared reference.
                    val gson: Gson = GsonProvider.instance.gson()
                    gson.fromJson(gson.toJson(this), HPWidgetProductRailType2Data::class.java)
                } catch (e: Exception) {
                    null
                }
            },
            parentTabsConfig?.let { it.copyList() },
            childTabsConfigMap?.let { it.mapValues { (_, configs) -> configs?.copyList() }.toMutableMap() },
            productsConfig?.let { it.copyList() }
        ).apply { copyFrom(this@HpProductRail2WidgetConfig) }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (productRailData == null) dest.writeInt(0)
        else { dest.writeInt(1); productRailData.writeToParcel(dest, flags) }

        // writeParcelable stores each element's class together with its data. Elements of
        // different HPWidgetConfig subclasses therefore come back as their own types when read.
        if (parentTabsConfig == null) dest.writeInt(0)
        else { dest.writeInt(1); dest.writeInt(parentTabsConfig.size); parentTabsConfig.forEach { dest.writeParcelable(it, flags) } }

        if (childTabsConfigMap == null) dest.writeInt(0)
        else {
            // Layout example: a map of "a" to null and "b" to one config writes 1, 2, "a", 0, "b",
            // 1, 1, then the config.
            dest.writeInt(1); dest.writeInt(childTabsConfigMap.size)
            childTabsConfigMap.forEach { (k, v) ->
                dest.writeString(k)
                if (v == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(v.size); v.forEach { dest.writeParcelable(it, flags) } }
            }
        }

        // A local copy lets the compiler smart-cast the var productsConfig to non-null inside the
        // else branch.
        val products = productsConfig
        if (products == null) dest.writeInt(0)
        else { dest.writeInt(1); dest.writeInt(products.size); products.forEach { dest.writeParcelable(it, flags) } }

        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HpProductRail2WidgetConfig) return false
        if (productRailData != other.productRailData) return false
        if (parentTabsConfig != other.parentTabsConfig) return false
        if (childTabsConfigMap != other.childTabsConfigMap) return false
        if (productsConfig != other.productsConfig) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = productRailData?.hashCode() ?: 0
        result = 31 * result + (parentTabsConfig?.hashCode() ?: 0)
        result = 31 * result + (childTabsConfigMap?.hashCode() ?: 0)
        result = 31 * result + (productsConfig?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String = "HpProductRail2WidgetConfig(productRailData=$productRailData, parentTabsConfig=$parentTabsConfig, childTabsConfigMap=$childTabsConfigMap, productsConfig=$productsConfig, type=$type, typeInt=$typeInt)"

    companion object CREATOR : Parcelable.Creator<HpProductRail2WidgetConfig> {
        /**
         * Every list element is read with this class's class loader. The !! throws if an element
         * comes back null, so the writer must never store null elements.
         */
        override fun createFromParcel(parcel: Parcel): HpProductRail2WidgetConfig = HpProductRail2WidgetConfig(
            if (parcel.readInt() == 0) null else HPWidgetProductRailType2Data.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else mutableListOf<HPWidgetConfig>().apply {
                repeat(parcel.readInt()) { add(parcel.readParcelable(HpProductRail2WidgetConfig::class.java.classLoader)!!) }
            },
            if (parcel.readInt() == 0) null else mutableMapOf<String, List<HPWidgetConfig>?>().apply {
                // The loop runs exactly as many times as the entry count written earlier. Each key
                // is read before that entry's flag and list, as in writeToParcel.
                repeat(parcel.readInt()) {
                    put(parcel.readString()!!, if (parcel.readInt() == 0) null else mutableListOf<HPWidgetConfig>().apply {
                        repeat(parcel.readInt()) { add(parcel.readParcelable(HpProductRail2WidgetConfig::class.java.classLoader)!!) }
                    })
                }
            },
            if (parcel.readInt() == 0) null else mutableListOf<HPWidgetConfig>().apply {
                repeat(parcel.readInt()) { add(parcel.readParcelable(HpProductRail2WidgetConfig::class.java.classLoader)!!) }
            },
            parcel.readString()!!,
            parcel.readInt()
        )
        override fun newArray(size: Int): Array<HpProductRail2WidgetConfig?> = arrayOfNulls(size)
    }
}
