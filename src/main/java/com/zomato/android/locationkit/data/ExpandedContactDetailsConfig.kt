/*
 * Describes the expanded form of contact details as a FormFieldDataType2 read from key
 * form_field_snippet_type_2, plus a mutable isDefaultView flag.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.AtomicConstants
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import java.io.Serializable

data class ExpandedContactDetailsConfig(
        @Expose @SerializedName("form_field_snippet_type_2") val expandedContactDetails: FormFieldDataType2? = null,
        @Expose @SerializedName("is_default_view") var isDefaultView: Boolean? = null,
        var layoutConfig: LayoutConfigData? = LayoutConfigData(
                width = AtomicConstants.EXPANDED_SIZE,
                height = AtomicConstants.EXPANDED_SIZE)) : Serializable
