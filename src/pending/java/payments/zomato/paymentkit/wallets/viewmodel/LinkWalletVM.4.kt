package payments.zomato.paymentkit.wallets.viewmodel

import android.view.View
import androidx.media3.common.VideoSize

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type17.AccordionSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34SwitchItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.StepperSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetDataType50
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.V4ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type17.V4ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type23.V4ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import java.util.Date

import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM

// Declares the callback methods for snippet, video and accordion interactions.
interface LinkWalletVM : PaymentOptionsVM {

    /**
     * Each member here is an override with no body, so it is abstract again in this interface even
     * if PaymentOptionsVM gives it a default. Any class implementing LinkWalletVM must supply
     * every one of them, and deleting a line here brings back whatever the supertype declares.
     * These are overrides, so each parameter's type and nullability must match the supertype
     * exactly; adding or dropping a question mark stops the override from compiling. onVideoEnded
     * is the only member here that returns a value, so its implementation must return a Boolean.
     */
    override fun onVideoEnded(videoId: String) : Boolean

    override fun onVideoPlaybackEnded(videoId: String)

    override fun onVideoCompleted(videoId: String, id: String)

    /**
     * This has the same parameter list as onVideoCarouselPositionChange below. They are still
     * separate abstract members, and each must be implemented on its own.
     */
    override fun onVideoCarouselPositionUpdate(videoId: String, isMuted: Boolean, duration: Long)

    override fun onVideoCarouselPositionChange(videoId: String, isMuted: Boolean, duration: Long)

    /**
     * clickAction-style ActionItemData parameters declared nullable throughout this interface mean
     * an implementation may be called with nothing to act on, and must tolerate null.
     */
    override fun onVideoThresholdReached(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType30Clicked(data: V3ImageTextSnippetDataType30, isSelected : Boolean)

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30)

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30)

    override fun onV3ImageTextSnippetType30LeftButtonClicked(data: V3ImageTextSnippetDataType30)

    override fun onV3ImageTextSnippetType30RightButtonClicked(data: V3ImageTextSnippetDataType30)

    /**
     * The stepper callback signals direction through isIncrement rather than through separate
     * increase and decrease members, unlike most other stepper snippets here.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(data: V3ImageTextSnippetDataType30, isIncrement : Boolean)

    override fun onV2Type72CheckBoxOrSnippetClicked(data : V2ImageTextSnippetDataType72)

    override fun onV2Type71ButtonClick(data : ActionItemData?)

    override fun onV2Type71SnippetClick(data : V2ImageTextSnippetDataType71)

    override fun onV2Type72BottomButtonClicked(data : V2ImageTextSnippetDataType72)

    override fun onV2Type72RightIconClicked(data : ActionItemData?)

    override fun onV2Type72TagClicked(data : V2ImageTextSnippetDataType72)

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?)

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10)

    override fun onZAccordionSnippetType10TitleClicked(clickAction: ActionItemData?)

    override fun onZAccordionSnippetType10TooltipClicked(clickAction: ActionItemData?)

    override fun onZAccordionSnippetType10ItemClicked(data : AccordionSnippetDataType10ExpandedContainerItemData?)

    override fun onV4ImageTextSnippetType16Click(itemData : V4ImageTextSnippetDataType16)

    override fun onV4ImageTextSnippetType16ButtonClick(actionItemData: ButtonData?)

    override fun onV4ImageTextSnippetType16StepperIncrease(itemData : V4ImageTextSnippetDataType16)

    override fun onV4ImageTextSnippetType16StepperIncrementFail(itemData : V4ImageTextSnippetDataType16)

    /**
     * The decrease callback takes a nullable item, while the increase and increment-fail callbacks
     * above take a non-null one. An implementation must handle null here.
     */
    override fun onV4ImageTextSnippetType16StepperDecrease(itemData : V4ImageTextSnippetDataType16?)

    override fun onVideoSoundToggled(isVideoMute : Boolean)

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24)

    override fun onV3ImageTextSnippetType24BottomButtonClick(buttonData : ActionItemData?)

    override fun onV3ImageTextSnippetType24LeftButtonClick(data : V3ImageTextSnippetDataType24)

    override fun onV3ImageTextSnippetType24RightButtonClick(data : V3ImageTextSnippetDataType24)

    override fun onV3ImageTextSnippetType22ButtonClick(buttonData : ButtonData?)

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22)

    override fun onV3ImageTextSnippetType22RightIconClick(actionItemData : ActionItemData?)

    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22)

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22)

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22)

    /**
     * The click callback and the button-click callback share the same parameter types. Only the
     * member name tells an implementation which element was tapped.
     */
    override fun onV3ImageTextSnippetType32Click(actionData: ActionItemData?, data : ZV3ImageTextSnippetDataType32)

    override fun onV3ImageTextSnippetType32ButtonClick(actionData: ActionItemData?, data: ZV3ImageTextSnippetDataType32)

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32)

    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32)

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32)

    override fun onVideoShowcaseButtonClicked(clickAction: ActionItemData?, itemData: ZVideoShowcaseSnippetData)

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?)

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17)

    /**
     * actionData is non-null and can be used directly, but data is nullable and needs a check.
     */
    override fun onV3ImageTextSnippetType54ButtonClicked(actionData: ActionItemData, data : V3ImageTextSnippetDataType54?)

    /**
     * trackingData is nullable here, while the bottom-container item click below takes a non-null
     * String; the two must keep those types to match their supertype signatures.
     */
    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(data: V3Type34BottomContainerItemData,
                                                                  trackingData: String? )

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?)

    /**
     * The checked state comes first and the snippet data is nullable. Implementations must handle
     * a null snippet even when isChecked is true.
     */
    override fun onV3ImageTextSnippetType34CheckboxChecked(isChecked : Boolean,
                                                  snippetType34Data: V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?)

    /**
     * This is the only callback here that receives a View as well as non-null tracking data.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(data: V3Type34BottomContainerItemData,
                                                             trackingData: String, view : View)

    override fun onV3ImageTextSnippetType34SwitchItemClicked(data: V3ImageTextSnippetType34SwitchItemData,
                                                    trackingData: String?)

    override fun onV3ImageTextSnippetType34Clicked(data : V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType28Click(clickAction : ActionItemData)

    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData : ButtonData?)

    override fun onV3ImageTextSnippetType29IconClicked(iconData : IconData?)

    override fun onV3ImageTextSnippetType31Clicked(clickAction : ActionItemData)

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data : ZV3ImageTextSnippetDataType12)

    override fun onV4ImageTextSnippetType4Clicked(data : V4ImageTextSnippetDataType4)

    override fun onV4ImageTextSnippetType5Clicked(data : ActionItemData?, trackingData: String?)

    override fun onV4ImageTextSnippetType7Clicked(data : V4ImageTextSnippetDataType7)

    override fun onV3ImageTextSnippetType80Click(data : StepperSnippetData?)

    override fun onV3ImageTextSnippetType80ButtonClick(buttonData : ButtonData?)

    override fun onV3ImageTextSnippetType80RightButtonClicked(data : StepperSnippetData?)

    override fun onV3ImageTextSnippetType80StepperIncrease(data: StepperSnippetData)

    override fun onV3ImageTextSnippetType80StepperDecrease(data: StepperSnippetData)

    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: StepperSnippetData)

    override fun onV3ImageTextSnippetType81ButtonClicked(clickAction : ActionItemData?)

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15)

    override fun onV3ImageTextSnippetType8ItemClicked(data : ActionItemData?)

    override fun onV3ImageTextSnippetType8ItemButtonClicked(data : ButtonData?)

    override fun onV3ImageTextSnippetType6ButtonClicked(clickAction : ActionItemData?, data : V3ImageTextSnippetType6Data?)

    override fun onV3Type47Clicked(clickAction : ActionItemData?)

    override fun onV3ImageTextSnippetType21Clicked(data : V3ImageTextSnippetDataType21,isSelected : Boolean)

    override fun onV3ImageTextSnippetType21Decremented(data : V3ImageTextSnippetDataType21)

    override fun onV3ImageTextSnippetType21IncrementFailed(data : V3ImageTextSnippetDataType21)

    override fun onV4ImageTextSnippetType15BottomButtonClick(actionItemData : ActionItemData?)

    override fun onV4ImageTextSnippetType15BottomTagClick(actionItemData : ActionItemData?)

    override fun onV4ImageTextSnippetType15RightTagClick( actionItemData : ActionItemData?)

    override fun onV4ImageTextSnippetType15Click(actionItemData : ActionItemData?)

    override fun onV4ImageTextSnippetType11Clicked(data : ActionItemData?)

    override fun onV4ImageTextSnippetType19LeftImageClicked(data : ActionItemData?)

    override fun onV4ImageTextSnippetType19ButtonClicked(data : ActionItemData?)

    override fun onV4ImageTextSnippetType19Clicked(data : ActionItemData?)

    override fun onV3ImageTextSnippetType38Clicked(data : V3ImageTextSnippetDataType38)

    override fun onV3ImageTextSnippetType38RightIconClicked(data : V3ImageTextSnippetDataType38)

    override fun onZCheckBoxType3SnippetClicked(clickAction: ActionItemData?)

    override fun onZCheckBoxType3BottomButtonClicked(clickAction: ActionItemData?)

    override fun onV4ImageTextSnippetType18Clicked(data : V4ImageTextSnippetDataType18)

    override fun onV4ImageTextSnippetType18ButtonClicked(data : V4ImageTextSnippetDataType18)

    override fun onV4ImageTextSnippetType9Clicked(data : V4ImageTextSnippetType9Data)

    override fun onV4ImageTextSnippetType9StepperIncrement(data : V4ImageTextSnippetType9Data)

    override fun onV4ImageTextSnippetType9StepperDecrement(data : V4ImageTextSnippetType9Data)

    override fun onV4ImageTextSnippetType23Clicked(data: V4ImageTextSnippetDataType23)

    override fun onV3ImageTextSnippetType82RightTagClicked(type82Data: ZV3ImageTextSnippetDataType82?)

    override fun onV3ImageTextSnippetType82Clicked(type82Data: ZV3ImageTextSnippetDataType82?)

    override fun onV2Type68VideoStateChange(isPlaying : Boolean)

    override fun onV3ImageTextSnippetType49Clicked(data : V3ImageTextSnippetDataType49, isSelected : Boolean)

    override fun onV3ImageTextSnippetType49Decremented(data : V3ImageTextSnippetDataType49)

    override fun onV3ImageTextSnippetType49IncrementFailed(data : V3ImageTextSnippetDataType49)

    override fun onV4ImageTextSnippetType14Clicked(type14Data: V4ImageTextSnippetType14Data?)

    override fun onV4ImageTextSnippetDataType20Clicked(actionItemData : ActionItemData?)

    override fun onV4ImageTextSnippetDataType20BottomTagClicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType30Clicked(actionItemData : ActionItemData?)

    override fun onV4ImageTextSnippetType30BottomRightTagClicked(actionItemData: ActionItemData?)

    override fun onZAccordionSnippetType17ContainerClicked(data: AccordionSnippetDataType17)

    override fun onV3ImageTextType26Click(clickAction : V3ImageTextSnippetDataType26)

    override fun onV3ImageTextType26BottomButtonClicked(clickAction: ActionItemData?)

    override fun onV3ImageTextType26AddIconClick(clickAction: ActionItemData?)

    override fun onZCheckBoxType5SuffixIconClicked(clickAction: ActionItemData?)

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?)

    override fun onZCheckBoxType5Clicked(clickAction: ActionItemData?)

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?)

    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?)

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?)

    override fun onZCheckBoxType7CheckboxToggled(clickAction: ActionItemData?)

    override fun onZCheckBoxType7Clicked(clickAction: ActionItemData?)

    override fun onZCheckBoxType7RightButtonClicked(clickAction: ActionItemData?)

    override fun onV4ImageTextSnippetType23RightIconClicked(data : ActionItemData?)

    override fun onV3ImageTextSnippetType40Click(data : ActionItemData?)

    override fun onV3ImageTextSnippetType41Click(data : V3ImageTextSnippetDataType41?)

    override fun onV3ImageTextSnippetType74Clicked(data : V3ImageTextSnippetDataType74?)

    override fun onV3ImageTextSnippetType66Click(actionItemData : ActionItemData?)

    override fun onV3ImageTextSnippetType67Click(actionItemData : ActionItemData?)

    /**
     * VideoSize is the media3 type and is non-null here.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize)

    /**
     * The data parameter is typed Any, so an implementation has to check its runtime type before
     * using it. A cast with as to the wrong type throws ClassCastException, whereas as? yields
     * null.
     */
    override fun onV3VideoTextSnippetType45CollectionInteracted(data : Any, type: Int)
    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?)

    /**
     * isStageSelection is passed only on increment; the failed-increment and decrement callbacks
     * for the same snippet carry no such flag.
     */
    override fun onV3Type51StepperIncrementClicked(itemData: ZV3ImageTextSnippetDataType51, isStageSelection: Boolean)

    override fun onV3Type51StepperIncrementFailedClicked(itemData: ZV3ImageTextSnippetDataType51)

    override fun onV3Type51StepperDecrementClicked(itemData: ZV3ImageTextSnippetDataType51)

    /**
     * This takes a non-null clickAction. Its bottom-button sibling below also receives the snippet
     * data.
     */
    override fun onV3Type60Clicked(clickAction : ActionItemData)
    override fun onV3Type60BottomButtonClicked(clickAction: ActionItemData, data: ZV3ImageTextSnippetDataType60)

    override fun onV3ImageTextSnippetType44Click(data : ActionItemData?)

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data : ZV3ImageTextSnippetDataType45)

    override fun onV3ImageTextSnippetType48Click(data : ActionItemData?)

    override fun onV3ImageTextSnippetType48BottomButtonClick(data : ActionItemData?)

    override fun onV3ImageTextSnippetType77Clicked(clickAction : ActionItemData?)

    override fun onV3ImageTextSnippetType77ButtonClicked(clickAction : ActionItemData?, trackingData: String?)

    /**
     * As with the collection callback, data arrives as Any and needs a runtime type check before
     * use.
     */
    override fun onV3VideoTextSnippetType45FavInteracted(data : Any, type: Int)

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data : ZV3VideoTextSnippetDataType45)

    override fun onVolumeChanged(volume : Float)

    override fun onVideoSnippetType4Impression(clickAction: ActionItemData?, liveData: String?)

    override fun onVideoSnippetType4Clicked(clickAction: ActionItemData?, liveData: String?)

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(clickAction: ActionItemData?, data: ViewPagerSnippetType6Data?)

    override fun onV3Type71ButtonClick(clickAction : ActionItemData?)
    /**
     * These two type-51 callbacks take a non-null ActionItemData, unlike most click callbacks
     * here.
     */
    override fun onV3Type51ButtonClicked(actionItemData: ActionItemData)
    override fun onV3Type51Clicked(actionItemData: ActionItemData)

    override fun onV3Type50Clicked(v3ImageTextSnippetDataType50: V3ImageTextSnippetDataType50)

    override fun onV3Type50ButtonClicked(actionItemData: ActionItemData?)

    /**
     * java.util.Date is mutable, so storing the date keeps a reference to the caller's object, not
     * a copy. Nothing in the signature stops fromDate and clearDate from both being true, so an
     * implementation has to decide what that combination means.
     */
    override fun onZCalendarSnippetDateChanged(date: Date, calendarData: CalendarSnippetDataType1, fromDate: Boolean, clearDate: Boolean)

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10)
}
