/*
 * Describes a home-page universal list widget that is parcelable through @Parcelize and holds a
 * data bean, a list of child widget configs and a list of position spans. getUniqueKey and
 * getViewType return the type string and integer, which default to hp_universal_list_1_widget and
 * 197. asWidget builds a separate copy and then calls copyFrom on it with this instance. equals,
 * hashCode and toString all cover the same six constructor fields.
 */
package com.elsavo.app.v2.widgets.hpuniversallisttype1

import com.elsavo.app.v2.utilities.copyList
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetUniversalListType1Data
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
class HpUniversalListType1WidgetConfig(
    val data: HPWidgetUniversalListType1Data? = null,
    val list: List<HPWidgetConfig>? = null,
    private val isItemDecorationAdded: Boolean = false,
    var positionSpansList: List<Int>? = null,
    private val type: String = "hp_universal_list_1_widget",
    private val typeInt: Int = 197
) : HPWidgetConfig() {
    override fun getUniqueKey(): String = type
    override fun getViewType(): Int = typeInt

    /**
     * The copy gets data through copy(), the child list through copyList and the spans through a
     * JSON round trip. type and typeInt are not passed, so the copy always takes the constructor
     * defaults, even if this instance had other values. copyFrom runs only after the new object is
     * built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun asWidget(): HPWidgetConfig = HpUniversalListType1WidgetConfig(
        data?.copy(),
        list?.let { it.copyList() },
        isItemDecorationAdded,
        // Deep copy through a JSON round trip; a failed copy yields null
        positionSpansList?.let {
            try {
                val gson = GsonProvider.getGson()
                gson.fromJson(gson.toJson(it), Array<Int>::class.java).toList()
            } catch (e: Exception) {
                null
            }
        } as List<Int>?
    ).also { it.copyFrom(this) }

    override fun toString(): String {
        return "HpUniversalListType1WidgetConfig(data=$data, list=$list, isItemDecorationAdded=$isItemDecorationAdded, positionSpansList=$positionSpansList, type=$type, typeInt=$typeInt)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HpUniversalListType1WidgetConfig) return false

        if (data != other.data) return false
        if (list != other.list) return false
        if (isItemDecorationAdded != other.isItemDecorationAdded) return false
        if (positionSpansList != other.positionSpansList) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    /**
     * positionSpansList is a var, so setting it after this object is a key in a hashed collection
     * changes both this hash and equals, and the entry can no longer be found.
     */
    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        result = 31 * result + (list?.hashCode() ?: 0)
        result = 31 * result + isItemDecorationAdded.hashCode()
        result = 31 * result + (positionSpansList?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    companion object
}
