/*
 * Gives the snippet views of the payments pages one callback surface, with a default body for
 * nearly every callback, so an implementing screen overrides only the events it handles. Most
 * bodies are empty, which drops the event. Query-style members return a fixed answer instead:
 * false or null in most cases, and true for shouldAnimateCheckboxAnimation. Flag pairs such as
 * setShownSaveTipCheckboxAnimation and haveShownSaveTipCheckboxAnimation share no state, so a
 * value set through the setter never reaches the query unless an implementer overrides both. A
 * block near the end hands calls on to InteractionHandler's own defaults, and
 * onV2ImageTextSnippetType40ButtonClicked also pushes a state update to the snippet after doing
 * so.
 */
package payments.zomato.paymentkit.common

import android.view.View
import android.widget.ImageView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionMarker
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterItemData
import com.zomato.ui.atomiclib.data.image.ImageClickData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.SerializableMarker
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Model
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Model
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Model
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6Model
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonData
import com.zomato.ui.atomiclib.snippets.SnippetPayload
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.NestedSnippetContainer
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.video.VideoPlayable
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.PositionSelectionData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonDataType7
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.data.ztextview.ZTextViewData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type17.AccordionSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1.ZCatalogueRecommendationSnippetType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type8.CheckboxSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type11.CrystalSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetData
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType9BottomContainerData
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.HorizontalSliderSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6.InteractiveSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType8.InteractiveSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutType5Data
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetType24Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetType48Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ImageTextSnippetDataType222
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2Type13ItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextSnippetDataType162
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.ToggleItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetType55Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.MuteableSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3Type15SnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3Type30SnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34SwitchItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetDataType50
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.StepperSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8.ZV4ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.V4ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type17.V4ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type23.V4ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10TabData
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigData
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
import com.zomato.ui.lib.organisms.snippets.password.PasswordEditTextSnippet
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioButtonType9Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetItem
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetData
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type18.TextSnippetType18Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.ticket.type13.TicketSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.BillBoardItemData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerItemData
import com.zomato.ui.lib.utils.InteractionHandler
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.TooltipUtils
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.jvm.functions.Function1
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType6View

/**
 * As an interface it has no backing fields, so no member below can remember a value between calls.
 * Any state the snippets rely on, such as whether an animation has already played, must live in
 * the implementing class. Members declared with plain fun rather than override are new to this
 * interface, because Kotlin rejects a member that matches a parent's signature but lacks the
 * override modifier.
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
     * Receives both the action and its new selection flag. The default ignores both, so a
     * selection reported through this entry point changes nothing until an implementer overrides
     * it.
     */
    override fun onActionItemClicked(actionData: ActionItemData, isSelected: Boolean) {}

    override fun handleButtonClickInteraction(actionData: ActionItemData?) {}

    /**
     * One of two handleSoundStateChanged overloads; the other takes
     * MastHeadVideoSnippetDataType1?. Both second parameters are nullable, so a call that passes a
     * bare null as data cannot pick one and needs an explicit type, for example null as
     * ResTopHeaderData?.
     */
    override fun handleSoundStateChanged(isMuted: Boolean, data: ResTopHeaderData?) {}

    /**
     * Both the form field and the chosen option may be null, so an override must cope with a tap
     * reported without either. The default drops it.
     */
    override fun onRadioButtonClicked(
        data: FormFieldDataType2?,
        selectedData: ActionItemData?,
    ) {
    }

    override fun onImageTextV2Type23DeleteIconClick(actionData: ActionItemData?) {}

    /**
     * Accepts a null field. With the empty default, a form field routed here is not handled at
     * all.
     */
    override fun handleFormField(item: TextFieldData?) {}

    /**
     * The default body is empty, so an exception handed here, null or not, is neither logged nor
     * printed until an implementer overrides this member.
     */
    override fun logAndPrintException(e: Exception?) {}

    /**
     * Here the field is non-null, unlike in handleFormField, so a Kotlin caller must supply one.
     * The default still does nothing on the back press.
     */
    override fun handleKeyboardBackPressed(data: TextFieldData) {}

    /**
     * onClickActionTriggered, handleClickAction and fireAction further down all take an action and
     * all default to doing nothing. Overriding one does not route the others to it.
     */
    override fun onClickActionTriggered(actionData: ActionItemData?) {}

    /**
     * Not an override, because no parent declares a one-argument onButtonClicked. It can be
     * reached only through this interface type. The two-argument onButtonClicked further down is a
     * separate, inherited callback.
     */
    fun onButtonClicked(actionData: ActionItemData?) {}

    /**
     * isExpanded is a nullable Boolean, so an override can be called with true, false or null and
     * must decide what null means. The default accepts all three and does nothing.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {}

    override fun onAccordion8TitleButtonClicked(actionData: ActionItemData?) {}

    override fun onAccordion8RightButtonClicked(actionData: ActionItemData?) {}

    override fun onAccordion8BottomButtonClicked(actionData: ActionItemData?) {}

    /**
     * Reports the tapped snippet and the right button's action separately, and either may be null.
     * handleAccordionSnippetType15Tap below covers a tap on the snippet itself.
     */
    override fun handleAccordionSnippetType15RightButtonTap(data: AccordionSnippetDataType15?, actionData: ActionItemData?) {}

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {}

    override fun handleAccordionSnippetType15Tap(data: AccordionSnippetDataType15?) {}

    override fun handleAccordionSnippetType7Tap(item: AccordionSnippetDataType7?) {}

    override fun handleAccordionSnippetType5Tap(item: AccordionSnippetDataType5?) {}

    override fun onAccordionSnippetType1ExpandClicked(item: AccordionSnippetDataType1?) {}

    override fun onAccordionSnippetType12ItemClicked(actionData: ActionItemData?) {}

    override fun onAccordionSnippetType17ButtonClick(buttonData: ButtonData?) {}

    override fun onAccordionSnippetType17RightIconClick(actionData: ActionItemData?) {}

    /**
     * The rating is a nullable Int, so a rating change can arrive without a value, along with an
     * optional String. The type 2 variant below takes no String.
     */
    override fun onAddRattingSnippetType1RatingChanged(actionData: ActionItemData?, rating: Int?, data: String?) {}

    override fun onAddRattingSnippetType2RatingChanged(actionData: ActionItemData?, rating: Int?) {}

    override fun onAddRatingSnippetType2BottomButtonClicked(actionData: ActionItemData?) {}

    override fun onActionSnippetType3ButtonClick(actionData: ActionItemData?) {}

    override fun onBGActionButtonClicked(actionData: ActionItemData?) {}

    override fun onCartItemSnippetType1ButtonClicked(actionData: ActionItemData?) {}

    /**
     * Not an override: no parent declares this member. The button, horizontal image and stepper
     * callbacks beside it are inherited.
     */
    fun onCartItemSnippetType1Clicked(actionData: ActionItemData?) {}

    override fun onCartItemSnippetType1HorizontalImageClicked(actionData: ActionItemData?) {}

    /**
     * Decrement and increment arrive as two separate calls that carry only the action. The
     * defaults change no count, so any quantity on screen must be kept by the implementer.
     */
    override fun onCartItemSnippetType1StepperDecrement(actionData: ActionItemData?) {}

    override fun onCartItemSnippetType1StepperIncrement(actionData: ActionItemData?) {}

    override fun onChangePaymentClicked(actionData: ActionItemData?) {}

    override fun onCheckboxStateChanged(actionData: ActionItemData?) {}

    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?) {}

    override fun onCustomIconViewClicked(actionData: ActionItemData?) {}

    override fun onActionItem1Clicked(actionData: ActionItemData?) {}

    /**
     * All six arguments are nullable, the clicked view included, so an override must handle a call
     * made of nulls only. The default ignores every one of them.
     */
    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        clickHandlerData: SnippetClickHandlerData?,
        sourceData: ActionSourceData?,
        actionMarker: ActionMarker?,
        serializableMarker: SerializableMarker?,
        clickedView: View?,
    ) {
    }

    override fun handleMastHeadScratchCardClickEvent(
        actionData: ActionItemData?,
        data: MastHeadScratchCardDataType1?,
    ) {
    }

    override fun onActionItem2Clicked(actionData: ActionItemData?) {}

    override fun onBottomButtonClicked(sectionHeaderItem: SectionHeaderVR.Data?) {}

    override fun onEditButtonClick(actionData: ActionItemData?) {}

    /**
     * Called with true or false. The default shows and hides nothing, so an error state reported
     * here has no visible effect unless an implementer overrides it.
     */
    override fun onErrorStateChanged(showError: Boolean) {}

    override fun onErrorButtonClicked(buttonData: ButtonData?) {}

    /**
     * Pairs by name with fetchOptionsData. Both defaults are empty, so neither starts nor cancels
     * any work. The action data is non-null here.
     */
    override fun cancelFetchOptionsData(actionData: ApiCallActionData) {}

    /**
     * suggestedAmountTextView carries a String?, not a view. Both it and the tips data may be
     * null.
     */
    override fun onSuggestedAmountClick(
        suggestedAmountTextView: String?,
        data: TipsSnippetDataType3?,
    ) {
    }

    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {}

    /**
     * Carries an isUpdated flag together with the option code, the option name and the source, all
     * nullable except the flag. The default records none of them.
     */
    override fun onAudioInstructionUpdated(
        isUpdated: Boolean,
        data: InstructionsV4Data?,
        optionCode: String?,
        optionName: String?,
        sourceData: ActionSourceData?,
    ) {
    }

    /**
     * Not an override. It differs from onCheckBoxClick further down only in the case of one
     * letter, which makes them separate members, so overriding one leaves the other empty.
     */
    fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {}

    override fun onAudioPillClick(data: LocationAudioData?) {}

    override fun onAudioPillCancelled(actionData: ActionItemData?) {}

    override fun onCheckBox3Tapped(
        isChecked: Boolean,
        data: ImageTextCheckBox3Data?,
    ) {
    }

    /**
     * Takes no arguments, so an override cannot tell from this call alone which item was tapped.
     * handleV4Type2SnippetClick further down is the form that carries the action.
     */
    override fun onV4Type2SnippetItemTapped() {}

    /**
     * The argument is ignored. isRadioButtonSnippet4NewSelectedValueAllowed(true) and
     * isRadioButtonSnippet4NewSelectedValueAllowed(false) both return false, so by default the
     * snippet is told a newly selected value is not allowed.
     */
    override fun isRadioButtonSnippet4NewSelectedValueAllowed(isNewSelectedValueAllowed: Boolean) = false

    /**
     * Always false. setShownSaveTipCheckboxAnimation near the end stores nothing, so a snippet
     * that asks after the animation has played still gets false unless both members are overridden
     * together.
     */
    override fun haveShownSaveTipCheckboxAnimation(): Boolean = false

    /**
     * Follows the same rule as the type 4 query above: the argument is ignored, and the result is
     * false for both true and false.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isNewSelectedValueAllowed: Boolean) = false

    /**
     * Returns false every time. setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation near the
     * end has an empty body, so marking the animation as shown does not change this answer unless
     * both members are overridden.
     */
    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean = false

    /**
     * Pairs with setShownPureVegFleetCheckboxAnimation near the end. That setter stores nothing,
     * so this query stays false after it is called.
     */
    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean = false

    /**
     * One of two onCheckboxInstructionPillClicked overloads. The other takes
     * DeliveryInstructionsV2Data? first and is declared without override. A call with a bare null
     * first argument cannot choose between them and needs a cast.
     */
    override fun onCheckboxInstructionPillClicked(
        data: InstructionsV4Data?,
        itemData: ImageTextCheckBox3Data?,
        linkText: String?,
        sourceData: ActionSourceData?,
    ) {
    }

    override fun onSelectButtonTapped(parent: String?) {}

    override fun onScheduleTimeTapped() {}

    /**
     * These two member names begin with a capital O and are matched exactly, so an implementer
     * overriding them must keep that spelling.
     */
    override fun OnImageTextSnippet13RightIconClicked(actionData: ActionItemData?) {}

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13?) {}

    /**
     * A request to block or unblock refresh is accepted and ignored, so a caller passing true gets
     * no blocking from the default.
     */
    override fun blockRefresh(block: Boolean) {}

    override fun changeZInputType4BottomButtonState(isEnabled: Boolean) {}

    /**
     * Not an override, and empty, so no collision check runs for crystal offer data unless an
     * implementer supplies one. The other crystal offer members declared with plain fun, such as
     * onCrystalOfferSnippetToggleStates, onExpandCollapseTriggered and
     * resetOfferPositionsOnCollapse, are empty in the same way.
     */
    fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {}

    /**
     * Receives the dropdown snippet, its layout data and the query text, each nullable. The
     * default fetches nothing, so a dropdown that waits on options from this call gets none.
     */
    override fun fetchOptionsData(
        snippetData: DropdownSnippetData?,
        dropdownData: ZDropdownLayoutData?,
        query: String?,
    ) {
    }

    override fun fireAction(actionData: ActionItemData?, trackingData: BaseTrackingData?) {}

    /**
     * Accepts a null or non-null deeplink. The default opens nothing.
     */
    override fun fireDeeplink(deeplink: String?) {}

    /**
     * Returns null whatever data it gets, so a caller asking which click action type 72 needs
     * receives none. triggerClickActionOnPermissionGrantedForV2Type72 near the end is equally
     * inert.
     */
    override fun getRequiredClickActionForV2Type72(data: V2ImageTextSnippetDataType72?): ActionItemData? = null

    /**
     * The default gives no interval value. The nullable Long leaves it to the caller to decide
     * what a null interval means.
     */
    override fun getThrottledClickInterval(): Long? = null

    override fun handleClickAction(actionData: ActionItemData?) {}

    override fun handleDropdownClick(actionData: ActionItemData?) {}

    override fun handleImageTextType14V2Clickaction(actionData: ActionItemData?) {}

    /**
     * Carries both the action and the list item it came from, and either may be null.
     */
    override fun handleMastHeadClickAction(actionData: ActionItemData?, data: RecyclerItemData?) {}

    override fun handleMultilineTextSnippetType4ClickAction(actionData: ActionItemData?) {}

    override fun handlePreSelectedRadioButtonSnippet7(data: RadioButtonDataType7?) {}

    override fun handleResCardType3ClickActions(actionData: ActionItemData?) {}

    /**
     * Receives a Trackable and a pager item, both nullable. The default records no scroll event.
     */
    override fun handleScrollEventTracking(trackable: Trackable?, itemData: ViewPagerItemData?) {}

    override fun handleSoundStateChanged(isMuted: Boolean, data: MastHeadVideoSnippetDataType1?) {}

    override fun handleV2ImageTextSnippetType16Tap(data: ImageTextSnippetDataType162?) {}

    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {}

    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?) {}

    override fun handleV341PillsClickAction(actionData: ActionItemData?) {}

    override fun handleV4Type2SnippetClick(actionData: ActionItemData?) {}

    /**
     * duration is a non-null Int and playedDuration a nullable Long, so an override needs a null
     * check before it can compare the two. The default compares nothing.
     */
    override fun handleVideoDurationTracking(trackable: Trackable?, duration: Int, playedDuration: Long?) {}

    override fun handleZV2ImageTextSnippetType27ViewClick(
        actionData: ActionItemData?,
        data: ZV2ImageTextSnippetDataType27?,
    ) {
    }

    /**
     * Not an override, and always false. Its partner
     * setShownCheckBoxBottomContainerSizeChangeAnimation is also a plain fun with an empty body,
     * so this answer never turns true through the setter.
     */
    fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean = false

    /**
     * This interface has no counter, so the default increments nothing. A count of media requests
     * exists only if an implementer keeps one.
     */
    override fun incrementMediaRequestCount() {}

    override fun interactiveSnippetType1AnimationEnd(actionData: ActionItemData?) {}

    /**
     * buttonState is a nullable String and isSelected a Boolean. The default reacts to neither.
     */
    override fun interactiveSnippetType1ButtonClick(
        data: InteractiveSnippetDataType1?,
        buttonState: String?,
        isSelected: Boolean,
    ) {
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {}

    override fun interactiveSnippetType1TailRadioButtonClick() {}

    /**
     * The interactiveSnippetType1 update callbacks report the played flag, button state, fallback
     * and pause state. The defaults store none of them, so any snippet that relies on these values
     * being kept needs an implementer that records them.
     */
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed: Boolean) {}

    override fun interactiveSnippetType1UpdateButtonState(buttonState: String?) {}

    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) {}

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {}

    /**
     * The id may be null. The default keeps no record of which animations have completed.
     */
    override fun onAnimationComplete(id: String?) {}

    /**
     * From here on, media3 player callbacks appear among the snippet callbacks, with the same
     * shapes as those of androidx.media3.common.Player. Each gets an empty body, so a player can
     * report to this object without the implementer handling playback events.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    /**
     * position is a plain Int and data may be null, so an override can be given a page index
     * without the item behind it. The page-selected variant below has the same shape.
     */
    override fun onBillBoardType1Clicked(position: Int, data: BillBoardItemData?) {}

    override fun onBillBoardType1PageSelected(position: Int, data: BillBoardItemData?) {}

    override fun onBottomButtonClickHandled(actionData: ActionItemData?) {}

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1?) {}

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {}

    /**
     * Not an override, unlike the other onBottomButtonClicked forms. This three-argument shape
     * with DeliveryInstructionsV2Data belongs to this interface alone.
     */
    fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        optionCode: String?,
        sourceData: ActionSourceData?,
    ) {
    }

    /**
     * Four onBottomButtonClicked overloads are visible here. A one-argument call with a null
     * literal cannot choose between the SectionHeaderVR.Data, CrystalSnippetDataType1 and
     * V2ImageTextSnippetDataType10 forms, so the argument needs an explicit type.
     */
    override fun onBottomButtonClicked(position: Int?, id: String?, actionData: ActionItemData?) {}

    override fun onBottomContainerButtonClicked(actionData: ActionItemData?) {}

    fun onBottomRightButtonClicked(actionData: ActionItemData?) {}

    /**
     * Takes two arguments, while onButtonClicked near the top takes one, so the two never compete
     * in overload resolution. This one is inherited; that one is not.
     */
    override fun onButtonClicked(actionData: ActionItemData?, data: TimerSnippetDataType2?) {}

    /**
     * Not an override. It reports a count of shimmer plays, but nothing here stores the count.
     */
    fun onButtonShimmerAnimationPlayed(count: Int) {}

    override fun onCRType1ButtonClicked(data: ZCatalogueRecommendationSnippetType1?) {}

    /**
     * Answers null rather than true or false, so a caller cannot read a limit from the default.
     * The nullable Boolean makes the caller decide what null means.
     */
    override fun onCRType1IsMaxItemsCountReached(): Boolean? = null

    /**
     * Each CR type 1 callback that follows takes the catalogue recommendation data, nullable, and
     * defaults to an empty body. Stepper increments, decrements and failed increments are
     * therefore not counted here.
     */
    override fun onCRType1MaxCountReached(data: ZCatalogueRecommendationSnippetType1?) {}

    override fun onCRType1StepperDecrementClicked(data: ZCatalogueRecommendationSnippetType1?) {}

    override fun onCRType1StepperIncrementClicked(data: ZCatalogueRecommendationSnippetType1?) {}

    override fun onCRType1StepperIncrementFailedClicked(data: ZCatalogueRecommendationSnippetType1?) {}

    override fun onCRType1Viewed(data: ZCatalogueRecommendationSnippetType1?) {}

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {}

    override fun onCampaignTabAnimationFinished(data: TabSnippetItemDataType8?) {}

    override fun onCarouselBottomRightTagClicked(
        actionData: ActionItemData?,
        data: ZCarouselGalleryRvData?,
        trackable: Trackable?,
    ) {
    }

    override fun onCarouselCloseIconClicked(actionData: ActionItemData?, data: ZCarouselGalleryRvData?) {}

    override fun onCarouselGalleryItemActionButtonClicked(actionData: ActionItemData?, data: RecyclerItemData?) {}

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem?) {}

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {}

    override fun onCarouselItemButtonClicked(actionData: ActionItemData?) {}

    override fun onCarouselTouch() {}

    /**
     * The rating here is a non-null Int, unlike the nullable rating of the add-rating callbacks
     * above.
     */
    override fun onCarouselType9ItemRatingClicked(rating: Int, actionData: ActionItemData?) {}

    /**
     * Not an override. This is the DeliveryInstructionsV2Data form of
     * onCheckboxInstructionPillClicked; the InstructionsV4Data form above is inherited.
     */
    fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        itemData: ImageTextCheckBox3Data?,
        linkText: String?,
        sourceData: ActionSourceData?,
    ) {
    }

    override fun onCheckoutClicked(actionData: ActionItemData?) {}

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonData?) {}

    /**
     * data is typed Any?, so an override must cast it before use. position is a non-null Int.
     */
    override fun onCollectionsInteracted(data: Any?, position: Int) {}

    /**
     * Not an override, and takes no arguments, so a completion reported here carries no detail
     * about what completed.
     */
    fun onComplete() {}

    override fun onCopyTapped(data: ShareSnippetData?) {}

    override fun onCouponSnippetType1Clicked(data: CouponSnippetData?) {}

    override fun onCrystalHeaderBannerRightIconClicked(actionData: ActionItemData?) {}

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionData: ActionItemData?) {}

    override fun onCrystalHeaderBannerSnippetType1Clicked(actionData: ActionItemData?) {}

    /**
     * Not an override. It takes the offer data and the button action, both nullable.
     */
    fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, actionData: ActionItemData?) {}

    fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {}

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1?) {}

    /**
     * Carries a PostOrderReviewActionData rather than an ActionItemData, which sets it apart from
     * onCrystalSnippet1RatingViewClicked just below. The rating is a non-null Int in both.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        actionData: PostOrderReviewActionData?,
        data: CrystalSnippetDataType1?,
        rating: Int,
    ) {
    }

    override fun onCrystalSnippet1RatingViewClicked(
        actionData: ActionItemData?,
        data: CrystalSnippetDataType1?,
        rating: Int,
    ) {
    }

    /**
     * Not an override, unlike the crystal snippet 1 callbacks around it, so no parent defines it.
     */
    fun onCrystalSnippet1RightIconClicked(actionData: ActionItemData?) {}

    override fun onCrystalSnippetType10ImageClicked(actionData: ActionItemData?) {}

    override fun onCrystalSnippetType11Clicked(data: CrystalSnippetType11Data?) {}

    override fun onCrystalSnippetType5Clicked(actionData: ActionItemData?) {}

    /**
     * isExpanded is a nullable Boolean, so the call may arrive without a known expanded state.
     */
    override fun onCrystalSnippetType5ExpandCollapseClick(data: CrystalSnippetDataType5?, isExpanded: Boolean?) {}

    override fun onCrystalSnippetType5ImageExpanded(actionData: ActionItemData?) {}

    override fun onCrystalSnippetType5TitleClicked(actionData: ActionItemData?) {}

    /**
     * The six CrystalSnippetType6 callbacks starting here are declared without override, so they
     * belong to this interface itself rather than to any parent. All are empty.
     */
    fun onCrystalSnippetType6BottomButtonClicked(actionData: ActionItemData?) {}

    fun onCrystalSnippetType6BottomContainerClicked(actionData: ActionItemData?) {}

    fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) {}

    fun onCrystalSnippetType6ImpressionActionTriggered(actionData: ActionItemData?) {}

    fun onCrystalSnippetType6RightItemClicked(actionData: ActionItemData?, data: CrystalSnippetDataType6?) {}

    fun onCrystalSnippetType6StoryImageClicked(actionData: ActionItemData?) {}

    override fun onCrystalSnippetType9ButtonClicked(actionData: ActionItemData?) {}

    override fun onCrystalSnippetType9Clicked(actionData: ActionItemData?) {}

    override fun onCrystalSnippetType9RatingClicked(rating: Int, actionData: ActionItemData?) {}

    /**
     * Not an override, and empty.
     */
    fun onCrystalSnippetV2Type1RightButton1Clicked(data: CrystalSnippetDataType1?) {}

    override fun onCrystalSnippetV2Type2Clicked(actionData: ActionItemData?) {}

    override fun onCrystalSnippetV2Type2RightIconClick(actionData: ActionItemData?) {}

    override fun onCrystalVideoSnippetType1Clicked(actionData: ActionItemData?) {}

    /**
     * Receives cues as a CueGroup. The deprecated list form below is a separate member, and both
     * are empty, so no subtitles reach an implementer that overrides neither.
     */
    override fun onCues(cueGroup: CueGroup) {}

    @Deprecated("Deprecated in Java")
    override fun onCues(cues: List<Cue>) {}

    /**
     * Reports focus changes of the custom tip field together with the pill and the tips data. The
     * amount variant below has the same three parameters, so an override must pick the right
     * member by name, since the types alone cannot tell them apart.
     */
    override fun onCustomCardEditTextFocusChanged(
        hasFocus: Boolean,
        pillData: ZTipPillViewData?,
        data: TipsSnippetDataType3?,
    ) {
    }

    override fun onCustomCardTipAmountFocusChanged(
        hasFocus: Boolean,
        pillData: ZTipPillViewData?,
        data: TipsSnippetDataType3?,
    ) {
    }

    override fun onDetailPageAnimationCompleted() {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    /**
     * volume and muted arrive as separate values, and the default uses neither. onVolumeChanged
     * further down takes a Float instead.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onDropdownItemClicked(data: FormFieldDataType2?, actionData: ActionItemData?) {}

    override fun onEndContainerClicked(actionData: ActionItemData?, data: NestedSnippetContainer?) {}

    /**
     * Empty, like the individual player callbacks. Overriding it alone leaves their empty defaults
     * unchanged.
     */
    override fun onEvents(player: Player, events: Player.Events) {}

    fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {}

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) {}

    override fun onExpandableFormSnippetType1RightButtonClicked(actionData: ActionItemData?) {}

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {}

    /**
     * data is Any?, as in onCollectionsInteracted above, so an override must cast it.
     */
    override fun onFavInteracted(data: Any?, position: Int) {}

    /**
     * Not an override. It takes nullable type 38 data, the same type as one of the
     * onMenuItemDescriptionExpanded overloads.
     */
    fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {}

    /**
     * rating may be null, so feedback can be reported without a score.
     */
    override fun onFeedbackButtonClicked(actionData: ActionItemData?, rating: Int?) {}

    override fun onFilterSnippetItemClicked(data: FilterItemData?) {}

    override fun onFilterType1Clicked(data: FilterDataType1?) {}

    /**
     * groupId is a nullable String passed with the radio item. The default does not use it to
     * clear other items in the group.
     */
    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, groupId: String?) {}

    override fun onFilterType1RightButtonClicked(actionData: ActionItemData?) {}

    /**
     * This joins the generic snippet handler with the six payment snippet interaction interfaces, so
     * one object can serve every snippet type listed here.
     */

    fun onImageTextSnippet55RightButtonClicked(data: V2ImageTextSnippetType55Data) {}

    /**
     * Not an override, and data is non-null. The right-button variant just above has the same
     * shape.
     */
    fun onImageTextSnippet55BottomButtonClicked(data: V2ImageTextSnippetType55Data) {}

    /**
     * Not an override, and the header data is non-null, so a Kotlin caller must have the data
     * before reporting the share tap.
     */
    fun onHeaderType5ShareButtonClicked(data: HeaderSnippetType5Data) {}

    /**
     * Not an override. The action may be null.
     */
    fun onIconTextViewCliked(itemActionData: ActionItemData?) {}

    /**
     * Not an override. Because no parent declares this member, it is not one of the inherited
     * player callbacks, even though it takes a position in milliseconds.
     */
    fun onMaxSeekToPreviousPositionChanged(positionMs: Long) {}

    /**
     * Not an override. The right-button variant takes ButtonData?, while the container variant
     * below takes non-null container data.
     */
    fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?) {}

    fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetType9BottomContainerData) {}

    /**
     * Not an override. It reports only the new mute flag with no snippet data, so an override
     * cannot tell which snippet changed.
     */
    fun onImageVideoSnippetMuteIconClick(isMuted: Boolean) {}

    override fun onImageVideoSnippetSnippetClick(data: ImageVideoPlayerSnippetData) {}

    /**
     * Not an override, and the tab data is non-null.
     */
    fun onInfoRailType10TabChanged(data: InfoRailType10TabData) {}

    /**
     * Not an override. loggingMap is a Map<*, *>? whose key and value types are unknown, so an
     * override must cast entries before use. onInfoRailType16FilterItemClicked further down has
     * the same parameters but is inherited.
     */
    fun onInfoRailType17ItemClicked(
        itemClickedAction: ActionItemData?,
        loggingMap: Map<*, *>?,
    ) {}

    override fun onImageTextType26ItemClicked(itemData: ImageTextSnippetDataType26?) {}

    override fun onImageTextType26ItemViewed(itemData: ImageTextSnippetDataType26?) {}

    /**
     * Not an override, while the type 7 form two members down is inherited. The two take different
     * header data types.
     */
    fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {}

    override fun onImageTextType30RightButtonClick(data: ImageTextSnippetDataType30?) {}

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?) {}

    /**
     * The two onMenuItemDescriptionExpanded overloads take ImageTextSnippetDataType36? and
     * ImageTextSnippetDataType38?, so passing a bare null needs a cast to choose one.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {}

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {}

    /**
     * Takes non-null data, unlike most of the image-text click callbacks around it.
     */
    override fun onImageTextType31Click(data: ImageTextSnippetDataType31) {}

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {}

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {}

    /**
     * data is non-null, and isChecked carries the new checkbox state. The default keeps no record
     * of it.
     */
    override fun onFilterType7CheckBoxChanged(
        isChecked: Boolean,
        data: FilterDataType7,
    ) {}

    override fun onFocusChange(isFocussed: Boolean) {}

    /**
     * triggerItemList is a non-null List<*>: it may be empty but never null, and an override must
     * cast its elements.
     */
    override fun onFormFieldType2SnippetInteracted(
        data: FormFieldDataType2,
        actionItemData: ActionItemData?,
        triggerItemList: List<*>,
    ) {}

    override fun onFormFieldType2FocusClear(clearFocus: Boolean) {}

    /**
     * The view is non-null, while the password snippet may be null.
     */
    override fun onFormFieldType2PasswordEditTextFocusChange(
        view: View,
        snippet: PasswordEditTextSnippet?,
        hasFocus: Boolean,
    ) {}

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {}

    /**
     * Takes non-null form data when an edit text gains focus. The default does nothing with it.
     */
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1) {}

    override fun onFormActionButtonClicked(
        data: ZFormSnippetDataType1,
        action: CharSequence,
        actionType: View,
    ) {}

    override fun onFormFieldType3SnippetInteracted(data: FormFieldDataType3) {}

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {}

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {}

    /**
     * The interactive type 7 callbacks take non-null snippet data with an optional action. The
     * slider form also passes the selected index as an Int.
     */
    override fun onInteractiveType7TriggerClickAction(
        actionData: ActionItemData?,
        data: InteractiveSnippetDataType7,
    ) {}

    override fun onInteractiveType7SliderPointSelected(
        selectedIndex: Int,
        actionData: ActionItemData?,
        data: InteractiveSnippetDataType7,
    ) {}

    override fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2?) {}

    override fun onImageTimerSnippetType1Clicked(actionData: ActionItemData?) {}

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10) {}

    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?) {}

    /**
     * flowDocType is a non-null String, so a caller must supply one even when the mapped action is
     * null.
     */
    override fun onMediaHeaderWithUIConfigIconClicked(
        mappedItemData: ActionItemData?,
        flowDocType: String,
    ) {}

    /**
     * The snippet arrives wrapped in a WeakReference, so an override that keeps it may find get()
     * returning null once the referent has been collected. The default reads nothing.
     */
    override fun onImageTextType5TopRightIconClick(
        actionData: ActionItemData?,
        imageTextRef: WeakReference<*>?,
    ) {}

    /**
     * The three V2 type 15 callbacks (bottom action, action and right action) share one signature,
     * so each tap area is told apart only by which member is called.
     */
    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {}

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {}

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {}

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {}

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {}

    override fun onImageTextType30RightIconClick(actionData: ActionItemData?) {}

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {}

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {}

    override fun onImageTextType16Click(data: ImageTextSnippetDataType16?) {}

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {}

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {}

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {}

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {}

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {}

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {}

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {}

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {}

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {}

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {}

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {}

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33?) {}

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33?) {}

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33?) {}

    override fun onImageTextType33ButtonClick(actionData: ActionItemData?) {}

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {}

    override fun onFooterType3Clicked(actionData: ActionItemData?) {}

    /**
     * onLeftImageClicked has a CrystalSnippetDataType1? form here and a CrystalSnippetDataType2?
     * form two members down, so a bare null argument needs a cast.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1?) {}

    override fun onFirstButtonClicked(data: CrystalSnippetDataType2?) {}

    override fun onLeftImageClicked(data: CrystalSnippetDataType2?) {}

    override fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType2?) {}

    override fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3?) {}

    /**
     * The type 4 and type 3 dropdown callbacks both take ActionItemData?, so they differ only by
     * name.
     */
    override fun onInteractiveSnippetType4DropdownClicked(item: ActionItemData?) {}

    override fun onInteractiveSnippetType3DropdownClicked(item: ActionItemData?) {}

    /**
     * checked is the new preference state. item and data may both be null.
     */
    override fun onInteractiveType7PreferenceCheckBoxClicked(
        checked: Boolean,
        item: ActionItemData?,
        data: InteractiveSnippetDataType7?,
    ) {}

    /**
     * The two type 43 callbacks pass the same snippet data along with either an action or a
     * button. The defaults ignore both.
     */
    override fun onImageTextType43Click(
        actionData: ActionItemData?,
        data: ImageTextSnippetDataType43?,
    ) {}

    override fun onImageTextType43ButtonClick(
        buttonData: ButtonData?,
        data: ImageTextSnippetDataType43?,
    ) {}

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {}

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) {}

    /**
     * Receives the rail container and its list as a plain View, either of which may be null. The
     * default records no impression.
     */
    override fun onHorizontalRailImpression(
        container: NestedSnippetContainer?,
        horizontalRailRv: View?,
    ) {}

    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?) {}

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {}

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {}

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {}

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {}

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {}

    /**
     * Unlike the nullable V1 image-text click callbacks around them, the V2 forms for types 1, 2,
     * 3, 6 and 7 and the type 8 and 9 forms take non-null data. The V2 type 9 form,
     * onImageTextType9V2Click, is the exception and accepts null.
     */
    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6) {}

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {}

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7) {}

    override fun onImageTextType8Click(data: ImageTextSnippetType8Data) {}

    override fun onImageTextType9Click(data: ImageTextSnippetType9Data) {}

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {}

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {}

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1) {}

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2) {}

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3) {}

    override fun onImageTextSnippetType33Clicked(snippetData: ImageTextSnippetDataType33?) {}

    /**
     * Three onItemClicked overloads differ only in parameter type: ZMultiScrollViewRvDataItem?,
     * RailItemsData? and V3ImageTextSnippetDataType2?. So onItemClicked(null) does not compile
     * without a cast.
     */
    override fun onItemClicked(data: ZMultiScrollViewRvDataItem?) {}

    override fun onItemClicked(data: RailItemsData?) {}

    override fun onItemClicked(actionData: V3ImageTextSnippetDataType2?) {}

    /**
     * The right-button callback requires non-null header data, while the plain click below accepts
     * null.
     */
    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data) {}

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {}

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {}

    override fun onInfoRailType3Clicked(itemActionData: ActionItemData?, trackable: Trackable?) {}

    override fun onInfoRailType4Clicked(itemActionData: ActionItemData?) {}

    override fun onInfoRailType4RightIconClicked(itemActionData: ActionItemData?) {}

    /**
     * The start and finish of the info rail type 5 animation arrive as two calls. With both empty,
     * no animation state is tracked here.
     */
    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {}

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {}

    /**
     * id is a non-null String, so the button is always identified even when its ButtonData is
     * null.
     */
    override fun onInfoRailType8ButtonClick(data: ButtonData?, id: String) {}

    override fun onInfoRailType9ButtonClick(button1Data: ButtonData?) {}

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) {}

    override fun onInfoRailType16FilterItemClicked(
        itemActionData: ActionItemData?,
        loggingMap: Map<*, *>?,
    ) {}

    /**
     * The snippet data is non-null, while the action may be null. The type 6 callbacks below take
     * them in the reverse order, action first and then data.
     */
    override fun onInteractiveSnippetType8Clicked(data: InteractiveSnippetDataType8, actionData: ActionItemData?) {}

    override fun onInteractiveSnippetType6ItemClicked(actionData: ActionItemData?, data: InteractiveSnippetDataType6) {}

    override fun onInteractiveSnippetType6ToggleClicked(actionData: ActionItemData?, data: InteractiveSnippetDataType6) {}

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32?) {}
    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32?) {}
    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33?) {}
    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?) {}
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) {}
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {}
    override fun onInstructionParamsUpdated(updatedText: String?) {}
    override fun onHorizontalRVItemInteraction(id: String?, horizontalSnippetData: NestedSnippetContainer?) {}
    /**
     * The metadata-interface callbacks pass their data as BackgroundColorProvider?, so an override
     * must check the runtime type before it can reach any other field.
     */
    override fun onMetdataInterfaceItemViewed(data: BackgroundColorProvider?) {}
    override fun onMetadataInterfaceStepperDecrementClicked(quantity: BackgroundColorProvider?) {}
    /**
     * Unlike the neighbouring stepper callbacks, this one returns a Boolean, false by default.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(addQuantity: BackgroundColorProvider?): Boolean = false
    override fun onMetadataInterfaceStepperTapped(quantity: BackgroundColorProvider?) {}
    /**
     * Not an override, and always false, so a caller that gates an add on this answer is refused
     * until an implementer overrides it. No parent declares it, unlike
     * onMetadataInterfaceStepperIncrementClicked.
     */
    fun onMetadataInterfaceAddStepperActionAllowed(): Boolean = false

    /**
     * onMaxQuantityAdded takes BackgroundColorProvider? here and V2ImageTextSnippetDataType69? on
     * the next line, so a bare null needs a cast.
     */
    override fun onMaxQuantityAdded(data: BackgroundColorProvider?) {}
    override fun onMaxQuantityAdded(snippetData: V2ImageTextSnippetDataType69?) {}
    override fun onHorizontalRVBottomTagClicked(itemActionData: ActionItemData?) {}
    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {}
    override fun onHeaderSnippetType14ButtonClicked(headerSnippetType14Data: HeaderSnippetDataType14?) {}

    /**
     * The loading and playing callbacks below report state changes only. The defaults keep no
     * record, so an implementer that needs the current state must store it.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {}
    override fun onIsPlayingChanged(isPlaying: Boolean){}
    /**
     * Deprecated to match the parent member it overrides. onIsLoadingChanged above is the current
     * form, and it is empty too.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean){}
    /**
     * mediaItem may be null and reason is a plain Int. The default handles neither.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int){}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun onMetadata(metadata: Metadata) {}
    /**
     * Both arguments are non-null. The playback info comes along with the video data, but the
     * default opens no full-screen view.
     */
    override fun onFullScreenClicked(baseVideoData: BaseVideoData, playbackInfo: PlaybackInfo) {}

    /**
     * Joins the common interaction handler with the interaction contracts of the six payment snippet
     * views, so one implementation can be handed to any of those views.
     */

    fun onProviderCleared() {}
    /**
     * Takes a non-null ActionItemData, unlike most click callbacks here, so a caller must hold an
     * action before reporting the tap. The default still does nothing with it.
     */
    override fun onAddPaymentMethodClicked(actionData: ActionItemData) {}

    /**
     * Not an override, and takes no arguments, so a retry reported here says nothing about what
     * failed.
     */
    fun onRetryClicked() {}

    override fun onSnippetViewClicked(actionData: ActionItemData?) {}

    /**
     * The radio button callbacks from here on take non-null models. Selection changes and button
     * clicks for the same type arrive through different members.
     */
    override fun onRadioButtonSnippet3ButtonClicked(model: RadioButton3Model) {}

    override fun onRadioButtonSnippet3SelectedChanged(model: RadioButton3Model) {}

    override fun onRadioButtonSnippet4SelectedChanged(model: RadioButton4Model) {}

    override fun onRadioButtonSnippet5SelectedChanged(model: RadioButton5Model) {}

    override fun onRadioButtonSnippet5ButtonClicked(model: RadioButton5Model) {}

    override fun onRadioButtonSnippet6SelectedChanged(model: RadioButton6Model) {}

    override fun onRadioButtonSnippet7SelectedChanged(data: RadioButtonDataType7) {}

    override fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonType9Data) {}

    override fun onRadioButtonSnippet8TitleClicked(data: RadioButtonType9Data) {}

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data?) {}

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {}

    /**
     * Text snippet type 15 reports taps through several members: the whole snippet, the title
     * button, the second right button, the tooltip button and the bottom button each have their
     * own. The first right button's callback is the one that forwards to InteractionHandler near
     * the end.
     */
    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {}
    override fun onTextSnippetType15TitleButtonClicked(actionData: ActionItemData?) {}

    override fun onTextSnippetType15RightButton2Clicked(data: TextSnippetType15Data?) {}

    /**
     * pageId may be null. The default passes the tooltip action nowhere.
     */
    override fun onTextSnippetType15TooltipButtonClicked(
        actionData: ActionItemData?,
        pageId: String?
    ) {}

    override fun onTextSnippetType15BottomButtonClicked(actionData: ActionItemData?) {}

    override fun onTextSnippetType16Clicked(actionData: ActionItemData?) {}

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {}

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {}

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) {}

    /**
     * data is a non-null RecyclerItemData. The default starts nothing.
     */
    override fun onOverlayAnimationClick(data: RecyclerItemData) {}

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) {}

    override fun onStaggeredRvSnippetType1itemClicked(actionData: ActionItemData?) {}

    /**
     * Not an override. The action may be null.
     */
    fun onResV2Type7BottomItemClicked(actionData: ActionItemData?) {}

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {}

    override fun onMultilineButtonClicked(
        actionData: ActionItemData?,
        data: MultilineTextSnippetDataType1?
    ) {}

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?) {}

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {}

    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?) {}

    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?) {}

    /**
     * Order history type 1 reports a click, a long press on the title container, a status click
     * and a bottom container click through separate members. A right-button click is declared
     * further down with plain fun.
     */
    override fun onOrderHistoryType1SnippetClicked(data: OrderHistorySnippetType1Data?) {}

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(
        data: OrderHistorySnippetType1Data?
    ) {}

    override fun onOrderHistoryType1SnippetStatusClicked(data: OrderHistorySnippetType1Data?) {}

    override fun onOrderHistoryType1SnippetBottomContainerClicked(actionData: ActionItemData?) {}

    /**
     * Not an override, unlike the other order history type 1 callbacks.
     */
    fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {}

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?) {}

    override fun onResTopHeaderViewed(data: ResTopHeaderData?) {}

    /**
     * Only the dismissal is reported. The default removes nothing from any list.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetType24Data?) {}
    /**
     * Not an override. The action may be null.
     */
    fun onSnippetHeaderClicked(actionData: ActionItemData?) {}

    /**
     * Carries the restaurant item plus a primary and a secondary action, all nullable, so an
     * override may receive either action on its own.
     */
    override fun onRestaurantClick(
        restaurantData: ResCardSnippetItem?,
        primaryActionData: ActionItemData?,
        secondaryActionData: ActionItemData?
    ) {}

    override fun onSingleTagItemClicked(actionData: ActionItemData?) {}

    /**
     * Not an override, and empty.
     */
    fun onSubItemButtonClicked(actionData: ActionItemData?) {}

    /**
     * Increment and decrement arrive as separate calls with the same nullable interactive data. No
     * count is kept here.
     */
    override fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?) {}

    override fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?) {}

    override fun onTextChanged(text: String?) {}

    override fun onSubtitleIconClicked(actionData: ActionItemData?) {}

    /**
     * The two onRightButtonClicked overloads take CrystalSnippetDataType1? and ButtonData?, so
     * onRightButtonClicked(null) needs a cast to choose one.
     */
    override fun onRightButtonClicked(data: CrystalSnippetDataType1?) {}

    override fun onRightButtonInteracted(buttonData: ButtonData?) {}

    override fun onRightButtonClicked(buttonData: ButtonData?) {}

    override fun onLeftButtonClicked(buttonData: ButtonData?) {}

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2?) {}

    /**
     * source is non-null while data may be null, so a caller always passes an ActionSourceData.
     */
    override fun onSecondButtonClicked(
        data: CrystalSnippetDataType2?,
        source: ActionSourceData
    ) {}

    /**
     * Not an override. Both the action and the crystal data may be null.
     */
    fun onRightItemClicked(actionData: ActionItemData?, data: CrystalSnippetDataType1?) {}

    override fun onSnippetType32Clicked(data: ImageTextSnippetType32Data?) {}

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetType32Data?) {}

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetType32Data?) {}

    /**
     * rating is a non-null Int, while the id and the action may be null.
     */
    override fun onRatingSelected(
        rating: Int,
        id: String?,
        actionData: ActionItemData?
    ) {}

    override fun onRatingInfoClicked(actionData: ActionItemData?) {}

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {}

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {}

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {}

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {}

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {}

    /**
     * rating is a non-null Int here, passed with the snippet data and an optional item action.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        item: ActionItemData?,
        rating: Int
    ) {}

    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?
    ) {}

    override fun onOrderHistoryType2BottomLeftButtonClicked(buttonData: ButtonData?) {}

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        buttonData: ActionItemData?
    ) {}

    override fun onOrderHistoryType2HandleCLickAction(actionData: ActionItemData?) {}

    override fun onOrderHistoryType2SnippetBottomContainerClicked(
        data: OrderHistorySnippetType2BottomContainerData?
    ) {}

    /**
     * action is a nullable String, passed with the item and the tapped view. The default uses none
     * of them.
     */
    override fun onOrderHistoryType2RightIconClicked(
        action: String?,
        item: ActionItemData?,
        view: View?
    ) {}

    /**
     * The parameter named actionData is typed ScratchCardSnippetDataType1?, and the button variant
     * below takes the same type.
     */
    override fun onScratchCardSnippetType1Clicked(actionData: ScratchCardSnippetDataType1?) {}

    override fun onScratchCardSnippetType1ButtonClicked(actionData: ScratchCardSnippetDataType1?) {}

    override fun onTextButtonSnippetType5Clicked(buttonData: ActionItemData?) {}

    override fun onTextFieldFocusChange(focused: Boolean) {}

    override fun onTextButtonType3ButtonClicked(actionData: ActionItemData?) {}

    override fun onTextButtonType3Clicked(actionData: ActionItemData?) {}

    override fun onSearchBarSnippetType1Tapped(actionData: ActionItemData?) {}

    /**
     * view is non-null, while the nudge data may be null.
     */
    override fun onNudgeVisible(
        view: View,
        data: NudgeInfoData?
    ) {}

    /**
     * onSnippetClicked has four single-argument overloads here: ImageTextSnippetDataType15?,
     * ImageTextSnippetType24Data?, ImageTextSnippetDataType12? and ActionItemData?. A bare null
     * argument needs a cast to pick one.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {}

    override fun onSnippetClicked(data: ImageTextSnippetType24Data?) {}

    override fun onLeftTagClicked(data: MultilineTextSnippetDataType2?) {}

    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetDataType3?) {}

    /**
     * The two buttons of multiline type 7 have one member each, with the same parameter, so which
     * button was tapped is known only from the member called.
     */
    override fun onMultilineTextSnippetType7Button1Click(
        data: MultilineTextSnippetDataType7?
    ) {}

    override fun onMultilineTextSnippetType7Button2Click(
        data: MultilineTextSnippetDataType7?
    ) {}

    override fun onPillClicked(data: GenericPillData?) {}

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {}

    /**
     * Dismiss and right-action taps on a section header carry the same SectionHeaderVR.Data? as
     * the header's bottom button callback near the top.
     */
    override fun onDismissClicked(item: SectionHeaderVR.Data?) {}

    override fun onRightActionClicked(item: SectionHeaderVR.Data?) {}

    /**
     * Only the vertical offset y arrives, and the default does not use it.
     */
    override fun onTabLayoutScrolled(y: Int) {}

    /**
     * Receives a listener but keeps no reference to it, since the interface has no field to hold
     * one. An implementer that needs the listener later must store it.
     */
    override fun setControlIndicatorListener(controlIndicatorListener: ControlIndicatorListener) {}

    /**
     * The playWhenReady flag and a reason code arrive together, and the default acts on neither.
     * The deprecated onPlayerStateChanged further down reports the same flag combined with the
     * playback state.
     */
    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int
    ) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onPlaybackSuppressionReasonChanged(reason: Int) {}

    /**
     * Not an override, and neither is the seek-back member below. No parent declares either, so
     * neither is reached as an inherited player callback.
     */
    fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    /**
     * onPlayerError receives a non-null PlaybackException, while onPlayerErrorChanged below also
     * accepts null. Both defaults drop the error.
     */
    override fun onPlayerError(error: PlaybackException) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    /**
     * remainingItems is typed MutableList. The default reads nothing from it and changes nothing
     * in it.
     */
    override fun onImageInfoTap(
        actionItemData: ActionItemData,
        remainingItems: MutableList<PaymentIconTextSnippetDataType2>
    ) {}

    /**
     * The pill tag is non-null, and the pill data passed with it is non-null too.
     */
    override fun onPillSnippetType2Clicked(
        data: PillSnippetType2Data,
        tag: PillSnippetType2Tag
    ) {}

    /**
     * The text is non-null. The default does not store it.
     */
    override fun onPillSnippetType2TextChanged(
        data: PillSnippetType2Data,
        text: String
    ) {}

    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10?) {}

    override fun onMultiLineTextSnippetType10BottomTagClicked(actionData: ActionItemData?) {}

    override fun onImageTextSnippetType46Clicked(data: ImageTextSnippetType46?) {}

    override fun onImageTextSnippetType47BottomButtonClicked(data: ImageTextSnippetType47Data?) {}

    override fun onTextSnippetType18Clicked(actionData: ActionItemData?) {}

    override fun onTextSnippetType18ChildItemClicked(childItem: TextSnippetType18Data?) {}

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data) {}

    override fun onHeaderItemClicked(data: TextSnippetDataType42) {}

    /**
     * width and height are plain Ints. The default resizes nothing.
     */
    override fun onSurfaceSizeChanged(
        width: Int,
        height: Int
    ) {}

    /**
     * Not an override. Since no parent declares it, the player listener methods do not reach it as
     * an inherited callback.
     */
    fun onPlaylistMetadataChanged(playlistMetaData: MediaMetadata?) {}

    override fun onResendOtpButtonClicked(
        actionData: ActionItemData?,
        source: ActionSourceData?
    ) {}

    override fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?) {}

    /**
     * index and length arrive as Ints. The default keeps no OTP text, so an implementer that needs
     * the entered code must track it itself.
     */
    override fun onOtpTextChange(
        index: Int,
        length: Int
    ) {}

    /**
     * The default never invokes switchStateChangeListener, so a snippet waiting on it to learn the
     * new switch state gets no call unless an implementer makes one.
     */
    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData,
        switchStateChangeListener: Function1<*, *>
    ) {}

    /**
     * day is a plain Int, with no range check here.
     */
    override fun onDaySelected(day: Int) {}

    override fun onSnippetType37RightButtonClicked(
        action: ActionItemData?,
        item: ImageTextSnippetType37Data?
    ) {}

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetType37Data) {}

    override fun onSnippetClicked(data: ImageTextSnippetDataType12?) {}

    override fun onTracksChanged(tracks: Tracks) {}

    /**
     * Differs from onCheckboxClick near the top in the case of one letter, so the two are separate
     * members with separate empty defaults.
     */
    override fun onCheckBoxClick(isChecked: Boolean, data: CheckBoxTextDataType3?) {}

    override fun onV2ImageTextType3BottomContainerClicked(actionItem: ActionItemData?) {}

    /**
     * The type A and type C label and CTA callbacks each take only a nullable action, so they
     * differ only by name.
     */
    override fun onLabelTypeAClicked(actionItem: ActionItemData?) {}

    override fun onCTATypeA1Clicked(actionItem: ActionItemData?) {}

    override fun onLabelTypeCClicked(actionItem: ActionItemData?) {}

    override fun onCTATypeC1Clicked(actionItem: ActionItemData?) {}

    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?) {}

    override fun onCrystalSnippetInternalClicked(data: ZCrystalSnippetDataTypeInternal) {}

    /**
     * Two flags come with the data, autoFocus and fromSelectFirstIfNoneSelectedCall. The default
     * acts on neither, so no field gains focus from this call.
     */
    override fun onDeliveryInstructionsV2FocusChanged(
        data: DeliveryInstructionsV2Data,
        autoFocus: Boolean,
        fromSelectFirstIfNoneSelectedCall: Boolean
    ) {}

    override fun onDeliveryInstructionsV2SelectionChanged(data: DeliveryInstructionsV2Data) {}

    /**
     * description may be null, while the data is non-null.
     */
    override fun onDeliveryInstructionsV2DescriptionTextChanged(
        data: DeliveryInstructionsV2Data,
        description: String?
    ) {}

    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11?) {}

    override fun onSuffixButtonClicked(extractedContent: TextData?) {}

    override fun onSingleImageClicked(actionData: ActionItemData?) {}

    override fun onMultiImageClicked(data: ActionItemData?) {}

    /**
     * Not an override. Both arguments are non-null.
     */
    fun onPlanWidgetSnippetType4BottomButtonImpression(
        actionData: View,
        data: ZTooltipDataContainer
    ) {}

    override fun onPlanWidgetSnippetType3Click(view: View?, data: PlanWidgetSnippetType3Data?) {}

    /**
     * lastVisibleItem is RecyclerViewScrollData?, so a scroll state can arrive without a visible
     * item.
     */
    override fun onTab8ScrollStateChanged(
        data: TabSnippetData?,
        lastVisibleItem: RecyclerViewScrollData?
    ) {}

    /**
     * position is Int?, so a tab click may be reported without an index.
     */
    override fun onTabSnippetItemClicked(
        data: TabSnippetData?,
        item: TabItemData?,
        position: Int?
    ) {}

    /**
     * The trailing-item callback requires non-null header data, while the title and add-card
     * callbacks below accept null.
     */
    override fun onHeaderTrailingItemClicked(data: TopHeaderSnippetData) {}

    override fun onHeaderTitleClicked(data: TopHeaderSnippetData?) {}

    override fun onAddCardButtonClicked(data: TopHeaderSnippetData?) {}

    override fun onSnippetType37TimerEnd(buttonData: ActionItemData?) {}

    /**
     * onMuteButtonClicked has eight overloads, and Kotlin picks one by the compile-time type of
     * the first argument. Only the VideoPlayable? form accepts null data, so
     * onMuteButtonClicked(null, true) resolves to it.
     */
    override fun onMuteButtonClicked(
        data: ZV2ResCardVideoData14,
        mute: Boolean
    ) {}

    override fun onMuteButtonClicked(
        data: ZV2ResCardVideoData3,
        mute: Boolean
    ) {}

    override fun onMuteButtonClicked(
        data: V3ImageTextSnippetDataType50,
        mute: Boolean
    ) {}

    override fun onMuteButtonClicked(
        data: MuteableSnippetData,
        mute: Boolean
    ) {}

    override fun onMuteButtonClicked(
        data: VideoPlayable?,
        mute: Boolean
    ) {}

    /**
     * The only one-argument onMuteButtonClicked. It carries the mute flag with no snippet data.
     */
    override fun onMuteButtonClicked(isMuted: Boolean) {}

    override fun onMuteButtonClicked(
        data: ZV2ResCardVideoData15,
        mute: Boolean
    ) {}

    override fun onMuteButtonClicked(
        data: ZV2ResCardVideoData11,
        mute: Boolean
    ) {}

    override fun onResetTipButtonClicked(data: TipsSnippetDataType3?) {}

    override fun onVideoFullScreenClicked(view: View?, data: VideoSnippetDataType7?) {}

    /**
     * Hands over the image view, the player view, the snippet data, the player and its media
     * source in one call. The default holds no reference to any of them.
     */
    override fun onPlaybackStateChanged(
        image: ImageView,
        videoPlayer: PlayerView,
        snippetData: VideoSnippetDataType7?,
        player: ExoPlayer,
        mediaSource: MediaSource,
        playWhenReady: Int
    ) {}

    /**
     * The old and new positions are non-null Player.PositionInfo values, passed with an Int
     * reason. The deprecated one-argument form further down is a separate member.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {}

    /**
     * Deprecated, with an empty default here. Calling it gives a deprecation warning at the
     * default level.
     */
    @Deprecated("Use {@link #onPlayWhenReadyChanged(boolean, int)} and {@link\n" + " *     #onPlaybackStateChanged(int)} instead.")
    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int
    ) {}

    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        extractedContent: ZSavingSnippetDataType1?
    ) {}

    /**
     * Deprecated like onPlayerStateChanged.
     */
    @Deprecated("Use {@link #onPositionDiscontinuity(PositionInfo, PositionInfo, int)}\n" + " *     with {@link #DISCONTINUITY_REASON_SEEK} instead.")
    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onSlotSelectionMade() {}

    /**
     * position and previousPosition are plain Ints, with no check that they differ. The default
     * ignores both.
     */
    override fun onPositionSelected(
        position: Int,
        previousPosition: Int,
        data: PositionSelectionData
    ) {}

    /**
     * onRightIconClicked(null) is ambiguous between this IconData? form and the
     * DeliveryInstructionsV2Data? form at the end of this group, so it needs a cast.
     */
    override fun onRightIconClicked(data: IconData?) {}

    override fun onRightIconClicked(
        view: View,
        data: ZTextViewData
    ) {}

    /**
     * The text and text-parent callbacks take the same View and a nullable ZTextViewData, while
     * onRightIconClicked(View, ZTextViewData) just above requires the data.
     */
    override fun onTextClicked(
        view: View,
        data: ZTextViewData?
    ) {}

    override fun onTextParentClicked(
        view: View,
        data: ZTextViewData?
    ) {}

    /**
     * Not an override. This is the DeliveryInstructionsV2Data? form of onRightIconClicked.
     */
    fun onRightIconClicked(item: DeliveryInstructionsV2Data?) {}

    override fun onPreferenceCheckBoxClick(
        checked: Boolean,
        actionData: ActionItemData?,
        data: V3ImageTextSnippetDataType43?
    ) {}

    override fun onRightTextTapped(actionData: ActionItemData?) {}

    /**
     * Not an override, and takes no arguments. The default starts nothing.
     */
    fun onStart() {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    /**
     * The parameter named actionData is typed ShareSnippetType1Data?.
     */
    override fun onShareButtonTapped(actionData: ShareSnippetType1Data?) {}
    override fun onSnippetClicked(actionData: ActionItemData?) {}
    /**
     * Not an override, and neither is the dropdown member on the next line. No parent declares
     * either, and both have empty bodies.
     */
    fun onCopyToClipBoardClicked(data: ActionItemData?) {}
    fun onDropDownClicked(data: ActionItemData?) {}
    override fun onSnippetType37Clicked(
        item: ActionItemData?,
        timerSnippetDataType3: ImageTextSnippetType37Data?
    ) {}

    override fun onSnippetType48Clicked(
        action: ActionItemData?,
        item: ImageTextSnippetType48Data?
    ) {}

    /**
     * Single-argument playback state from the player listener. It is distinct from the
     * six-argument overload above and is overridden separately.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onRenderedFirstFrame() {}

    // Declares the callbacks that payment snippets use to report clicks, changes and other interactions.

    // ActionItemData
    override fun onTextSnippetType2Clicked(data: ActionItemData) {}

    /**
     * The text snippet callbacks in this group take non-null arguments, so a Kotlin caller cannot
     * report them without data.
     */
    override fun onTextSnippetType5Clicked(item: ActionItemData) {}
    /**
     * rating is a non-null Int here.
     */
    override fun onTextSnippetType9RatingChanged(data: TextSnippetType9Data, rating: Int) {}
    /**
     * Stepper increase and decrease for type 7 text snippets arrive as separate calls with the
     * same data. No quantity is stored here.
     */
    override fun onType7SnippetStepperIncrease(data: TextSnippetType7Data) {}
    override fun onType7SnippetStepperDecrease(data: TextSnippetType7Data) {}

    // Ticket
    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data) {}
    /**
     * The ticket callbacks in this group take non-null data. Ticket types 5, 7 and 12 near the end
     * take nullable arguments and forward to InteractionHandler instead.
     */
    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data) {}
    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data) {}
    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data) {}
    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data) {}
    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data) {}
    override fun onTicketSnippetType9ButtonClicked(item: ActionItemData) {}

    // Timeline
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    // Timer

    // Tips
    override fun onTipsSnippetType1Click(data: ZTipPillViewData, type: String) {}
    /**
     * Not an override, and the action is non-null.
     */
    fun onTipsSnippetType1CustomTipClick(item: ActionItemData) {}
    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData) {}
    /**
     * Requests to show or hide the keyboard arrive as a Boolean. Both the tips type 1 and type 2
     * defaults ignore them, so no keyboard opens through these calls.
     */
    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {}
    override fun onTipsSnippetType2ToggleKeyboard(show: Boolean) {}

    // Toggle
    override fun onToggleVoteSnippetLeftButtonClicked(item: ActionItemData) {}
    /**
     * The left and right buttons of the vote snippet take different data: an action for the left
     * and the snippet data for the right.
     */
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {}

    // Tooltip

    // Top right
    override fun onTopRightButtonClicked(buttonData: ButtonData) {}
    /**
     * This ImageData form requires non-null data and is empty. The ImageClickData? overload near
     * the end forwards to InteractionHandler, so onTopRightImageClicked(null) resolves to the
     * forwarding form.
     */
    override fun onTopRightImageClicked(imageData: ImageData) {}

    // Player
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onTransactionTabSelected(data: TransactionCategoryData, emptyStateData: TabsEmptyStateData) {}

    // Selectable-Item
    override fun onType27ItemClicked(data: ImageTextSnippetDataType27) {}

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36) {}
    /**
     * shouldForceSelection comes with the tapped item. The default selects nothing.
     */
    override fun onType36ItemClicked(item: ActionItemData, data: ImageTextSnippetDataType36, shouldForceSelection: Boolean) {}
    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36) {}
    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36) {}

    override fun onType38ItemClicked(itemData: ImageTextSnippetDataType38) {}
    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38) {}
    override fun onType38ItemDecremented(itemData: ImageTextSnippetDataType38) {}


    override fun onType40ItemClicked(data: ImageTextSnippetDataType40) {}

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23, shouldForceSelection: Boolean) {}
    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23) {}
    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23, shouldForceSelection: Boolean) {}

    // Other
    override fun onV2ImageTextType10RightAction2Click(snippetData: V2ImageTextSnippetDataType10) {}

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14) {}
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14) {}

    override fun onV2ImageTextSnippetType17ItemClicked(actionItemData: V2ImageTextSnippetDataType17) {}

    override fun onType6TimerComplete(itemData: ActionItemData?) {}
    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23) {}

    override fun onV2ImageTextSnippetType30ButtonClicked(item: ActionItemData) {}
    override fun onV2ImageTextSnippetType30Clicked(data: V2ImageTextSnippetDataType30) {}

    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38) {}
    override fun onV2ImageTextSnippetType43Clicked(item: ActionItemData) {}

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46) {}

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data) {}

    override fun onV2ImageTextSnippetType63Clicked(data : V2ImageTextSnippetType63Data) {}
    /**
     * data is a non-null Any, so an override must cast it, and a Kotlin caller cannot pass null.
     */
    override fun onType14ItemClicked(data: Any) {}

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data) {}
    override fun onV2ImageTextSnippetType65ButtonClicked(item: ActionItemData, data: ZV2ImageTextSnippetType65Data) {}
    override fun onV2ImageTextSnippetType65Clicked(item: ActionItemData, data: ZV2ImageTextSnippetType65Data) {}
    /**
     * Not an override, and the action is non-null.
     */
    fun onV2ImageTextSnippetType67Clicked(item: ActionItemData) {}

    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69) {}
    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69) {}

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data) {}
    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data) {}

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data) {}
    /**
     * Takes no arguments, unlike the other type 79 callbacks, so this call does not identify which
     * timer ended.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {}
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data) {}
    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data) {}
    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data) {}
    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data) {}
    /**
     * Each call carries a time String, a Long timeLeft and a type String. The default discards
     * them, so no countdown is kept here.
     */
    override fun onV2ImageTextSnippetType79TimerTick(time: String, timeLeft: Long, type: String) {}
    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82) {}
    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82) {}

    // Restaurant cards
    override fun onV2Res10TopRightCircularIconClicked(id: String, v: View, iconData: IconData) {}
    override fun onV2Res15TopLeftImageClicked(item: ActionItemData) {}
    override fun onV2Res17TopRightCircularIconClicked(id: String, v: View, iconData: IconData) {}
    override fun onV2ResCardType8Clicked(item: ActionItemData) {}
    override fun onV2ResCardType8StoryOpenClicked(item: ActionItemData) {}
    override fun onV2ResCardType8TimerComplete(item: ActionItemData) {}
    override fun onV2ResCardType8TimerTagClicked(item: ActionItemData) {}
    override fun onV2ResCartType8BottomTagClicked(item: ActionItemData) {}

    override fun onV2Snippet39ButtonClicked(data: ToggleItem) {}
    /**
     * Not overrides: the timer-completed and timer-started members for snippet 39 are new to this
     * interface, while the button and click members around them are inherited.
     */
    fun onV2Snippet39ButtonTimerCompleted(item: ToggleItem) {}
    fun onV2Snippet39ButtonTimerStarted() {}
    override fun onV2Snippet39Clicked(data: ToggleItem) {}
    /**
     * The default never calls onClick, so a caller that waits on it for a String result gets
     * nothing.
     */
    override fun onV2SnippetType39VoteButtonClick(data: ToggleButtonData, onClick: (String) -> Unit) {}

    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83) {}
    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84) {}
    /**
     * Not an override, and the data is non-null.
     */
    fun onV2ImageTextSnippet55Clicked(data: V2ImageTextSnippetDataType55) {}

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59) {}

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59) {}

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59) {}

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59) {}


    override fun onV2Type13ItemClicked(data: V2Type13ItemData) {}

    /**
     * jsonPayload is a nullable String passed as is. The default does not parse it.
     */
    override fun onV2Type13RightButtonClicked(
        buttonData: ButtonData?,
        jsonPayload: String?,
    ) {}

    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28) {}

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29) {}

    override fun onV2Type68BottomRightIconClicked(iconData: IconData?) {}

    override fun onV2Type68VideoStateChange(isBuffering: Boolean) {}

    override fun onV2Type71ButtonClick(actionItemData: ActionItemData?) {}

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71) {}

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72) {}

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72) {}

    override fun onV2Type72RightIconClicked(actionItemData: ActionItemData?) {}

    override fun onV2Type72TagClicked(data: V2ImageTextSnippetDataType72) {}

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12) {}

    override fun onV3ImageTextSnippetType15Click(data: V3Type15SnippetData) {}

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16) {}

    /**
     * isAddClicked tells an add tap from a plain click within one callback. Decrement and failed
     * increment have their own members below.
     */
    override fun onV3ImageTextSnippetType21Clicked(
        data: V3ImageTextSnippetDataType21,
        isAddClicked: Boolean,
    ) {}

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21) {}

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21) {}

    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?) {}

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22) {}

    override fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?) {}

    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22) {}

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22) {}

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22) {}

    override fun onV3ImageTextSnippetType24BottomButtonClick(actionItemData: ActionItemData?) {}

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24) {}

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24) {}

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24) {}

    override fun onV3ImageTextSnippetType28Click(actionItemData: ActionItemData?) {}

    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?) {}

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {}

    /**
     * isAddClick plays the same role as isAddClicked for type 21. The type 30 stepper member
     * further down carries the same flag under the name addClick.
     */
    override fun onV3ImageTextSnippetType30Clicked(
        data: V3Type30SnippetData,
        isAddClick: Boolean,
    ) {}

    override fun onV3ImageTextSnippetType30Decremented(data: V3Type30SnippetData) {}

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3Type30SnippetData) {}

    override fun onV3ImageTextSnippetType30LeftButtonClicked(data: V3Type30SnippetData) {}

    override fun onV3ImageTextSnippetType30RightButtonClicked(data: V3Type30SnippetData) {}

    override fun onV3ImageTextSnippetType30StepperClicked(
        data: V3Type30SnippetData,
        addClick: Boolean,
    ) {}

    override fun onV3ImageTextSnippetType31Clicked(actionItemData: ActionItemData?) {}

    override fun onV3ImageTextSnippetType32ButtonClick(
        actionItemData: ActionItemData?,
        data: ZV3ImageTextSnippetDataType32,
    ) {}

    override fun onV3ImageTextSnippetType32Click(
        actionItemData: ActionItemData?,
        data: ZV3ImageTextSnippetDataType32,
    ) {}

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32) {}

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32) {}

    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32) {}

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data) {}

    /**
     * parentId and view are non-null, while the item data may be null.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        data: V3Type34BottomContainerItemData?,
        parentId: String,
        view: View,
    ) {}

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
        data: V3Type34BottomContainerItemData?,
        parentId: String,
    ) {}

    override fun onV3ImageTextSnippetType34CheckboxChecked(
        isChecked: Boolean,
        data: V3ImageTextSnippetType34Data,
    ) {}

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data) {}

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data) {}

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data) {}

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data) {}

    override fun onV3ImageTextSnippetType34SwitchItemClicked(
        data: V3Type34SwitchItemData,
        parentId: String,
    ) {}

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data) {}

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35) {}

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38) {}

    override fun onV3ImageTextSnippetType38RightIconClicked(data: V3ImageTextSnippetDataType38) {}

    override fun onV3ImageTextSnippetType40Click(actionItemData: ActionItemData?) {}

    override fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41) {}

    override fun onV3ImageTextSnippetType44Click(actionItemData: ActionItemData?) {}

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45) {}

    override fun onV3ImageTextSnippetType48BottomButtonClick(actionItemData: ActionItemData?) {}

    override fun onV3ImageTextSnippetType48Click(actionItemData: ActionItemData?) {}

    override fun onV3ImageTextSnippetType49Clicked(
        data: V3ImageTextSnippetDataType49,
        addClick: Boolean,
    ) {}

    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49) {}

    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49) {}

    override fun onV3ImageTextSnippetType54ButtonClicked(
        actionItemData: ActionItemData?,
        data: V3ImageTextSnippetDataType54,
    ) {}

    override fun onV3ImageTextSnippetType66Click(actionItemData: ActionItemData?) {}

    override fun onV3ImageTextSnippetType67Click(actionItemData: ActionItemData?) {}

    override fun onV3ImageTextSnippetType6ButtonClicked(
        buttonActionItemData: ActionItemData?,
        snippetData: V3ImageTextSnippetType6Data?,
    ) {}

    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74) {}

    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74) {}

    /**
     * snippetId is non-null, so the button is always tied to a snippet even when the action is
     * null.
     */
    override fun onV3ImageTextSnippetType77ButtonClicked(
        actionItemData: ActionItemData?,
        snippetId: String,
    ) {}

    override fun onV3ImageTextSnippetType77Clicked(actionItemData: ActionItemData?) {}

    override fun onV3ImageTextSnippetType80ButtonClick(buttonData: ButtonData?) {}

    override fun onV3ImageTextSnippetType80Click(data: StepperSnippetData?) {}

    override fun onV3ImageTextSnippetType80RightButtonClicked(data: StepperSnippetData?) {}

    override fun onV3ImageTextSnippetType80StepperDecrease(data: StepperSnippetData?) {}

    override fun onV3ImageTextSnippetType80StepperIncrease(data: StepperSnippetData?) {}

    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: StepperSnippetData?) {}

    override fun onV3ImageTextSnippetType81ButtonClicked(actionItemData: ActionItemData?) {}

    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82) {}

    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82) {}

    override fun onV3ImageTextSnippetType8ItemButtonClicked(buttonData: ButtonData?) {}

    override fun onV3ImageTextSnippetType8ItemClicked(actionItemData: ActionItemData?) {}

    override fun onV3ImageTextType26AddIconClick(actionItemData: ActionItemData?) {}

    override fun onV3ImageTextType26BottomButtonClicked(actionItemData: ActionItemData?) {}

    override fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26) {}

    override fun onV3Type47Clicked(actionItemData: ActionItemData?) {}

    override fun onV3Type50ButtonClicked(actionItemData: ActionItemData?) {}

    override fun onV3Type50Clicked(data: V3ImageTextSnippetDataType50?) {}

    override fun onV3Type51ButtonClicked(actionItemData: ActionItemData?) {}

    override fun onV3Type51Clicked(actionItemData: ActionItemData?) {}

    override fun onV3Type51StepperDecrementClicked(actionItemData: ZV3ImageTextSnippetDataType51?) {}

    /**
     * isAddClicked separates an add from a later increment in this stepper. Decrement and failed
     * increment have their own members.
     */
    override fun onV3Type51StepperIncrementClicked(
        actionItemData: ZV3ImageTextSnippetDataType51?,
        isAddClicked: Boolean,
    ) {}

    override fun onV3Type51StepperIncrementFailedClicked(actionItemData: ZV3ImageTextSnippetDataType51?) {}

    override fun onV3Type60BottomButtonClicked(
        actionItemData: ActionItemData?,
        data: ZV3ImageTextSnippetDataType60,
    ) {}

    override fun onV3Type60Clicked(actionItemData: ActionItemData?) {}

    override fun onV3Type71ButtonClick(actionItemData: ActionItemData?) {}

    /**
     * The first parameter is Any? and decayDimen is a plain Int. The fav variant below has the
     * same shape.
     */
    override fun onV3VideoTextSnippetType45CollectionInteracted(
        collectionId: Any?,
        decayDimen: Int,
    ) {}

    override fun onV3VideoTextSnippetType45FavInteracted(
        isFav: Any?,
        decayDimen: Int,
    ) {}

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45) {}

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17) {}

    override fun onV4ImageTextSnippetDataType20BottomTagClicked(actionItemData: ActionItemData?) {}

    override fun onV4ImageTextSnippetDataType20Clicked(actionItemData: ActionItemData?) {}

    override fun onV4ImageTextSnippetType11Clicked(actionItemData: ActionItemData?) {}

    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?) {}

    override fun onV4ImageTextSnippetType15BottomButtonClick(actionItemData: ActionItemData?) {}

    override fun onV4ImageTextSnippetType15BottomTagClick(actionItemData: ActionItemData?) {}

    override fun onV4ImageTextSnippetType15Click(actionItemData: ActionItemData?) {}

    override fun onV4ImageTextSnippetType15RightTagClick(actionItemData: ActionItemData?) {}

    override fun onV4ImageTextSnippetType16ButtonClick(actionItemData: ButtonData?) {}

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16) {}

    override fun onV4ImageTextSnippetType16StepperDecrease(data: V4ImageTextSnippetDataType16) {}

    override fun onV4ImageTextSnippetType16StepperIncrease(data: V4ImageTextSnippetDataType16) {}

    override fun onV4ImageTextSnippetType16StepperIncrementFail(data: V4ImageTextSnippetDataType16) {}

    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18) {}

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18) {}

    override fun onV4ImageTextSnippetType19ButtonClicked(actionItemData: ActionItemData?) {}

    override fun onV4ImageTextSnippetType19Clicked(actionItemData: ActionItemData?) {}

    override fun onV4ImageTextSnippetType19LeftImageClicked(actionItemData: ActionItemData?) {}

    override fun onV4ImageTextSnippetType23Clicked(data: V4ImageTextSnippetDataType23) {}

    override fun onV4ImageTextSnippetType23RightIconClicked(actionItemData: ActionItemData?) {}

    override fun onV4ImageTextSnippetType30BottomRightTagClicked(actionItemData: ActionItemData?) {}

    override fun onV4ImageTextSnippetType30Clicked(actionItemData: ActionItemData?) {}

    override fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4?) {}

    /**
     * text is a non-null String, passed with the nullable action.
     */
    override fun onV4ImageTextSnippetType5Clicked(
        actionItemData: ActionItemData?,
        text: String,
    ) {}

    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7) {}

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data) {}

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data) {}

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data) {}

    /**
     * Change and update take identical parameters: a non-null video id, an autoplay flag and a
     * seek position as a Long. Only the member called tells them apart.
     */
    override fun onVideoCarouselPositionChange(
        videoId: String,
        autoPlay: Boolean,
        seekTo: Long,
    ) {}

    override fun onVideoCarouselPositionUpdate(
        videoId: String,
        autoPlay: Boolean,
        seekTo: Long,
    ) {}

    /**
     * context may be null, while videoId is non-null.
     */
    override fun onVideoCompleted(
        context: String?,
        videoId: String,
    ) {}

    /**
     * Returns false by default, including calls where videoId is null.
     */
    override fun onVideoEnded(videoId: String?): Boolean = false

    /**
     * Distinct from onVideoEnded above, which returns a Boolean and accepts a null id, and from
     * videoPlaybackEnded at the end, which takes no id. This one takes a non-null id and returns
     * nothing.
     */
    override fun onVideoPlaybackEnded(videoId: String) {}

    /**
     * The VideoSize may be null here. The default resizes no view.
     */
    override fun onVideoSizeChanged(aspectRatio: VideoSize?) {}

    override fun onVideoSnippetType4Clicked(
        actionItemData: ActionItemData?,
        videoId: String?,
    ) {}

    override fun onVideoSnippetType4Impression(
        actionItemData: ActionItemData?,
        videoId: String?,
    ) {}

    override fun onVideoSoundToggled(isMuted: Boolean) {}

    /**
     * Not an override. The action may be null.
     */
    fun onVideoThresholdReached(actionItemData: ActionItemData?) {}

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        container: ActionItemData?,
        itemData: ViewPagerSnippetType6Data,
    ) {}

    /**
     * volume is a Float here, unlike the Int volume of onDeviceVolumeChanged above.
     */
    override fun onVolumeChanged(volume: Float) {}

    /**
     * The contract of all the actions performed on the snippet type 10
     */
    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {}

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?) {}

    override fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?) {}

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?) {}

    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?) {}

    override fun onZAccordionSnippetType17ContainerClicked(data: AccordionSnippetDataType17?) {}

    /**
     * Carries the picked date, which may be null, along with the widget data and two flags,
     * isStartDate and isLongClick. The default keeps no selected range.
     */
    override fun onZCalendarSnippetDateChanged(
        date: Date?,
        widgetData: CalendarSnippetDataType1?,
        isStartDate: Boolean,
        isLongClick: Boolean,
    ) {}

    override fun onZCheckBoxType3BottomButtonClicked(actionData: ActionItemData?) {}

    /**
     * Single callback surface handed to every snippet on the payments pages. It joins the shared
     * InteractionHandler with the six payment snippet interaction contracts. Every member here gets
     * an empty default body, so an implementer overrides only the callbacks its screen reacts to; any
     * other event is dropped without effect.
     */

    override fun onZV3ImageTextSnippetType46Clicked(snippetData: ActionItemData?) {}
    override fun onZV3ImageTextSnippetType13ButtonClick(buttonActionData : ActionItemData?) {}
    override fun onZV3ImageTextSnippetType13Click(actionItemData: ActionItemData?) {}
    override fun onZV3ImageTextSnippetType10Clicked(snippetData: ActionItemData?) {}
    /**
     * This ZV3ImageTextSnippetDataType57? form and the ActionItemData? form two lines down share a
     * name, so onZV3ImageTextSnippetType57Click(null) needs a cast.
     */
    override fun onZV3ImageTextSnippetType57Click(snippetData: ZV3ImageTextSnippetDataType57?) {}
    override fun onZVideoSnippetType4AdapterImpression(snippetData: VideoSnippetData?) {}
    override fun onZV3ImageTextSnippetType57Click(snippetData: ActionItemData?) {}

    /**
     * The plan widget type 2 selection and tap members take a key and an item id as nullable
     * Strings. The view pager type 2 members near the end have the same shapes and are also empty.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(
        key: String?,
        itemId: String?
    ) {
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData?,
        key: String?,
        itemId: String?
    ) {
    }

    /**
     * Always false, whatever tab data it gets, so by default no campaign tab animates.
     * onCampaignTabAnimationFinished and updateCampaignTabLottieCount are empty beside it.
     */
    override fun shouldAnimateCampaignTab(tabData: TabSnippetItemDataType8?): Boolean = false

    /**
     * items is Int?. No count is stored, so repeated calls do not add up.
     */
    override fun updateCampaignTabLottieCount(items: Int?) {}

    /**
     * Click, delete and change on the address snippet arrive through three members with the same
     * nullable data. A delete routed through the default removes nothing.
     */
    override fun onAddressSnippetType1Click(snippetData: ZAddressSnippetData?) {}

    override fun onAddressSnippetType1DeleteClick(snippetData: ZAddressSnippetData?) {}

    override fun onAddressSnippetType1ChangeClick(snippetData: ZAddressSnippetData?) {}

    override fun onZTickerSnippetType2Click(snippetData: TickerSnippetType2Data?) {}

    override fun onZImageCollectionSnippetType1ContainerClicked(actionItemData: ActionItemData?) {}

    override fun onCrystalReorderSnippetType1ItemClicked(snippetData: ReorderCardData?) {}
    override fun onCrystalReorderSnippetType1ItemAdded(snippetData: ReorderCardData?) {}
    override fun onV4ImageTextTypeReorderImpression(snippetData: V4ImageTextTypeReorder?) {}
    override fun onZV3ImageTextSnippetType37Click(snippetData: ImageTextSnippetDataType37?) {}

    override fun onZAutoSelectRadioButtonClicked(id: String?) {}

    /**
     * The body is empty, even though it spans two lines. The bottom button data may be null.
     */
    override fun titleButtonClicked(bottomButtonData: TitleRvData?) {
    }

    /**
     * Not overrides. Both participant members take Any?, so an override must cast the item.
     */
    fun onParticipantSnippetTapped(item: Any?) {}
    fun onParticipantSnippetRemoved(item: Any?) {}

    override fun onZV2ImageTextType52Click(actionItemData: ActionItemData?) {}

    override fun onZCheckBoxType3SnippetClicked(actionItemData: ActionItemData?) {}

    override fun onZCheckBoxType4Clicked(snippetData: CheckBoxSnippetType4Data?) {}

    /**
     * The three type 7 checkbox members take a non-null action, unlike most click callbacks in
     * this interface.
     */
    override fun onZCheckBoxType7RightButtonClicked(actionItemData: ActionItemData) {}

    override fun onZCheckBoxType7CheckboxToggled(actionItemData: ActionItemData) {}

    override fun onZCheckBoxType7Clicked(actionItemData: ActionItemData) {}

    /**
     * Stores nothing, and shouldAnimateCheckboxAnimation returns true for every id. So after
     * setCheckboxAnimationComplete("a"), a call to shouldAnimateCheckboxAnimation("a") still
     * returns true unless both are overridden.
     */
    override fun setCheckboxAnimationComplete(id: String?) {}

    /**
     * The eleven res type 16 callbacks starting here are all empty, and most take a nullable
     * action. The impression form requires a non-null action, and the nudge form takes a view and
     * nudge data instead.
     */
    override fun onZV2ResType16TitleClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType16SubtitleClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType16FloatingContainerClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType16LeftTagContainerClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType16InfoContainerClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType16RightButtonClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType16SecondarySubtitleClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType16SecondarySubtitleIconClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType16Impression(impressionActionData: ActionItemData) {}

    override fun onZV2ResType16FloatingContainerDismissed(dismissData: ActionItemData?) {}

    override fun onZV2ResType16NudgeVisible(view: View?, nudgeInfoData: NudgeInfoData?) {}

    /**
     * The res type 12 impression carries a View and a tooltip container, both nullable, and so
     * does the type 13 bottom item impression below.
     */
    override fun onZV2ResType12Impression(view: View?, data: ZTooltipDataContainer?) {}

    override fun onZV2ResType12TopContainerClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType12BottomContainerClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType12SubtitleClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType12RightButtonClicked(
        actionItemData: ActionItemData?,
        view: View?
    ) {
    }

    override fun onZV2ResType12AdditionalInfoClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType13RightButtonClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType13BottomItemButtonClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType13BottomItemImpression(view: View?, data: ZTooltipDataContainer?) {}

    override fun onZV2ResCardType18Click(actionItemData: ZV2ResCardDataType18?) {}

    override fun onZV2ImageTextSnippetType18Clicked(actionItemData: V2ImageTextSnippetDataType18?) {}

    override fun onZV2ImageTextSnippetType22Clicked(actionItemData: ImageTextSnippetDataType222?) {}

    override fun onZV2ImageTextSnippetType45Clicked(actionItemData: V2ImageTextSnippetDataType45?) {}

    /**
     * position is a plain Int. The default unchecks no other button.
     */
    override fun onZRadioButtonChecked(radiobuttonData: RadioButtonData?, position: Int) {
    }

    override fun onZV2ImageTextSnippetType19Clicked(
        data: V2ImageTextSnippetDataType19?,
        view: View?
    ) {
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(
        clickAction: ActionItemData?,
        data: V2ImageTextSnippetDataType19?
    ) {
    }

    override fun onZV2ImageTextSnippetType40Clicked(view: View?, data: V2ImageTextSnippetDataType40?) {}

    override fun onZV2ImageTextSnippetType40ButtonClicked(actionItemData: ActionItemData?, buttonData: ButtonData?) {}

    /**
     * Not an override, and stores nothing. hasShownCheckBoxBottomContainerSizeChangeAnimation
     * therefore stays false after this is called with true.
     */
    fun setShownCheckBoxBottomContainerSizeChangeAnimation(isAnimating: Boolean) {}

    override fun onZCheckBoxType6Clicked(container: CheckBoxSnippetType6Data?) {}

    override fun onZCheckBoxType6Toggled(toggledData: CheckBoxSnippetType6Data?) {
    }

    override fun onSaveAddressSnippetSwitcher2CheckedChanged(checkBoxData: CheckBoxType4Data?) {
    }

    override fun onSaveAddressSnippetSwitcher2SubtitleTap(clickAction: ActionItemData?) {
    }

    /**
     * hasFocus is a nullable Boolean, so focus may be reported as unknown.
     */
    override fun onZInputType5FocusChanged(hasFocus: Boolean?) {}

    override fun onZInputType5TextChanged(
        text: String?,
        footer: ActionItemData?,
        inputType5Data: InputTextSnippetType5Data?
    ) {
    }

    /**
     * newPosition is a plain Int and optionCodeKey may be null. The default stores no current
     * position.
     */
    override fun updateCurrentSwitcherPosition(
        newPosition: Int,
        optionCodeKey: String?
    ) {
    }

    /**
     * Enables or disables a button by flag. updateLeftButtonEnabledState at the end takes the same
     * flag but is a separate member.
     */
    override fun updateButtonState(isEnabled: Boolean) {}

    /**
     * The event is dropped: the default body sends nothing, whatever eventName and keyValuePairs
     * hold.
     */
    override fun pushTrackingEvent(eventName: String?, keyValuePairs: List<*>?) {
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View?, data: V2ImageTextSnippetDataType20?) {}
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {}
    override fun onPageImpressionData(value: PaymentSnippetImpressionData?) {
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {}

    override fun onZTicketSnippetType2BottomButtonClicked(actionItemData: TicketSnippetType2Data?) {}

    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?) {}

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {}

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {}

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {}

    override fun onZV3ImageTextSnippetType53Clicked(snippetData: ZV3ImageTextSnippetDataType53?) {}
    override fun onImageTextSnippetType2RightButtonClicked(actionData: ActionItemData?) {}

    override fun onZTagLayout5Clicked(tagData: TagLayoutType5Data?) {}

    override fun onZTagLayout6Clicked(tagData: TagLayoutDataType6?) {}

    override fun onZV4ImageTextSnippetType8Clicked(snippetData: ZV4ImageTextSnippetDataType8?) {}

    override fun onZV4ImageTextSnippetType6Clicked(snippetData: ZV4ImageTextSnippetDataType6?) {}
    override fun onZV4ImageTextSnippetType6ButtonClicked(snippetData: ZV4ImageTextSnippetDataType6?) {}
    override fun onZV4ImageTextSnippetType6RightButtonClicked(snippetData: ZV4ImageTextSnippetDataType6?) {}

    override fun onZTicketSnippetType13Clicked(ticketType13Data: TicketSnippetType13Data?) {}
    override fun onZV3ImageTextSnippetType45Clicked(snippetData: ZV3ImageTextSnippetDataType45?) {
    }

    override fun onZV3ImageTextSnippetType12Clicked(snippetData: ZV3ImageTextSnippetDataType12?) {}

    /**
     * rating is a non-null Int, while the item action may be null.
     */
    override fun onZV4ImageTextSnippetType1RatingChanged(
        rating: Int,
        itemData: ActionItemData?
    ) {
    }

    override fun onZV4ImageTextSnippetType1Click(snippetData: ActionItemData?) {}

    /**
     * position is Int?, so the button can be reported without a position.
     */
    override fun onZV4ImageTextSnippetType1ButtonClick(
        buttonData: ButtonData?,
        position: Int?
    ) {
    }
    /**
     * The action may be null. The default neither stops nor starts auto-scroll.
     */
    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {}

    override fun onV3ImageTextType9CardClicked(currentItem: ActionItemData?) {}

    /**
     * id and tooltipState are both nullable. The default records neither, so no current gallery
     * item is tracked.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String?, tooltipState: Boolean?) {}
    /**
     * The view may be null. The default makes nothing zoomable.
     */
    override fun setImageZoomable(zoomData: View?) {}
    /**
     * buttonId is a non-null String. The type 43 callbacks that follow report focus, keyboard
     * actions, checkbox toggles and animation completion for the same snippet, all with empty
     * bodies.
     */
    override fun onZV3ImageTextSnippetType43ButtonClickHandled(data: V3ImageTextSnippetDataType43?, buttonId: String) {}

    override fun onZV3ImageTextSnippetType43FocusChanged(
        boolean: Boolean,
        hasFocus: V3ImageTextSnippetDataType43?
    ) {
    }

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(
        positiveExecute: Boolean,
        kwargs: ActionItemData?
    ) {
    }

    override fun onZV3ImageTextSnippetType43KeyboardCancel(cancelData: V3ImageTextSnippetDataType43?) {}

    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        buttonData: V3ImageTextSnippetDataType43?,
        forwardButtonId: String,
        cancelButtonId: SnippetPayload?
    ) {
    }

    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        boolean: Boolean,
        forwardButtonData: V3ImageTextSnippetDataType43?,
        forwardButtonPayload: String
    ) {
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(forwardButtonPayload: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(
        buttonId: String
    ) {
    }

    /**
     * Stores nothing, so hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation keeps returning
     * false after this is called with true.
     */
    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(isAnimating : Boolean) {}

    /**
     * cartItems is a List<*>?, so an override does not know its element type.
     */
    override fun trackCrystalVideoSnippetType1(eventName: String?, cartItems: List<*>?) {}

    /**
     * Pairs by name with getRequiredClickActionForV2Type72. Both defaults are inert: that one
     * returns null and this one runs nothing.
     */
    override fun triggerClickActionOnPermissionGrantedForV2Type72(itemData: ActionItemData?, currentClickAction: String?) {}

    /**
     * Stores nothing, so haveShownPureVegFleetCheckboxAnimation still answers false afterwards.
     */
    override fun setShownPureVegFleetCheckboxAnimation(isAnimating : Boolean) {}

    /**
     * Stores nothing, so haveShownSaveTipCheckboxAnimation still answers false afterwards.
     */
    override fun setShownSaveTipCheckboxAnimation(isAnimating: Boolean) {}

    override fun onZV3ImageTextSnippetType42Clicked(snippetData: ZV3ImageTextSnippetDataType42?) {}

    override fun onZV3ImageTextSnippetType42TagClicked(snippetData: ZV3ImageTextSnippetDataType42?) {}

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(snippetData: ZV3ImageTextSnippetDataType33?) {}

    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionItemData: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType33ButtonClick(bottomButtonData: ActionItemData?) {}

    /**
     * This ActionItemData? form and the ZV3ImageTextSnippetDataType33? form on the next member
     * share a name, so a bare null needs a cast.
     */
    override fun onZV3ImageTextSnippetType33Click(actionItemData: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType33Click(snippetData: ZV3ImageTextSnippetDataType33?) {}

    override fun onZInfoRailType14Clicked(snippetData: InfoRailType14Data?) {}
    override fun onZInfoRailType14BottomContainerClicked(snippetData: InfoRailType14Data?) {}

    override fun onZInfoRailType18Clicked(snippetData: ZInfoRailType18Data?) {}
    override fun onZInfoRailType18RightButtonClicked(snippetData: ZInfoRailType18Data?) {}

    override fun onZInfoRailType19RatingItemClicked(actionItemData: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType59Clicked(snippetData: V3ImageTextSnippetDataType59?) {}
    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) {}
    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(snippetData: ZV3ImageTextSnippetDataType57?) {}
    /**
     * Both parameters are typed Any?, so an override must cast each one before use.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(snippetData: Any?,    keyValuePairs:  Any?) {}

    override fun onZV2ImageTextSnippetType41ButtonClicked(bottomButtonData: ButtonData?) {}

    /**
     * Not an override. The delivery instructions data may be null.
     */
    fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {}

    /**
     * showTooltip has two overloads with different arities, so they never clash. showToolTip below
     * differs only in letter case, which Kotlin treats as a different name, so overriding one
     * leaves the others at their empty defaults.
     */
    override fun showTooltip(view: View, data: ZTooltipDataContainer?) {}

    override fun showTooltip(data: TooltipActionData?, clientViewTag: Int, view: View) {}
    /**
     * The default never invokes the TooltipUtils.Callback, so a caller waiting on it gets no call.
     */
    override fun showToolTip(
        position : String?,
        view : View?,
        clientViewTag : ZTooltipDataContainer?,
        callback : TooltipUtils.Callback
    ) {}

    override fun showToolTipOnOrderHistorySnippetType2(position : String?, view : View?, clientViewTag : ZTooltipDataContainer?) {}
    /**
     * The video tracking hooks receive positions as the caller supplies them. The defaults record
     * nothing, so no tracking event leaves this object unless an implementer overrides them.
     */
    override fun trackVideoLag(progress: BaseVideoData?, previousPosition: Long, currentPosition: String?) {}

    override fun trackVideoShowcaseClicked(cartItems: List<*>?, position: Long) {}

    override fun trackError(progress: BaseVideoData?) {}

    override fun trackPlay(progress: BaseVideoData?, previousPosition: Long, currentPosition: Long, playPosition: Boolean, trackingPosition: Boolean) {}

    override fun trackPause(progress: BaseVideoData?, previousPosition: Long, currentPosition: Long, playPosition: Boolean, trackingPosition: Boolean) {}

    override fun trackSoundToggle(progress: BaseVideoData?, previousPosition: Boolean, currentPosition: Long) {}

    /**
     * playPosition is a Double? here, not a Long as in the video tracking hooks above.
     */
    override fun trackAudioSaved(data: TrackingData?, playPosition: Double?) {}

    override fun trackAudioDeleted(trackingData: TrackingData?) {}

    /**
     * Four values arrive, three of them Booleans. The default saves nothing.
     */
    override fun saveButtonState(positiveExecute: Boolean, kwargs: ZTipPillViewData?, hasFocus: Boolean, stopAnimation: Boolean) {}

    /**
     * The only default in this interface that answers true. Every id, null included, is told to
     * animate, so a checkbox animation replays unless an implementer tracks completion.
     */
    override fun shouldAnimateCheckboxAnimation(buttonId: String?): Boolean = true

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {}
    override fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType58Clicked(snippetData: ImageTextSnippetDataType58?) {}

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(snippetData: V3ImageTextSnippetDataType59?) {}

    /**
     * Not an override, and the offer data is non-null.
     */
    fun resetOfferPositionsOnCollapse(offerData: CrystalOfferSnippetData) {}
    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?) {

    }

    override fun onZTextFieldType6InputFieldFocusChange(snippetData: TextFieldSnippetType6Data?) {}
    override fun onZTextFieldType6RightIconClicked(snippetData: TextFieldSnippetType6Data?) {}
    override fun onZV3ImageTextSnippetType25Clicked(snippetData: ZV3ImageTextSnippetDataType25?) {}
    /**
     * Both arguments may be null, so a pill tap can be reported without a position.
     */
    override fun onZTextFieldType6PillClicked(position: Int?, pillData: TextFieldSnippetType6Data.PillData?) {}

    override fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?) {}

    /**
     * Not an override. The action may be null.
     */
    fun onZInputType3TimerEnd(actionItemData: ActionItemData?) {}

    override fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?) {}

    override fun onZCheckBoxType5Clicked(actionItemData: ActionItemData?) {}

    override fun onZCheckBoxType5SuffixIconClicked(actionItemData: ActionItemData?) {}

    override fun onZCheckBoxType5CheckboxToggled(boxData: CheckBoxSnippetType5Data?) {
    }

    /**
     * isSelected is non-null, while the checkbox data may be null.
     */
    override fun onZCheckBoxType8CheckboxToggled(
        isSelected: Boolean,
        clickTrackingData: CheckboxSnippetType8Data?
    ) {
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData?) {}

    override fun onZTextButtonSnippetType6TitleClicked(actionItemData: ActionItemData?) {}

    override fun onZTextButtonSnippetType6LeftButtonClicked(actionItemData: ActionItemData?) {}

    override fun onZTextButtonSnippetType6RightButtonClicked(actionItemData: ActionItemData?) {}

    override fun onZHorizontalSliderProgressValueChanged(sliderData: HorizontalSliderSnippetData?) {}

    override fun onZV2ImageTextSnippetType27StepperIncrease(stepperData: ZV2ImageTextSnippetDataType27?) {}

    override fun onZV2ImageTextSnippetType27StepperDecrease(stepperData: ZV2ImageTextSnippetDataType27?) {}

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(actionItemData: ActionItemData?) {}

    override fun onZV3VideoTextSnippetType45Clicked(snippetData: ZV3VideoTextSnippetDataType45?) {}

    /**
     * Empty, so no country code selection starts from this call, whatever data is passed.
     */
    override fun startCountryCodeSelection(selectCountryCodeActionData: SelectCountryCodeActionData?) {
    }

    override fun onZV2ImageTextSnippetType74Clicked(view: View?, snippetData: V2ImageTextSnippetDataType74?) {}

    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData?, key: String?, itemId: String?) {}

    override fun onZViewPagerSnippetType2ItemSelected(key: String?, itemId: String?) {}

    override fun onZV3ImageTextSnippetType57ButtonClick(actionItemData: ZV3ImageTextSnippetDataType57?) {}

    /**
     * Not overrides. Scroll and impression of the participants details take no arguments.
     */
    fun onParticipantsDetailsScroll() {}
    fun onParticipantsDetailsImpression() {}

    /**
     * Combines the shared snippet interaction handler with the payment snippet interactions.
     * Callbacks not overridden here use the default implementations of the parent interfaces.
     */

    override fun onHorizontalProgressUpdated(item: BackgroundColorProvider?) {}

    /**
     * Empty. onTimerFinish further down is a different member that forwards to InteractionHandler,
     * so the two names behave differently by default.
     */
    override fun onTimerFinished(data: ActionItemData?) {}

    override fun onButtonInteraction(buttonData: ButtonData?) {}

    override fun onFrameLayoutClicked() {
        /* DO NOTHING */
    }

    /**
     * From here to onV2Res10HeaderContainerClicked, each override passes its arguments unchanged
     * to InteractionHandler's default through super<InteractionHandler>. The effect is whatever
     * that default does. The qualified form names which parent's body runs.
     */
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) { super<InteractionHandler>.onSwitchClicked(view, data) }

    /**
     * tabItemData may be null, while baseTabSnippetData is required.
     */
    override fun onTabSnippetItemUnSelected(baseTabSnippetData: TabSnippetData, tabItemData: TabItemData?) { super<InteractionHandler>.onTabSnippetItemUnSelected(baseTabSnippetData, tabItemData) }

    override fun onTextFieldType5SnippetItemClicked(clickAction: ActionItemData) { super<InteractionHandler>.onTextFieldType5SnippetItemClicked(clickAction) }

    /**
     * The first right button of text snippet type 15 forwards here, while the second right
     * button's callback further up has an empty body of its own.
     */
    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) { super<InteractionHandler>.onTextSnippetType15RightButtonClicked(data) }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) { super<InteractionHandler>.onTextSnippetType20Clicked(data) }

    override fun onTextSnippetType21Clicked(data: ActionItemData?) { super<InteractionHandler>.onTextSnippetType21Clicked(data) }

    override fun onTextSnippetType21RightIconClicked(data: ActionItemData?) { super<InteractionHandler>.onTextSnippetType21RightIconClicked(data) }

    override fun onTextSnippetType22Clicked(data: ActionItemData?) { super<InteractionHandler>.onTextSnippetType22Clicked(data) }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) { super<InteractionHandler>.onTextSnippetType3Click(data) }

    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, sourceData: ActionSourceData?) { super<InteractionHandler>.onTextSnippetType3RightIconClick(data, sourceData) }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) { super<InteractionHandler>.onTicketSnippetType12Clicked(data) }

    override fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) { super<InteractionHandler>.onTicketSnippetType12RightTagClicked(data) }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) { super<InteractionHandler>.onTicketSnippetType5BottomContainerButtonClicked(data) }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) { super<InteractionHandler>.onTicketSnippetType5Clicked(data) }

    override fun onTicketSnippetType5RightIconClicked(text: String?, view: View, data: IconData?) { super<InteractionHandler>.onTicketSnippetType5RightIconClicked(text, view, data) }

    override fun onTicketSnippetType7Click(data: ActionItemData?) { super<InteractionHandler>.onTicketSnippetType7Click(data) }

    override fun onTimelineType3CheckBoxClicked(data: TimelineData?, timelineType3Data: TimelineType3Data?) { super<InteractionHandler>.onTimelineType3CheckBoxClicked(data, timelineType3Data) }

    override fun onTimelineType3Clicked(timelineType3Data: TimelineType3Data?) { super<InteractionHandler>.onTimelineType3Clicked(timelineType3Data) }

    override fun onTimelineType3HeaderLongClicked(timelineType3Data: TimelineType3Data?) { super<InteractionHandler>.onTimelineType3HeaderLongClicked(timelineType3Data) }

    override fun onTimelineType3InstructionEdit(data: TimelineData?, timelineType3Data: TimelineType3Data?) { super<InteractionHandler>.onTimelineType3InstructionEdit(data, timelineType3Data) }

    override fun onTimelineType3RightButtonClicked(data: ButtonData?) { super<InteractionHandler>.onTimelineType3RightButtonClicked(data) }

    override fun onTimelineType3RightIconClicked(data: TimelineData?, timelineType3Data: TimelineType3Data?) { super<InteractionHandler>.onTimelineType3RightIconClicked(data, timelineType3Data) }

    /**
     * Forwards to InteractionHandler, unlike the similarly named onTimerFinished above, which is
     * empty.
     */
    override fun onTimerFinish(data: ActionItemData?) { super<InteractionHandler>.onTimerFinish(data) }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) { super<InteractionHandler>.onTimerSnippetDataType5Clicked(data) }

    override fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) { super<InteractionHandler>.onTimerSnippetType4ButtonClicked(data) }

    override fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) { super<InteractionHandler>.onTimerSnippetType4TimerCompleted(data) }

    override fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) { super<InteractionHandler>.onTimerSnippetType5TimerCompleted(data) }

    override fun onTimerSnippetType8CountdownEnded(data: ActionItemData?) { super<InteractionHandler>.onTimerSnippetType8CountdownEnded(data) }

    override fun onTimerType6Clicked(data: ActionItemData?) { super<InteractionHandler>.onTimerType6Clicked(data) }

    override fun onTimerType6TagClicked(data: ActionItemData?) { super<InteractionHandler>.onTimerType6TagClicked(data) }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) { super<InteractionHandler>.onTipsSnippetType1ApplyClicked(data) }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) { super<InteractionHandler>.onTipsSnippetType1CheckBoxClick(isChecked, data) }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) { super<InteractionHandler>.onTipsSnippetType2ApplyClicked(data) }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, text: String?) { super<InteractionHandler>.onTipsSnippetType2TipClicked(data, text) }

    override fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, data: ActionItemData?, type: TipsSnippetDataType3?) { super<InteractionHandler>.onTipsSnippetType3CheckBoxClick(isChecked, data, type) }

    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, data1: ActionItemData?) { super<InteractionHandler>.onTipsSnippetType3CustomCardAmountEntered(data, data1) }

    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, isChecked: Boolean) { super<InteractionHandler>.onTipsSnippetType3CustomCardTipClicked(data, isChecked) }

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) { super<InteractionHandler>.onTipsSnippetType3SuffixIconClicked(data) }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isChecked: Boolean) { super<InteractionHandler>.onTipsSnippetType3TipClicked(data, isChecked) }

    override fun onTipsSnippetType3ToggleKeyboard(isChecked: Boolean, view: View, type: TipsSnippetDataType3?) { super<InteractionHandler>.onTipsSnippetType3ToggleKeyboard(isChecked, view, type) }

    /**
     * sourceId is a non-null String. All three arguments are forwarded unchanged.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) { super<InteractionHandler>.onToggleInteracted(data, sourceId, view) }

    override fun onToggleSnippetTittleClicked(data: ActionItemData?) { super<InteractionHandler>.onToggleSnippetTittleClicked(data) }

    override fun onToggleSnippetType1Toggled(type: ToggleSnippetDataType1?) { super<InteractionHandler>.onToggleSnippetType1Toggled(type) }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) { super<InteractionHandler>.onTooltipSnippetType1Clicked(data) }

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) { super<InteractionHandler>.onTooltipSnippetType2Clicked(data) }

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) { super<InteractionHandler>.onTooltipSnippetType3Clicked(data) }

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) { super<InteractionHandler>.onTooltipSnippetType4Clicked(data) }

    override fun onTopRightCircularIconClicked(text: String?, anchorView: View, data: IconData?) { super<InteractionHandler>.onTopRightCircularIconClicked(text, anchorView, data) }

    override fun onTopRightIconClicked(text: String?, data: ActionItemData?) { super<InteractionHandler>.onTopRightIconClicked(text, data) }

    /**
     * Forwards, while the ImageData overload earlier is empty. Which one runs depends on the
     * compile-time type of the argument, and a bare null lands here.
     */
    override fun onTopRightImageClicked(image: ImageClickData?) { super<InteractionHandler>.onTopRightImageClicked(image) }

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) { super<InteractionHandler>.onType27ButtonClicked(data) }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) { super<InteractionHandler>.onType28ItemClicked(type) }

    override fun onType29ButtonClicked(data: ActionItemData?) { super<InteractionHandler>.onType29ButtonClicked(data) }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) { super<InteractionHandler>.onType29ItemClicked(data) }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) { super<InteractionHandler>.onType39InfoClicked(data) }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) { super<InteractionHandler>.onType39ItemClicked(data) }

    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, sourceData: ActionSourceData?) { super<InteractionHandler>.onType39RightButtonClicked(data, sourceData) }

    /**
     * The view arrives as a non-null WeakReference<View>, but its referent may already be cleared
     * by the time the parent default reads it.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) { super<InteractionHandler>.onType39ViewImpression(view, data) }

    override fun onType47ItemButtonClicked(data: ActionItemData?) { super<InteractionHandler>.onType47ItemButtonClicked(data) }

    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) { super<InteractionHandler>.onV2ImageTextSnippetType10StepperIncrement(type) }

    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) { super<InteractionHandler>.onV2ImageTextSnippetType10TopButtonClicked(type) }

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ImageTextSnippetDataType162?) { super<InteractionHandler>.onV2ImageTextSnippetType16StepperIncrement(data) }

    override fun onV2ImageTextSnippetType37RightButtonClicked(type: V2ImageTextSnippetDataType37?, data: ActionItemData?) { super<InteractionHandler>.onV2ImageTextSnippetType37RightButtonClicked(type, data) }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) { super<InteractionHandler>.onV2ImageTextSnippetType37SnippetClicked(data) }

    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, sourceData: ActionSourceData?) { super<InteractionHandler>.onV2ImageTextSnippetType60RightButtonClicked(data, sourceData) }

    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) { super<InteractionHandler>.onV2ImageTextSnippetType67PageSelected(position, data) }

    override fun onV2ImageTextSnippetType69ItemViewed(type: V2ImageTextSnippetDataType69?) { super<InteractionHandler>.onV2ImageTextSnippetType69ItemViewed(type) }

    override fun onV2ImageTextSnippetType70Clicked(data: V2ImageTextSnippetType70Data2?) { super<InteractionHandler>.onV2ImageTextSnippetType70Clicked(data) }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) { super<InteractionHandler>.onV2ImageTextSnippetType79LeftButtonClicked(data) }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) { super<InteractionHandler>.onV2ImageTextSnippetType79RightIconClicked(data) }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) { super<InteractionHandler>.onV2ImageTextSnippetType79RightImageClicked(data) }

    /**
     * The last of the forwarding overrides.
     */
    override fun onV2Res10HeaderContainerClicked(data: ActionItemData?) { super<InteractionHandler>.onV2Res10HeaderContainerClicked(data) }


    /**
     * Returns no handler by default. getOnErrorStateRetryActionClickHandler()?.invoke(data)
     * therefore does nothing here, and a caller must null-check before invoking.
     */
    fun getOnErrorStateRetryActionClickHandler(): ((UniversalActionData) -> Unit)? = null

    /**
     * The one override here that does more than forward: the parent default runs, then the snippet
     * state is updated. onV2ImageTextSnippetType19ImageClicked below only forwards.
     */
    override fun onV2ImageTextSnippetType40ButtonClicked(
        data: ActionItemData?,
        dataV2: ButtonData?,
    ) {
        // Runs first, so whatever the parent default does with the tap happens before the state
        // change below.
        super<InteractionHandler>.onV2ImageTextSnippetType40ButtonClicked(data, dataV2)
        // When getInternalSnipInterface() returns null, the ?. call skips the update. Otherwise
        // the state is keyed by the value ValuesProvider.getSnippetDiffId builds from data?.id and
        // STATE_NORMAL, so a null action passes a null id into that builder.
        getInternalSnipInterface()?.updateSnippetState(
            data,
            ValuesProvider.getSnippetDiffId(
                data?.id,
                ValuesProvider.STATE_NORMAL,
            ),
        )
    }

    /**
     * Only forwards. onZV2ImageTextSnippetType19ImageClicked is a separate empty member with the
     * same argument types.
     */
    override fun onV2ImageTextSnippetType19ImageClicked(
        data: ActionItemData?,
        dataType: V2ImageTextSnippetDataType19?,
    ) {
        super<InteractionHandler>.onV2ImageTextSnippetType19ImageClicked(data, dataType)
    }

    /**
     * Only the URL change of video snippet type 36 forwards to InteractionHandler. The members
     * after it end here.
     */
    override fun onZV3VideoSnippetType36VideoUrlChanged(videoUrl: String?) {
        super<InteractionHandler>.onZV3VideoSnippetType36VideoUrlChanged(videoUrl)
    }

    /**
     * connectionState is a plain Int. Like the replay, retry, sound and play toggles after it, it
     * is dropped by the default.
     */
    override fun onZV3VideoSnippetType36ConnectionToggled(connectionState: Int) {}
    override fun onZV3VideoSnippetType36ReplayClick() {}
    override fun onZV3VideoSnippetType36RetryClick(videoUrl: String?) {}
    override fun onZV3VideoSnippetType36SoundToggle(isSoundOn: Boolean) {}
    override fun onZV3VideoSnippetType36Toggle(isPlaying: Boolean) {}

    /**
     * Not overrides: the plain fun members from here to v2ImageTextSnippetType68Clicked are new to
     * this interface, and all have empty bodies. This one takes the same flag as updateButtonState
     * but is a separate member.
     */
    fun updateLeftButtonEnabledState(isEnabled: Boolean) {}
    fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {}
    fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {}
    fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?) {}
    fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) {}
    /**
     * data is a non-null MuteableSnippetData, the same type one of the onMuteButtonClicked
     * overloads accepts.
     */
    fun v2ImageTextSnippetType68Clicked(data: MuteableSnippetData) {}

    /** False: no video has ended playback unless an implementer says so. */
    fun videoPlaybackEnded(): Boolean = false
}
