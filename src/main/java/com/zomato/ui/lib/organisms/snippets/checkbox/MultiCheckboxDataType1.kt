/*
 * Holds a snippet that groups several CheckBoxData items under one title, read from JSON through
 * the Gson field names. Along with the items it carries click actions, an id, and optional and
 * mandatory flags. The constructor properties are set at creation. itemSelections and checked are
 * mutable and start empty and false. Equality, hashing and printing cover only the eight
 * constructor properties, so changing the selection state never changes how two instances compare.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData

class MultiCheckboxDataType1(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,


    @SerializedName("items")
    @Expose
    val items: List<CheckBoxData>? = null,


    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("is_optional")
    @Expose
    val isOptional: Boolean? = false,

    @SerializedName("is_mandatory")
    @Expose
    val isMandatory: Boolean? = false,


    private val layoutConfigData: LayoutConfigData = LayoutConfigData(),
) : InteractiveBaseSnippetData(), RecyclerItemData, TitleProvider, Identifiable {

    /**
     * Starts empty and maps String keys to Boolean flags. It is not read by equals or hashCode, so
     * filling it leaves comparisons and hash-based lookups unchanged.
     */
    val itemSelections: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * Nullable and false by default. Like itemSelections, it is left out of equals, hashCode and
     * toString.
     */
    var checked: Boolean? = false

    /**
     * Compares field by field in declaration order and returns false at the first difference.
     * layoutConfigData is compared too, even though it has no Gson annotations.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiCheckboxDataType1) return false
        if (titleData != other.titleData) return false
        if (items != other.items) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (id != other.id) return false
        if (isOptional != other.isOptional) return false
        if (isMandatory != other.isMandatory) return false
        if (layoutConfigData != other.layoutConfigData) return false
        return true
    }

    /**
     * Folds each field in with the multiply-by-31 scheme and counts null as 0. For example, with
     * every nullable field set to null, each step keeps 0, so the result is just
     * layoutConfigData.hashCode().
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (isOptional?.hashCode() ?: 0)
        result = 31 * result + (isMandatory?.hashCode() ?: 0)
        result = 31 * result + layoutConfigData.hashCode()
        return result
    }

    override fun toString(): String {
        return "MultiCheckboxDataType1(titleData=$titleData, items=$items, " +
                "clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, " +
                "id=$id, isOptional=$isOptional, isMandatory=$isMandatory, layoutConfigData=$layoutConfigData)"
    }
}
