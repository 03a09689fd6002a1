package payments.zomato.paymentkit.common

import android.view.View

import androidx.media3.common.VideoSize
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type17.AccordionSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2Type13ItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3Type15SnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3Type30SnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34SwitchItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetDataType50
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.StepperSnippetData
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
import com.zomato.ui.lib.utils.InteractionHandler
import java.util.Date

import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType6View

/**
 * Each member marked override restates a function already declared by InteractionHandler or by one
 * of the six payment snippet interaction interfaces. Restating it without a body makes it abstract
 * again here, so any default body a supertype supplies is dropped and every implementing class
 * must provide its own. Deleting one of these lines can therefore change behaviour, because an
 * inherited default would then run instead.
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
     * Parameter names in these overrides should match the supertype declarations. Kotlin warns
     * when an override renames a parameter, and callers using named arguments bind to the name in
     * the type they call through.
     */
    override fun onV2Type13ItemClicked(data: V2Type13ItemData)

    override fun onV2Type13RightButtonClicked(
        buttonData: ButtonData?,
        jsonPayload: String?,
    )

    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28)

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29)

    override fun onV2Type68BottomRightIconClicked(iconData: IconData?)

    override fun onV2Type68VideoStateChange(isBuffering: Boolean)

    override fun onV2Type71ButtonClick(actionItemData: ActionItemData?)

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71)

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72)

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72)

    override fun onV2Type72RightIconClicked(actionItemData: ActionItemData?)

    override fun onV2Type72TagClicked(data: V2ImageTextSnippetDataType72)

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12)

    override fun onV3ImageTextSnippetType15Click(data: V3Type15SnippetData)

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16)

    /**
     * The Boolean is the only thing that tells apart calls sharing this callback. Decrement and
     * failed increment arrive through separate callbacks below, so logic that tracks the count has
     * to handle all three.
     */
    override fun onV3ImageTextSnippetType21Clicked(
        data: V3ImageTextSnippetDataType21,
        isAddClicked: Boolean,
    )

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21)

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21)

    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?)

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22)

    override fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22)

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22)

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22)

    override fun onV3ImageTextSnippetType24BottomButtonClick(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24)

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24)

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24)

    override fun onV3ImageTextSnippetType28Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?)

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?)

    override fun onV3ImageTextSnippetType30Clicked(
        data: V3Type30SnippetData,
        isAddClick: Boolean,
    )

    override fun onV3ImageTextSnippetType30Decremented(data: V3Type30SnippetData)

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3Type30SnippetData)

    override fun onV3ImageTextSnippetType30LeftButtonClicked(data: V3Type30SnippetData)

    override fun onV3ImageTextSnippetType30RightButtonClicked(data: V3Type30SnippetData)

    /**
     * Type30 reports through both this callback and onV3ImageTextSnippetType30Clicked, each with
     * its own Boolean flag, so logic placed in one does not run for calls that arrive through the
     * other.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(
        data: V3Type30SnippetData,
        addClick: Boolean,
    )

    override fun onV3ImageTextSnippetType31Clicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType32ButtonClick(
        actionItemData: ActionItemData?,
        data: ZV3ImageTextSnippetDataType32,
    )

    override fun onV3ImageTextSnippetType32Click(
        actionItemData: ActionItemData?,
        data: ZV3ImageTextSnippetDataType32,
    )

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32)

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32)

    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32)

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data)

    /**
     * data may be null, but parentId and view are always non-null here, so the handler still gets
     * the parent id and the clicked View when there is no item data.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        data: V3Type34BottomContainerItemData?,
        parentId: String,
        view: View,
    )

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
        data: V3Type34BottomContainerItemData?,
        parentId: String,
    )

    override fun onV3ImageTextSnippetType34CheckboxChecked(
        isChecked: Boolean,
        data: V3ImageTextSnippetType34Data,
    )

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data)

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data)

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data)

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data)

    override fun onV3ImageTextSnippetType34SwitchItemClicked(
        data: V3Type34SwitchItemData,
        parentId: String,
    )

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data)

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35)

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38)

    override fun onV3ImageTextSnippetType38RightIconClicked(data: V3ImageTextSnippetDataType38)

    override fun onV3ImageTextSnippetType40Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41)

    override fun onV3ImageTextSnippetType44Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45)

    override fun onV3ImageTextSnippetType48BottomButtonClick(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType48Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType49Clicked(
        data: V3ImageTextSnippetDataType49,
        addClick: Boolean,
    )

    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49)

    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49)

    /**
     * The action and the snippet data come together, and only the action is nullable, so the
     * snippet is always available even when there is no action to run.
     */
    override fun onV3ImageTextSnippetType54ButtonClicked(
        actionItemData: ActionItemData?,
        data: V3ImageTextSnippetDataType54,
    )

    override fun onV3ImageTextSnippetType66Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType67Click(actionItemData: ActionItemData?)

    /**
     * Both arguments are nullable here, unlike most snippet callbacks, which receive non-null
     * snippet data.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(
        buttonActionItemData: ActionItemData?,
        snippetData: V3ImageTextSnippetType6Data?,
    )

    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74)

    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74)

    override fun onV3ImageTextSnippetType77ButtonClicked(
        actionItemData: ActionItemData?,
        snippetId: String,
    )

    override fun onV3ImageTextSnippetType77Clicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType80ButtonClick(buttonData: ButtonData?)

    /**
     * All Type80 callbacks take a nullable StepperSnippetData, unlike most snippet callbacks here,
     * so each implementation, including the increment-fail path, must handle null.
     */
    override fun onV3ImageTextSnippetType80Click(data: StepperSnippetData?)

    override fun onV3ImageTextSnippetType80RightButtonClicked(data: StepperSnippetData?)

    override fun onV3ImageTextSnippetType80StepperDecrease(data: StepperSnippetData?)

    override fun onV3ImageTextSnippetType80StepperIncrease(data: StepperSnippetData?)

    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: StepperSnippetData?)

    override fun onV3ImageTextSnippetType81ButtonClicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82)

    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82)

    override fun onV3ImageTextSnippetType8ItemButtonClicked(buttonData: ButtonData?)

    override fun onV3ImageTextSnippetType8ItemClicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextType26AddIconClick(actionItemData: ActionItemData?)

    override fun onV3ImageTextType26BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26)

    override fun onV3Type47Clicked(actionItemData: ActionItemData?)

    override fun onV3Type50ButtonClicked(actionItemData: ActionItemData?)

    override fun onV3Type50Clicked(data: V3ImageTextSnippetDataType50?)

    override fun onV3Type51ButtonClicked(actionItemData: ActionItemData?)

    override fun onV3Type51Clicked(actionItemData: ActionItemData?)

    override fun onV3Type51StepperDecrementClicked(actionItemData: ZV3ImageTextSnippetDataType51?)

    /**
     * This is the increment entry of a three-callback set together with the decrement and
     * increment-failed callbacks. The snippet data may be null in all three.
     */
    override fun onV3Type51StepperIncrementClicked(
        actionItemData: ZV3ImageTextSnippetDataType51?,
        isAddClicked: Boolean,
    )

    override fun onV3Type51StepperIncrementFailedClicked(actionItemData: ZV3ImageTextSnippetDataType51?)

    override fun onV3Type60BottomButtonClicked(
        actionItemData: ActionItemData?,
        data: ZV3ImageTextSnippetDataType60,
    )

    override fun onV3Type60Clicked(actionItemData: ActionItemData?)

    override fun onV3Type71ButtonClick(actionItemData: ActionItemData?)

    /**
     * Both the collection id and the favourite flag below are typed Any?, so implementations have
     * to type-check or cast them before use and must accept null. decayDimen arrives as a plain
     * Int with no unit fixed by the type.
     */
    override fun onV3VideoTextSnippetType45CollectionInteracted(
        collectionId: Any?,
        decayDimen: Int,
    )

    /**
     * isFav is Any? rather than Boolean, so a Boolean check needs a type test, and null has to be
     * handled as its own case.
     */
    override fun onV3VideoTextSnippetType45FavInteracted(
        isFav: Any?,
        decayDimen: Int,
    )

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45)

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17)

    override fun onV4ImageTextSnippetDataType20BottomTagClicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetDataType20Clicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType11Clicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?)

    override fun onV4ImageTextSnippetType15BottomButtonClick(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType15BottomTagClick(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType15Click(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType15RightTagClick(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType16ButtonClick(actionItemData: ButtonData?)

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16)

    override fun onV4ImageTextSnippetType16StepperDecrease(data: V4ImageTextSnippetDataType16)

    override fun onV4ImageTextSnippetType16StepperIncrease(data: V4ImageTextSnippetDataType16)

    override fun onV4ImageTextSnippetType16StepperIncrementFail(data: V4ImageTextSnippetDataType16)

    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18)

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18)

    override fun onV4ImageTextSnippetType19ButtonClicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType19Clicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType19LeftImageClicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType23Clicked(data: V4ImageTextSnippetDataType23)

    override fun onV4ImageTextSnippetType23RightIconClicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType30BottomRightTagClicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType30Clicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4?)

    override fun onV4ImageTextSnippetType5Clicked(
        actionItemData: ActionItemData?,
        text: String,
    )

    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7)

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data)

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data)

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data)

    /**
     * This has the same parameter list as onVideoCarouselPositionUpdate below, and only the name
     * tells the two apart, so swapping them at a call site still compiles.
     */
    override fun onVideoCarouselPositionChange(
        videoId: String,
        autoPlay: Boolean,
        seekTo: Long,
    )

    override fun onVideoCarouselPositionUpdate(
        videoId: String,
        autoPlay: Boolean,
        seekTo: Long,
    )

    /**
     * context may be null but videoId never is here, unlike onVideoEnded, where videoId is
     * nullable.
     */
    override fun onVideoCompleted(
        context: String?,
        videoId: String,
    )

    /**
     * This is the only callback here that returns a value, so every implementation must produce a
     * Boolean for each call, including calls where videoId is null.
     */
    override fun onVideoEnded(videoId: String?): Boolean

    override fun onVideoPlaybackEnded(videoId: String)

    override fun onVideoShowcaseButtonClicked(
        actionItemData: ActionItemData?,
        data: ZVideoShowcaseSnippetData?,
    )

    override fun onVideoSizeChanged(aspectRatio: VideoSize?)

    override fun onVideoSnippetType4Clicked(
        actionItemData: ActionItemData?,
        videoId: String?,
    )

    override fun onVideoSnippetType4Impression(
        actionItemData: ActionItemData?,
        videoId: String?,
    )

    override fun onVideoSoundToggled(isMuted: Boolean)

    /**
     * This is the only member declared without override, so it is added by this interface rather
     * than inherited. If a supertype ever declares the same signature, this line stops compiling
     * until the modifier is added.
     */
    fun onVideoThresholdReached(actionItemData: ActionItemData?)

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        container: ActionItemData?,
        itemData: ViewPagerSnippetType6Data,
    )

    override fun onVolumeChanged(volume: Float)

    /**
     * The contract of all the actions performed on the snippet type 10
     */
    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?)

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?)

    override fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?)

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?)

    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?)

    override fun onZAccordionSnippetType17ContainerClicked(data: AccordionSnippetDataType17?)

    /**
     * Every argument except the two flags is nullable, so a change with no date or no widget data
     * must be tolerated. java.util.Date is mutable, so a stored reference can change after this
     * call returns.
     */
    override fun onZCalendarSnippetDateChanged(
        date: Date?,
        widgetData: CalendarSnippetDataType1?,
        isStartDate: Boolean,
        isLongClick: Boolean,
    )

    override fun onZCheckBoxType3BottomButtonClicked(actionData: ActionItemData?)
}
