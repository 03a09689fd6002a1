package com.elsavo.app.v2.crystal.ticket

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.GenericWidgetListToolbarData
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.coroutines.CoroutineScope

/**
 * The new-ticket screen's state: the postback params that its launch carries, sent with each
 * fetch of the page, and the toolbar of the last page, whose icon's action the back key runs.
 */
class HPCreateTicketInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    private var postbackParams: String? = null
    private var toolbarData: GenericWidgetListToolbarData? = null

    fun setPostbackParams(params: String?) {
        postbackParams = params
    }

    fun getPostbackParams(): String? = postbackParams

    fun setToolbarData(data: GenericWidgetListToolbarData?) {
        toolbarData = data
    }

    fun getToolbarData(): GenericWidgetListToolbarData? = toolbarData

    /** The page's sections as widgets, in order, each with actionListener as its view model. */
    fun buildWidgets(
        sections: List<WidgetSection>?,
        sourceType: String?,
        actionListener: BaseHPVM<*, *>
    ): MutableList<HPWidgetConfig?> =
        curate(sections, null, sourceType, actionListener, integer = null).toMutableList()
}
