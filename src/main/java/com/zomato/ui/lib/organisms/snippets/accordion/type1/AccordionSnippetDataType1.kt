/*
 * Holds the parsed JSON for an accordion snippet: a header, a footer, a content block and display
 * flags, carried as list item data that also takes tracking and spacing through its supertypes.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider

/**
 * Every property defaults to null, so a missing JSON key stays null; the last two carry no
 * SerializedName or Expose, so Gson skips them when it reads only exposed fields.
 */
data class AccordionSnippetDataType1(
    @SerializedName("header")
    @Expose
    val header: Header? = null,

    @SerializedName("footer")
    @Expose
    val footer: Footer? = null,

    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Boolean? = null,

    @SerializedName("content")
    @Expose
    val content: Content? = null,

    @SerializedName("should_hide_shadow")
    @Expose
    var shouldHideShadow: Boolean? = null,

    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Float? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,

    private var shouldIncludeInSnapshot: Boolean? = null

) : BaseTrackingData(), UniversalRvData, SpacingProvider
