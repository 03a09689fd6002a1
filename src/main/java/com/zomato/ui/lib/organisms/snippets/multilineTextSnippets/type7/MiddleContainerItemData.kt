/*
 * Describes one middle-section item of the type-7 snippet. Image, title and click action are read
 * from JSON into private fields and exposed only through the read-only overrides of the shared
 * snippet interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider

class MiddleContainerItemData :  InteractiveBaseSnippetData() , ContentHolder, TitleProvider, SpacingProvider {

    @Expose
    @SerializedName("image")
    private var image: ImageData? = null

    @Expose
    @SerializedName("title")
    private var title: TextData? = null

    @Expose
    @SerializedName("click_action")
    private var clickActionData: ActionItemData? = null

    /**
     * Has no Gson annotations, so under a Gson setup that reads only exposed fields it stays null
     * after parsing unless code assigns it.
     */
    override var secondaryClickActions: List<ActionItemData>? = null

    override val clickAction: ActionItemData?
        get() {
            return clickActionData
        }

    override val imageData: ImageData?
        get() = image

    override val titleData: TextData?
        get() = title

    /**
     * Like secondaryClickActions, this has no JSON key and is filled only by code.
     */
    override var spacingConfiguration: SpacingConfiguration? = null
}
