/*
 * Describes a parcelable config for a tab widget that holds its data, tab configs and two nested
 * widget config lists, with view type 204 and key "hp_tab_1_widget" by default. asWidget builds a
 * new instance from copies of each nullable field and then runs copyFrom(this) to carry over
 * base-class state.
 */
package com.elsavo.app.v2.widgets.hptabwidget1

import com.elsavo.app.v2.beans.HPTabWidgetType1Data
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HpTabType1WidgetConfig(
    val widgetData: HPTabWidgetType1Data? = null,
    val tabsConfigList: List<HPWidgetConfig>? = null,
    var widgetConfigList: List<HPWidgetConfig>? = null,
    var visibleWidgetConfigList: List<HPWidgetConfig>? = null,
    val type: String = "hp_tab_1_widget",
    val typeInt: Int = 204
) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    override fun asWidget(): HPWidgetConfig {

        val widgetDataCopy = widgetData?.copy()
        
        // Each list is copied through HeaderUtils.copyList only when non-null, so a null list
        // stays null in the result.
        val tabsConfigListCopy = tabsConfigList?.let { HeaderUtils.copyList(it) }
        
        val widgetConfigListCopy = widgetConfigList?.let { HeaderUtils.copyList(it) }
        
        val visibleWidgetConfigListCopy = visibleWidgetConfigList?.let { HeaderUtils.copyList(it) }


        return HpTabType1WidgetConfig(
            widgetData = widgetDataCopy,
            tabsConfigList = tabsConfigListCopy,
            widgetConfigList = widgetConfigListCopy,
            visibleWidgetConfigList = visibleWidgetConfigListCopy
        ).also { it.copyFrom(this) }
    }
}
