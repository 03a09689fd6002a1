/*
 * Model for the type-8 multiline snippet: optional top and bottom containers from JSON, plus
 * spacing and layout settings set in code.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.io.Serializable

/**
 * As a data class, its equals and hashCode cover all four constructor values and rely on the
 * containers' hand-written equality.
 */
data class MultilineTextSnippetDataType8(
    @Expose @SerializedName("top_container") val topContainer: MultilineType7TopContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: MultilineType7BottomContainer? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : Serializable, RecyclerItemData, RvHelperMarker, SpacingProvider
