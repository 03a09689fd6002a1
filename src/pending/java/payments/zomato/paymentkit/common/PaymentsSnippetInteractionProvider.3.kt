package payments.zomato.paymentkit.common

import android.view.View
import android.widget.ImageView
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.a0
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Model
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Model
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Model
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6Model
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.video.VideoPlayable
import com.zomato.ui.lib.data.PositionSelectionData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonDataType7
import com.zomato.ui.lib.data.ztextview.ZTextViewData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetType24Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetType48Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.MuteableSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetDataType50
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2BottomContainerData
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioButtonType9Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetItem
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.InteractionHandler
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import kotlin.jvm.functions.l_2
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType6View

/**
 * Joins the common interaction handler with the interaction contracts of the six payment snippet
 * views, so one implementation can be handed to any of those views. Each inherited member
 * redeclared below with `override` and no body becomes abstract here. Implementors must therefore
 * supply every one of them, even where a supertype gives a default body.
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
     * Declared without `override`, so no supertype has this signature. Implementors of only the
     * snippet interfaces never receive it. If a supertype later adds the same signature, this line
     * stops compiling until `override` is added.
     */
    fun onProviderCleared()
    override fun onAddPaymentMethodClicked(actionData: ActionItemData)

    /**
     * Also new to this interface rather than inherited, like every member below that lacks
     * `override`.
     */
    fun onRetryClicked()

    override fun onSnippetViewClicked(actionData: ActionItemData?)

    override fun onRadioButtonSnippet3ButtonClicked(model: RadioButton3Model)

    override fun onRadioButtonSnippet3SelectedChanged(model: RadioButton3Model)

    override fun onRadioButtonSnippet4SelectedChanged(model: RadioButton4Model)

    override fun onRadioButtonSnippet5SelectedChanged(model: RadioButton5Model)

    override fun onRadioButtonSnippet5ButtonClicked(model: RadioButton5Model)

    override fun onRadioButtonSnippet6SelectedChanged(model: RadioButton6Model)

    override fun onRadioButtonSnippet7SelectedChanged(data: RadioButtonDataType7)

    override fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonType9Data)

    override fun onRadioButtonSnippet8TitleClicked(data: RadioButtonType9Data)

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data?)

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?)

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?)
    override fun onTextSnippetType15TitleButtonClicked(actionData: ActionItemData?)

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data)

    override fun onTextSnippetType15RightButton2Clicked(data: TextSnippetType15Data?)

    override fun onTextSnippetType15TooltipButtonClicked(
        actionData: ActionItemData?,
        pageId: String?
    )

    override fun onTextSnippetType15BottomButtonClicked(actionData: ActionItemData?)

    override fun onTextSnippetType16Clicked(actionData: ActionItemData?)

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?)

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?)

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?)

    override fun onOverlayAnimationClick(data: RecyclerItemData)

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?)

    override fun onStaggeredRvSnippetType1itemClicked(actionData: ActionItemData?)

    /**
     * Not an override, so it is not part of InteractionHandler's contract, whatever its name
     * suggests.
     */
    fun onResV2Type7BottomItemClicked(actionData: ActionItemData?)

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)

    override fun onMultilineButtonClicked(
        actionData: ActionItemData?,
        data: MultilineTextSnippetDataType1?
    )

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?)

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?)

    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?)

    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?)

    override fun onOrderHistoryType1SnippetClicked(data: OrderHistorySnippetType1Data?)

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(
        data: OrderHistorySnippetType1Data?
    )

    override fun onOrderHistoryType1SnippetStatusClicked(data: OrderHistorySnippetType1Data?)

    override fun onOrderHistoryType1SnippetBottomContainerClicked(actionData: ActionItemData?)

    fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?)

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?)

    override fun onResTopHeaderViewed(data: ResTopHeaderData?)

    override fun onSnippetDismissed(data: ImageTextSnippetType24Data?)
    /**
     * New to this interface. It is separate from onSnippetClicked, which is overloaded and
     * inherited.
     */
    fun onSnippetHeaderClicked(actionData: ActionItemData?)

    override fun onRestaurantClick(
        restaurantData: ResCardSnippetItem?,
        primaryActionData: ActionItemData?,
        secondaryActionData: ActionItemData?
    )

    override fun onSingleTagItemClicked(actionData: ActionItemData?)

    fun onSubItemButtonClicked(actionData: ActionItemData?)

    override fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?)

    override fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?)

    override fun onTextChanged(text: String?)

    override fun onSubtitleIconClicked(actionData: ActionItemData?)

    /**
     * Overloaded with the ButtonData? version below. A call with a bare `null` is ambiguous and
     * needs a cast or a typed variable.
     */
    override fun onRightButtonClicked(data: CrystalSnippetDataType1?)

    override fun onRightButtonInteracted(buttonData: ButtonData?)

    override fun onRightButtonClicked(buttonData: ButtonData?)

    override fun onLeftButtonClicked(buttonData: ButtonData?)

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2?)

    override fun onSecondButtonClicked(
        data: CrystalSnippetDataType2?,
        source: ActionSourceData
    )

    fun onRightItemClicked(actionData: ActionItemData?, data: CrystalSnippetDataType1?)

    override fun onSnippetType32Clicked(data: ImageTextSnippetType32Data?)

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetType32Data?)

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetType32Data?)

    override fun onRatingSelected(
        rating: Int,
        id: String?,
        actionData: ActionItemData?
    )

    override fun onRatingInfoClicked(actionData: ActionItemData?)

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        item: ActionItemData?,
        rating: Int
    )

    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?
    )

    override fun onOrderHistoryType2BottomLeftButtonClicked(buttonData: ButtonData?)

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        buttonData: ActionItemData?
    )

    override fun onOrderHistoryType2HandleCLickAction(actionData: ActionItemData?)

    override fun onOrderHistoryType2SnippetBottomContainerClicked(
        data: OrderHistorySnippetType2BottomContainerData?
    )

    override fun onOrderHistoryType2RightIconClicked(
        action: String?,
        item: ActionItemData?,
        view: View?
    )

    override fun onScratchCardSnippetType1Clicked(actionData: ScratchCardSnippetDataType1?)

    override fun onScratchCardSnippetType1ButtonClicked(actionData: ScratchCardSnippetDataType1?)

    override fun onTextButtonSnippetType5Clicked(buttonData: ActionItemData?)

    override fun onTextFieldFocusChange(focused: Boolean)

    override fun onTextButtonType3ButtonClicked(actionData: ActionItemData?)

    override fun onTextButtonType3Clicked(actionData: ActionItemData?)

    override fun onTextFieldType5SnippetItemClicked(actionData: ActionItemData?)

    override fun onSearchBarSnippetType1Tapped(actionData: ActionItemData?)

    override fun onNudgeVisible(
        view: View,
        data: NudgeInfoData?
    )

    /**
     * Four overloads of onSnippetClicked exist in this interface, and all of them take nullable
     * arguments. Passing a literal `null` will not compile without naming the type.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?)

    override fun onSnippetClicked(data: ImageTextSnippetType24Data?)

    override fun onLeftTagClicked(data: MultilineTextSnippetDataType2?)

    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetDataType3?)

    override fun onMultilineTextSnippetType7Button1Click(
        data: MultilineTextSnippetDataType7?
    )

    override fun onMultilineTextSnippetType7Button2Click(
        data: MultilineTextSnippetDataType7?
    )

    override fun onPillClicked(data: GenericPillData?)

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?)

    override fun onDismissClicked(item: SectionHeaderVR.SectionHeaderItem?)

    override fun onRightActionClicked(item: SectionHeaderVR.SectionHeaderItem?)

    override fun onTabLayoutScrolled(y: Int)

    /**
     * The listener parameter is non-null, so an implementation may keep and call it without a null
     * check.
     */
    override fun setControlIndicatorListener(controlIndicatorListener: ControlIndicatorListener)

    /**
     * The playWhenReady flag and its reason arrive together. Implementations should read both from
     * one callback rather than pairing them with onPlaybackStateChanged.
     */
    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int
    )

    override fun onRepeatModeChanged(repeatMode: Int)

    override fun onPlaybackSuppressionReasonChanged(reason: Int)

    override fun onLoadingChanged(isLoading: Boolean)

    /**
     * Declared without `override`, so no supertype listener interface of this one supplies it. It
     * is called only where a caller targets this interface directly. The same holds for
     * onSeekBackIncrementChanged.
     */
    fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long)

    fun onSeekBackIncrementChanged(seekBackIncrementMs: Long)

    /**
     * Non-null here, while onPlayerErrorChanged takes a nullable error. In Media3 the nullable
     * form also reports that an earlier error has been cleared.
     */
    override fun onPlayerError(error: PlaybackException)

    override fun onPlayerErrorChanged(error: PlaybackException?)

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters)

    /**
     * The list is passed by reference as a MutableList. Changes an implementation makes to it are
     * visible to the caller that still holds the list.
     */
    override fun onImageInfoTap(
        actionItemData: ActionItemData,
        remainingItems: MutableList<PaymentIconTextSnippetDataType2>
    )

    override fun onPillSnippetType2Clicked(
        data: PillSnippetType2Data,
        tag: PillSnippetType2Tag
    )

    override fun onPillSnippetType2TextChanged(
        data: PillSnippetType2Data,
        text: String
    )

    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10?)

    override fun onMultiLineTextSnippetType10BottomTagClicked(actionData: ActionItemData?)

    override fun onImageTextSnippetType46Clicked(data: ImageTextSnippetType46?)

    override fun onImageTextSnippetType47BottomButtonClicked(data: ImageTextSnippetType47Data?)

    override fun onTextSnippetType18Clicked(actionData: ActionItemData?)

    override fun onTextSnippetType18ChildItemClicked(childItem: TextSnippetType18Data?)

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data)

    override fun onHeaderItemClicked(data: TextSnippetDataType42)

    override fun onSurfaceSizeChanged(
        width: Int,
        height: Int
    )

    /**
     * New to this interface. It takes nullable metadata, so implementations must handle a null
     * value.
     */
    fun onPlaylistMetadataChanged(playlistMetaData: MediaMetadata?)

    override fun onResendOtpButtonClicked(
        actionData: ActionItemData?,
        source: ActionSourceData?
    )

    override fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?)

    override fun onOtpTextChange(
        index: Int,
        length: Int
    )

    /**
     * Both type arguments of the listener are star-projected. This signature fixes no argument
     * types for it, so using it with typed arguments needs a cast.
     */
    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData,
        switchStateChangeListener: l_2<*, *>
    )

    override fun onDaySelected(day: Int)

    override fun onSnippetType37RightButtonClicked(
        action: ActionItemData?,
        item: ImageTextSnippetType37Data?
    )

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetType37Data)

    override fun onSnippetClicked(data: ImageTextSnippetDataType12?)

    /**
     * The reason must be one of the Player media-item transition constants, as the annotation
     * requires. In Media3, mediaItem is null when no item remains.
     */
    override fun onMediaItemTransition(
        mediaItem: MediaItem?,
        @Player.MediaItemTransitionReason reason: Int
    )

    override fun onTracksChanged(tracks: Tracks)

    override fun onCheckBoxClick(isChecked: Boolean, data: CheckBoxTextDataType3?)

    override fun onV2ImageTextType3BottomContainerClicked(actionItem: ActionItemData?)

    override fun onLabelTypeAClicked(actionItem: ActionItemData?)

    override fun onCTATypeA1Clicked(actionItem: ActionItemData?)

    override fun onLabelTypeCClicked(actionItem: ActionItemData?)

    override fun onCTATypeC1Clicked(actionItem: ActionItemData?)

    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?)

    override fun onCrystalSnippetInternalClicked(data: ZCrystalSnippetDataTypeInternal)

    override fun onDeliveryInstructionsV2FocusChanged(
        data: DeliveryInstructionsV2Data,
        autoFocus: Boolean,
        fromSelectFirstIfNoneSelectedCall: Boolean
    )

    override fun onDeliveryInstructionsV2SelectionChanged(data: DeliveryInstructionsV2Data)

    override fun onDeliveryInstructionsV2DescriptionTextChanged(
        data: DeliveryInstructionsV2Data,
        description: String?
    )

    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11?)

    override fun onSuffixButtonClicked(extractedContent: TextData?)

    override fun onSingleImageClicked(actionData: ActionItemData?)

    override fun onMultiImageClicked(data: ActionItemData?)

    fun onPlanWidgetSnippetType4BottomButtonImpression(
        actionData: View,
        data: ZTooltipDataContainer
    )

    override fun onPlanWidgetSnippetType3Click(view: View?, data: PlanWidgetSnippetType3Data?)

    override fun onTab8ScrollStateChanged(
        data: TabSnippetData?,
        lastVisibleItem: RecyclerViewScrollData?
    )

    override fun onTabSnippetItemClicked(
        data: TabSnippetData?,
        item: TabItemData?,
        position: Int?
    )

    override fun onTabSnippetItemUnSelected(
        data: TabSnippetData?,
        item: TabItemData?
    )

    override fun onHeaderTrailingItemClicked(data: TopHeaderSnippetData)

    override fun onHeaderTitleClicked(data: TopHeaderSnippetData?)

    override fun onAddCardButtonClicked(data: TopHeaderSnippetData?)

    override fun onSnippetType37TimerEnd(buttonData: ActionItemData?)

    /**
     * Seven overloads of onMuteButtonClicked share this name. Six take a snippet data type and a
     * flag, and one takes only the flag. Overload resolution picks by the static type of data, so
     * a supertype-typed variable can reach a different overload than its runtime class.
     */
    override fun onMuteButtonClicked(
        data: ZV2ResCardVideoData14,
        mute: Boolean
    )

    override fun onMuteButtonClicked(
        data: ZV2ResCardVideoData3,
        mute: Boolean
    )

    override fun onMuteButtonClicked(
        data: V3ImageTextSnippetDataType50,
        mute: Boolean
    )

    override fun onMuteButtonClicked(
        data: MuteableSnippetData,
        mute: Boolean
    )

    /**
     * This is the only two-argument overload with a nullable data type. A call such as
     * onMuteButtonClicked(null, true) therefore resolves here.
     */
    override fun onMuteButtonClicked(
        data: VideoPlayable?,
        mute: Boolean
    )

    override fun onMuteButtonClicked(isMuted: Boolean)

    override fun onMuteButtonClicked(
        data: ZV2ResCardVideoData15,
        mute: Boolean
    )

    override fun onMuteButtonClicked(
        data: ZV2ResCardVideoData11,
        mute: Boolean
    )

    override fun onResetTipButtonClicked(data: TipsSnippetDataType3?)

    override fun onVideoFullScreenClicked(view: View?, data: VideoSnippetDataType7?)

    /**
     * This overload shares its name with the single-Int onPlaybackStateChanged below, but is a
     * separate member with its own contract. The last parameter is an Int, not a Boolean.
     */
    override fun onPlaybackStateChanged(
        image: ImageView,
        videoPlayer: PlayerView,
        snippetData: VideoSnippetDataType7?,
        player: ExoPlayer,
        mediaSource: a0,
        playWhenReady: Int
    )

    /**
     * The two-argument positions replace the deprecated reason-only overload below. Implementors
     * still have to supply both.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    )

    /**
     * Still abstract here despite the deprecation, so every implementation must define it. Calling
     * it gives a deprecation warning at the default level.
     */
    @Deprecated("Use {@link #onPlayWhenReadyChanged(boolean, int)} and {@link\n" + " *     #onPlaybackStateChanged(int)} instead.")
    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int
    )

    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        extractedContent: ZSavingSnippetDataType1?
    )

    /**
     * Deprecated like onPlayerStateChanged. Because it is redeclared here without a body,
     * implementors cannot rely on an inherited default.
     */
    @Deprecated("Use {@link #onPositionDiscontinuity(PositionInfo, PositionInfo, int)}\n" + " *     with {@link #DISCONTINUITY_REASON_SEEK} instead.")
    override fun onPositionDiscontinuity(reason: Int)

    override fun onSlotSelectionMade()

    override fun onPositionSelected(
        position: Int,
        previousPosition: Int,
        data: PositionSelectionData
    )

    /**
     * Three inherited overloads of onRightIconClicked plus one new one exist. The IconData? and
     * DeliveryInstructionsV2Data? forms both accept null, so a bare `null` argument is ambiguous.
     */
    override fun onRightIconClicked(data: IconData?)

    override fun onRightIconClicked(
        view: View,
        data: ZTextViewData
    )

    override fun onTextClicked(
        view: View,
        data: ZTextViewData?
    )

    override fun onTextParentClicked(
        view: View,
        data: ZTextViewData?
    )

    /**
     * Declared without `override`. Callers that hold only a supertype reference cannot reach this
     * overload.
     */
    fun onRightIconClicked(item: DeliveryInstructionsV2Data?)

    override fun onPreferenceCheckBoxClick(
        checked: Boolean,
        actionData: ActionItemData?,
        data: V3ImageTextSnippetDataType43?
    )

    override fun onSwitchClicked(
        isOn: View,
        switchData: ActionSnippetType4Data
    )

    override fun onRightTextTapped(actionData: ActionItemData?)

    /**
     * New to this interface and separate from onProviderCleared. Nothing in this declaration fixes
     * the order in which the two are called.
     */
    fun onStart()

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean)

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean)

    override fun onShareButtonTapped(actionData: ShareSnippetType1Data?)
    /**
     * The ActionItemData? overload of onSnippetClicked. It is inherited, unlike the neighbouring
     * onCopyToClipBoardClicked and onDropDownClicked, which are new here.
     */
    override fun onSnippetClicked(actionData: ActionItemData?)
    fun onCopyToClipBoardClicked(data: ActionItemData?)
    fun onDropDownClicked(data: ActionItemData?)
    override fun onSnippetType37Clicked(
        item: ActionItemData?,
        timerSnippetDataType3: ImageTextSnippetType37Data?
    )

    override fun onSnippetType48Clicked(
        action: ActionItemData?,
        item: ImageTextSnippetType48Data?
    )

    /**
     * Single-argument playback state from the player listener. It is distinct from the
     * six-argument overload above and must be implemented separately.
     */
    override fun onPlaybackStateChanged(playbackState: Int)

    override fun onRenderedFirstFrame()

}
