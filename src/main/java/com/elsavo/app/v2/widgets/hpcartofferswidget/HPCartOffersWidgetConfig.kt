/*
 * Holds a list of nested widget configs with an active index, counter colors, background gradients
 * and four margins. asWidget builds a copy: the nested list goes through HeaderUtils, the
 * gradients go through a JSON round trip, and this is passed to the base class's copyFrom.
 * writeToParcel and CREATOR move every field across a Parcel in one fixed order, so a change to
 * one must be made to the other. equals and hashCode cover all twelve constructor values.
 */
package com.elsavo.app.v2.widgets.hpcartofferswidget

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * The four margins default to 16 dp converted to pixels when the object is built; a Parcel carries
 * the pixel numbers themselves, so a restored config keeps them instead of converting again.
 */
class HPCartOffersWidgetConfig(
    val configList: List<HPWidgetConfig>? = null,
    var activeOfferIndex: Int = 0,
    val counterTextColor: Int? = null,
    val counterBgColor: Int? = null,
    val counterBorderColor: Int? = null,
    val bgGradientList: List<List<String>>? = null,
    val startMargin: Int = HeaderUtils.dpToPx(16),
    val endMargin: Int = HeaderUtils.dpToPx(16),
    val topMargin: Int = HeaderUtils.dpToPx(16),
    val bottomMargin: Int = HeaderUtils.dpToPx(16),
    private val type: String = "hp_cart_offers_widget",
    private val typeInt: Int = 81
) : HPWidgetConfig() {

    override fun asWidget(): HPCartOffersWidgetConfig {
        val clone = HPCartOffersWidgetConfig(
            configList = configList?.let { HeaderUtils.copyList(it) },
            activeOfferIndex = activeOfferIndex,
            counterTextColor = counterTextColor,
            counterBgColor = counterBgColor,
            counterBorderColor = counterBorderColor,
            // Deep copy through a JSON round trip; a failed round trip leaves the list empty (null)
            bgGradientList = bgGradientList?.let {
                (try {
                    // Gson is given the raw List class, so it chooses element types itself (JSON
                    // arrays become lists and strings stay strings), and the result is cast
                    // unchecked back to List<List<String>>.
                    GsonProvider.gson().let { gson ->
                        gson.fromJson(gson.toJson(it), List::class.java)
                    }
                } catch (e: Exception) {
                    null
                }) as List<List<String>>?
            },
            startMargin = startMargin,
            endMargin = endMargin,
            topMargin = topMargin,
            bottomMargin = bottomMargin
        )
        // The base class's copyFrom is called only once every constructor value is in place on the
        // clone.
        clone.copyFrom(this)
        return clone
    }

    override fun getUniqueKey() = type
    override fun getViewType() = typeInt

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Lists write their presence flag, then their size, then each item: a configList of two
        // items writes 1, 2 and two parcelables, while null writes just 0.
        configList.let { parcel.writeInt(if (it == null) 0 else 1); if (it != null){parcel.writeInt(it.size); it.forEach { parcel.writeParcelable(it, flags) } } }
        parcel.writeInt(activeOfferIndex)
        counterTextColor.let { parcel.writeInt(if (it == null) 0 else 1); it?.let { parcel.writeInt(it) } }
        counterBgColor.let { parcel.writeInt(if (it == null) 0 else 1); it?.let { parcel.writeInt(it) } }
        counterBorderColor.let { parcel.writeInt(if (it == null) 0 else 1); it?.let { parcel.writeInt(it) } }
        // Each inner gradient list is written with writeStringList and read back with
        // createStringArrayList, which keeps its strings in the same order.
        bgGradientList.let { parcel.writeInt(if (it == null) 0 else 1); if (it != null){parcel.writeInt(it.size); it.forEach { parcel.writeStringList(it) } } }
        parcel.writeInt(startMargin)
        parcel.writeInt(endMargin)
        parcel.writeInt(topMargin)
        parcel.writeInt(bottomMargin)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<HPCartOffersWidgetConfig> {
            // Reads in writeToParcel's order. Nested configs are read with this class's class
            // loader and collected into an ArrayList of nullable items, which is then cast
            // unchecked to List<HPWidgetConfig>; readString()!! throws if no type string was
            // written.
            override fun createFromParcel(parcel: Parcel) = HPCartOffersWidgetConfig(
                parcel.readInt().takeIf { it != 0 }?.let { ArrayList<HPWidgetConfig?>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(HPCartOffersWidgetConfig::class.java.classLoader)) } } } as List<HPWidgetConfig>?,
                parcel.readInt(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { ArrayList<List<String>?>().apply { repeat(parcel.readInt()) { add(parcel.createStringArrayList()) } } } as List<List<String>>?,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
            override fun newArray(size: Int): Array<HPCartOffersWidgetConfig?> = arrayOfNulls(size)
        }
    }

    /**
     * The lists compare through their own equals, so configList matches only when both hold equal
     * nested configs in the same order; base-class state takes no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPCartOffersWidgetConfig) return false
        if (configList != other.configList) return false
        if (activeOfferIndex != other.activeOfferIndex) return false
        if (counterTextColor != other.counterTextColor) return false
        if (counterBgColor != other.counterBgColor) return false
        if (counterBorderColor != other.counterBorderColor) return false
        if (bgGradientList != other.bgGradientList) return false
        if (startMargin != other.startMargin) return false
        if (endMargin != other.endMargin) return false
        if (topMargin != other.topMargin) return false
        if (bottomMargin != other.bottomMargin) return false
        if (type != other.type) return false
        return typeInt == other.typeInt
    }

    /**
     * Combines the same twelve values as equals in a multiply-by-31 chain, so configs that compare
     * equal produce the same hash.
     */
    override fun hashCode(): Int {
        var result = configList?.hashCode() ?: 0
        result = 31 * result + activeOfferIndex
        result = 31 * result + (counterTextColor?.hashCode() ?: 0)
        result = 31 * result + (counterBgColor?.hashCode() ?: 0)
        result = 31 * result + (counterBorderColor?.hashCode() ?: 0)
        result = 31 * result + (bgGradientList?.hashCode() ?: 0)
        result = 31 * result + startMargin
        result = 31 * result + endMargin
        result = 31 * result + topMargin
        result = 31 * result + bottomMargin
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPCartOffersWidgetConfig(configList=$configList, activeOfferIndex=$activeOfferIndex, counterTextColor=$counterTextColor, counterBgColor=$counterBgColor, counterBorderColor=$counterBorderColor, bgGradientList=$bgGradientList, startMargin=$startMargin, endMargin=$endMargin, topMargin=$topMargin, bottomMargin=$bottomMargin, type=$type, typeInt=$typeInt)"
    }
}
