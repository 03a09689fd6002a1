/*
 * Models one tab from a response, with its title, right button, snippets and selection flag, plus
 * the tracking data inherited from BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

class TabResponseData : BaseTrackingData(), TitleProvider {
    
    /**
     * The JSON title is kept private and exposed read-only through titleData to satisfy
     * TitleProvider.
     */
    @SerializedName("title")
    @Expose
    private var title: TextData? = null
    override val titleData: TextData?
        get() = title
    
    /**
     * The private setter means other code can read the button but cannot replace it.
     */
    @SerializedName("right_button")
    @Expose
    var rightButton: ButtonData? = null
        private set
    
    @SerializedName("snippets")
    @Expose
    var snippets: List<SnippetResponseData>? = null
        private set
    
    /**
     * The flag is nullable, so callers must handle null as well as true and false.
     */
    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean? = false
    
}
