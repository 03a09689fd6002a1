/*
 * Holds a nested list of child recycler items, plus the styling for the container that shows them,
 * as one Serializable recycler item. Most values are fixed at construction. The corner radius and
 * the outer background can be replaced later through the SnippetCornerRadiusHolder and
 * BackgroundColorable contracts. The private fields are read back through plain getters.
 */
package com.zomato.chatsdk.chatuikit.snippets.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

data class ChatGenericListingSnippetData(
    override val id: String? = null,

    private val snippets: List<RecyclerItemData>? = null,

    private val snippetBgColor: ColorData? = null,

    private val snippetBorderData: Border? = null,

    private var snippetCornerRadiusData: SnippetCornerRadiusData? = null,

    private val componentId: String? = null,

    override var bgColor: ColorData? = null

) : Serializable, Identifiable, RecyclerItemData, SnippetCornerRadiusHolder, BackgroundColorable {

    /**
     * Replaces the value in place rather than building a copy. The field is a data-class
     * constructor property, so this change also alters equals, hashCode and what copy() carries
     * over.
     */
    override fun setSnippetCornerRadiusData(snippetCornerRadiusData: SnippetCornerRadiusData?) {
        this.snippetCornerRadiusData = snippetCornerRadiusData
    }

    fun getComponentId(): String? {
        return componentId
    }

    fun getSnippets(): List<RecyclerItemData>? {
        return snippets
    }

    fun getSnippetBgColor(): ColorData? {
        return snippetBgColor
    }

    fun getSnippetBorderData(): Border? {
        return snippetBorderData
    }

    fun getSnippetCornerRadiusData(): SnippetCornerRadiusData? {
        return snippetCornerRadiusData
    }
}
