/*
 * Holds the display state of one image-and-text snippet: optional images, text blocks, tags,
 * icons, buttons, actions and colours, plus mutable flags and countdown strings that can change
 * after construction. Every constructor parameter has a default, so a caller passes only the
 * fields it needs. List code reads the item type from snippetType, and the gradient and border
 * colour are read or replaced through small accessors.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.SnippetTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.DataSerializable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.DataProvider
import com.zomato.ui.lib.utils.ContainerCallback

/**
 * Only the var fields can change on a live instance, so a view bound to it may see different
 * values when it rebinds: overlayAlpha, bgColor, the four state flags, the three countdown
 * strings, gradientColorData and snippetType. isExpanded starts as false while the other flags
 * start as null, and each countdown part starts as the string "00".
 */
open class ZV3ImageTextSnippetDataType33(
    val imageData: ImageData? = null,

    val topContainer: ZTopContainer? = null,

    val titleData: SnippetTextData? = null,

    val subtitleData: SnippetTextData? = null,

    val tertiaryData: SnippetTextData? = null,

    val labelData: SnippetTextData? = null,

    val captionData: SnippetTextData? = null,

    val footnoteData: SnippetTextData? = null,

    val badgeData: SnippetTextData? = null,

    val imageList: List<ImageData?>? = null,

    var overlayAlpha: Int? = null,

    val extraTextData: SnippetTextData? = null,

    val bgImage: ImageData? = null,

    val overlayImage: ImageData? = null,

    val tagData: TagData? = null,

    val bottomTagData: TagData? = null,

    val primaryIcon: IconData? = null,

    val secondaryIcon: IconData? = null,

    val overlayTextData: SnippetTextData? = null,

    val shouldShowBorder: Boolean? = null,

    val primaryButton: ButtonData? = null,

    val secondaryButton: ButtonData? = null,

    override val clickAction: ActionItemData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null,

    override var bgColor: ColorData? = null,

    val gradientBackground: GradientColorData? = null,

    private val borderColor: ColorData? = null,

    val cornerRadius: Int? = null,

    val separatorConfig: SnippetConfigSeparator? = null,

    val stepperData: ZStepperData? = null,

    open val containerCallback: ContainerCallback? = null,

    var isExpanded: Boolean? = false,

    var isHighlighted: Boolean? = null,

    var isDisabled: Boolean? = null,

    var isFavourite: Boolean? = null,

    var hourLeft: String = "00",
    var minLeft: String = "00",
    var secLeft: String = "00",

    override var gradientColorData: GradientColorData? = null,
    var snippetType: Int = 0,
    val payload: Any? = null,

    override val id: String? = null
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    RvHelperMarker,
    BackgroundColorable,
    ActionProvider,
    DataProvider,
    BackgroundColorProvider,
    Identifiable,
    DataSerializable {

    companion object {}

    // Returns snippetType as stored, so an instance built without that argument reports type 0.
    fun getItemType(): Int = snippetType

    // Replaces the stored gradient in place, and passing null clears it.
    fun updateGradientColorData(gradientColorData: GradientColorData?) {
        this.gradientColorData = gradientColorData
    }

    // The border colour is private in the constructor and can only be read through this open
    // getter. A subclass can therefore return a different colour without changing the stored
    // value.
    open fun getBorderColor(): ColorData? = borderColor
}
