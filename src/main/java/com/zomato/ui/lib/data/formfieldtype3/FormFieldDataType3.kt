package com.zomato.ui.lib.data.formfieldtype3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.textfield.InputFieldData

/**
 * A form field snippet of plain input fields; a form sends the typed text of each under its id.
 */
class FormFieldDataType3(
    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("input_fields")
    @Expose
    val inputFields: ArrayList<InputFieldData>? = null
) : BaseSnippetData(), RecyclerItemData, Identifiable
