package payments.zomato.paymentkit.wallets.viewmodel

import android.view.View
import android.widget.ImageView
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.a0
import androidx.media3.ui.PlayerView

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Data
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6Model
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.video.VideoPlayable
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.PositionSelectionData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonDataType7
import com.zomato.ui.lib.data.ztextview.ZTextViewData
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
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2BottomContainer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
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
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM

/**
 * Every member below is redeclared without a body, which in Kotlin makes it abstract for
 * implementers of this interface even where PaymentOptionsVM gives it a body. A class implementing
 * LinkWalletVM must therefore define all of them. Deleting one of these lines brings back the
 * inherited member, with its body if it has one.
 */
interface LinkWalletVM : PaymentOptionsVM {

    override fun onMetdataInterfaceItemViewed(data: BackgroundColorProvider?)

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2?)

    override fun onMultiImageClicked(actionItemData: ActionItemData?)

    override fun onMultiLineTextSnippetType10BottomTagClicked(actionItemData: ActionItemData?)

    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10?)

    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11?)

    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?)

    override fun onMultilineButtonClicked(actionItemData: ActionItemData?, data: MultilineTextSnippetDataType1?)

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)

    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetDataType3?)

    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?)

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?)

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?)

    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?)

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?)

    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?)

    /**
     * The onMuteButtonClicked overloads differ only in the nullable type of their first parameter,
     * so the static type of the argument picks the overload. A bare null as the first argument
     * matches all seven and fails to compile, so cast it to the intended type. The Boolean-only
     * overload below carries no snippet data at all.
     */
    override fun onMuteButtonClicked(data: VideoPlayable?, isMuted: Boolean)

    override fun onMuteButtonClicked(data: MuteableSnippetData?, isMuted: Boolean)

    override fun onMuteButtonClicked(data: V3ImageTextSnippetDataType50?, isMuted: Boolean)

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isMuted: Boolean)

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14?, isMuted: Boolean)

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15?, isMuted: Boolean)

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMuted: Boolean)

    override fun onMuteButtonClicked(isMuted: Boolean)

    override fun onNudgeVisible(view: View?, nudgeInfoData: NudgeInfoData?)

    override fun onOrderHistoryType1SnippetBottomContainerClicked(actionItemData: ActionItemData?)

    override fun onOrderHistoryType1SnippetClicked(data: OrderHistorySnippetType1Data?)

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItemData: ActionItemData?)

    override fun onOrderHistoryType1SnippetStatusClicked(data: OrderHistorySnippetType1Data?)

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: OrderHistorySnippetType1Data?)

    override fun onOrderHistoryType2BottomLeftButtonClicked(buttonData: ButtonData?)

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?)

    override fun onOrderHistoryType2HandleCLickAction(actionItemData: ActionItemData?)

    /**
     * This declaration sets no range on rating, and either object argument may be null.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
        rating: Int
    )

    override fun onOrderHistoryType2RightIconClicked(id: String?, actionItemData: ActionItemData?, view: View?)

    override fun onOrderHistoryType2SnippetBottomContainerClicked(bottomContainer: OrderHistorySnippetType2BottomContainer?)

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?)

    /**
     * Both arguments are nullable, so an implementation cannot rely on the snippet data or the
     * action being present.
     */
    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    )

    override fun onOtpTextChange(index: Int, count: Int)

    override fun onOverlayAnimationClick(data: RecyclerItemData?)

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?)

    override fun onPillClicked(data: GenericPillData?)

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?)

    /**
     * tag is nullable, so a click on the pill itself can arrive with no tag.
     */
    override fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?)

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?)

    /**
     * text is nullable and may be null rather than empty.
     */
    override fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, text: String?)

    override fun onPlanWidgetSnippetType3Click(view: View?, data: PlanWidgetSnippetType3Data?)

    override fun onPlanWidgetSnippetType4BottomButtonImpression(view: View?, tooltipData: ZTooltipDataContainer?)

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int)

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters)

    override fun onPlaybackStateChanged(playbackState: Int)

    /**
     * This overload and the single-Int onPlaybackStateChanged above are distinct members, and each
     * must be implemented. Every argument here except playbackState is nullable, including the
     * player and the media source.
     */
    override fun onPlaybackStateChanged(
        imageView: ImageView?,
        playerView: PlayerView?,
        data: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: a0?,
        playbackState: Int
    )

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int)

    /**
     * error is non-null here, while onPlayerErrorChanged below declares it nullable, so that
     * callback must handle a null error.
     */
    override fun onPlayerError(error: PlaybackException)

    override fun onPlayerErrorChanged(error: PlaybackException?)

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int)

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata)

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int)

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    )

    /**
     * previousPosition is passed alongside position, so the change can be handled without the
     * implementer tracking the earlier selection itself.
     */
    override fun onPositionSelected(position: Int, previousPosition: Int, data: PositionSelectionData?)

    override fun onPreferenceCheckBoxClick(
        isChecked: Boolean,
        actionItemData: ActionItemData?,
        data: V3ImageTextSnippetDataType43?
    )

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?)

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?)

    override fun onProviderCleared()

    override fun onRadioButtonSnippet3ButtonClicked(data: RadioButton3Data?)

    override fun onRadioButtonSnippet3SelectedChanged(data: RadioButton3Data?)

    override fun onRadioButtonSnippet4SelectedChanged(data: RadioButton4Data?)

    override fun onRadioButtonSnippet5ButtonClicked(data: RadioButton5Data?)

    override fun onRadioButtonSnippet5SelectedChanged(data: RadioButton5Data?)

    override fun onRadioButtonSnippet6SelectedChanged(data: RadioButton6Model?)

    override fun onRadioButtonSnippet7SelectedChanged(data: RadioButtonDataType7?)

    override fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonType9Data?)

    override fun onRadioButtonSnippet8TitleClicked(data: RadioButtonType9Data?)

    override fun onRatingInfoClicked(actionItemData: ActionItemData?)

    /**
     * ratingText and actionItemData may be null even though rating is always supplied as a plain
     * Int.
     */
    override fun onRatingSelected(rating: Int, ratingText: String?, actionItemData: ActionItemData?)

    override fun onRenderedFirstFrame()

    override fun onRepeatModeChanged(repeatMode: Int)

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?)

    override fun onResTopHeaderViewed(data: ResTopHeaderData?)

    override fun onResV2Type7BottomItemClicked(actionItemData: ActionItemData?)

    /**
     * sourceData is nullable, so the resend action may come with no source attached.
     */
    override fun onResendOtpButtonClicked(actionItemData: ActionItemData?, sourceData: ActionSourceData?)

    override fun onResetTipButtonClicked(data: TipsSnippetDataType3?)

    override fun onRestaurantClick(
        data: ResCardSnippetItem?,
        actionItemData: ActionItemData?,
        secondaryActionItemData: ActionItemData?
    )

    override fun onRetryClicked()

    override fun onRightActionClicked(data: SectionHeaderVR.RightActionData?)

    /**
     * The two onRightButtonClicked overloads both take a single nullable argument, so a null
     * literal must be cast to ButtonData or CrystalSnippetDataType1.
     */
    override fun onRightButtonClicked(buttonData: ButtonData?)

    override fun onRightButtonClicked(data: CrystalSnippetDataType1?)

    override fun onRightButtonInteracted(buttonData: ButtonData?)

    /**
     * This onRightIconClicked overload takes two parameters. The IconData and
     * DeliveryInstructionsV2Data overloads below take one each, so a lone null argument is
     * ambiguous between those two.
     */
    override fun onRightIconClicked(view: View?, data: ZTextViewData?)

    override fun onRightIconClicked(iconData: IconData?)

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?)

    override fun onRightItemClicked(actionItemData: ActionItemData?, data: CrystalSnippetDataType1?)

    override fun onRightTextTapped(actionItemData: ActionItemData?)

    override fun onSavingsSnippetBottomContainerClicked(actionItemData: ActionItemData?, data: ZSavingSnippetDataType1?)

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?)

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)

    override fun onSearchBarSnippetType1Tapped(actionItemData: ActionItemData?)

    override fun onSecondButtonClicked(data: CrystalSnippetDataType2?, sourceData: ActionSourceData?)

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long)

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long)

    override fun onShareButtonTapped(data: ShareSnippetType1Data?)

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean)

    override fun onSingleImageClicked(actionItemData: ActionItemData?)

    override fun onSingleTagItemClicked(actionItemData: ActionItemData?)

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean)

    override fun onSlotSelectionMade()

    override fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?)

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetType37Data?)

    /**
     * The onSnippetClicked overloads all take a single nullable argument, so a bare null is
     * ambiguous and needs a cast. The ActionItemData overload is a separate member from the
     * typed-snippet ones, and implementing one does not cover the others.
     */
    override fun onSnippetClicked(actionItemData: ActionItemData?)

    override fun onSnippetClicked(data: ImageTextSnippetDataType12?)

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?)

    override fun onSnippetClicked(data: ImageTextSnippetType24Data?)

    override fun onSnippetDismissed(data: ImageTextSnippetType24Data?)

    override fun onSnippetHeaderClicked(actionItemData: ActionItemData?)

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetType32Data?)

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetType32Data?)

    override fun onSnippetType32Clicked(data: ImageTextSnippetType32Data?)

    override fun onSnippetType37Clicked(actionItemData: ActionItemData?, data: ImageTextSnippetType37Data?)

    override fun onSnippetType37RightButtonClicked(
        actionItemData: ActionItemData?,
        data: ImageTextSnippetType37Data?
    )

    override fun onSnippetType37TimerEnd(actionItemData: ActionItemData?)

    /**
     * callback is nullable, so a toggle can arrive with no callback to invoke. Its type is used
     * exactly as declared.
     */
    override fun onSnippetType37ToggleButtonClicked(
        toggleButtonData: ToggleButtonData?,
        callback: kotlin.jvm.functions.l_2?
    )

    override fun onSnippetType48Clicked(actionItemData: ActionItemData?, data: ImageTextSnippetType48Data?)

    override fun onSnippetViewClicked(actionItemData: ActionItemData?)

    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?)

    override fun onStart()

    override fun onStarted()

    override fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?)

    override fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?)

    override fun onSubItemButtonClicked(actionItemData: ActionItemData?)

    override fun onSubtitleIconClicked(actionItemData: ActionItemData?)

    override fun onSuccess(response: ApiCallActionResponse?)

    override fun onSuffixButtonClicked(textData: TextData?)

    override fun onSurfaceSizeChanged(width: Int, height: Int)

    override fun onSwitchClicked(view: View?, data: ActionSnippetType4Data?)

    /**
     * scrollData may be null even when data is present.
     */
    override fun onTab8ScrollStateChanged(
        data: TabSnippetData?,
        scrollData: RecyclerViewScrollData?
    )

    override fun onTabLayoutScrolled(position: Int)

    /**
     * position is Int?, so a tab click may arrive without a position. The item and the snippet
     * data may also be null.
     */
    override fun onTabSnippetItemClicked(
        data: TabSnippetData?,
        item: TabItemData?,
        position: Int?
    )

    override fun onTabSnippetItemUnSelected(
        data: TabSnippetData?,
        item: TabItemData?
    )

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)

    override fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?)

    override fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?)

    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?)

    override fun onTextChanged(text: String?)

    override fun onTextClicked(view: View?, data: ZTextViewData?)

    override fun onTextFieldFocusChange(hasFocus: Boolean)

    override fun onTextFieldType5SnippetItemClicked(actionItemData: ActionItemData?)

    override fun onTextParentClicked(view: View?, data: ZTextViewData?)

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data?)

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?)

    override fun onTextSnippetType15BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?)

    override fun onTextSnippetType15RightButton2Clicked(data: TextSnippetType15Data?)

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?)

    override fun onTextSnippetType15TitleButtonClicked(actionItemData: ActionItemData?)

    /**
     * tooltipText is nullable, separate from the action, and either may be absent.
     */
    override fun onTextSnippetType15TooltipButtonClicked(actionItemData: ActionItemData?, tooltipText: String?)

    override fun onTextSnippetType16Clicked(actionItemData: ActionItemData?)

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?)

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?)

    override fun onTextSnippetType21Clicked(actionItemData: ActionItemData?)

    override fun onTextSnippetType21RightIconClicked(actionItemData: ActionItemData?)
}
