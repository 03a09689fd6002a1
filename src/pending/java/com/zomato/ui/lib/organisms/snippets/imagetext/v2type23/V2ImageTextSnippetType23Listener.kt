package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

/**
 * Callbacks for clicks and stepper changes on a type 23 image-text snippet.
 */
interface V2ImageTextSnippetType23Listener {
    /**
     * isClicked carries the click state the view reports along with the snippet data.
     */
    fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23, isClicked: Boolean)
    fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23)
    /**
     * Called when an increment is rejected.
     */
    fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23)
    fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23, isClicked: Boolean)
}
