package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ImageTextSnippetDataType222
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.V4ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type23.V4ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type13.TicketSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

/**
 * Every override in this class hands its arguments unchanged, and in the same order, to the
 * injected snippetInteractionProvider, and does nothing else. The class is open, so a subclass can
 * override a single callback and still inherit plain forwarding for all the others. The class also
 * implements PaymentsSnippetInteractionProvider itself. So the constructor argument must never be
 * this instance, or any object that forwards back into it, or each callback recurses until the
 * stack overflows.
 */
open class PaymentsOptionsViewModelImpl(
    private val snippetInteractionProvider: PaymentsSnippetInteractionProvider
) : ViewModel(),
    CoroutineScope,
    PaymentOptionsVM, PaymentsSnippetInteractionProvider {

    /**
     * A stepper increase and an increment failure are separate callbacks, and each is forwarded on
     * its own. This method does not turn a failure into an increase or the other way round.
     */
    override fun onV4ImageTextSnippetType16StepperIncrease(type: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperIncrease(type)
    }

    override fun onV4ImageTextSnippetType16StepperIncrementFail(type: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperIncrementFail(type)
    }

    override fun onV4ImageTextSnippetType18ButtonClicked(type: V4ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onV4ImageTextSnippetType18ButtonClicked(type)
    }

    override fun onV4ImageTextSnippetType18Clicked(type: V4ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onV4ImageTextSnippetType18Clicked(type)
    }

    override fun onV4ImageTextSnippetType19ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19ButtonClicked(data)
    }

    override fun onV4ImageTextSnippetType19Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19Clicked(data)
    }

    override fun onV4ImageTextSnippetType19LeftImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19LeftImageClicked(data)
    }

    override fun onV4ImageTextSnippetType23Clicked(type: V4ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV4ImageTextSnippetType23Clicked(type)
    }

    override fun onV4ImageTextSnippetType23RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType23RightIconClicked(data)
    }

    override fun onV4ImageTextSnippetType30BottomRightTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType30BottomRightTagClicked(data)
    }

    override fun onV4ImageTextSnippetType30Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType30Clicked(data)
    }

    override fun onV4ImageTextSnippetType4Clicked(type: V4ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onV4ImageTextSnippetType4Clicked(type)
    }

    /**
     * data and id are both nullable and are forwarded in declared order. The same pairing of an
     * action and an id applies to the video type 4 click and impression callbacks.
     */
    override fun onV4ImageTextSnippetType5Clicked(data: ActionItemData?, id: String?) {
        snippetInteractionProvider.onV4ImageTextSnippetType5Clicked(data, id)
    }

    override fun onV4ImageTextSnippetType7Clicked(type: V4ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onV4ImageTextSnippetType7Clicked(type)
    }

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9Clicked(data)
    }

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperDecrement(data)
    }

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperIncrement(data)
    }

    /**
     * isMuted and position are passed in declared order. The delegate cannot tell a reordered call
     * apart, so keep the Boolean before the Long exactly as the interface declares them.
     */
    override fun onVideoCarouselPositionChange(id: String?, isMuted: Boolean, position: Long) {
        snippetInteractionProvider.onVideoCarouselPositionChange(id, isMuted, position)
    }

    override fun onVideoCarouselPositionUpdate(id: String?, isMuted: Boolean, position: Long) {
        snippetInteractionProvider.onVideoCarouselPositionUpdate(id, isMuted, position)
    }

    override fun onVideoCompleted(id: String?, currentPosFraction: String?) {
        snippetInteractionProvider.onVideoCompleted(id, currentPosFraction)
    }

    /**
     * The Boolean from the delegate is returned as is. Whatever the delegate decides about an
     * ended video reaches the caller unchanged, so this body must stay a single returning call and
     * must not become a Unit call.
     */
    override fun onVideoEnded(url: String): Boolean =
        snippetInteractionProvider.onVideoEnded(url)

    /**
     * url is non-null. Kotlin checks public non-null parameters on entry, so a null coming from
     * Java fails with a NullPointerException here, before the delegate is reached.
     */
    override fun onVideoPlaybackEnded(url: String) {
        snippetInteractionProvider.onVideoPlaybackEnded(url)
    }

    /**
     * The action and its source snippet data are passed together, so the delegate gets both the
     * action and the snippet it came from.
     */
    override fun onVideoShowcaseButtonClicked(
        actionItemData: ActionItemData?,
        sourceData: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(actionItemData, sourceData)
    }

    override fun onVideoSnippetType4Clicked(data: ActionItemData?, id: String?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(data, id)
    }

    override fun onVideoSnippetType4Impression(data: ActionItemData?, id: String?) {
        snippetInteractionProvider.onVideoSnippetType4Impression(data, id)
    }

    override fun onVideoSoundToggled(isMuted: Boolean) {
        snippetInteractionProvider.onVideoSoundToggled(isMuted)
    }

    override fun onVideoThresholdReached(data: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(data)
    }

    /**
     * The action comes first and the source pager data second, matching the delegate's declared
     * order.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?,
        sourceData: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(
            data,
            sourceData
        )
    }

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {
        snippetInteractionProvider.onZAccordionSnippetType10ContainerClicked(data)
    }

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10ItemClicked(data)
    }

    override fun onZAccordionSnippetType10TitleClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10TitleClicked(actionItemData)
    }

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?) {
        snippetInteractionProvider.onZAccordionSnippetType10Toggled(data)
    }

    override fun onZAccordionSnippetType10TooltipClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10TooltipClicked(actionItemData)
    }

    override fun onZAccordionSnippetType17ContainerClicked(data: AccordionSnippetDataType17?) {
        snippetInteractionProvider.onZAccordionSnippetType17ContainerClicked(data)
    }

    /**
     * isRange and isRangeFinished are both Boolean. Swapping them would still compile and would
     * silently mix up the two flags, so keep the argument order the same as the signature.
     * selectedDate is non-null and is checked on entry.
     */
    override fun onZCalendarSnippetDateChanged(
        selectedDate: Date,
        data: CalendarSnippetDataType1?,
        isRange: Boolean,
        isRangeFinished: Boolean,
    ) {
        // The four values go through in signature order. The trailing comma in the parameter list
        // has no effect on the call.
        snippetInteractionProvider.onZCalendarSnippetDateChanged(
            selectedDate, data, isRange, isRangeFinished
        )
    }

    override fun onZCheckBoxType3BottomButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType3BottomButtonClicked(actionItemData)
    }

    override fun onZCheckBoxType3SnippetClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType3SnippetClicked(actionItemData)
    }

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
        snippetInteractionProvider.onZCheckBoxType4Clicked(data)
    }

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
        snippetInteractionProvider.onZCheckBoxType5CheckboxToggled(data)
    }

    override fun onZCheckBoxType5Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType5Clicked(actionItemData)
    }

    override fun onZCheckBoxType5SuffixIconClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType5SuffixIconClicked(actionItemData)
    }

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {
        snippetInteractionProvider.onZCheckBoxType6Clicked(data)
    }

    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) {
        snippetInteractionProvider.onZCheckBoxType6Toggled(data)
    }

    override fun onZCheckBoxType7CheckboxToggled(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType7CheckboxToggled(actionItemData)
    }

    override fun onZCheckBoxType7Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType7Clicked(actionItemData)
    }

    override fun onZCheckBoxType7RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType7RightButtonClicked(actionItemData)
    }

    /**
     * isToggled comes first here, while most other callbacks take the data object first. Keep this
     * order so the flag and the data are not swapped.
     */
    override fun onZCheckBoxType8CheckboxToggled(isToggled: Boolean, data: CheckboxSnippetType8Data?) {
        snippetInteractionProvider.onZCheckBoxType8CheckboxToggled(isToggled, data)
    }

    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {
        snippetInteractionProvider.onZHorizontalSliderProgressValueChanged(
            data
        )
    }

    override fun onZImageCollectionSnippetType1ContainerClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZImageCollectionSnippetType1ContainerClicked(actionItemData)
    }

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {
        snippetInteractionProvider.onZInfoRailType14BottomContainerClicked(
            data
        )
    }

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {
        snippetInteractionProvider.onZInfoRailType14Clicked(data)
    }

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {
        snippetInteractionProvider.onZInfoRailType18Clicked(data)
    }

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {
        snippetInteractionProvider.onZInfoRailType18RightButtonClicked(data)
    }

    override fun onZInfoRailType19RatingItemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZInfoRailType19RatingItemClicked(actionItemData)
    }

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    /**
     * The focus flag is nullable and a null is forwarded as is. This method does not turn null
     * into false.
     */
    override fun onZInputType5FocusChanged(isFocussed: Boolean?) {
        snippetInteractionProvider.onZInputType5FocusChanged(isFocussed)
    }

    /**
     * data is the text value. It is forwarded before the action and the snippet data, and any of
     * the three may be null.
     */
    override fun onZInputType5TextChanged(
        data: String?, actionItemData: ActionItemData?, inputTextSnippetType5Data: InputTextSnippetType5Data?
    ) {
        snippetInteractionProvider.onZInputType5TextChanged(
            data, actionItemData, inputTextSnippetType5Data
        )
    }

    /**
     * data and tabId are non-null and are checked on entry. subTabId may be null and is passed on
     * as null. Because tabId and subTabId are both strings, swapping them can still compile when a
     * non-null value lands in the nullable slot.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData, tabId: String, subTabId: String?
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, subTabId)
    }

    /**
     * Same rule as above: tabId must be non-null, subTabId may be null, and the order must be
     * kept.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, subTabId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, subTabId)
    }

    /**
     * data is non-null and is checked on entry. index is forwarded as received, with no range
     * check made here.
     */
    override fun onZRadioButtonChecked(data: RadioButtonData, index: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, index)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(data)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(
            data
        )
    }

    override fun onZTagLayout5Clicked(data: TagLayoutType5Data?) {
        snippetInteractionProvider.onZTagLayout5Clicked(data)
    }

    override fun onZTagLayout6Clicked(data: TagLayoutDataType6?) {
        snippetInteractionProvider.onZTagLayout6Clicked(data)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(actionItemData)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(
            actionItemData
        )
    }

    override fun onZTextButtonSnippetType6TitleClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(actionItemData)
    }

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
        snippetInteractionProvider.onZTextFieldType6InputFieldFocusChange(data)
    }

    /**
     * pillIndex and pillData may each be null and are forwarded without checking. This method does
     * not tie the index to the list of pills.
     */
    override fun onZTextFieldType6PillClicked(pillIndex: Int?, pillData: TextFieldSnippetType6Data.PillData?) {
        snippetInteractionProvider.onZTextFieldType6PillClicked(pillIndex, pillData)
    }

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        snippetInteractionProvider.onZTextFieldType6RightIconClicked(data)
    }

    /**
     * Unlike most callbacks here, actionItemData is non-null. A null from Java callers fails on
     * entry instead of reaching the delegate.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZTickerSnippetType2Click(data: TickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onZTicketSnippetType13Clicked(data: TicketSnippetType13Data?) {
        snippetInteractionProvider.onZTicketSnippetType13Clicked(data)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        snippetInteractionProvider.onZTicketSnippetType1Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButton2Clicked(actionData)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    /**
     * For type 19 the data comes before the view and both may be null. The type 20 and type 40
     * callbacks below take the view first, so check each signature before editing the call.
     */
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?, view: View?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(data, view)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(
        actionItemData: ActionItemData?, data: V2ImageTextSnippetDataType19?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(actionItemData, data)
    }

    /**
     * view is non-null and comes first, which is the opposite order from type 19. A null view from
     * Java fails on entry.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    /**
     * The parameter type is used as it is declared, ImageTextSnippetDataType222, even though the
     * callback name says type 22.
     */
    override fun onZV2ImageTextSnippetType22Clicked(data: ImageTextSnippetDataType222?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(data)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(data)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    /**
     * action and button are different types, so a swapped order would not compile. Both may be
     * null.
     */
    override fun onZV2ImageTextSnippetType40ButtonClicked(action: ActionItemData?, button: ButtonData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40ButtonClicked(action, button)
    }

    /**
     * Same shape as type 20: a non-null view first, then nullable data.
     */
    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(button: ButtonData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType41ButtonClicked(button)
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(data)
    }
}
