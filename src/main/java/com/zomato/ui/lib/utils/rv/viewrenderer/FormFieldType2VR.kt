package com.zomato.ui.lib.utils.rv.viewrenderer

/**
 * The form field renderer of the form sheets, which also takes the place picked on the map for
 * the field that opened the picker.
 */
class FormFieldType2VR(interaction: FormFieldType2Interaction? = null) : FormFieldViewRenderer(interaction) {

    sealed class Payloads {
        /** The picked place ([location] first the address), for the sheet [sheetTag] ([tag]). */
        data class LocationData(val location: Pair<String, String>, val sheetTag: String?, val tag: String?) : Payloads()
    }

    override fun onPayload(view: FormFieldType2View, payload: Any): Unit? =
        (payload as? Payloads.LocationData)?.let { view.setLocation(it.location.first) }
}
