/*
 * Type-3 snackbar payload that adds a main image and an overlay image to the shared base fields,
 * along with an optional expanded variant of itself.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData

data class SnackbarSnippetDataType3(
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("overlay_image")
    @Expose
    val overlayImage: ImageData? = null,
    val shouldPlayLottie: Boolean = true,
    override var spacingConfiguration: SpacingConfiguration? = null,
    @SerializedName("expanded_state")
    @Expose
    val expandedState: SnackbarSnippetDataType3? = null
) : SpacingProvider, BaseSnackbarData() {

    /**
     * Declared in the body rather than the constructor, so every instance has true here.
     */
    val defaultVisible: Boolean = true
}
