/*
 * Holds one selectable row's data as Gson reads it from JSON: an id, selection and disabled flags,
 * title and subtitle text, and a click action. Every property is nullable, so a key that is absent
 * stays null.
 */
package com.zomato.ui.lib.data.cell

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

open class CellData : BaseSnippetData(), RvHelperMarker, RecyclerItemData, BackgroundStyled {

    /**
     * Gson fills this from either the "id" key or the "identifier" key.
     */
    @SerializedName(value = "id", alternate = ["identifier"])
    @Expose
    var identifier: String? = null

    /**
     * Nullable, so a missing key (null) can be told apart from an explicit false.
     */
    @SerializedName("default_selected")
    @Expose
    var defaultSelected: Boolean? = null

    @SerializedName("disabled")
    @Expose
    var disabled: Boolean? = null

    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null

    @SerializedName("subtitle")
    @Expose
    override var subtitleData: TextData? = null

    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null
}
