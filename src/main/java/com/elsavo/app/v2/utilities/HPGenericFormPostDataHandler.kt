package com.elsavo.app.v2.utilities

import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpaddimages.HpAddImagesWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckboxsteppertype1.HpCheckboxStepper1WidgetConfig
import com.elsavo.app.v2.widgets.hpcommentbox.HpCommentBoxWidgetConfig
import com.elsavo.app.v2.widgets.hpdropdowntype1.HpDropdownType1WidgetConfig
import com.elsavo.app.v2.widgets.hpinputtype2.HpInputType2WidgetConfig
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Builds a form's post body from what its widgets hold, each input under its widget's id: an
 * input's text, a dropdown's picked id, a checkbox's state and stepper count ("IsChecked",
 * "Quantity"), the uploaded images' URLs, and a comment box's text as "Comment" (it has no id).
 * These key names are chosen here, as no file names them.
 */
class HPGenericFormPostDataHandler {

    fun buildPostData(widgets: List<HPWidgetConfig>): String {
        val body = JsonObject()
        widgets.forEach { widget ->
            when (widget) {
                is HpInputType2WidgetConfig -> widget.inputWidgetData?.let { data ->
                    data.widgetId?.let { body.addProperty(it, data.valueText?.text) }
                }
                is HpDropdownType1WidgetConfig -> widget.dropdownTypeData?.let { data ->
                    data.widgetId?.let { body.addProperty(it, data.dropdownSelectedId) }
                }
                is HpCheckboxStepper1WidgetConfig -> widget.snippetData?.let { data ->
                    data.widgetId?.let {
                        body.add(it, JsonObject().apply {
                            addProperty("IsChecked", data.isChecked)
                            addProperty("Quantity", (widget.addingToCartStatus as? HPStepperView.AddingToCartStatus.Stepper)?.count)
                        })
                    }
                }
                is HpAddImagesWidgetConfig -> widget.addImageData?.let { data ->
                    data.widgetId?.let {
                        body.add(it, JsonArray().apply { data.images?.mapNotNull { image -> image.imageUrl }?.forEach(::add) })
                    }
                }
                is HpCommentBoxWidgetConfig -> widget.commentData?.text?.text?.let { body.addProperty("Comment", it) }
            }
        }
        return body.toString()
    }
}
