package com.elsavo.app.v2.genericwidget

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.GenericWidgetListResponse
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.coroutines.CoroutineScope

/**
 * The generic widget list's state: the page that the launch data carries and the endpoint that
 * serves its widgets when it carries none; its source is the base's page id.
 */
class HPGenericWidgetListInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    var widgetListResponse: GenericWidgetListResponse? = null
    var endpoint: String? = null

    /** The sections' widgets, in order, with listener as their view model. */
    fun buildWidgets(sections: List<WidgetSection>?, listener: BaseHPVM<*, *>, pageId: String?): List<HPWidgetConfig> =
        curate(sections, null, pageId, listener, integer = null)
}
