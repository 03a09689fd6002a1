/*
 * Holds the display data for one catalogue recommendation snippet: images, tags, rating, text
 * lines, button, stepper and actions, all optional and null by default. Through SpanProvider it
 * hands list layout code a span count taken from quantity, and a span layout config that the list
 * side can both read and replace. Of the private constructor values, only quantity and
 * spanLayoutConfig are read in this class.
 */
package com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageDataConfig
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanProvider
import com.zomato.ui.lib.organisms.snippets.cart.InterstitialItemConfig

/**
 * Immutable snippet data apart from spanLayoutConfig and bgColor, which can be reassigned after
 * construction. Being a data class, equals, hashCode and copy also cover the private metadata,
 * quantity and stepperTextData, so two snippets that differ only in those are not equal.
 */
data class ZCatalogueRecommendationSnippetType1(
    override val id: String? = null,
    val imageData: ImageData? = null,
    val bottomLeftImage: ImageData? = null,
    val ratingData: RatingSnippetItemData? = null,
    val topRightTag: TagData? = null,
    val topLeftTag: TagData? = null,
    val bottomLeftTag: TagData? = null,
    val titleData: TextData2? = null,
    val subtitleData: TextData2? = null,
    val subtitleImageData: ImageDataConfig? = null,
    val subtitle2Data: TextData2? = null,
    val subtitle2ImageData: ImageDataConfig? = null,
    val subtitle3Data: TextData2? = null,
    val subtitle4Data: TextData? = null,
    val subtitle5Data: TextData2? = null,
    val bottomSeparator: SnippetConfigSeparator? = null,
    val bottomButton: ButtonData? = null,
    val stepper: StepperData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val cornerRadius: Int? = null,
    private var spanLayoutConfig: SpanLayoutConfig? = null,
    private val metadata: Any? = null,
    private val quantity: Int = 0,
    val topRightImageData: ImageDataConfig? = null,
    private val stepperTextData: TextData2? = null,
    override var bgColor: ColorData? = null,
    val itemConfig: InterstitialItemConfig? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, BackgroundColorProvider, RvHelperMarker, SpanProvider, Identifiable {
    /**
     * Returns quantity unchanged, so a snippet built without an explicit quantity reports a span
     * count of 0, and one built with quantity = 3 reports 3.
     */
    fun getSpanCount(): Int {
        return quantity
    }

    /**
     * Returns whatever was last stored, either the constructor value or the latest
     * setSpanLayoutConfig call, and null if neither supplied one.
     */
    override fun getSpanLayoutConfig(): SpanLayoutConfig? = spanLayoutConfig

    /**
     * Replaces the config in place rather than producing a copy. Because spanLayoutConfig is a
     * data-class constructor property, this changes equals and hashCode, so a snippet already held
     * as a key in a hash-based set or map may no longer be found after the call.
     */
    override fun setSpanLayoutConfig(spanLayoutConfig: SpanLayoutConfig?) {
        this.spanLayoutConfig = spanLayoutConfig
    }

        companion object {
    }
}
