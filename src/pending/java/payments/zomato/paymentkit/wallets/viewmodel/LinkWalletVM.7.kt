package payments.zomato.paymentkit.wallets.viewmodel

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterItemData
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
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.password.PasswordSnippet
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import okhttp3.Request
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM

/**
 * LinkWalletVM declares nothing of its own. Each override here only calls the PaymentOptionsVM
 * body with the same arguments, so an implementer behaves exactly as a plain PaymentOptionsVM
 * would unless it overrides a method again. An interface can call super only on a member that has
 * a body, so if PaymentOptionsVM turns one of these into an abstract member, the matching
 * forwarder here stops compiling.
 */
interface LinkWalletVM : PaymentOptionsVM {

    // Click, impression interfaces start

    override fun onCouponSnippetType1Clicked(data: CouponSnippetType1Data?) {
        super.onCouponSnippetType1Clicked(data)
    }

    override fun onCrystalHeaderBannerRightIconClicked(data: ActionItemData?) {
        super.onCrystalHeaderBannerRightIconClicked(data)
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(data: ActionItemData?) {
        super.onCrystalHeaderBannerSnippetType1ButtonClicked(data)
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(data: ActionItemData?) {
        super.onCrystalHeaderBannerSnippetType1Clicked(data)
    }

    /**
     * The tapped action is non-null here while the snippet data may be null, so the action is the
     * argument a caller can rely on.
     */
    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, clickAction: ActionItemData) {
        super.onCrystalOfferSnippetButtonTapped(data, clickAction)
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        super.onCrystalOfferSnippetToggleStates(data)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        super.onCrystalSnippet1Clicked(data)
    }

    /**
     * The rating goes on unchanged with no range check. Both the review data and the snippet may
     * be null even when a rating is given.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(data: PostOrderReviewActionData?, type: CrystalSnippetDataType1?, rating: Int) {
        super.onCrystalSnippet1RatingStarBarClicked(data, type, rating)
    }

    override fun onCrystalSnippet1RatingViewClicked(data: ActionItemData?, type: CrystalSnippetDataType1?, rating: Int) {
        super.onCrystalSnippet1RatingViewClicked(data, type, rating)
    }

    override fun onCrystalSnippet1RightIconClicked(data: ActionItemData?) {
        super.onCrystalSnippet1RightIconClicked(data)
    }

    override fun onCrystalSnippetType10ImageClicked(data: ActionItemData?) {
        super.onCrystalSnippetType10ImageClicked(data)
    }

    override fun onCrystalSnippetType11Clicked(data: CrystalSnippetType11Data?) {
        super.onCrystalSnippetType11Clicked(data)
    }

    override fun onCrystalSnippetType5Clicked(data: ActionItemData?) {
        super.onCrystalSnippetType5Clicked(data)
    }

    override fun onCrystalSnippetType5ExpandCollapseClick(type: CrystalSnippetDataType5?, isExpanded: Boolean?) {
        super.onCrystalSnippetType5ExpandCollapseClick(type, isExpanded)
    }

    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData) {
        super.onCrystalSnippetType5ImageExpanded(actionItemData)
    }

    override fun onCrystalSnippetType5TitleClicked(data: ActionItemData?) {
        super.onCrystalSnippetType5TitleClicked(data)
    }

    override fun onCrystalSnippetType6BottomButtonClicked(buttonAction: ActionItemData?) {
        super.onCrystalSnippetType6BottomButtonClicked(buttonAction)
    }

    override fun onCrystalSnippetType6BottomContainerClicked(action: ActionItemData?) {
        super.onCrystalSnippetType6BottomContainerClicked(action)
    }

    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) {
        super.onCrystalSnippetType6Clicked(data)
    }

    override fun onCrystalSnippetType6ImpressionActionTriggered(data: ActionItemData?) {
        super.onCrystalSnippetType6ImpressionActionTriggered(data)
    }

    override fun onCrystalSnippetType6RightItemClicked(data: ActionItemData?, snippetType6Data: CrystalSnippetDataType6?) {
        super.onCrystalSnippetType6RightItemClicked(data, snippetType6Data)
    }

    override fun onCrystalSnippetType6StoryImageClicked(data: ActionItemData?) {
        super.onCrystalSnippetType6StoryImageClicked(data)
    }

    override fun onCrystalSnippetType9ButtonClicked(data: ActionItemData?) {
        super.onCrystalSnippetType9ButtonClicked(data)
    }

    override fun onCrystalSnippetType9Clicked(data: ActionItemData?) {
        super.onCrystalSnippetType9Clicked(data)
    }

    /**
     * The rating comes first here, unlike the other rating callbacks, so the forwarded order has
     * to stay rating then data.
     */
    override fun onCrystalSnippetType9RatingClicked(rating: Int, data: ActionItemData?) {
        super.onCrystalSnippetType9RatingClicked(rating, data)
    }

    override fun onCrystalSnippetV2Type1RightButton1Clicked(data: CrystalSnippetDataType1?) {
        super.onCrystalSnippetV2Type1RightButton1Clicked(data)
    }

    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {
        super.onCrystalSnippetV2Type2Clicked(data)
    }

    override fun onCrystalSnippetV2Type2RightIconClick(data: ActionItemData?) {
        super.onCrystalSnippetV2Type2RightIconClick(data)
    }

    override fun onCrystalVideoSnippetType1Clicked(data: ActionItemData?) {
        super.onCrystalVideoSnippetType1Clicked(data)
    }

    /**
     * This runs both when the field gains focus and when it loses it. The hasFocus value tells the
     * two apart and is passed on as-is.
     */
    override fun onCustomCardEditTextFocusChanged(hasFocus: Boolean, data: ZTipPillViewData?, parentData: TipsSnippetDataType3?) {
        super.onCustomCardEditTextFocusChanged(hasFocus, data, parentData)
    }

    /**
     * As with the edit-text callback above, this runs on both focus gain and focus loss, and the
     * flag decides which.
     */
    override fun onCustomCardTipAmountFocusChanged(hasFocus: Boolean, data: ZTipPillViewData?, parentData: TipsSnippetDataType3?) {
        super.onCustomCardTipAmountFocusChanged(hasFocus, data, parentData)
    }

    override fun onCustomIconViewClicked(actionItem: ActionItemData?) {
        super.onCustomIconViewClicked(actionItem)
    }

    override fun onDropdownItemClicked(data: FormFieldDataType2?, dropDownOnClick: ActionItemData?) {
        super.onDropdownItemClicked(data, dropDownOnClick)
    }

    override fun onEndContainerClicked(data: ActionItemData?, horizontalRvData: NestedSnippetContainer?) {
        super.onEndContainerClicked(data, horizontalRvData)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        super.onErrorButtonClicked(buttonData)
    }

    /**
     * The state is passed through as given. This layer keeps no copy of it, so the
     * PaymentOptionsVM body alone decides what a repeated or unchanged value does.
     */
    override fun onErrorStateChanged(state: Boolean) {
        super.onErrorStateChanged(state)
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
        super.onExpandCollapseTriggered(data)
    }

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) {
        super.onExpandableFormSnippetType1Clicked(data)
    }

    override fun onExpandableFormSnippetType1RightButtonClicked(actionItemData: ActionItemData?) {
        super.onExpandableFormSnippetType1RightButtonClicked(actionItemData)
    }

    /**
     * Both the error response and the OkHttp request that produced it may be null. They are
     * forwarded without inspection, so any null handling belongs to PaymentOptionsVM.
     */
    override fun onFailure(errorMessage: ApiCallActionResponse?, requestObject: Request?) {
        super.onFailure(errorMessage, requestObject)
    }

    /**
     * The item is untyped and the position is not checked against any list here. Both reach
     * PaymentOptionsVM exactly as the caller sent them.
     */
    override fun onFavInteracted(item: Any?, position: Int) {
        super.onFavInteracted(item, position)
    }

    /**
     * The error level is nullable and passed on unchanged, so a missing level stays null rather
     * than becoming a default.
     */
    override fun onFeedbackButtonClicked(actionItemData: ActionItemData?, errorLevel: Int?) {
        super.onFeedbackButtonClicked(actionItemData, errorLevel)
    }

    override fun onFilterSnippetItemClicked(data: FilterItemData?) {
        super.onFilterSnippetItemClicked(data)
    }

    override fun onFilterType1Clicked(data: FilterDataType1?) {
        super.onFilterType1Clicked(data)
    }

    /**
     * The parent id may be null, for example when the radio item has no enclosing filter. It is
     * forwarded without a lookup.
     */
    override fun onFilterType1RadioBoxClicked(interactiveType1Data: FilterType1RadioItemData?, parentId: String?) {
        super.onFilterType1RadioBoxClicked(interactiveType1Data, parentId)
    }

    override fun onFilterType1RightButtonClicked(data: ActionItemData?) {
        super.onFilterType1RightButtonClicked(data)
    }

    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, data: FilterDataType7?) {
        super.onFilterType7CheckBoxChanged(isChecked, data)
    }

    override fun onFirstButtonClicked(data: CrystalSnippetDataType2) {
        super.onFirstButtonClicked(data)
    }

    /**
     * The root view and the password snippet are non-null here. The focus flag reports both
     * gaining and losing focus.
     */
    override fun onFormFieldType2PasswordEditTextFocusChange(root: View, passwordView: PasswordSnippet, fieldHasFocus: Boolean) {
        super.onFormFieldType2PasswordEditTextFocusChange(root, passwordView, fieldHasFocus)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        super.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }

    /**
     * This is the same contract as the password variant, for a text box field.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, fieldHasFocus: Boolean) {
        super.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, fieldHasFocus)
    }

    override fun onFormFieldType3SnippetInteracted(formField: FormFieldDataType3?) {
        super.onFormFieldType3SnippetInteracted(formField)
    }

    /**
     * Both the video data and its playback info are required. The PlaybackInfo is forwarded
     * unchanged so the default body sees the current playback state.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        super.onFullScreenClicked(data, playbackInfo)
    }

    override fun onHeaderSnippetType14ButtonClicked(snippetType14: HeaderSnippetDataType14?) {
        super.onHeaderSnippetType14ButtonClicked(snippetType14)
    }

    override fun onHeaderType4Clicked(header: SnippetHeaderType4DataV2?) {
        super.onHeaderType4Clicked(header)
    }

    override fun onHorizontalListActionClicked(horizontalListActionData: ZHorizontalListActionData?) {
        super.onHorizontalListActionClicked(horizontalListActionData)
    }

    override fun onHorizontalListActionViewed(progressiveHorizontalListData: ZHorizontalListActionData?) {
        super.onHorizontalListActionViewed(progressiveHorizontalListData)
    }

    override fun onHorizontalRVBottomTagClicked(clickAction: ActionItemData?) {
        super.onHorizontalRVBottomTagClicked(clickAction)
    }

    /**
     * The interaction type is a free-form nullable string. It is not checked against any set of
     * values here.
     */
    override fun onHorizontalRVItemInteraction(interactionType: String?, horizontalRvData: NestedSnippetContainer?) {
        super.onHorizontalRVItemInteraction(interactionType, horizontalRvData)
    }

    /**
     * The rail data is required, but the view may be null. The call still goes through without
     * one.
     */
    override fun onHorizontalRailImpression(horizontalRvData: NestedSnippetContainer, view: View?) {
        super.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onIconTextViewCliked(data: ActionItemData?) {
        super.onIconTextViewCliked(data)
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        super.onImageTextSnippetType11Click(data)
    }

    /**
     * The type 33 callbacks take non-null data, unlike most of the image-text callbacks here, so
     * callers must not pass null.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        super.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        super.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        super.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        super.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        super.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        super.onImageTextType17Click(data)
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        super.onImageTextType18Click(data)
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        super.onImageTextType18Impression(data)
    }

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        super.onImageTextType18OverlayImageClick(data)
    }

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        super.onImageTextType1Click(data)
    }

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {
        super.onImageTextType21Click(data)
    }

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
        super.onImageTextType21Impression(data)
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        super.onImageTextType22Click(data)
    }

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {
        super.onImageTextType22Impression(data)
    }

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        super.onImageTextType23Click(data)
    }

}
