package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import android.view.View
import com.zomato.ui.lib.data.button.ToggleButtonData

/** Hears a click on a V2 image-text type 1 snippet. */
interface V2ImageTextType1Interaction {
    fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)

    /** The snippet's toggle button was switched, from the view that shows it. */
    fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, triggeredView: View?)
}
