package payments.zomato.paymentkit.common

import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.rv.data.NestedSnippetContainer
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType9BottomContainerData
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6.InteractiveSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType8.InteractiveSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetType55Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10TabData
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigData
import com.zomato.ui.lib.organisms.snippets.password.PasswordEditTextSnippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetData
import com.zomato.ui.lib.utils.InteractionHandler
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

import java.lang.ref.WeakReference

import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType6View

/**
 * This joins the generic snippet handler with the six payment snippet interaction interfaces, so
 * one object can serve every snippet type listed here. A member redeclared below with override and
 * no body is abstract again even if a supertype gave it a default, so each implementer has to
 * supply it.
 */
interface PaymentsSnippetInteractionProvider :
    InteractionHandler,
    PaymentSnippetType1View.PaymentSnippetType1Interaction,
    PaymentSnippetType2View.PaymentSnippetType2Interaction,
    PaymentSnippetType3View.PaymentSnippetType3Interaction,
    PaymentSnippetType4View.PaymentSnippetType4Interaction,
    PaymentSnippetType5View.PaymentSnippetType5Interaction,
    PaymentSnippetType6View.PaymentSnippetType6Interaction {

    /**
     * Members without override, from here through the InfoRailType17 callback, are new to this
     * interface rather than inherited. Callers need a reference typed as this interface to invoke
     * them.
     */
    fun onImageTextSnippet55RightButtonClicked(data: V2ImageTextSnippetType55Data)

    fun onImageTextSnippet55BottomButtonClicked(data: V2ImageTextSnippetType55Data)

    fun onHeaderType5ShareButtonClicked(data: HeaderSnippetType5Data)

    fun onIconTextViewCliked(itemActionData: ActionItemData?)

    /**
     * The position is given in milliseconds as a Long.
     */
    fun onMaxSeekToPreviousPositionChanged(positionMs: Long)

    fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?)

    fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetType9BottomContainerData)

    fun onImageVideoSnippetMuteIconClick(isMuted: Boolean)

    /**
     * An override must keep the supertype's exact parameter types, so implementations cannot relax
     * this non-null parameter to a nullable one.
     */
    override fun onImageVideoSnippetSnippetClick(data: ImageVideoPlayerSnippetData)

    fun onInfoRailType10TabChanged(data: InfoRailType10TabData)

    /**
     * With star projections, keys and values read back as Any?, so entries must be type-checked or
     * cast before use.
     */
    fun onInfoRailType17ItemClicked(
        itemClickedAction: ActionItemData?,
        loggingMap: Map<*, *>?,
    )

    override fun onImageTextType26ItemClicked(itemData: ImageTextSnippetDataType26?)

    override fun onImageTextType26ItemViewed(itemData: ImageTextSnippetDataType26?)

    fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?)

    override fun onImageTextType30RightButtonClick(data: ImageTextSnippetDataType30?)

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?)

    /**
     * This is overloaded on the data type with a nullable parameter, so a bare null argument is
     * ambiguous here too.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?)

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31)

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?)

    override fun onFilterType7CheckBoxChanged(
        isChecked: Boolean,
        data: FilterDataType7,
    )

    override fun onFocusChange(isFocussed: Boolean)

    /**
     * The list is non-null but typed List<*>, so its elements arrive as Any? and need a type check
     * before use.
     */
    override fun onFormFieldType2SnippetInteracted(
        data: FormFieldDataType2,
        actionItemData: ActionItemData?,
        triggerItemList: List<*>,
    )

    override fun onFormFieldType2FocusClear(clearFocus: Boolean)

    override fun onFormFieldType2TextboxEditTextFocusChange(
        view: View,
        textBoxSnippet: TextBoxSnippet,
        hasFocus: Boolean,
    )

    override fun onFormFieldType2PasswordEditTextFocusChange(
        view: View,
        snippet: PasswordEditTextSnippet?,
        hasFocus: Boolean,
    )

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean)

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1)

    override fun onFormActionButtonClicked(
        data: ZFormSnippetDataType1,
        action: CharSequence,
        actionType: View,
    )

    override fun onFormFieldType3SnippetInteracted(data: FormFieldDataType3)

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?)

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?)

    override fun onInteractiveType7TriggerClickAction(
        actionData: ActionItemData?,
        data: InteractiveSnippetDataType7,
    )

    override fun onInteractiveType7SliderPointSelected(
        selectedIndex: Int,
        actionData: ActionItemData?,
        data: InteractiveSnippetDataType7,
    )

    override fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2?)

    override fun onImageTimerSnippetType1Clicked(actionData: ActionItemData?)

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10)

    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?)

    override fun onMediaHeaderWithUIConfigIconClicked(
        mappedItemData: ActionItemData?,
        flowDocType: String,
    )

    /**
     * The referent may already be cleared by the garbage collector, so get() can return null even
     * when the reference itself is non-null.
     */
    override fun onImageTextType5TopRightIconClick(
        actionData: ActionItemData?,
        imageTextRef: WeakReference<*>?,
    )

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)

    override fun onImageTextType30RightIconClick(actionData: ActionItemData?)

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?)

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)

    override fun onImageTextType16Click(data: ImageTextSnippetDataType16?)

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?)

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?)

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?)

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?)

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?)

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?)

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?)

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?)

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33?)

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33?)

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33?)

    override fun onImageTextType33ButtonClick(actionData: ActionItemData?)

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?)

    override fun onFooterType3Clicked(actionData: ActionItemData?)

    /**
     * This pairs with the CrystalSnippetDataType2 overload further down, so a bare null argument
     * cannot pick between them.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1?)

    override fun onFirstButtonClicked(data: CrystalSnippetDataType2?)

    override fun onLeftImageClicked(data: CrystalSnippetDataType2?)

    override fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType2?)

    override fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3?)

    override fun onInteractiveSnippetType4DropdownClicked(item: ActionItemData?)

    override fun onInteractiveSnippetType3DropdownClicked(item: ActionItemData?)

    override fun onInteractiveType7PreferenceCheckBoxClicked(
        checked: Boolean,
        item: ActionItemData?,
        data: InteractiveSnippetDataType7?,
    )

    override fun onImageTextType43Click(
        actionData: ActionItemData?,
        data: ImageTextSnippetDataType43?,
    )

    override fun onImageTextType43ButtonClick(
        buttonData: ButtonData?,
        data: ImageTextSnippetDataType43?,
    )

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?)

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?)

    override fun onHorizontalRailImpression(
        container: NestedSnippetContainer?,
        horizontalRailRv: View?,
    )

    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?)

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?)

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?)

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?)

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?)

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6)

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?)

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7)

    override fun onImageTextType8Click(data: ImageTextSnippetType8Data)

    override fun onImageTextType9Click(data: ImageTextSnippetType9Data)

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?)

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1)

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2)

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3)

    override fun onImageTextSnippetType33Clicked(snippetData: ImageTextSnippetDataType33?)

    /**
     * These three overloads differ only by parameter type, and every parameter is nullable. A call
     * with a bare null literal is therefore ambiguous and will not compile, so pass a typed
     * variable or cast to pick one.
     */
    override fun onItemClicked(data: ZMultiScrollViewRvDataItem?)

    override fun onItemClicked(data: RailItemsData?)

    override fun onItemClicked(actionData: V3ImageTextSnippetDataType2?)

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data)

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?)

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)

    override fun onInfoRailType3Clicked(itemActionData: ActionItemData?, trackable: Trackable?)

    override fun onInfoRailType4Clicked(itemActionData: ActionItemData?)

    override fun onInfoRailType4RightIconClicked(itemActionData: ActionItemData?)

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?)

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?)

    override fun onInfoRailType8ButtonClick(data: ButtonData?, id: String)

    override fun onInfoRailType9ButtonClick(button1Data: ButtonData?)

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?)

    override fun onInfoRailType16FilterItemClicked(
        itemActionData: ActionItemData?,
        loggingMap: Map<*, *>?,
    )

    override fun onInteractiveSnippetType8Clicked(data: InteractiveSnippetDataType8, actionData: ActionItemData?)

    override fun onInteractiveSnippetType6ItemClicked(actionData: ActionItemData?, data: InteractiveSnippetDataType6)

    override fun onInteractiveSnippetType6ToggleClicked(actionData: ActionItemData?, data: InteractiveSnippetDataType6)

    /**
     * The remaining declarations up to the player callbacks are all abstract, so each one needs a
     * body in every implementer.
     */
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32?)
    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32?)
    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33?)
    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?)
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?)
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32)
    override fun onInstructionParamsUpdated(updatedText: String?)
    override fun onHorizontalRVItemInteraction(id: String?, horizontalSnippetData: NestedSnippetContainer?)
    override fun onMetdataInterfaceItemViewed(data: BackgroundColorProvider?)
    override fun onMetadataInterfaceStepperDecrementClicked(quantity: BackgroundColorProvider?)
    /**
     * Unlike the neighbouring stepper callbacks, this one returns a Boolean, so every
     * implementation must produce a result rather than only react.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(addQuantity: BackgroundColorProvider?): Boolean
    override fun onMetadataInterfaceStepperTapped(quantity: BackgroundColorProvider?)
    /**
     * This is declared here rather than inherited like the surrounding stepper callbacks, and it
     * takes no snippet data, so it can only be answered from the implementer's own state.
     */
    fun onMetadataInterfaceAddStepperActionAllowed(): Boolean

    /**
     * This pairs with the V2ImageTextSnippetDataType69 overload on the next line, so a bare null
     * argument is ambiguous.
     */
    override fun onMaxQuantityAdded(data: BackgroundColorProvider?)
    override fun onMaxQuantityAdded(snippetData: V2ImageTextSnippetDataType69?)
    override fun onHorizontalRVBottomTagClicked(itemActionData: ActionItemData?)
    override fun onGiftCardsTransactionClicked(data: TransactionItemData?)
    override fun onHeaderSnippetType14ButtonClicked(headerSnippetType14Data: HeaderSnippetDataType14?)

    /**
     * These player callbacks have empty default bodies, so an implementer that never plays media
     * compiles without handling them. Such events are then dropped silently unless a class
     * overrides them.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {}
    override fun onIsPlayingChanged(isPlaying: Boolean){}
    /**
     * The annotation stays because the overridden member is deprecated, and overriding a
     * deprecated member without it makes the compiler warn.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean){}
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int){}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun onMetadata(metadata: Metadata) {}
    /**
     * Unlike the player callbacks above, this one has no default body, so every implementer must
     * handle full-screen clicks.
     */
    override fun onFullScreenClicked(baseVideoData: BaseVideoData, playbackInfo: PlaybackInfo)

}
