package payments.zomato.paymentkit.wallets.viewmodel

import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigData
import com.zomato.ui.lib.organisms.snippets.password.PasswordSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.rv.data.NestedSnippetContainer

import java.lang.ref.WeakReference

import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM

/**
 * Every member below is redeclared without a body, which makes it abstract in this interface. So a
 * class implementing LinkWalletVM must write each one itself, even where PaymentOptionsVM gives a
 * default body. Adding a member here forces every implementer to change; removing one brings back
 * whatever PaymentOptionsVM declares for it.
 */
interface LinkWalletVM : PaymentOptionsVM {

    override fun onFirstButtonClicked(item: CrystalSnippetDataType2)

    override fun onLeftImageClicked(item: CrystalSnippetDataType1)

    /**
     * Overloads onLeftImageClicked above, and Kotlin picks between them at compile time by the
     * argument's static type. A value typed as a common supertype of the two crystal data classes
     * matches neither and will not compile until it is cast.
     */
    override fun onLeftImageClicked(item: CrystalSnippetDataType2)

    override fun onFooterType3Clicked(actionData: ActionItemData?)

    override fun onFormFieldType2PasswordEditTextFocusChange(
        view: View?,
        data: PasswordSnippetData?,
        hasFocus: Boolean
    )

    override fun onFormFieldType2TextboxEditTextFocusChange(
        view: View?,
        data: TextBoxSnippet?,
        hasFocus: Boolean
    )

    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, newText: CharSequence, view: View)

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1)

    /**
     * The clicked item comes with the whole snippetDataList, so an implementer can read the other
     * fields' state in the same call. viewId is typed as ActionItemData and may be null.
     */
    override fun onFormFieldType2SnippetInteracted(item: FormFieldDataType2, viewId: ActionItemData?, snippetDataList: List<FormFieldDataType2>)

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean)

    override fun onFormFieldType2FocusClear(hasFocus: Boolean)

    override fun onFormFieldType3SnippetInteracted(item: FormFieldDataType3)

    /**
     * First of three onItemClicked overloads. Only the V3ImageTextSnippetDataType2 one takes a
     * nullable parameter, so a bare null argument resolves there and nowhere else.
     */
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem)

    override fun onItemClicked(item: RailItemsData)

    override fun onItemClicked(item: V3ImageTextSnippetDataType2?)

    override fun onHorizontalRVBottomTagClicked(actionData: ActionItemData)

    override fun onIconTextViewCliked(actionItemData: ActionItemData?)

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?)

    override fun onFilterType1RadioBoxClicked(radioData: FilterType1RadioItemData, filterId: String)

    override fun onFilterType1Clicked(filterData: FilterDataType1?)

    override fun onFilterType1RightButtonClicked(actionData: ActionItemData?)

    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, filterData: FilterDataType7)

    override fun onFocusChange(hasFocus: Boolean)

    override fun onIsPlayingChanged(isPlaying: Boolean)

    override fun onHorizontalRailImpression(scrollContainer: NestedSnippetContainer, scrollContentView: View)

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?)

    override fun onImageVideoSnippetMuteIconClick(isMuted: Boolean)

    override fun onImageVideoSnippetSnippetClick(data: ImageVideoPlayerSnippetData?)

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?)

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?)

    override fun onHorizontalRVItemInteraction(itemId: String, scrollContainer: NestedSnippetContainer)

    /**
     * Unlike the decrement and tap callbacks that follow, this one returns a Boolean to the
     * caller, so every implementation has to choose one.
     * onMetadataInterfaceAddStepperActionAllowed below also returns a Boolean and takes no item.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(item: BackgroundColorProvider): Boolean

    override fun onMetadataInterfaceStepperDecrementClicked(item: BackgroundColorProvider)

    override fun onMetadataInterfaceStepperTapped(item: BackgroundColorProvider)

    override fun onMaxQuantityAdded(item: BackgroundColorProvider)

    /**
     * When the argument's static type is V2ImageTextSnippetDataType69, Kotlin picks this overload
     * as the more specific one. A value typed only as BackgroundColorProvider goes to the overload
     * above, even if at run time it is a type-69 item.
     */
    override fun onMaxQuantityAdded(item: V2ImageTextSnippetDataType69)

    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean

    override fun onImageTextType21Impression(item: ImageTextSnippetDataType21?)

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33)

    override fun onImageTextType18Impression(item: ImageTextSnippetDataType18?)

    override fun onImageTextType18OverlayImageClick(item: ImageTextSnippetDataType18?)

    override fun onImageTextType22Impression(item: ImageTextSnippetDataType22?)

    override fun onGiftCardsTransactionClicked(item: TransactionItemData?)

    override fun onHeaderSnippetType6BottomContainerButtonClicked(item: HeaderSnippetDataType6)

    override fun onHeaderSnippetType7BottomContainerButtonClicked(item: HeaderSnippetDataType7)

    override fun onHeaderSnippetType9BottomContainerClicked(item: HeaderSnippetDataType9)

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(item: ButtonData)

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?)

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?)

    override fun onInfoRailType3Clicked(data: ActionItemData?, trackable: Trackable)

    /**
     * positionData is non-null while data may be null, so a playback position is always passed
     * even when no video data is.
     */
    override fun onFullScreenClicked(data: BaseVideoData?, positionData: PlaybackInfo)

    override fun onImageTextType30RightIconClick(actionData: ActionItemData?)

    override fun onInstructionParamsUpdated(instructionId: String)

    override fun onInfoRailType7BottomViewClick(item: V2RestaurantCardDataType4)

    override fun onImageTextType30RightButtonClick(item: ImageTextSnippetDataType30)

    override fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3)

    override fun onInfoRailType4RightIconClicked(actionData: ActionItemData)

    override fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType2)

    override fun onImageTextType10BottomButtonClick(item: ImageTextSnippetDataType10)

    override fun onImageTextType1V2Click(item: V2ImageTextSnippetDataType1?)

    override fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?)

    override fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2)

    override fun onInteractiveSnippetType4DropdownClicked(actionData: ActionItemData?)

    override fun onInteractiveSnippetType3DropdownClicked(actionData: ActionItemData?)

    override fun onInteractiveSnippetType8Clicked(
        data: InteractiveSnippetDataType8,
        actionItemData: ActionItemData?
    )

    override fun onHeaderSnippetType14ButtonClicked(data: HeaderSnippetDataType14)

    override fun onImageTextSnippetType33Clicked(item: ImageTextSnippetDataType33)

    override fun onInteractiveType7SliderPointSelected(
        index: Int,
        actionData: ActionItemData?,
        item: InteractiveSnippetDataType7?
    )

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26)

    override fun onImageTextType33ButtonClick(actionData: ActionItemData?)

    override fun onImageTextType16Click(item: ImageTextSnippetDataType16)

    override fun onInteractiveType7TriggerClickAction(
        actionItemData: ActionItemData?,
        item: InteractiveSnippetDataType7?
    )

    override fun onImageTextType8Click(item: ImageTextSnippetDataType8)

    override fun onImageTextType41Click(item: ImageTextSnippetDataType41)

    override fun onImageTextType22Click(item: ImageTextSnippetDataType22)

    override fun onImageTextType17Click(item: ImageTextSnippetDataType17)

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?)

    override fun onImageTextType35Click(item: ImageTextSnippetDataType35)

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData)

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)

    /**
     * item is always supplied but actionItemData may be null, so a tap on an item that has no
     * action still reaches this callback.
     */
    override fun onInteractiveSnippetType6ItemClicked(
        actionItemData: ActionItemData?,
        item: InteractiveSnippetDataType6
    )

    override fun onImageTextType31Click(item: ImageTextSnippetDataType31)

    override fun onImageTextType23Click(item: ImageTextSnippetDataType23?)

    override fun onImageTextSnippetType33TopRightButtonClicked(item: ImageTextSnippetDataType33?)

    override fun onImageTextType18Click(item: ImageTextSnippetDataType18)

    override fun onMenuItemDescriptionExpanded(item: ImageTextSnippetDataType36?)

    /**
     * Both onMenuItemDescriptionExpanded overloads take nullable parameters, so a bare null
     * argument matches both and is ambiguous. The caller has to give the null an explicit type,
     * for example `null as ImageTextSnippetDataType38?`.
     */
    override fun onMenuItemDescriptionExpanded(item: ImageTextSnippetDataType38?)

    /**
     * The empty message means callers get a deprecation warning with no replacement hint.
     * onIsLoadingChanged below takes the same Boolean and has no such mark, so an implementer
     * keeps both bodies while this one is declared.
     */
    @Deprecated("")
    override fun onLoadingChanged(isLoading: Boolean)

    override fun onIsLoadingChanged(isLoading: Boolean)

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long)

    /**
     * mediaItem is nullable, so a transition may arrive with no item. reason is a plain Int, and
     * with Media3 it carries one of the Player.MEDIA_ITEM_TRANSITION_REASON constants. Compare it
     * against those constants rather than against literal numbers.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int)

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata)

    override fun onMediaHeaderWithUIConfigIconClicked(actionData: ActionItemData?, id: String?)

    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData)

    override fun onImageTextType26ItemViewed(data: ImageTextSnippetDataType26?)

    override fun onInfoRailType4Clicked(data: ActionItemData?)

    /**
     * As with the item click above, item is always supplied while actionItemData may be null, so a
     * toggle with no action still arrives here.
     */
    override fun onInteractiveSnippetType6ToggleClicked(
        actionItemData: ActionItemData?,
        item: InteractiveSnippetDataType6
    )

    override fun onMetadata(metadata: Metadata)

    override fun onInteractiveType7PreferenceCheckBoxClicked(
        isChecked: Boolean,
        actionData: ActionItemData?,
        item: InteractiveSnippetDataType7?
    )

    override fun onInfoRailType5AnimationFinished(item: InfoRailType5Data)

    override fun onInfoRailType5ButtonClicked(itemData: InfoRailType5Data?)

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data)

    override fun onImageTimerSnippetType1Clicked(actionData: ActionItemData?)

    /**
     * The map itself, each of its keys and each of its values may be null. A lookup with get
     * therefore cannot tell a missing key from a key stored with a null value unless containsKey
     * is also checked.
     */
    override fun onInfoRailType16FilterItemClicked(
        filterActionData: ActionItemData?,
        infoMap: Map<String?, String?>?
    )

    /**
     * Same nullability as the filter callback above: the map, its keys and its values may all be
     * null, and itemActionData may be null on its own.
     */
    override fun onInfoRailType17ItemClicked(
        itemActionData: ActionItemData?,
        infoMap: Map<String?, String?>?
    )

    override fun onImageTextType7V10ActionClick(item: V2ImageTextSnippetDataType10?)

    override fun onInfoRailType10TabChanged(tab: InfoRailType10Data?)

    override fun onImageTextType9V2Click(item: V2ImageTextSnippetDataType9?)

    override fun onImageTextType9Click(item: ImageTextSnippetDataType9)

    override fun onImageTextType7Click(item: ImageTextSnippetDataType7)

    override fun onImageTextType15V2RightActionClick(item: V2ImageTextSnippetDataType15)

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15)

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15)

    /**
     * actionData here is a ButtonData, not an ActionItemData as in onImageTextType43Click below,
     * and it may be null while snippetData is always given.
     */
    override fun onImageTextType43ButtonClick(
        actionData: ButtonData?,
        snippetData: ImageTextSnippetDataType43
    )

    override fun onImageTextType43Click(
        actionData: ActionItemData?,
        data: ImageTextSnippetDataType43
    )

    override fun onImageTextType14V2Impression(item: V2ImageTextSnippetDataType14?)

    override fun onImageTextType21Click(item: ImageTextSnippetDataType21?)

    override fun onImageTextType3Click(item: ImageTextSnippetDataType3)

    override fun onImageTextType5Click(item: ImageTextSnippetDataType5)

    /**
     * The referent of vrContextRef can be cleared by the garbage collector at any time, so get()
     * may return null even when the reference itself is non-null. The reference may also be null,
     * and its type argument is unchecked, so any use needs a null check and a cast.
     */
    override fun onImageTextType5TopRightIconClick(
        actionItemData: ActionItemData?,
        vrContextRef: WeakReference<*>?
    )

    override fun onImageTextType6Click(item: ImageTextSnippetDataType6)

    override fun onImageTextType6V2Click(item: ZV2ImageTextSnippetDataType6?)

    override fun onImageTextType2V2Click(item: V2ImageTextSnippetDataType2?)

    override fun onImageTextType7V2Click(item: ZV2ImageTextSnippetDataType7?)

    override fun onImageTextType25Click(item: ImageTextSnippetDataType25)

    override fun onImageTextType1Click(item: ImageTextSnippetDataType1)

    override fun onImageTextType4Click(item: ImageTextSnippetDataType4?)

    override fun onImageTextType14V2RightActionClick(item: V2ImageTextSnippetDataType14?)

    override fun onImageTextType42Click(item: ImageTextSnippetDataType42?)

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?)

    /**
     * Both the button data and additionalInfo may be null, independently of each other.
     */
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, additionalInfo: String?)

    override fun onImageTextType2Click(item: ImageTextSnippetDataType2)

    override fun onImageTextSnippet55RightButtonClicked(data: V2ImageTextSnippetDataType55)

    override fun onImageTextSnippet55BottomButtonClicked(data: V2ImageTextSnippetDataType55)

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34)

    override fun onImageTextSnippetDataType34BottomContainerClicked(item: V2ImageTextSnippetDataType34BottomContainer)

    override fun onImageTextSnippetDataType32Clicked(currentWithMessageData: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType32Image2Clicked(currentWithMessageData: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType32ActionButtonClicked(currentWithMessageData: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetType11Click(currentWithMessageData: ImageTextSnippetDataType11)


}
