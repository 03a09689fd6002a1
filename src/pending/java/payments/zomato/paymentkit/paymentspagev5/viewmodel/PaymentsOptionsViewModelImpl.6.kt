package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterItemData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonData
import com.zomato.ui.atomiclib.utils.rv.data.NestedSnippetContainer
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type11.CrystalSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.password.PasswordSnippet
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

// Forwards user interactions from the payment options screen to the snippet
// interaction provider.
open class PaymentsOptionsViewModelImpl(
    private val snippetInteractionProvider: PaymentsSnippetInteractionProvider
) : ViewModel(), 
    CoroutineScope,
    PaymentsSnippetInteractionProvider,
    PaymentOptionsVM {
    /**
     * Every forwarding override below passes its arguments through unchanged, nulls included.
     * Nothing is checked, copied or reordered here, so the provider receives exactly what the view
     * sent, and any null handling is the provider's job.
     */
    override fun onCheckoutClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCheckoutClicked(data)
    }

    override fun onClickActionTriggered(data: ActionItemData?) {
        snippetInteractionProvider.onClickActionTriggered(data)
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onExpandCollapseTriggered(data)
    }

    override fun onCheckboxStateChanged(data: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(data)
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(data)
    }

    override fun onHorizontalRVBottomTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onHorizontalRVBottomTagClicked(data)
    }

    override fun onCouponSnippetType1Clicked(data: CouponSnippetType1Data?) {
        snippetInteractionProvider.onCouponSnippetType1Clicked(data)
    }

    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(type)
    }

    override fun onFilterSnippetItemClicked(data: FilterItemData?) {
        snippetInteractionProvider.onFilterSnippetItemClicked(data)
    }

    override fun onFilterType1Clicked(type: FilterDataType1?) {
        snippetInteractionProvider.onFilterType1Clicked(type)
    }

    /**
     * isChecked comes before data, matching the provider's parameter order; a false value is
     * forwarded just like true.
     */
    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, data: FilterDataType7?) {
        snippetInteractionProvider.onFilterType7CheckBoxChanged(isChecked, data)
    }

    override fun onFooterType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onFooterType3Clicked(data)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    override fun onHeaderSnippetType14ButtonClicked(type: HeaderSnippetDataType14?) {
        snippetInteractionProvider.onHeaderSnippetType14ButtonClicked(type)
    }

    /**
     * Backticks are needed because object is a hard keyword in Kotlin. The position is forwarded
     * without any range check, so negative or stale positions reach the provider as they are.
     */
    override fun onCollectionsInteracted(`object`: Any?, position: Int) {
        snippetInteractionProvider.onCollectionsInteracted(`object`, position)
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    /**
     * horizontalRvData is declared non-null while view may be null. Kotlin checks non-null
     * parameters of public functions on entry, so a Java caller passing null gets an exception
     * here before the provider is called.
     */
    override fun onHorizontalRailImpression(horizontalRvData: NestedSnippetContainer, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    override fun onIconTextViewCliked(data: ActionItemData?) {
        snippetInteractionProvider.onIconTextViewCliked(data)
    }

    override fun onCustomIconViewClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCustomIconViewClicked(data)
    }

    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(buttonData)
    }

    /**
     * hasFocus is forwarded for both directions, and either of the two data objects may be null
     * independently of the other.
     */
    override fun onCustomCardEditTextFocusChanged(hasFocus: Boolean, zTipPillViewData: ZTipPillViewData?, type: TipsSnippetDataType3?) {
        snippetInteractionProvider.onCustomCardEditTextFocusChanged(hasFocus, zTipPillViewData, type)
    }

    /**
     * Same three arguments as the edit text variant; the provider distinguishes the two only by
     * which method is called.
     */
    override fun onCustomCardTipAmountFocusChanged(hasFocus: Boolean, zTipPillViewData: ZTipPillViewData?, type: TipsSnippetDataType3?) {
        snippetInteractionProvider.onCustomCardTipAmountFocusChanged(hasFocus, zTipPillViewData, type)
    }

    override fun onCopyTapped(data: ShareSnippetType1Data?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    /**
     * This parameter is non-null, unlike most neighbours, so the same entry check applies and a
     * null from Java throws before forwarding.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onErrorStateChanged(isError: Boolean) {
        snippetInteractionProvider.onErrorStateChanged(isError)
    }

    /**
     * buttonData is non-null here, while other button callbacks accept null; a null from Java
     * fails on entry.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    /**
     * Unlike every other override here, a failure is not forwarded to snippetInteractionProvider;
     * that provider's onFailure is never reached through this class.
     */
    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        // The super<PaymentOptionsVM> qualifier picks that interface's own body of onFailure.
        // Kotlin requires such a qualifier whenever more than one supertype supplies an
        // implementation of the same member, so removing it may stop the class compiling.
        super<PaymentOptionsVM>.onFailure(response, request)
        // This runs after the default failure handling, so whatever state that handling leaves,
        // this call comes last. Swapping the two lines changes which one has the final say.
        dataLoadedState()
    }

    override fun onImageTextSnippet55RightButtonClicked(data: ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(data)
    }

    override fun onImageTextSnippet55BottomButtonClicked(data: ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(data)
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1Clicked(data)
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1ButtonClicked(data)
    }

    override fun onCrystalHeaderBannerRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerRightIconClicked(data)
    }

    override fun onFirstButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onFirstButtonClicked(data)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    /**
     * cardAndRatingViewInteractionsType is an Int passed untouched; its meaning is decided by the
     * provider, not here.
     */
    override fun onCrystalSnippet1RatingViewClicked(data: ActionItemData?, view: CrystalSnippetDataType1?, cardAndRatingViewInteractionsType: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(data, view, cardAndRatingViewInteractionsType)
    }

    /**
     * The star bar variant carries PostOrderReviewActionData instead of ActionItemData, but the
     * interaction type Int is forwarded the same way.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(data: PostOrderReviewActionData?, view: CrystalSnippetDataType1?, cardAndRatingViewInteractionsType: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(data, view, cardAndRatingViewInteractionsType)
    }

    override fun onCrystalSnippet1RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippet1RightIconClicked(data)
    }

    override fun onCrystalVideoSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalVideoSnippetType1Clicked(data)
    }

    override fun onCrystalSnippetV2Type1RightButton1Clicked(type: CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalSnippetV2Type1RightButton1Clicked(type)
    }

    /**
     * id is nullable and forwarded as is; a null id is not replaced with an empty string or any
     * default.
     */
    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, id: String?) {
        snippetInteractionProvider.onFilterType1RadioBoxClicked(data, id)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(type)
    }

    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(type, inputFieldText, view)
    }

    /**
     * allFields may be null or an empty list, and the two are forwarded as distinct values rather
     * than merged.
     */
    override fun onFormFieldType2SnippetInteracted(type: FormFieldDataType2?, data: ActionItemData?, allFields: List<ActionItemData>?) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(type, data, allFields)
    }

    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }

    override fun onCrystalSnippetV2Type2RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2RightIconClick(data)
    }

    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(data)
    }

    override fun onCrystalSnippetType6BottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomContainerClicked(data)
    }

    override fun onCrystalSnippetType10ImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType10ImageClicked(data)
    }

    override fun onCrystalSnippetType6RightItemClicked(data: ActionItemData?, crystalSnippetDataType6: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(data, crystalSnippetDataType6)
    }

    override fun onCrystalSnippetType6BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomButtonClicked(data)
    }

    override fun onCrystalSnippetType6StoryImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6StoryImageClicked(data)
    }

    override fun onCrystalSnippetType6ImpressionActionTriggered(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6ImpressionActionTriggered(data)
    }

    override fun onCrystalSnippetType11Clicked(data: CrystalSnippetType11Data?) {
        snippetInteractionProvider.onCrystalSnippetType11Clicked(data)
    }

    override fun onCrystalSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType5Clicked(data)
    }

    /**
     * isExpand is a nullable Boolean; null reaches the provider as null and is not treated as
     * false.
     */
    override fun onCrystalSnippetType5ExpandCollapseClick(type: CrystalSnippetDataType5?, isExpand: Boolean?) {
        snippetInteractionProvider.onCrystalSnippetType5ExpandCollapseClick(type, isExpand)
    }

    /**
     * actionItemData is non-null; the provider is never called with a null from this path.
     */
    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData) {
        snippetInteractionProvider.onCrystalSnippetType5ImageExpanded(actionItemData)
    }

    override fun onCrystalSnippetType5TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType5TitleClicked(data)
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)
    }

    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, clickAction: ActionItemData) {
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(data, clickAction)
    }

    override fun onCrystalSnippetType9Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9Clicked(data)
    }

    override fun onCrystalSnippetType9ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9ButtonClicked(data)
    }

    /**
     * position is forwarded with no bounds check, alongside a data object that may be null.
     */
    override fun onCrystalSnippetType9RatingClicked(position: Int, data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9RatingClicked(position, data)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(data)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?) {
        snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(data)
    }

    override fun onEndContainerClicked(data: ActionItemData?, snippetContainerData: NestedSnippetContainer?) {
        snippetInteractionProvider.onEndContainerClicked(data, snippetContainerData)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(data)
    }

    override fun onExpandableTextClicked(selectedData: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(selectedData)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        snippetInteractionProvider.onGiftCardsTransactionClicked(data)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onFavInteracted(itemRegistered: Any?, position: Int) {
        snippetInteractionProvider.onFavInteracted(itemRegistered, position)
    }

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(data)
    }

    /**
     * Both arguments are non-null and are passed in the same order the provider declares them.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data,playbackInfo)
    }

    override fun onFilterType1RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onFilterType1RightButtonClicked(data)
    }

    override fun onFormFieldType2FocusClear(clearFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(clearFocus)
    }

    /**
     * type is a nullable String passed unchanged; no matching on its value happens here.
     */
    override fun onHorizontalRVItemInteraction(type: String?, horizontalRvData: NestedSnippetContainer?) {
        snippetInteractionProvider.onHorizontalRVItemInteraction(type,horizontalRvData)
    }

    /**
     * root and passwordView are non-null views; focussedRightNow is forwarded for both gaining and
     * losing focus, so the provider sees each transition.
     */
    override fun onFormFieldType2PasswordEditTextFocusChange(root: View, passwordView: PasswordSnippet, focussedRightNow: Boolean) {
        snippetInteractionProvider.onFormFieldType2PasswordEditTextFocusChange(root, passwordView, focussedRightNow)
    }

    /**
     * Same shape as the password variant: non-null views, and hasFocus false is forwarded as well
     * as true.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    /**
     * The Int argument is nullable, so a missing value reaches the provider as null rather than
     * zero.
     */
    override fun onFeedbackButtonClicked(data: ActionItemData?, integer: Int?) {
        snippetInteractionProvider.onFeedbackButtonClicked(data,integer)
    }

    override fun onFormFieldType3SnippetInteracted(data: FormFieldDataType3?) {
        snippetInteractionProvider.onFormFieldType3SnippetInteracted(data)
    }

    /**
     * type and data may each be null independently; both are forwarded without checking.
     */
    override fun onDropdownItemClicked(type: FormFieldDataType2?, data: ActionItemData?) {
        snippetInteractionProvider.onDropdownItemClicked(type, data)
    }

    override fun onExpandableFormSnippetType1RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onExpandableFormSnippetType1RightButtonClicked(data)
    }

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) {
        snippetInteractionProvider.onExpandableFormSnippetType1Clicked(data)
    }

    /**
     * Completion is forwarded only; this view model does not change any state of its own when it
     * is signalled.
     */
    override fun onComplete() {
        snippetInteractionProvider.onComplete()
    }

}
