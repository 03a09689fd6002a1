/*
 * Holds the content of one image-text snippet. Gson fills the fields marked with Expose and
 * SerializedName from their JSON keys. The unannotated fields, such as amount, layoutConfig,
 * networkData, leftImageGravity and textStartingPadding, are meant to be set in code and otherwise
 * keep their defaults. By implementing the shared snippet interfaces, the object can be handled by
 * recycler adapters, spacing helpers and click handling in the same way as other snippets. The
 * listener in this package receives the whole object when one of its actions is tapped.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import java.io.Serializable
import java.math.BigDecimal

/**
 * The overridden properties (titleData, subtitleData, subtitle2Data, clickAction,
 * secondaryClickActions, bgColor, spacingConfiguration, id) satisfy the implemented interfaces.
 * Both separator flags default to false but are nullable, so a JSON null leaves them null rather
 * than false. Each instance gets its own new LayoutConfigData. As a data class, equals, hashCode
 * and copy cover every constructor property, including the mutable bgColor, layoutConfig and
 * networkData, so changing one of these changes equality.
 */
data class V2ImageTextSnippetDataType15(
    @Expose
    @SerializedName("left_image")
    val leftImageData: ImageData? = null,
    @Expose
    @SerializedName("left_icon")
    val leftIconData: IconData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,
    @Expose
    @SerializedName("state")
    val state: String? = null,
    @Expose
    @SerializedName("code")
    val code: String? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("offer_category")
    val offerCategory: String? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @Expose
    @SerializedName("should_show_bottom_separator")
    val shouldShowBottomSeparator: Boolean? = false,
    @Expose
    @SerializedName("should_show_top_separator")
    val shouldShowTopSeparator: Boolean? = false,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("image_container")
    val imageContainer: V2ImageTextSnippetDataType15ImageContainerData? = null,
    val amount: BigDecimal? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    var layoutConfig: LayoutConfigData? = LayoutConfigData(),
    override val spacingConfiguration: SpacingConfiguration? = null,
    override val id: String? = null,
    var networkData: Any? = null,
    var leftImageGravity: Int = Gravity.CENTER,
    var textStartingPadding: Int? = null,
    @Expose
    @SerializedName("checkbox")
    val checkboxData: CheckBoxData? = null,
) : InteractiveBaseSnippetData(), ActionDataProvider, RecyclerItemData, RvHelperMarker, Serializable, SpacingProvider,
    Identifiable, BackgroundColorable, RvInteractiveItem
