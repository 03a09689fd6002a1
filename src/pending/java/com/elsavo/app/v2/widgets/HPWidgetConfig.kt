package com.elsavo.app.v2.widgets

import android.os.Parcelable
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ImpressionData
import com.elsavo.app.v2.beans.LayoutConfig
import com.elsavo.app.v2.utilities.ResponseParser

abstract class HPWidgetConfig : Parcelable {
    abstract val viewType: Int
    abstract val uniqueKey: String
    var layoutConfig : LayoutConfig?=null
    var componentType: String? = ResponseParser.ScreenType.SingleComponent.value
    var position: Int = 0
    var sortOrder: Int = 0
    var clickable: Boolean = false
    var visible: Boolean = false
    var expanded: Boolean = false
        /**
         * Within this class only copyFrom writes expanded.
         */
        private set
    var badgeCount: Int? = null
    var tag: String? = null
    var impression: ImpressionData? = null
    var hidden: Boolean? = false
    /**
     * Marked transient so Gson and Java serialization skip the view model.
     */
    @Transient
    var vm: BaseHPVM<*, *>? = null

    fun copyFrom(config: HPWidgetConfig) {
        this.position = config.position
        this.sortOrder = config.sortOrder
        this.clickable = config.clickable
        this.vm = config.vm
        this.expanded = config.expanded
        this.visible = config.visible
        this.badgeCount = config.badgeCount
        this.tag = config.tag
        this.componentType = config.componentType
        this.impression = config.impression
        this.hidden = config.hidden
        this.layoutConfig = config.layoutConfig
    }

    open fun asWidget() = this

    /**
     * Only uniqueKey and position count, so changes to visible, badgeCount and the like leave two
     * configs equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is HPWidgetConfig) return false
        return uniqueKey == other.uniqueKey && position == other.position
    }

    override fun hashCode(): Int {
        var result = uniqueKey.hashCode()
        result = 31 * result + viewType
        result = 31 * result + position
        result = 31 * result + sortOrder
        return result
    }

    /**
     * By default any two configs with the same viewType are the same item.
     */
    open fun isSameItem(newItem: HPWidgetConfig): Boolean = viewType == newItem.viewType
}
