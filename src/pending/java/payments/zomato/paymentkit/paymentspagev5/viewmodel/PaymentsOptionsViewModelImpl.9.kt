package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Model
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Model
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Model
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6Model
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.lib.data.PositionSelectionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonDataType7
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetType24Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetType48Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioButtonType9Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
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
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import kotlinx.coroutines.n0
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

// Snippet callbacks are forwarded to snippetInteractionProvider; player callbacks use the
// interface defaults.
class PaymentsOptionsViewModelImpl(
    private val snippetInteractionProvider: PaymentsSnippetInteractionProvider
) : ViewModel(),
    n0,
    PaymentOptionsVM,
    PaymentsSnippetInteractionProvider {

    /**
     * Each player callback here only calls the inherited default, so removing one of these
     * overrides leaves behaviour unchanged.
     */
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
    }

    override fun onPlayerError(error: PlaybackException?) {
        super.onPlayerError(error)
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
    }

    /**
     * The annotation matches the deprecated member being overridden. Without it, Kotlin warns
     * about overriding a deprecated member.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata?) {
        super.onPlaylistMetadataChanged(mediaMetadata)
    }

    /**
     * This is deprecated for the same reason as onPlayerStateChanged. It still only delegates to
     * the inherited default.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
        super.onPositionDiscontinuity(reason)
    }

    /**
     * From here on, snippet callbacks pass their arguments through unchanged, nulls included. Any
     * null or range handling belongs to snippetInteractionProvider.
     */
    override fun onPositionSelected(position: Int, clickCount: Int, data: PositionSelectionData) {
        snippetInteractionProvider.onPositionSelected(position, clickCount, data)
    }

    override fun onPreferenceCheckBoxClick(
        isSelected: Boolean,
        data: ActionItemData?,
        jsonData: V3ImageTextSnippetDataType43?
    ) {
        snippetInteractionProvider.onPreferenceCheckBoxClick(isSelected, data, jsonData)
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(data)
    }

    /**
     * Clearing reaches the provider only when a caller invokes this. Nothing in this class calls
     * it on its own, for example from ViewModel.onCleared.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: RadioButton3Model?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(item: RadioButton3Model?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(item)
    }

    override fun onRadioButtonSnippet4SelectedChanged(item: RadioButton4Model?) {
        snippetInteractionProvider.onRadioButtonSnippet4SelectedChanged(item)
    }

    override fun onRadioButtonSnippet5ButtonClicked(data: RadioButton5Model?) {
        snippetInteractionProvider.onRadioButtonSnippet5ButtonClicked(data)
    }

    override fun onRadioButtonSnippet5SelectedChanged(item: RadioButton5Model?) {
        snippetInteractionProvider.onRadioButtonSnippet5SelectedChanged(item)
    }

    override fun onRadioButtonSnippet6SelectedChanged(item: RadioButton6Model?) {
        snippetInteractionProvider.onRadioButtonSnippet6SelectedChanged(item)
    }

    override fun onRadioButtonSnippet7SelectedChanged(item: RadioButtonDataType7?) {
        snippetInteractionProvider.onRadioButtonSnippet7SelectedChanged(item)
    }

    override fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonType9Data?) {
        snippetInteractionProvider.onRadioButtonSnippet8SelectedChanged(data)
    }

    override fun onRadioButtonSnippet8TitleClicked(data: RadioButtonType9Data?) {
        snippetInteractionProvider.onRadioButtonSnippet8TitleClicked(data)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    /**
     * selectedValue is passed on without any range check.
     */
    override fun onRatingSelected(
        selectedValue: Int,
        eventMeta: String?,
        actionItem: ActionItemData?
    ) {
        snippetInteractionProvider.onRatingSelected(selectedValue, eventMeta, actionItem)
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
    }

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?) {
        snippetInteractionProvider.onResTopHeaderSubtitleClicked(data)
    }

    override fun onResTopHeaderViewed(data: ResTopHeaderData?) {
        snippetInteractionProvider.onResTopHeaderViewed(data)
    }

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onResV2Type7BottomItemClicked(data)
    }

    override fun onResendOtpButtonClicked(data: ActionItemData?, eventMeta: ActionSourceData?) {
        snippetInteractionProvider.onResendOtpButtonClicked(data, eventMeta)
    }

    override fun onResetTipButtonClicked(type3: TipsSnippetDataType3?) {
        snippetInteractionProvider.onResetTipButtonClicked(type3)
    }

    override fun onRestaurantClick(
        item: ResCardSnippetItem?,
        clickAction: ActionItemData?,
        bottomClickAction: ActionItemData?
    ) {
        snippetInteractionProvider.onRestaurantClick(item, clickAction, bottomClickAction)
    }

    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onRightActionClicked(item: SectionHeaderVR.SectionHeaderItem?) {
        snippetInteractionProvider.onRightActionClicked(item)
    }

    override fun onRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightButtonInteracted(data: ButtonData?) {
        snippetInteractionProvider.onRightButtonInteracted(data)
    }

    /**
     * The View is handed on as is, and this class keeps no reference to it.
     */
    override fun onRightIconClicked(view: View, data: ZTextViewItemData?) {
        snippetInteractionProvider.onRightIconClicked(view, data)
    }

    override fun onRightItemClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType1?) {
        snippetInteractionProvider.onRightItemClicked(clickAction, data)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, type1: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, type1)
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(data)
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(data)
    }

    override fun onSearchBarSnippetType1Tapped(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSearchBarSnippetType1Tapped(actionItemData)
    }

    override fun onSecondButtonClicked(data: CrystalSnippetDataType2, eventMeta: ActionSourceData?) {
        snippetInteractionProvider.onSecondButtonClicked(data, eventMeta)
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        super.onSeekBackIncrementChanged(seekBackIncrementMs)
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        super.onSeekForwardIncrementChanged(seekForwardIncrementMs)
    }

    override fun onShareButtonTapped(item: ShareSnippetType1Data?) {
        snippetInteractionProvider.onShareButtonTapped(item)
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        super.onShuffleModeEnabledChanged(shuffleModeEnabled)
    }

    override fun onSingleImageClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(clickAction)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        super.onSkipSilenceEnabledChanged(skipSilenceEnabled)
    }

    override fun onSlotSelectionMade() {
        snippetInteractionProvider.onSlotSelectionMade()
    }

    override fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?) {
        snippetInteractionProvider.onSnackbarType4SnippetImpression(data)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetType37Data) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    override fun onSnippetClicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onSnippetClicked(actionItem)
    }

    override fun onSnippetDismissed(data: ImageTextSnippetType24Data?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }

    override fun onSnippetHeaderClicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(actionItem)
    }

    override fun onSnippetType32BottomButtonClicked(snippetData: ImageTextSnippetType32Data?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(snippetData)
    }

    override fun onSnippetType32BottomRightButtonClicked(snippetData: ImageTextSnippetType32Data?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(snippetData)
    }

    override fun onSnippetType32Clicked(snippetData: ImageTextSnippetType32Data?) {
        snippetInteractionProvider.onSnippetType32Clicked(snippetData)
    }

    override fun onSnippetType37Clicked(actionItem: ActionItemData?, data: ImageTextSnippetType37Data) {
        snippetInteractionProvider.onSnippetType37Clicked(actionItem, data)
    }

    override fun onSnippetType37RightButtonClicked(actionItemData: ActionItemData?, type: ImageTextSnippetType37Data?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(actionItemData, type)
    }

    override fun onSnippetType37TimerEnd(actionItem: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(actionItem)
    }

    override fun onSnippetType37ToggleButtonClicked(
        toggleButtonData: ToggleButtonData?,
        callBack: Function1<Boolean, Unit>
    ) {
        // callBack is handed on untouched and never invoked here. The toggle result therefore
        // depends entirely on the provider calling it.
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(toggleButtonData, callBack)
    }

    override fun onSnippetType48Clicked(data: ActionItemData?, type: ImageTextSnippetType48Data?) {
        snippetInteractionProvider.onSnippetType48Clicked(data, type)
    }

    override fun onSnippetViewClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetViewClicked(data)
    }

    override fun onStaggeredRvSnippetType1itemClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(clickAction)
    }

    /**
     * This is forwarded, not handled locally. onStarted below is the one handled in this class, so
     * the two must not be merged or swapped.
     */
    override fun onStart() {
        snippetInteractionProvider.onStart()
    }

    override fun onStarted() {
        // The qualifier picks PaymentOptionsVM's implementation. Kotlin requires naming one when
        // several supertypes provide the same member. Unlike onStart above, this event is handled
        // here and is never passed to snippetInteractionProvider.
        super<PaymentOptionsVM>.onStarted()
        // This runs after the inherited default, so the loading state is refreshed last, once the
        // default has finished.
        refreshLoadingState()
    }

    override fun onStepperDecrementIconClicked(item3: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onStepperDecrementIconClicked(item3)
    }

    override fun onStepperIncrementIconClicked(type3: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onStepperIncrementIconClicked(type3)
    }

    override fun onSubItemButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSubItemButtonClicked(clickAction)
    }

    override fun onSubtitleIconClicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onSubtitleIconClicked(actionItem)
    }

    override fun onSuccess(result: ApiCallActionResponse?) {
        // The same qualifier rule as in onStarted applies. The response, null included, goes only
        // to the PaymentOptionsVM default; snippetInteractionProvider never receives it.
        super<PaymentOptionsVM>.onSuccess(result)
        // This is called after the default, and it runs whether or not result is null.
        dataLoadedState()
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        super.onSurfaceSizeChanged(width, height)
    }

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }

    override fun onTab8ScrollStateChanged(data: TabSnippetData?, scrollData: RecyclerViewScrollData?) {
        snippetInteractionProvider.onTab8ScrollStateChanged(data, scrollData)
    }

    override fun onTabLayoutScrolled(newPosition: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(newPosition)
    }

    /**
     * position is nullable and is forwarded without a fallback value.
     */
    override fun onTabSnippetItemClicked(baseTabSnippetData: TabSnippetData, data: TabItemData?, position: Int?) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, data, position)
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: TabSnippetData, data: TabItemData?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, data)
    }

    override fun onTagLayoutType1Clicked(type1: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(type1)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }

    override fun onTagLayoutType3ActionClicked(type3: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(type3)
    }

    override fun onTextButtonSnippetType5Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextButtonSnippetType5Clicked(clickAction)
    }

    override fun onTextButtonType3ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(clickAction)
    }

    override fun onTextButtonType3Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(clickAction)
    }

    override fun onTextChanged(text: String?) {
        snippetInteractionProvider.onTextChanged(text)
    }

    /**
     * As with onRightIconClicked, the View goes straight to the provider and is not stored.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }

    override fun onTextFieldFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onTextFieldFocusChange(hasFocus)
    }

    override fun onTextFieldType5SnippetItemClicked(clickAction: ActionItemData) {
        snippetInteractionProvider.onTextFieldType5SnippetItemClicked(clickAction)
    }

    override fun onTextParentClicked(view: View, data: ZTextViewItemData?) {
        snippetInteractionProvider.onTextParentClicked(view, data)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType13Clicked(item: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(item)
    }

    override fun onTextSnippetType15BottomButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15BottomButtonClicked(clickAction)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15Clicked(data)
    }

    override fun onTextSnippetType15RightButton2Clicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButton2Clicked(data)
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButtonClicked(data)
    }

    override fun onTextSnippetType15TitleButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15TitleButtonClicked(clickAction)
    }

    override fun onTextSnippetType15TooltipButtonClicked(clickAction: ActionItemData?, data: String?) {
        snippetInteractionProvider.onTextSnippetType15TooltipButtonClicked(clickAction, data)
    }

    override fun onTextSnippetType16Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType16Clicked(clickAction)
    }

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        snippetInteractionProvider.onTextSnippetType17ItemClicked(item)
    }
}
