/*
 * Describes a rail widget with optional rail meta, header text, tab widgets, product widgets, a
 * primary CTA and a three-state scroll-reset flag. asWidget builds a new instance from copies of
 * the meta, header and both lists, then calls copyFrom on it. The Parcel constructor must read
 * exactly what writeToParcel writes, in the same order. productsConfig, primaryCta and
 * resetProductRailScroll are vars and can change after construction.
 */
package com.elsavo.app.v2.widgets.hptabbedhorizontalproducts

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpTabbedTelviDorWidgetConfig @Keep constructor(

    val railMeta: RailMeta? = null,

    val headerText: String? = null,

    val tabsConfig: List<HPWidgetConfig>? = null,

    var productsConfig: List<HPWidgetConfig>? = null,

    var primaryCta: CTA? = null,
    var resetProductRailScroll: Boolean? = null,

    val type: String = "hp_tabbed_horizontal_products_widget",
    val typeInt: Int = 150

) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    override fun asWidget(): HPWidgetConfig {
        // Deep copy of the rail meta through a JSON round trip; null if that fails
        val newRailMeta: RailMeta? = try {
            railMeta?.let {
                val gson = GsonProvider.getGson()
                gson.fromJson(gson.toJson(railMeta), RailMeta::class.java)
            }
        } catch (e: Exception) {
            null
        }

        // Lists go through HeaderUtils.copyList only when present, so a null list stays null while
        // an empty one is still passed to copyList.
        val newTabs: List<HPWidgetConfig>? = tabsConfig?.let {
            HeaderUtils.copyList(it)
        }

        val newProducts: List<HPWidgetConfig>? = productsConfig?.let {
            HeaderUtils.copyList(it)
        }

        val cleanedTitle = JsonUtils.copyString(this.headerText)

        // primaryCta and resetProductRailScroll are passed as the same values, not copied, and
        // type and typeInt fall back to their defaults.
        val widget = HpTabbedTelviDorWidgetConfig(
            railMeta = newRailMeta,
            headerText = cleanedTitle,
            tabsConfig = newTabs,
            productsConfig = newProducts,
            primaryCta =  this.primaryCta,
            resetProductRailScroll =  this.resetProductRailScroll
        )
        widget.copyFrom(this)
        return widget
    }

    /**
     * Each list is read as a presence flag, then a size, then that many elements. Each element
     * goes through readParcelable with this class's class loader, so the concrete HPWidgetConfig
     * subclass named by writeParcelable can be loaded.
     */
    @Keep
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        railMeta = parcel.readInt().takeIf { it != 0 }?.let { RailMeta.CREATOR.createFromParcel(parcel) },
        headerText = parcel.readString(),
        tabsConfig = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<HPWidgetConfig?>(size)
            repeat(size) {
                list.add(parcel.readParcelable<HPWidgetConfig>(HpTabbedTelviDorWidgetConfig::class.java.classLoader))
            }
            list as List<HPWidgetConfig>
        } else null,
        productsConfig = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<HPWidgetConfig?>(size)
            repeat(size) {
                list.add(parcel.readParcelable<HPWidgetConfig>(HpTabbedTelviDorWidgetConfig::class.java.classLoader))
            }
            list as List<HPWidgetConfig>
        } else null,
        primaryCta = parcel.readParcelable<CTA?>(HpTabbedTelviDorWidgetConfig::class.java.classLoader),
        resetProductRailScroll = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        type = parcel.readString()!!,
        typeInt = parcel.readInt()
    )

    @Keep
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            with(railMeta) {
                if (this == null) writeInt(0)
                else {
                    writeInt(1)
                    writeToParcel(parcel, flags)
                }
            }
            writeString(headerText)

            // A null list writes one 0. A list of two tabs writes 1, then 2, then both tabs, each
            // as its class name followed by its own fields.
            with(tabsConfig) {
                if (this == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(size)
                    forEach { writeParcelable(it, flags) }
                }
            }

            with(productsConfig) {
                if (this == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(size)
                    forEach { writeParcelable(it, flags) }
                }
            }


            // No flag is written here because writeParcelable itself records a null CTA, and
            // readParcelable returns null for it.
            writeParcelable(primaryCta, flags)


            // The three states take up to two ints: null writes 0, true writes 1 then 1, and false
            // writes 1 then 0. The reader maps them back the same way.
            with(resetProductRailScroll) {
                if (this == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(if (this) 1 else 0)
                }
            }

            writeString(type)
            writeInt(typeInt)
        }
    }

    @Keep
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @Keep
        @JvmField
        val CREATOR: Parcelable.Creator<HpTabbedTelviDorWidgetConfig> =
            object : Parcelable.Creator<HpTabbedTelviDorWidgetConfig> {
                @Keep
                override fun createFromParcel(parcel: Parcel): HpTabbedTelviDorWidgetConfig {
                    return HpTabbedTelviDorWidgetConfig(parcel)
                }

                @Keep
                override fun newArray(size: Int): Array<HpTabbedTelviDorWidgetConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }


}
