/*
 * Model for a type 1 filter snippet, filled by Gson from keys such as title, right_button,
 * is_expanded and content. The nested Content holds its radio items. It implements the list, id,
 * title and background interfaces, so the shared recycler and snippet code can read its id, title,
 * click action and colour.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * The class is open and overrides no equals or hashCode of its own here, unlike Content and the
 * radio items.
 */
open class FilterDataType1 : InteractiveBaseSnippetData(), RecyclerItemData, Identifiable,
    TitleProvider, RvHelperMarker, BackgroundColorable {
    @SerializedName("id") @Expose
    override var id:String? = null
    @SerializedName("title") @Expose
    override var titleData:TextData? = null
    @SerializedName("right_button") @Expose
    var rightButton: ButtonData? = null
    @SerializedName("right_icon") @Expose
    var rightIcon: IconData? = null
    @SerializedName("click_action") @Expose
    override var clickAction: ActionItemData? = null
    @SerializedName("corner_radius") @Expose
    var cornerRadius: Int? = null
    /**
     * Nullable, so null is a third state apart from true and false, and callers must choose their
     * own default.
     */
    @SerializedName("is_expanded") @Expose
    var isExpanded: Boolean? = null
    /**
     * subtitle and selected carry no serialization annotations, so they are set in code rather
     * than read from the keyed JSON fields.
     */
    var subtitle: String? = null
    var selected: Boolean? = null
    @SerializedName("bg_color") @Expose
    override var bgColor: ColorData? = null

    @SerializedName("content") @Expose
    var content: Content? = null
    /**
     * Also has no annotation, unlike clickAction, so it is not mapped from a JSON key.
     */
    override var secondaryClickActions: List<ActionItemData>? = null
}
