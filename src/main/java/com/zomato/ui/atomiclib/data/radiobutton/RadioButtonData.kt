/*
 * Holds a mutable radio button model that Gson fills field by field. Its interfaces let recycler
 * code treat it as an identifiable, background-styled, interactive item, and it carries tracking
 * data from BaseTrackingData.
 */
package com.zomato.ui.atomiclib.data.radiobutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityContentProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem

open class RadioButtonData : BaseTrackingData(), RvHelperMarker, RecyclerItemData, BackgroundStyled,
        Identifiable, BackgroundColorable, RvInteractiveItem, AccessibilityContentProvider {
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null

    override var topRadius: Float? = null

    override var bottomRadius: Float? = null

    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null

    @Expose
    @SerializedName("secondary_click_actions")
    override var secondaryClickActions: List<ActionItemData>? = null

    /**
     * Reading accepts "id" or "identifier", and if both appear, Gson keeps whichever comes last.
     * Writing uses "id".
     */
    @Expose
    @SerializedName(value = "id", alternate = ["identifier"])
    override var id: String? = null

    @Expose
    @SerializedName("title")
    override var titleData: TextData? = null

    @Expose
    @SerializedName("subtitle")
    override var subtitleData: TextData? = null

    @Expose
    @SerializedName("icon_color")
    var iconColor: ColorData? = null

    /**
     * The "is_checked" alternate lets either key set the starting selection. Null means the key
     * was missing, not false.
     */
    @Expose
    @SerializedName(value = "default_selected", alternate = ["is_checked"])
    var defaultSelected: Boolean? = null

    /**
     * Uses the same two-key mapping as the selection flag, and null stays distinct from false.
     */
    @Expose
    @SerializedName(value = "disabled", alternate = ["is_disabled"])
    var isDisabled: Boolean? = null

    @Expose
    @SerializedName("error_text")
    private var errorText: TextData? = null

    @Expose
    @SerializedName("children")
    private var children: List<String>? = null
}
