/*
 * Snippet model that Gson fills from JSON keys such as media_content and click_action, alongside
 * flags that carry no Gson annotations. It satisfies ClickActionProvider through clickAction. The
 * private rightToggleButton can be read only through getToggleButtonData. A caller stores the list
 * position with setCurrentPosition and reads it back with getCurrentPosition; until it is set, the
 * position is 0.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextTopContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider

data class V2ImageTextSnippetType68Data(
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int? = null,
    @SerializedName("media_content")
    @Expose
    val mediaContent: Media? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("top_right_container")
    @Expose
    val topRightContainer: V2ImageTextTopContainer? = null,
    @SerializedName("tag")
    @Expose
    val tag: TagData? = null,
    @SerializedName("right_toggle_button")
    @Expose
    private val rightToggleButton: ToggleButtonData? = null,
    var shouldShowImageOverlay: Boolean? = null,
    var disableSnippetImpressionTracking: Boolean = false,
    var disableSnippetClickTracking: Boolean = false
) : BaseSnippetData(), ClickActionProvider,   ToggleButtonProvider {
    /**
     * Declared in the class body, so it is left out of equals, hashCode, toString and copy, and a
     * copied instance starts back at 0.
     */
    private var position: Int = 0
    fun setCurrentPosition(position: Int) {
        this.position = position
    }

    /**
     * Both flags default to false, so tracking stays enabled unless a caller sets them.
     */
    fun disableClickTracking(): Boolean = disableSnippetClickTracking
    fun disableImpressionTracking(): Boolean = disableSnippetImpressionTracking
    fun getToggleButtonData(): ToggleButtonData? {
        return rightToggleButton
    }

    fun getCurrentPosition(): Int {
        return position
    }


}
