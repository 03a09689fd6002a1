/*
 * Root model of the type-7 multiline snippet, combining the top, middle and bottom sections with
 * card styling read from JSON. It serves as a recycler item through the shared marker and provider
 * interfaces, which read its colour, spacing and count overrides.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.io.Serializable

class MultilineTextSnippetDataType7 :
    BaseSnippetData(),
    Serializable,
    RvHelperMarker,
    CountProvider,
    BackgroundColorable,
    RecyclerItemData,
    SpacingProvider {

    @Expose
    @SerializedName("top_container")
    var topContainer: TopContainerData? = null

    @Expose
    @SerializedName("middle_container")
    var middleContainer: MiddleContainerData? = null

    @Expose
    @SerializedName("bottom_container")
    var bottomContainer: BottomContainerData? = null

    @Expose
    @SerializedName("corner_radius")
    private var cornerRadius: Int? = null

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null

    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null

    /**
     * Has no JSON key, so it stays null unless set in code.
     */
    override var spacingConfiguration: SpacingConfiguration? = null

    /**
     * Starts as a fresh default config, so it is never null.
     */
    var layoutConfigData: LayoutConfigData = LayoutConfigData()

    /**
     * CountProvider.count reports the corner_radius value, so readers of count get the radius, or
     * null when the key is absent.
     */
    override val count: Int? get() = cornerRadius
}
