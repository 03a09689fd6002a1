package com.elsavo.app.v2.popup.inputbottomsheet

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CameraEndPointData
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpaddimages.HpAddImagesWidgetConfig
import com.elsavo.app.v2.widgets.hpcommentbox.HpCommentBoxWidgetConfig
import com.elsavo.app.v2.widgets.hpdropdowntype1.HpDropdownType1WidgetConfig
import com.elsavo.app.v2.widgets.hpinputtype2.HpInputType2WidgetConfig
import kotlinx.coroutines.CoroutineScope

/**
 * The generic input sheet's work on its widget list: builds the configs from the sheet's sections,
 * keeps the upload target of the last camera or gallery action and checks the inputs.
 */
class HPGenericInputBottomSheetInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    /** Where a picked image goes; set by the CAMERA_GALLERY_ENDPOINT action. */
    var cameraEndPointData: CameraEndPointData? = null

    fun buildWidgetConfigs(sections: List<WidgetSection>?, pageKey: String?, vm: BaseHPVM<*, *>): MutableList<HPWidgetConfig> =
        curate(sections, null, pageKey, vm, integer = null).toMutableList()

    /**
     * True when every mandatory input holds text, every mandatory dropdown a pick, every mandatory
     * add-images widget an uploaded image, and every comment box its minimum characters.
     */
    fun validateWidgets(widgets: List<HPWidgetConfig>): Boolean = widgets.all { widget ->
        when (widget) {
            is HpInputType2WidgetConfig -> widget.inputWidgetData?.let {
                it.isMandatory != true || !it.valueText?.text.isNullOrBlank()
            } ?: true
            is HpDropdownType1WidgetConfig -> widget.dropdownTypeData?.let {
                it.isMandatory != true || it.dropdownSelectedId != null
            } ?: true
            is HpAddImagesWidgetConfig -> widget.addImageData?.let { data ->
                data.isMandatory != true || data.images.orEmpty().any { !it.imageUrl.isNullOrBlank() }
            } ?: true
            is HpCommentBoxWidgetConfig -> widget.commentData?.let {
                (it.text?.text?.length ?: 0) >= (it.minimumCharactersData?.minimumCharactersRequired ?: 0)
            } ?: true
            else -> true
        }
    }
}
