package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A scratch card tile: its id (which names its shared-element transition), the action a tap runs
 * (its payload the card's detail), the cover drawn over it until scratched, and the code it
 * offers to copy.
 */
data class V2ImageTextSnippetDataType20(
    @SerializedName("id") @Expose val cardId: String? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("overlay_container") @Expose val overlayContainer: OverlayContainerData? = null,
    @SerializedName("copy_container") @Expose val copyContainer: ScratchCardCopyContainer? = null
) : UniversalRvData, Serializable
