/*
 * Holds the data for a type 6 text-field snippet, which Gson fills from JSON under the
 * @SerializedName keys. The snippet has an input field, a right icon and a row of pills.
 * clickAction, secondaryClickActions, parentId and formSnippetInputType carry no Gson annotations,
 * unlike the other fields.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.textfield.TextFieldType2Data

import java.io.Serializable

/**
 * id, parentId and formSnippetInputType are var, so they can be reassigned after parsing. The
 * other properties are fixed once the object is built.
 */
data class TextFieldSnippetType6Data(
    @SerializedName("id")
    @Expose
    var id: String? = null,
    @SerializedName("input_text_field")
    @Expose
    val inputTextFieldData: TextFieldType2Data? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    @SerializedName("pill_data")
    @Expose
    val pillData: PillData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData?>? = null,
    var parentId: String? = null,
    var formSnippetInputType: String? = null
) : InteractiveBaseSnippetData(), RvHelperMarker, RecyclerItemData {

    /**
     * Describes the pill row: a background colour, a border and the pill labels as TextData. It
     * implements Serializable so it can be written with Java serialization.
     */
    data class PillData(
        @SerializedName("bg_color")
        @Expose
        var bgColor: ColorData? = null,
        @SerializedName("border")
        @Expose
        val border: Border? = null,
        @SerializedName("pills")
        @Expose
        val pills: ArrayList<TextData>? = null
    ) : Serializable

}
