/*
 * Holds a snippet's left icon, button, primary click action and list of secondary click actions,
 * read from the annotated JSON keys, and defines value equality over exactly those four fields.
 * equals and hashCode use the same fields, so equal instances hash alike, and toString prints all
 * four. Any state kept by InteractiveBaseSnippetData is left out of all three.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

class CrystalSnippetDataType4(
    @Expose
    @SerializedName("left_icon")
    private val leftIcon: IconData? = null,

    @Expose
    @SerializedName("button")
    private val button: ButtonData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CrystalSnippetDataType4) return false

        // leftIcon and button are private, but they can still be read on other here because Kotlin
        // privacy is per class, not per instance.
        if (leftIcon != other.leftIcon) return false
        if (button != other.button) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so an instance with every field null hashes to 0.
        var result = leftIcon?.hashCode() ?: 0
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CrystalSnippetDataType4(leftIcon=$leftIcon, button=$button, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions)"
    }
}
