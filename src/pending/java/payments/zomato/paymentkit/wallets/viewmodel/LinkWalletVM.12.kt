package payments.zomato.paymentkit.wallets.viewmodel

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type17.AccordionSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type8.CheckboxSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.HorizontalSliderSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutType5Data
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.ZV3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type13.TicketSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.NudgeInfoData
import java.util.Date
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM

// Widget callbacks fall back to the PaymentOptionsVM defaults.
interface LinkWalletVM : PaymentOptionsVM {
    /**
     * Each body here forwards to the PaymentOptionsVM default, so every such member must keep a
     * body there; if one becomes abstract, this `super` call stops compiling. Since
     * PaymentOptionsVM is the only declared supertype, deleting one of these overrides leaves the
     * same default in effect.
     */
    override fun onV4ImageTextSnippetType30BottomRightTagClicked(data: ActionItemData?) {
        return super.onV4ImageTextSnippetType30BottomRightTagClicked(data)
    }

    override fun onV4ImageTextSnippetType30Clicked(data: ActionItemData?) {
        return super.onV4ImageTextSnippetType30Clicked(data)
    }

    override fun onV4ImageTextSnippetType4Clicked(type: V4ImageTextSnippetDataType4?) {
        return super.onV4ImageTextSnippetType4Clicked(type)
    }

    override fun onV4ImageTextSnippetType5Clicked(data: ActionItemData?, value: String?) {
        return super.onV4ImageTextSnippetType5Clicked(data, value)
    }

    override fun onV4ImageTextSnippetType7Clicked(type: V4ImageTextSnippetDataType7?) {
        return super.onV4ImageTextSnippetType7Clicked(type)
    }

    /**
     * isManual and position reach the default in the same order and unchanged. Swapping two
     * Booleans or two Longs at a call site would still compile, so argument order matters.
     */
    override fun onVideoCarouselPositionChange(videoId: String?, isManual: Boolean, position: Long) {
        return super.onVideoCarouselPositionChange(videoId, isManual, position)
    }

    /**
     * Same shape as the position-change callback, but the Boolean here is activePlayback, not
     * isManual. Callers must not mix the two up.
     */
    override fun onVideoCarouselPositionUpdate(videoId: String?, activePlayback: Boolean, position: Long) {
        return super.onVideoCarouselPositionUpdate(videoId, activePlayback, position)
    }

    override fun onVideoCompleted(videoId: String?, title: String?) {
        return super.onVideoCompleted(videoId, title)
    }

    /**
     * This is the only callback in this set that returns a value. The Boolean from the default is
     * passed back as is, so callers see exactly what PaymentOptionsVM decides.
     */
    override fun onVideoEnded(url: String): Boolean {
        return super.onVideoEnded(url)
    }

    /**
     * Unlike onVideoEnded, this returns nothing, though it takes the same non-null url.
     */
    override fun onVideoPlaybackEnded(url: String) {
        return super.onVideoPlaybackEnded(url)
    }

    override fun onVideoShowcaseButtonClicked(data: ActionItemData?, showcaseData: ZVideoShowcaseSnippetData?) {
        return super.onVideoShowcaseButtonClicked(data, showcaseData)
    }

    override fun onVideoSoundToggled(isEnabled: Boolean) {
        return super.onVideoSoundToggled(isEnabled)
    }

    override fun onVideoThresholdReached(data: ActionItemData?) {
        return super.onVideoThresholdReached(data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(data: ActionItemData?, showcaseData: ViewPagerSnippetType6Data?) {
        return super.onViewPagerSnippetType6BottomContainerButtonClicked(data, showcaseData)
    }

    override fun onZAccordionSnippetType10ContainerClicked(type: AccordionSnippetDataType10?) {
        return super.onZAccordionSnippetType10ContainerClicked(type)
    }

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?) {
        return super.onZAccordionSnippetType10ItemClicked(data)
    }

    override fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?) {
        return super.onZAccordionSnippetType10TitleClicked(data)
    }

    override fun onZAccordionSnippetType10Toggled(type: AccordionSnippetDataType10?) {
        return super.onZAccordionSnippetType10Toggled(type)
    }

    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?) {
        return super.onZAccordionSnippetType10TooltipClicked(data)
    }

    override fun onZAccordionSnippetType17ContainerClicked(type: AccordionSnippetDataType17?) {
        return super.onZAccordionSnippetType17ContainerClicked(type)
    }

    /**
     * selectedDate is non-null while type may be null. isChecked and isOptional are positional
     * Booleans, so reordering them compiles without error and silently changes meaning.
     */
    override fun onZCalendarSnippetDateChanged(selectedDate: Date, type: CalendarSnippetDataType1?, isChecked: Boolean, isOptional: Boolean) {
        return super.onZCalendarSnippetDateChanged(selectedDate, type, isChecked, isOptional)
    }

    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?) {
        return super.onZCheckBoxType3BottomButtonClicked(data)
    }

    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
        return super.onZCheckBoxType3SnippetClicked(data)
    }

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
        return super.onZCheckBoxType4Clicked(data)
    }

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
        return super.onZCheckBoxType5CheckboxToggled(data)
    }

    override fun onZCheckBoxType5Clicked(data: ActionItemData?) {
        return super.onZCheckBoxType5Clicked(data)
    }

    override fun onZCheckBoxType5SuffixIconClicked(data: ActionItemData?) {
        return super.onZCheckBoxType5SuffixIconClicked(data)
    }

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {
        return super.onZCheckBoxType6Clicked(data)
    }

    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) {
        return super.onZCheckBoxType6Toggled(data)
    }

    override fun onZCheckBoxType7CheckboxToggled(data: ActionItemData?) {
        return super.onZCheckBoxType7CheckboxToggled(data)
    }

    override fun onZCheckBoxType7Clicked(data: ActionItemData?) {
        return super.onZCheckBoxType7Clicked(data)
    }

    override fun onZCheckBoxType7RightButtonClicked(data: ActionItemData?) {
        return super.onZCheckBoxType7RightButtonClicked(data)
    }

    /**
     * isChecked comes before the data here, which is the reverse of the order in most checkbox
     * callbacks in this set.
     */
    override fun onZCheckBoxType8CheckboxToggled(isChecked: Boolean, checkBoxSnippetType8Data: CheckboxSnippetType8Data?) {
        return super.onZCheckBoxType8CheckboxToggled(isChecked, checkBoxSnippetType8Data)
    }

    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {
        return super.onZHorizontalSliderProgressValueChanged(data)
    }

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {
        return super.onZInfoRailType18Clicked(data)
    }

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {
        return super.onZInfoRailType18RightButtonClicked(data)
    }

    override fun onZInfoRailType19RatingItemClicked(data: ActionItemData?) {
        return super.onZInfoRailType19RatingItemClicked(data)
    }

    /**
     * data and tabId are non-null and only target may be null. A Kotlin caller cannot pass null
     * for those two, and a Java caller passing null fails at entry.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, target: String?) {
        return super.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, target)
    }

    /**
     * Only target may be null. tabId must always be supplied.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, target: String?) {
        return super.onZPlanWidgetSnippetType2ItemSelected(tabId, target)
    }

    override fun onZTagLayout5Clicked(data: TagLayoutType5Data?) {
        return super.onZTagLayout5Clicked(data)
    }

    override fun onZTagLayout6Clicked(type: TagLayoutDataType6?) {
        return super.onZTagLayout6Clicked(type)
    }

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
        return super.onZTextFieldType6InputFieldFocusChange(data)
    }

    /**
     * index is a nullable Int, and a null index reaches the default unchanged rather than being
     * turned into a position.
     */
    override fun onZTextFieldType6PillClicked(index: Int?, data: TextFieldSnippetType6Data.PillData?) {
        return super.onZTextFieldType6PillClicked(index, data)
    }

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        return super.onZTextFieldType6RightIconClicked(data)
    }

    override fun onZTicketSnippetType13Clicked(data: TicketSnippetType13Data?) {
        return super.onZTicketSnippetType13Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        return super.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?, type: V2ImageTextSnippetDataType19?) {
        return super.onZV2ImageTextSnippetType19ImageClicked(data, type)
    }

    override fun onZV2ImageTextSnippetType40ButtonClicked(data: ActionItemData?, button: ButtonData?) {
        return super.onZV2ImageTextSnippetType40ButtonClicked(data, button)
    }

    override fun onZV2ResCardType18Click(type: ZV2ResCardDataType18?) {
        return super.onZV2ResCardType18Click(type)
    }

    /**
     * view may be null here. Any override that measures or anchors on it has to handle that case.
     */
    override fun onZV2ResType12Impression(view: View?, container: ZTooltipDataContainer?) {
        return super.onZV2ResType12Impression(view, container)
    }

    override fun onZV2ResType13BottomItemButtonClicked(data: ActionItemData?) {
        return super.onZV2ResType13BottomItemButtonClicked(data)
    }

    /**
     * As with the type-12 impression, view and container are both optional.
     */
    override fun onZV2ResType13BottomItemImpression(view: View?, container: ZTooltipDataContainer?) {
        return super.onZV2ResType13BottomItemImpression(view, container)
    }

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {
        return super.onZV2ResType13RightButtonClicked(data)
    }

    override fun onZV2ResType16FloatingContainerClicked(data: ActionItemData?) {
        return super.onZV2ResType16FloatingContainerClicked(data)
    }

    override fun onZV2ResType16FloatingContainerDismissed(data: ActionItemData?) {
        return super.onZV2ResType16FloatingContainerDismissed(data)
    }

    override fun onZV2ResType16Impression(data: ActionItemData?) {
        return super.onZV2ResType16Impression(data)
    }

    override fun onZV2ResType16InfoContainerClicked(data: ActionItemData?) {
        return super.onZV2ResType16InfoContainerClicked(data)
    }

    override fun onZV2ResType16LeftTagContainerClicked(data: ActionItemData?) {
        return super.onZV2ResType16LeftTagContainerClicked(data)
    }

    /**
     * Both arguments are non-null, unlike the other type-16 callbacks, so the default can anchor
     * on anchorView without a null check.
     */
    override fun onZV2ResType16NudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) {
        return super.onZV2ResType16NudgeVisible(anchorView, nudgeInfoData)
    }

    override fun onZV2ResType16RightButtonClicked(data: ActionItemData?) {
        return super.onZV2ResType16RightButtonClicked(data)
    }

    override fun onZV2ResType16SecondarySubtitleClicked(data: ActionItemData?) {
        return super.onZV2ResType16SecondarySubtitleClicked(data)
    }

    override fun onZV2ResType16SecondarySubtitleIconClicked(data: ActionItemData?) {
        return super.onZV2ResType16SecondarySubtitleIconClicked(data)
    }

    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) {
        return super.onZV2ResType16SubtitleClicked(data)
    }

    override fun onZV2ResType16TitleClicked(data: ActionItemData?) {
        return super.onZV2ResType16TitleClicked(data)
    }

    override fun onZV3ImageTextSnippetType12Clicked(type: ZV3ImageTextSnippetDataType12?) {
        return super.onZV3ImageTextSnippetType12Clicked(type)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        return super.onZV3ImageTextSnippetType13ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        return super.onZV3ImageTextSnippetType13Click(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(type: ZV3ImageTextSnippetDataType25?) {
        return super.onZV3ImageTextSnippetType25Clicked(type)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        return super.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        return super.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        return super.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(type: ZV3ImageTextSnippetDataType33?) {
        return super.onZV3ImageTextSnippetType33ViewPagerImgClick(type)
    }

    /**
     * data is non-null here, while the neighbouring type-33 and type-42 callbacks take nullable
     * arguments.
     */
    override fun onZV3ImageTextSnippetType37Click(data: ZV3ImageTextSnippetDataType37) {
        return super.onZV3ImageTextSnippetType37Click(data)
    }

    override fun onZV3ImageTextSnippetType42TagClicked(type: ZV3ImageTextSnippetDataType42?) {
        return super.onZV3ImageTextSnippetType42TagClicked(type)
    }

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(value: String?) {
        return super.onZV3ImageTextSnippetType43BottomAnimationCompleted(value)
    }

    /**
     * type and value are forwarded independently. Either may be null without the other being null.
     */
    override fun onZV3ImageTextSnippetType43ButtonClickHandled(type: V3ImageTextSnippetDataType43?, value: String?) {
        return super.onZV3ImageTextSnippetType43ButtonClickHandled(type, value)
    }

    /**
     * isChecked leads, followed by type and value. Keep this order in step with the focus callback
     * below, which puts hasFocus first.
     */
    override fun onZV3ImageTextSnippetType43CheckboxToggled(isChecked: Boolean, type: V3ImageTextSnippetDataType43?, value: String?) {
        return super.onZV3ImageTextSnippetType43CheckboxToggled(isChecked, type, value)
    }

    override fun onZV3ImageTextSnippetType43FocusChanged(hasFocus: Boolean, type: V3ImageTextSnippetDataType43?) {
        return super.onZV3ImageTextSnippetType43FocusChanged(hasFocus, type)
    }
}
