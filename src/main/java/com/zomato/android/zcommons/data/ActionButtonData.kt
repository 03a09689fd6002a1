/*
 * Describes one action-button item in a recycler list. The public surface is the overridden
 * members: background color, click action, id, identification data, secondary click actions and
 * spacing configuration. Every other constructor value is private and can only be read by this
 * class's own code.
 */
package com.zomato.android.zcommons.data

import com.zomato.android.zcommons.recyclerview.CommonsSnippetData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextStyle
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvMarker

/**
 * bgColor and identificationData are var, so they can be replaced after construction; every other
 * property is fixed once the object is built. Every parameter has a default, so ActionButtonData()
 * is valid and has only nulls, except enabled, which defaults to true.
 */
class ActionButtonData (
    private val primaryText : String? = null,
    private val secondaryText : String? = null,
    private val iconUrl : String? = null,
    private val imageUrl : String? = null,
    private val tagText : String? = null,
    private val accessibilityText : String? = null,
    private val deepLink : String? = null,
    private val spacingData: SpacingConfiguration? = null,
    override var bgColor : ColorData? = null,
    override val clickAction: ActionItemData? = null,
    private val description : String? = null,
    private val enabled : Boolean = true,
    override val id : String? = null,
    private val contentId : String? = null,
    private var titleTextData : TextData2? = null,
    private var subtitleTextData : TextData2? = null,
    private var bottomTextData : TextStyle? = null,
    override var identificationData: IdentificationData? = null,
    override val secondaryClickActions : List<ActionItemData>? = null
) : InteractiveBaseSnippetData(),
    CommonsSnippetData,
    RecyclerItemData,
    SpacingProvider,
    BackgroundColorable,
    RvMarker,
    Identifiable,
    IdentificationDataHolder {
    /**
     * Exposes the private spacingData; because spacingData is a val, every read returns the same
     * reference.
     */
    override val spacingConfiguration: SpacingConfiguration?
        get() = spacingData
    /**
     * Returns the fixed value 1050 for every instance, whatever its fields hold.
     */
    override fun getType(): Int {
       return 1050
    }
}
