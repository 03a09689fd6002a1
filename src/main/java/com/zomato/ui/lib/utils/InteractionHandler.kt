/*
 * Collects snippet callbacks as members with default bodies: most are declared here, and the rest
 * come from the listener interfaces it extends. Kotlin interfaces hold no fields. Members shaped
 * like setters, such as the setShown… and update… calls, the interactiveSnippetType1Update… calls
 * and setControlIndicatorListener, therefore keep nothing unless an implementor stores the value.
 * Matching queries keep their fixed false or null until both sides are overridden. Many callbacks
 * share a name and differ only in the type of data they carry, so the compiler picks one from the
 * argument's static type at each call site, and a bare null can be ambiguous. A group of members
 * repeats the signatures of Media3's Player.Listener. Six members marked override give defaults to
 * callbacks declared by the supertypes.
 */
package com.zomato.ui.lib.utils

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
import com.zomato.ui.atomiclib.data.interfaces.ActionHandler
import com.zomato.ui.atomiclib.data.interfaces.ActionListener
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
import com.zomato.ui.atomiclib.utils.rv.ActionItemClickListener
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
import com.zomato.ui.lib.organisms.snippets.accordion.type17.AccordionSnippetType17View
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
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetView
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type10.CrystalSnippetType10
import com.zomato.ui.lib.organisms.snippets.crystal.type11.CrystalSnippetType11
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
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType14View
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType9BottomContainerData
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.HorizontalSliderSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionSnippetType3Listener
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextType10Interaction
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextType9Interaction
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetType46Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetType55Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.V3ImageTextSnippetType40Listener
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
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Listener
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultiLineSnippetType1View
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.MultiLineTextSnippetType12View
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2BottomContainerData
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.password.PasswordEditTextSnippet
import com.zomato.ui.lib.organisms.snippets.pill.PillSnippetType1View
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1View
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
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonSnippetType5
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6Listener
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type18.TextSnippetType18Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Listener
import com.zomato.ui.lib.organisms.snippets.textsnippet.type21.TextSnippetType21InteractionListener
import com.zomato.ui.lib.organisms.snippets.textsnippet.type22.TextSnippetType22InteractionListener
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
import com.zomato.ui.lib.organisms.snippets.ticket.type7.ZTicketSnippetType7ViewConfig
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
import payments.zomato.paymentkit.common.CheckBoxTextDataType3
import payments.zomato.paymentkit.common.CheckBoxType4Data
import payments.zomato.paymentkit.common.ControlIndicatorListener
import payments.zomato.paymentkit.common.ImageTextSnippetType46
import payments.zomato.paymentkit.common.ImageTextSnippetType47Data
import payments.zomato.paymentkit.common.PaymentIconTextSnippetDataType2
import payments.zomato.paymentkit.common.PaymentSnippetImpressionData
import payments.zomato.paymentkit.common.ReorderCardData
import payments.zomato.paymentkit.common.TextSnippetDataType42
import payments.zomato.paymentkit.common.TopHeaderSnippetData
import payments.zomato.paymentkit.common.UniversalActionData
import payments.zomato.paymentkit.common.V4ImageTextTypeReorder
import payments.zomato.paymentkit.common.ZAddressSnippetData
import payments.zomato.paymentkit.common.ZCrystalSnippetDataTypeInternal

/**
 * The UI library's one handler for snippet callbacks: a screen hands a single InteractionHandler to
 * every snippet it lists, and each snippet reports its clicks, impressions and state changes through
 * it. It joins the built snippet listener interfaces below and declares the callbacks of the other
 * snippets itself. Every member it declares does nothing (or answers false or null), so an
 * implementor overrides only the callbacks it handles.
 */
interface InteractionHandler :
    TextSnippetType22InteractionListener,
    TextSnippetType20Listener,
    TextSnippetType21InteractionListener,
    MultiLineSnippetType1View.InteractionListener,
    MultiLineTextSnippetType12View.ActionListener,
    ClickListener,
    V2ImageTextSnippetType46Listener,
    ImageTextType10Interaction,
    V2ImageTextSnippetType64Listener,
    V2ImageTextSnippetType64ClickListener,
    V3ImageTextSnippetType40Listener,
    V2ImageTextInteraction,
    V2ImageTextType9Interaction,
    V2ImageTextSnippetDataType59ClickListener,
    V2ImageTextSnippetDataType59Listener,
    ProgressSnippetType1View.InteractionListener,
    TextButtonSnippetType6Listener,
    TextButtonSnippetType5.Listener,
    InfoRailType4Listener,
    CrystalSnippetType10.InteractionListener,
    CrystalSnippetType11.InteractionListener,
    CounterSnippetView.Interaction,
    PillSnippetType1View.InteractionListener,
    AccordionSnippetType17View.InteractionListener,
    HeaderSnippetType14View.Config,
    ZTicketSnippetType7ViewConfig,
    ActionSnippetType3Listener,
    ActionHandler,
    ActionListener,
    ActionItemClickListener {
    /**
     * Takes only the button's action item, which may be null, and no snippet data, so an override
     * cannot tell from this call alone which snippet's button was pressed.
     */
    fun handleButtonClickInteraction(actionData: ActionItemData?) {}
    /**
     * Shares its name and parameter count with the MastHeadVideoSnippetDataType1 overload further
     * down, and the compiler chooses between them by the static type of the second argument. A
     * call written as handleSoundStateChanged(true, null) is therefore ambiguous and fails to
     * compile; the null needs a type, as in null as ResTopHeaderData?.
     */
    fun handleSoundStateChanged(isMuted: Boolean, data: ResTopHeaderData?) {}
    /**
     * Has exactly the same parameter types as onDropdownItemClicked, a form field and an action
     * item, both nullable. The two are still separate methods, so overriding this one leaves
     * dropdown picks at their default.
     */
    fun onRadioButtonClicked(data: FormFieldDataType2?, selectedData: ActionItemData?) {}
    fun onImageTextV2Type23DeleteIconClick(actionData: ActionItemData?) {}
    /**
     * Accepts a nullable TextFieldData, unlike handleKeyboardBackPressed below, so an override has
     * to handle a call that names no field.
     */
    fun handleFormField(item: TextFieldData?) {}
    /**
     * An exception handed here goes nowhere by default, not even to a log, so a screen that wants
     * such failures recorded or printed has to override this. The exception itself may also be
     * null.
     */
    fun logAndPrintException(e: Exception?) {}
    /**
     * Its TextFieldData is non-null, so a Kotlin caller must have the field in hand before
     * calling, whereas handleFormField just above accepts null.
     */
    fun handleKeyboardBackPressed(data: TextFieldData) {}
    /**
     * One of many members here whose only parameter is an ActionItemData?, including
     * handleClickAction, onSnippetClicked and onSnippetViewClicked. Each is a distinct method, so
     * overriding one of them does not route the others to it.
     */
    fun onClickActionTriggered(actionData: ActionItemData?) {}
    /**
     * The flag is a nullable Boolean, so an override has three cases to cover: true, false and
     * null. A null carries no expanded state at all, and a test like isExpanded == true counts it
     * as not expanded.
     */
    fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {}
    fun onAccordion8TitleButtonClicked(actionData: ActionItemData?) {}
    /**
     * The title, right and bottom buttons of this accordion each report through their own member
     * with the same parameter. Overriding one button's callback does not cover the other two.
     */
    fun onAccordion8RightButtonClicked(actionData: ActionItemData?) {}
    fun onAccordion8BottomButtonClicked(actionData: ActionItemData?) {}
    /**
     * Receives the accordion's data together with a separate action item.
     * handleAccordionSnippetType15Tap below receives only the data, so the two calls cannot be
     * told apart by their first argument alone.
     */
    fun handleAccordionSnippetType15RightButtonTap(data: AccordionSnippetDataType15?, actionData: ActionItemData?) {}
    fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {}
    fun handleAccordionSnippetType15Tap(data: AccordionSnippetDataType15?) {}
    fun handleAccordionSnippetType7Tap(item: AccordionSnippetDataType7?) {}
    fun handleAccordionSnippetType5Tap(item: AccordionSnippetDataType5?) {}
    /**
     * The parameter is named item but holds the whole accordion data, which may be null.
     */
    fun onAccordionSnippetType1ExpandClicked(item: AccordionSnippetDataType1?) {}
    fun onAccordionSnippetType12ItemClicked(actionData: ActionItemData?) {}
    /**
     * Passes a ButtonData, not an ActionItemData like its neighbour
     * onAccordionSnippetType17RightIconClick, so an override reads whatever it needs from the
     * button object.
     */
    fun onAccordionSnippetType17ButtonClick(buttonData: ButtonData?) {}
    fun onAccordionSnippetType17RightIconClick(actionData: ActionItemData?) {}
    /**
     * The rating is a nullable Int, so an override must decide what a null rating means before
     * comparing it with a number. The third parameter, named data, is a plain String and not a
     * snippet data object.
     */
    fun onAddRattingSnippetType1RatingChanged(actionData: ActionItemData?, rating: Int?, data: String?) {}
    /**
     * Unlike the type-1 rating callback just above, this one carries no String, only the action
     * and a nullable rating.
     */
    fun onAddRattingSnippetType2RatingChanged(actionData: ActionItemData?, rating: Int?) {}
    fun onAddRatingSnippetType2BottomButtonClicked(actionData: ActionItemData?) {}
    fun onBGActionButtonClicked(actionData: ActionItemData?) {}
    fun onCartItemSnippetType1ButtonClicked(actionData: ActionItemData?) {}
    fun onCartItemSnippetType1HorizontalImageClicked(actionData: ActionItemData?) {}
    /**
     * Neither stepper call carries a quantity, only the action item. Any running count therefore
     * has to live in the implementor, because the interface has no field to hold it.
     */
    fun onCartItemSnippetType1StepperDecrement(actionData: ActionItemData?) {}
    fun onCartItemSnippetType1StepperIncrement(actionData: ActionItemData?) {}
    fun onChangePaymentClicked(actionData: ActionItemData?) {}
    /**
     * Carries only the action item and no checked flag, so the new state of the checkbox is not
     * part of this call.
     */
    fun onCheckboxStateChanged(actionData: ActionItemData?) {}
    fun onCustomIconViewClicked(actionData: ActionItemData?) {}
    fun onActionItem1Clicked(actionData: ActionItemData?) {}
    /**
     * All six parameters are nullable and none has a default value, so every caller passes all
     * six, with null where a value is absent. An override may thus get a click event with no
     * action at all, and it must check each argument before use.
     */
    fun handleClickActionEvent(actionItemData: ActionItemData?, clickHandlerData: SnippetClickHandlerData?, sourceData: ActionSourceData?, actionMarker: ActionMarker?, serializableMarker: SerializableMarker?, clickedView: View?) {}
    fun handleMastHeadScratchCardClickEvent(actionData: ActionItemData?, data: MastHeadScratchCardDataType1?) {}
    fun onActionItem2Clicked(actionData: ActionItemData?) {}
    /**
     * The first of four onBottomButtonClicked overloads. Three of them take a single nullable
     * argument (this one, CrystalSnippetDataType1? and V2ImageTextSnippetDataType10?), so
     * onBottomButtonClicked(null) does not compile until the null is given a type.
     */
    fun onBottomButtonClicked(sectionHeaderItem: SectionHeaderVR.Data?) {}
    fun onEditButtonClick(actionData: ActionItemData?) {}
    fun onErrorStateChanged(showError: Boolean) {}
    fun onErrorButtonClicked(buttonData: ButtonData?) {}
    /**
     * Requires a non-null ApiCallActionData, while every argument of fetchOptionsData below may be
     * null. A Kotlin caller must therefore hold the request data before it can ask for a cancel.
     */
    fun cancelFetchOptionsData(actionData: ApiCallActionData) {}
    /**
     * The first parameter is typed String?, so an override receives text, or null, and never a
     * view to update.
     */
    fun onSuggestedAmountClick(suggestedAmountTextView: String?, data: TipsSnippetDataType3?) {}
    fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {}
    /**
     * Takes five arguments, the first a non-null Boolean and the other four nullable, so an
     * override can get an option code without a name, or the reverse.
     */
    fun onAudioInstructionUpdated(isUpdated: Boolean, data: InstructionsV4Data?, optionCode: String?, optionName: String?, sourceData: ActionSourceData?) {}
    fun onAudioPillClick(data: LocationAudioData?) {}
    fun onAudioPillCancelled(actionData: ActionItemData?) {}
    fun onCheckBox3Tapped(isChecked: Boolean, data: ImageTextCheckBox3Data?) {}
    /**
     * Takes no arguments, so the call alone cannot say which item was tapped.
     * handleV4Type2SnippetClick further down is the member that carries an action item.
     */
    fun onV4Type2SnippetItemTapped() {}
    /**
     * Ignores its argument and answers false whether it is passed true or false. With the default
     * in place, a query for a new selection therefore always gets false.
     */
    fun isRadioButtonSnippet4NewSelectedValueAllowed(isNewSelectedValueAllowed: Boolean): Boolean = false
    /**
     * Answers false until overridden, and setShownSaveTipCheckboxAnimation further down keeps
     * nothing by default. Calling that setter therefore never changes this answer, and an
     * implementor that wants the flag to stick must store it and override both members.
     */
    fun haveShownSaveTipCheckboxAnimation(): Boolean = false
    /**
     * Same shape as the type-4 check above. Called with true, the default still returns false, so
     * only an override can let a new selection through this query.
     */
    fun isRadioButtonSnippet3NewSelectedValueAllowed(isNewSelectedValueAllowed: Boolean): Boolean = false
    /**
     * Paired by name with setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation. Neither
     * default stores anything, so this keeps answering false however often the setter is called.
     */
    fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean = false
    /**
     * The same pattern as the save-tip flag: with the defaults,
     * setShownPureVegFleetCheckboxAnimation(true) is followed by this still answering false.
     */
    fun haveShownPureVegFleetCheckboxAnimation(): Boolean = false
    fun onCheckboxInstructionPillClicked(data: InstructionsV4Data?, itemData: ImageTextCheckBox3Data?, linkText: String?, sourceData: ActionSourceData?) {}
    fun onSelectButtonTapped(parent: String?) {}
    fun onScheduleTimeTapped() {}
    /**
     * Begins with a capital O, unlike most members here. An override must copy that spelling
     * exactly, because a lower-case name would not match and would not compile with override.
     */
    fun OnImageTextSnippet13RightIconClicked(actionData: ActionItemData?) {}
    fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13?) {}
    fun blockRefresh(block: Boolean) {}
    fun changeZInputType4BottomButtonState(isEnabled: Boolean) {}
    /**
     * All three arguments may be null, so an override can be asked for options with no snippet, no
     * dropdown data and no query text.
     */
    fun fetchOptionsData(snippetData: DropdownSnippetData?, dropdownData: ZDropdownLayoutData?, query: String?) {}
    fun fireDeeplink(deeplink: String?) {}
    /**
     * Answers null by default, so every caller has to treat a null action as a possible result
     * whenever the screen has not overridden this.
     */
    fun getRequiredClickActionForV2Type72(data: V2ImageTextSnippetDataType72?): ActionItemData? = null
    /**
     * A Long? whose default is null, a value distinct from 0L. A caller that writes
     * getThrottledClickInterval() ?: someDefault substitutes its own interval only in the null
     * case, while an override returning 0 gives an interval of zero.
     */
    fun getThrottledClickInterval(): Long? = null
    /**
     * One of several members with the lone parameter ActionItemData?. Kotlin binds each call to
     * the named method, so an override of this one is never reached through a call to
     * onSnippetClicked or onClickActionTriggered.
     */
    fun handleClickAction(actionData: ActionItemData?) {}
    fun handleDropdownClick(actionData: ActionItemData?) {}
    fun handleImageTextType14V2Clickaction(actionData: ActionItemData?) {}
    /**
     * The second argument is typed only as RecyclerItemData, so an override needs an is check or
     * as? to reach the fields of any particular snippet type.
     */
    fun handleMastHeadClickAction(actionData: ActionItemData?, data: RecyclerItemData?) {}
    fun handleMultilineTextSnippetType4ClickAction(actionData: ActionItemData?) {}
    fun handlePreSelectedRadioButtonSnippet7(data: RadioButtonDataType7?) {}
    fun handleResCardType3ClickActions(actionData: ActionItemData?) {}
    /**
     * Both arguments are nullable, and the trackable and the pager item arrive separately rather
     * than as one object.
     */
    fun handleScrollEventTracking(trackable: Trackable?, itemData: ViewPagerItemData?) {}
    /**
     * The MastHeadVideoSnippetDataType1 twin of the earlier handleSoundStateChanged. Calls with a
     * typed argument of either class resolve cleanly; only an untyped null clashes.
     */
    fun handleSoundStateChanged(isMuted: Boolean, data: MastHeadVideoSnippetDataType1?) {}
    fun handleV2ImageTextSnippetType16Tap(data: ImageTextSnippetDataType162?) {}
    fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {}
    fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?) {}
    fun handleV341PillsClickAction(actionData: ActionItemData?) {}
    fun handleV4Type2SnippetClick(actionData: ActionItemData?) {}
    /**
     * duration is a non-null Int while playedDuration is a nullable Long. An override must handle
     * the null case, for example with playedDuration ?: 0L, before doing any arithmetic with the
     * two.
     */
    fun handleVideoDurationTracking(trackable: Trackable?, duration: Int, playedDuration: Long?) {}
    fun handleZV2ImageTextSnippetType27ViewClick(actionData: ActionItemData?, data: ZV2ImageTextSnippetDataType27?) {}
    /**
     * Carries no value and returns nothing. Any counter it is meant to bump must be a field of the
     * implementor, since an interface cannot declare state.
     */
    fun incrementMediaRequestCount() {}
    fun interactiveSnippetType1AnimationEnd(actionData: ActionItemData?) {}
    /**
     * The button state comes as a nullable String beside an isSelected flag that is never null, so
     * the two can disagree, for example isSelected true with a null state.
     */
    fun interactiveSnippetType1ButtonClick(data: InteractiveSnippetDataType1?, buttonState: String?, isSelected: Boolean) {}
    fun interactiveSnippetType1HeadRadioButtonClick() {}
    fun interactiveSnippetType1TailRadioButtonClick() {}
    /**
     * Like the other interactiveSnippetType1Update… calls, this hands a value to the implementor
     * to keep. The interface has no member that reads it back, so only the implementor's own code
     * can later use the stored flag.
     */
    fun interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed: Boolean) {}
    fun interactiveSnippetType1UpdateButtonState(buttonState: String?) {}
    fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) {}
    fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {}
    fun onAnimationComplete(id: String?) {}
    /**
     * Matches the signature of Media3's Player.Listener callback of the same name. A class
     * implementing both interfaces therefore inherits two default bodies, and Kotlin then requires
     * it to override the member itself.
     */
    fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}
    /**
     * Another Player.Listener signature. The same rule applies: a class that also implements
     * Player.Listener must write its own override of this member.
     */
    fun onAudioSessionIdChanged(audioSessionId: Int) {}
    /**
     * Player.Commands is Media3's set of allowed player commands; this member takes the same
     * argument as the Player.Listener callback of this name.
     */
    fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
    /**
     * Takes the same arguments as onBillBoardType1PageSelected, an Int index and nullable item
     * data. The two remain separate, so a click and a page change reach different methods.
     */
    fun onBillBoardType1Clicked(position: Int, data: BillBoardItemData?) {}
    fun onBillBoardType1PageSelected(position: Int, data: BillBoardItemData?) {}
    fun onBottomButtonClickHandled(actionData: ActionItemData?) {}
    /**
     * A one-argument overload with a nullable CrystalSnippetDataType1. A call with a typed
     * variable of this class picks it, while an untyped null matches three overloads.
     */
    fun onBottomButtonClicked(data: CrystalSnippetDataType1?) {}
    /**
     * The third nullable one-argument onBottomButtonClicked overload, chosen only when the
     * argument's static type is V2ImageTextSnippetDataType10.
     */
    fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {}
    /**
     * The three-argument overload. Any call with three arguments selects it, so nulls here raise
     * no ambiguity even though all three parameters are nullable.
     */
    fun onBottomButtonClicked(position: Int?, id: String?, actionData: ActionItemData?) {}
    fun onBottomContainerButtonClicked(actionData: ActionItemData?) {}
    fun onButtonClicked(actionData: ActionItemData?, data: TimerSnippetDataType2?) {}
    fun onCRType1ButtonClicked(data: ZCatalogueRecommendationSnippetType1?) {}
    /**
     * Answers null by default, a third value beside true and false. A caller testing == true
     * treats that null as not reached, while one testing != false treats it as reached, so the
     * check a caller uses decides what the default means.
     */
    fun onCRType1IsMaxItemsCountReached(): Boolean? = null
    /**
     * The catalogue-recommendation callbacks that follow all take the same nullable snippet data
     * and nothing else, so the method called is the only thing that tells them apart.
     */
    fun onCRType1MaxCountReached(data: ZCatalogueRecommendationSnippetType1?) {}
    fun onCRType1StepperDecrementClicked(data: ZCatalogueRecommendationSnippetType1?) {}
    fun onCRType1StepperIncrementClicked(data: ZCatalogueRecommendationSnippetType1?) {}
    fun onCRType1StepperIncrementFailedClicked(data: ZCatalogueRecommendationSnippetType1?) {}
    fun onCRType1Viewed(data: ZCatalogueRecommendationSnippetType1?) {}
    fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {}
    fun onCampaignTabAnimationFinished(data: TabSnippetItemDataType8?) {}
    /**
     * Passes the action, the gallery data and a trackable as three separate nullable values, and
     * any of them may be missing in a given call.
     */
    fun onCarouselBottomRightTagClicked(actionData: ActionItemData?, data: ZCarouselGalleryRvData?, trackable: Trackable?) {}
    fun onCarouselCloseIconClicked(actionData: ActionItemData?, data: ZCarouselGalleryRvData?) {}
    fun onCarouselGalleryItemActionButtonClicked(actionData: ActionItemData?, data: RecyclerItemData?) {}
    fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem?) {}
    fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {}
    fun onCarouselItemButtonClicked(actionData: ActionItemData?) {}
    fun onCarouselTouch() {}
    /**
     * Here the rating is a non-null Int and comes before the action, the reverse of the parameter
     * order used by onRatingSelected.
     */
    fun onCarouselType9ItemRatingClicked(rating: Int, actionData: ActionItemData?) {}
    fun onCheckoutClicked(actionData: ActionItemData?) {}
    fun onCollapsibleItemClicked(data: ZCollapsibleButtonData?) {}
    /**
     * data is typed Any?, so an override must cast it. A plain as throws on a wrong type or on
     * null, while as? yields null in both cases.
     */
    fun onCollectionsInteracted(data: Any?, position: Int) {}
    fun onCopyTapped(data: ShareSnippetData?) {}
    fun onCouponSnippetType1Clicked(data: CouponSnippetData?) {}
    fun onCrystalHeaderBannerRightIconClicked(actionData: ActionItemData?) {}
    fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionData: ActionItemData?) {}
    fun onCrystalHeaderBannerSnippetType1Clicked(actionData: ActionItemData?) {}
    fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1?) {}
    /**
     * Its action parameter is a PostOrderReviewActionData?, whereas
     * onCrystalSnippet1RatingViewClicked just below takes a general ActionItemData? with the same
     * data and rating.
     */
    fun onCrystalSnippet1RatingStarBarClicked(actionData: PostOrderReviewActionData?, data: CrystalSnippetDataType1?, rating: Int) {}
    fun onCrystalSnippet1RatingViewClicked(actionData: ActionItemData?, data: CrystalSnippetDataType1?, rating: Int) {}
    fun onCrystalSnippetType5Clicked(actionData: ActionItemData?) {}
    /**
     * The expand flag is nullable here as well, so null counts as neither expanded nor collapsed.
     */
    fun onCrystalSnippetType5ExpandCollapseClick(data: CrystalSnippetDataType5?, isExpanded: Boolean?) {}
    fun onCrystalSnippetType5ImageExpanded(actionData: ActionItemData?) {}
    fun onCrystalSnippetType5TitleClicked(actionData: ActionItemData?) {}
    fun onCrystalSnippetType9ButtonClicked(actionData: ActionItemData?) {}
    fun onCrystalSnippetType9Clicked(actionData: ActionItemData?) {}
    fun onCrystalSnippetType9RatingClicked(rating: Int, actionData: ActionItemData?) {}
    fun onCrystalSnippetV2Type2Clicked(actionData: ActionItemData?) {}
    fun onCrystalSnippetV2Type2RightIconClick(actionData: ActionItemData?) {}
    fun onCrystalVideoSnippetType1Clicked(actionData: ActionItemData?) {}
    /**
     * Player.Listener has both onCues forms, one taking a CueGroup and one a List<Cue>. Both
     * parameters are non-null, so a call such as onCues(emptyList()) resolves to the list form
     * without ambiguity.
     */
    fun onCues(cueGroup: CueGroup) {}
    fun onCues(cues: List<Cue>) {}
    /**
     * Has exactly the same parameters as onCustomCardTipAmountFocusChanged below. A focus change
     * routed to one of them never reaches the other's override.
     */
    fun onCustomCardEditTextFocusChanged(hasFocus: Boolean, pillData: ZTipPillViewData?, data: TipsSnippetDataType3?) {}
    fun onCustomCardTipAmountFocusChanged(hasFocus: Boolean, pillData: ZTipPillViewData?, data: TipsSnippetDataType3?) {}
    fun onDetailPageAnimationCompleted() {}
    /**
     * Another Player.Listener signature, taking Media3's DeviceInfo.
     */
    fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
    /**
     * The device volume here is an Int paired with a mute flag, as in Player.Listener, while
     * onVolumeChanged further down takes a Float.
     */
    fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
    /**
     * Shares its parameter types with onRadioButtonClicked near the top, so the two must be
     * overridden one by one.
     */
    fun onDropdownItemClicked(data: FormFieldDataType2?, actionData: ActionItemData?) {}
    fun onEndContainerClicked(actionData: ActionItemData?, data: NestedSnippetContainer?) {}
    /**
     * Player.Listener's batched form. Player.Events lists which player events happened together in
     * one round.
     */
    fun onEvents(player: Player, events: Player.Events) {}
    fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) {}
    fun onExpandableFormSnippetType1RightButtonClicked(actionData: ActionItemData?) {}
    fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {}
    /**
     * data is Any? here too. As with onCollectionsInteracted, an override must cast it, and as? is
     * the form that survives a wrong type or a null.
     */
    fun onFavInteracted(data: Any?, position: Int) {}
    fun onFeedbackButtonClicked(actionData: ActionItemData?, rating: Int?) {}
    fun onFilterSnippetItemClicked(data: FilterItemData?) {}
    fun onFilterType1Clicked(data: FilterDataType1?) {}
    /**
     * The group id is a separate nullable String, so a radio item can arrive without any group.
     */
    fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, groupId: String?) {}
    fun onFilterType1RightButtonClicked(actionData: ActionItemData?) {}
    /**
     * Its data is non-null, so a Kotlin caller cannot send this click without the snippet data.
     */
    fun onImageVideoSnippetSnippetClick(data: ImageVideoPlayerSnippetData) {}
    fun onImageTextType26ItemClicked(itemData: ImageTextSnippetDataType26?) {}
    fun onImageTextType26ItemViewed(itemData: ImageTextSnippetDataType26?) {}
    fun onImageTextType30RightButtonClick(data: ImageTextSnippetDataType30?) {}
    fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?) {}
    /**
     * Two onMenuItemDescriptionExpanded overloads take nullable data of different types, so
     * onMenuItemDescriptionExpanded(null) is ambiguous and does not compile.
     */
    fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {}
    fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {}
    /**
     * Unlike most neighbouring click callbacks, the data here is non-null, so the compiler rejects
     * a nullable argument without a check.
     */
    fun onImageTextType31Click(data: ImageTextSnippetDataType31) {}
    fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {}
    fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {}
    /**
     * The data is non-null while the flag leads the parameter list, the reverse of the order used
     * by onFilterType1RadioBoxClicked.
     */
    fun onFilterType7CheckBoxChanged(isChecked: Boolean, data: FilterDataType7) {}
    fun onFocusChange(isFocussed: Boolean) {}
    /**
     * triggerItemList is a read-only List<*>, so its elements come out as Any? and must be
     * type-checked. The list cannot be added to through this reference, and an empty list is a
     * valid argument.
     */
    fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2, actionItemData: ActionItemData?, triggerItemList: List<*>) {}
    fun onFormFieldType2FocusClear(clearFocus: Boolean) {}
    /**
     * Gets the focused view, which is never null, and the snippet, which may be null, along with
     * the focus flag.
     */
    fun onFormFieldType2PasswordEditTextFocusChange(view: View, snippet: PasswordEditTextSnippet?, hasFocus: Boolean) {}
    fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {}
    fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1) {}
    /**
     * action is a CharSequence, so action == "x" is false whenever action is a non-String type,
     * such as a spanned text, even with the same characters. action.toString() == "x" compares the
     * text itself. The parameter named actionType is a View.
     */
    fun onFormActionButtonClicked(data: ZFormSnippetDataType1, action: CharSequence, actionType: View) {}
    fun onFormFieldType3SnippetInteracted(data: FormFieldDataType3) {}
    fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {}
    fun onInteractiveType7TriggerClickAction(actionData: ActionItemData?, data: InteractiveSnippetDataType7) {}
    /**
     * selectedIndex is an Int position into the slider's points, passed before the action item and
     * the non-null snippet data.
     */
    fun onInteractiveType7SliderPointSelected(selectedIndex: Int, actionData: ActionItemData?, data: InteractiveSnippetDataType7) {}
    fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2?) {}
    fun onImageTimerSnippetType1Clicked(actionData: ActionItemData?) {}
    fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10) {}
    fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?) {}
    /**
     * flowDocType is a non-null String while the action item may be null.
     */
    fun onMediaHeaderWithUIConfigIconClicked(mappedItemData: ActionItemData?, flowDocType: String) {}
    /**
     * imageTextRef may be null, and its get() can also return null once the referent has been
     * collected. With the star type, get() returns Any? and needs a cast.
     */
    fun onImageTextType5TopRightIconClick(actionData: ActionItemData?, imageTextRef: WeakReference<*>?) {}
    fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {}
    fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {}
    fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {}
    fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {}
    /**
     * Impression and click for this snippet have separate members further up, so counting views
     * needs only this one.
     */
    fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {}
    fun onImageTextType30RightIconClick(actionData: ActionItemData?) {}
    fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {}
    fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {}
    fun onImageTextType16Click(data: ImageTextSnippetDataType16?) {}
    /**
     * The type-18 snippet reports clicks, overlay-image clicks and impressions through three
     * separate members, all taking the same nullable data.
     */
    fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {}
    fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {}
    fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {}
    fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {}
    fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {}
    fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {}
    fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {}
    fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {}
    fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {}
    fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {}
    fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {}
    /**
     * The type-33 top-right button, cross button and impression each have their own member with
     * the same nullable data.
     */
    fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33?) {}
    fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33?) {}
    fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33?) {}
    fun onImageTextType33ButtonClick(actionData: ActionItemData?) {}
    fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {}
    fun onFooterType3Clicked(actionData: ActionItemData?) {}
    /**
     * Two onLeftImageClicked overloads take nullable data of different classes. A null argument
     * must be cast to pick one.
     */
    fun onLeftImageClicked(data: CrystalSnippetDataType1?) {}
    /**
     * The first, middle and second button callbacks of CrystalSnippetDataType2 differ in their
     * parameters: only onSecondButtonClicked also takes a source, and that source is non-null.
     */
    fun onFirstButtonClicked(data: CrystalSnippetDataType2?) {}
    fun onLeftImageClicked(data: CrystalSnippetDataType2?) {}
    fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType2?) {}
    fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3?) {}
    fun onInteractiveSnippetType4DropdownClicked(item: ActionItemData?) {}
    fun onInteractiveSnippetType3DropdownClicked(item: ActionItemData?) {}
    /**
     * The checked flag comes first and is non-null, and both the action and the data may be null.
     */
    fun onInteractiveType7PreferenceCheckBoxClicked(checked: Boolean, item: ActionItemData?, data: InteractiveSnippetDataType7?) {}
    fun onImageTextType43Click(actionData: ActionItemData?, data: ImageTextSnippetDataType43?) {}
    fun onImageTextType43ButtonClick(buttonData: ButtonData?, data: ImageTextSnippetDataType43?) {}
    fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {}
    fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) {}
    /**
     * The rail arrives as a plain View?, so an override has to cast it before using any
     * list-specific methods.
     */
    fun onHorizontalRailImpression(container: NestedSnippetContainer?, horizontalRailRv: View?) {}
    fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?) {}
    fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {}
    fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {}
    fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {}
    fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {}
    fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {}
    /**
     * Unlike onImageTextType6Click just above, the data here is non-null. This is a separate
     * method under a different name, not an overload that accepts null.
     */
    fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6) {}
    fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {}
    fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7) {}
    /**
     * Another non-null data parameter: a Kotlin caller must unwrap a nullable
     * ImageTextSnippetType8Data before calling.
     */
    fun onImageTextType8Click(data: ImageTextSnippetType8Data) {}
    fun onImageTextType9Click(data: ImageTextSnippetType9Data) {}
    fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {}
    fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1) {}
    fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2) {}
    fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3) {}
    fun onImageTextSnippetType33Clicked(snippetData: ImageTextSnippetDataType33?) {}
    /**
     * Three onItemClicked overloads each take one nullable argument of a different class, so
     * onItemClicked(null) is ambiguous.
     */
    fun onItemClicked(data: ZMultiScrollViewRvDataItem?) {}
    fun onItemClicked(data: RailItemsData?) {}
    /**
     * The parameter is named actionData but is typed V3ImageTextSnippetDataType2?, so an override
     * receives snippet data here, not an action item.
     */
    fun onItemClicked(actionData: V3ImageTextSnippetDataType2?) {}
    /**
     * Requires non-null header data, while onHeaderType2Clicked just below accepts null.
     */
    fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data) {}
    fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {}
    fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {}
    fun onInfoRailType3Clicked(itemActionData: ActionItemData?, trackable: Trackable?) {}
    fun onInfoRailType4RightIconClicked(itemActionData: ActionItemData?) {}
    fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {}
    fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {}
    /**
     * id is a non-null String, while the button data may be null.
     */
    fun onInfoRailType8ButtonClick(data: ButtonData?, id: String) {}
    fun onInfoRailType9ButtonClick(button1Data: ButtonData?) {}
    fun onInfoType7ButtonClicked(buttonData: ButtonData?) {}
    /**
     * loggingMap is a read-only Map<*, *>?, so an override must first check it for null and then
     * cast whatever values it reads, since they come out as Any?.
     */
    fun onInfoRailType16FilterItemClicked(itemActionData: ActionItemData?, loggingMap: Map<*, *>?) {}
    fun onInteractiveSnippetType8Clicked(data: InteractiveSnippetDataType8, actionData: ActionItemData?) {}
    fun onInteractiveSnippetType6ItemClicked(actionData: ActionItemData?, data: InteractiveSnippetDataType6) {}
    /**
     * Shares its parameters with onInteractiveSnippetType6ItemClicked just above, so an item tap
     * and a toggle tap never reach the same override.
     */
    fun onInteractiveSnippetType6ToggleClicked(actionData: ActionItemData?, data: InteractiveSnippetDataType6) {}
    fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32?) {}
    fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32?) {}
    fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33?) {}
    fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?) {}
    fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) {}
    fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {}
    fun onInstructionParamsUpdated(updatedText: String?) {}
    /**
     * The id is a separate nullable String beside the container, so an override may get an id
     * without a container or a container without an id.
     */
    fun onHorizontalRVItemInteraction(id: String?, horizontalSnippetData: NestedSnippetContainer?) {}
    fun onMetdataInterfaceItemViewed(data: BackgroundColorProvider?) {}
    /**
     * The parameter named quantity is a BackgroundColorProvider?, not a number, so the call
     * carries no count.
     */
    fun onMetadataInterfaceStepperDecrementClicked(quantity: BackgroundColorProvider?) {}
    /**
     * Returns false by default. Its parameter, named addQuantity, is likewise a
     * BackgroundColorProvider? rather than an amount.
     */
    fun onMetadataInterfaceStepperIncrementClicked(addQuantity: BackgroundColorProvider?): Boolean = false
    fun onMetadataInterfaceStepperTapped(quantity: BackgroundColorProvider?) {}
    /**
     * Two onMaxQuantityAdded overloads take nullable arguments of different types, so a null
     * argument needs a cast to choose one.
     */
    fun onMaxQuantityAdded(data: BackgroundColorProvider?) {}
    fun onMaxQuantityAdded(snippetData: V2ImageTextSnippetDataType69?) {}
    fun onHorizontalRVBottomTagClicked(itemActionData: ActionItemData?) {}
    fun onGiftCardsTransactionClicked(data: TransactionItemData?) {}
    /**
     * Player.Listener has both onIsLoadingChanged and the older onLoadingChanged, and this
     * interface repeats both signatures. Each is its own method, so overriding one does not cover
     * the other.
     */
    fun onIsLoadingChanged(isLoading: Boolean) {}
    fun onIsPlayingChanged(isPlaying: Boolean) {}
    fun onLoadingChanged(isLoading: Boolean) {}
    /**
     * Matches Player.Listener: the media item may be null, and reason is an Int code.
     */
    fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
    fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
    fun onMetadata(metadata: Metadata) {}
    /**
     * Both arguments are non-null. PlaybackInfo is the toro media type imported above, not a
     * Media3 class.
     */
    fun onFullScreenClicked(baseVideoData: BaseVideoData, playbackInfo: PlaybackInfo) {}
    /**
     * Here the action item is non-null, unlike most action callbacks in this interface.
     */
    fun onAddPaymentMethodClicked(actionData: ActionItemData) {}
    fun onSnippetViewClicked(actionData: ActionItemData?) {}
    fun onRadioButtonSnippet3ButtonClicked(model: RadioButton3Model) {}
    fun onRadioButtonSnippet3SelectedChanged(model: RadioButton3Model) {}
    fun onRadioButtonSnippet4SelectedChanged(model: RadioButton4Model) {}
    fun onRadioButtonSnippet5SelectedChanged(model: RadioButton5Model) {}
    fun onRadioButtonSnippet5ButtonClicked(model: RadioButton5Model) {}
    fun onRadioButtonSnippet6SelectedChanged(model: RadioButton6Model) {}
    fun onRadioButtonSnippet7SelectedChanged(data: RadioButtonDataType7) {}
    /**
     * Despite the 8 in its name, this takes a RadioButtonType9Data, as does
     * onRadioButtonSnippet8TitleClicked below.
     */
    fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonType9Data) {}
    fun onRadioButtonSnippet8TitleClicked(data: RadioButtonType9Data) {}
    fun onTextSnippetType10Clicked(data: TextSnippetType10Data?) {}
    fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {}
    fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {}
    fun onTextSnippetType15TitleButtonClicked(actionData: ActionItemData?) {}
    fun onTextSnippetType15RightButton2Clicked(data: TextSnippetType15Data?) {}
    /**
     * pageId is a separate nullable String passed beside the action item.
     */
    fun onTextSnippetType15TooltipButtonClicked(actionData: ActionItemData?, pageId: String?) {}
    fun onTextSnippetType15BottomButtonClicked(actionData: ActionItemData?) {}
    fun onTextSnippetType16Clicked(actionData: ActionItemData?) {}
    fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {}
    fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {}
    /**
     * Takes non-null data typed only as RecyclerItemData, so an override needs a type check to use
     * any particular snippet's fields.
     */
    fun onOverlayAnimationClick(data: RecyclerItemData) {}
    fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) {}
    fun onStaggeredRvSnippetType1itemClicked(actionData: ActionItemData?) {}
    fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?) {}
    fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {}
    fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?) {}
    fun onMultilineType4ButtonClicked(buttonData: ButtonData?) {}
    fun onOrderHistoryType1SnippetClicked(data: OrderHistorySnippetType1Data?) {}
    /**
     * A long press has its own member, separate from the click and status callbacks that take the
     * same data.
     */
    fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: OrderHistorySnippetType1Data?) {}
    fun onOrderHistoryType1SnippetStatusClicked(data: OrderHistorySnippetType1Data?) {}
    fun onOrderHistoryType1SnippetBottomContainerClicked(actionData: ActionItemData?) {}
    fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?) {}
    fun onResTopHeaderViewed(data: ResTopHeaderData?) {}
    /**
     * onSnippetClicked further down also takes an ImageTextSnippetType24Data?, so a dismiss and a
     * click for that snippet arrive through different names with the same parameter type.
     */
    fun onSnippetDismissed(data: ImageTextSnippetType24Data?) {}
    /**
     * Gets two separate action items, primary and secondary, besides the card item; each of the
     * three may be null.
     */
    fun onRestaurantClick(restaurantData: ResCardSnippetItem?, primaryActionData: ActionItemData?, secondaryActionData: ActionItemData?) {}
    fun onSingleTagItemClicked(actionData: ActionItemData?) {}
    fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?) {}
    fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?) {}
    /**
     * The text may be null, and no snippet data comes with it, so an override cannot tell from
     * this call which field changed.
     */
    fun onTextChanged(text: String?) {}
    fun onSubtitleIconClicked(actionData: ActionItemData?) {}
    /**
     * Two onRightButtonClicked overloads take nullable arguments of different types
     * (CrystalSnippetDataType1? and ButtonData?), so onRightButtonClicked(null) does not compile.
     */
    fun onRightButtonClicked(data: CrystalSnippetDataType1?) {}
    /**
     * Has the same parameter as the ButtonData? overload of onRightButtonClicked, but it is a
     * different method, so a call here never reaches that override.
     */
    fun onRightButtonInteracted(buttonData: ButtonData?) {}
    fun onRightButtonClicked(buttonData: ButtonData?) {}
    fun onLeftButtonClicked(buttonData: ButtonData?) {}
    fun onMiddleButtonClicked(data: CrystalSnippetDataType2?) {}
    /**
     * The source parameter is non-null, so a Kotlin caller must supply an ActionSourceData when
     * reporting the second button.
     */
    fun onSecondButtonClicked(data: CrystalSnippetDataType2?, source: ActionSourceData) {}
    fun onSnippetType32Clicked(data: ImageTextSnippetType32Data?) {}
    fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetType32Data?) {}
    fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetType32Data?) {}
    /**
     * The rating is a non-null Int placed first, followed by a nullable id and action.
     */
    fun onRatingSelected(rating: Int, id: String?, actionData: ActionItemData?) {}
    fun onRatingInfoClicked(actionData: ActionItemData?) {}
    fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {}
    fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {}
    fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {}
    fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {}
    fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {}
    fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, item: ActionItemData?, rating: Int) {}
    fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?) {}
    fun onOrderHistoryType2BottomLeftButtonClicked(buttonData: ButtonData?) {}
    /**
     * The parameter named buttonData is typed ActionItemData?, not ButtonData.
     */
    fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, buttonData: ActionItemData?) {}
    fun onOrderHistoryType2HandleCLickAction(actionData: ActionItemData?) {}
    fun onOrderHistoryType2SnippetBottomContainerClicked(data: OrderHistorySnippetType2BottomContainerData?) {}
    /**
     * The action comes as a nullable String, separate from the action item and the tapped view;
     * all three may be null.
     */
    fun onOrderHistoryType2RightIconClicked(action: String?, item: ActionItemData?, view: View?) {}
    /**
     * Named actionData but typed ScratchCardSnippetDataType1?, so an override receives the snippet
     * data itself.
     */
    fun onScratchCardSnippetType1Clicked(actionData: ScratchCardSnippetDataType1?) {}
    fun onScratchCardSnippetType1ButtonClicked(actionData: ScratchCardSnippetDataType1?) {}
    fun onTextFieldFocusChange(focused: Boolean) {}
    fun onTextButtonType3ButtonClicked(actionData: ActionItemData?) {}
    fun onTextButtonType3Clicked(actionData: ActionItemData?) {}
    fun onSearchBarSnippetType1Tapped(actionData: ActionItemData?) {}
    /**
     * The view is non-null here, while onZV2ResType16NudgeVisible further down passes a nullable
     * one.
     */
    fun onNudgeVisible(view: View, data: NudgeInfoData?) {}
    /**
     * The first of four onSnippetClicked overloads, each with one nullable argument of a different
     * type. onSnippetClicked(null) is therefore ambiguous, and a call with a typed variable picks
     * the matching overload.
     */
    fun onSnippetClicked(data: ImageTextSnippetDataType15?) {}
    fun onSnippetClicked(data: ImageTextSnippetType24Data?) {}
    fun onLeftTagClicked(data: MultilineTextSnippetDataType2?) {}
    fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetDataType3?) {}
    fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?) {}
    fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) {}
    fun onPillClicked(data: GenericPillData?) {}
    fun onDismissClicked(item: SectionHeaderVR.Data?) {}
    fun onRightActionClicked(item: SectionHeaderVR.Data?) {}
    fun onTabLayoutScrolled(y: Int) {}
    /**
     * The listener handed in is non-null, and by default it is dropped. No member of this
     * interface returns it, so an implementor that needs it later must keep it in a field of its
     * own.
     */
    fun setControlIndicatorListener(controlIndicatorListener: ControlIndicatorListener) {}
    /**
     * Player.Listener's form of this callback: reason is an Int code explaining why
     * play-when-ready changed.
     */
    fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
    fun onRepeatModeChanged(repeatMode: Int) {}
    fun onPlaybackSuppressionReasonChanged(reason: Int) {}
    /**
     * The error is non-null here, while onPlayerErrorChanged just below may receive null,
     * following Player.Listener.
     */
    fun onPlayerError(error: PlaybackException) {}
    fun onPlayerErrorChanged(error: PlaybackException?) {}
    fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    /**
     * remainingItems is typed as a MutableList, so an override can add to or remove from the list
     * it is given, and those changes are visible to anyone else holding the same list.
     */
    fun onImageInfoTap(actionItemData: ActionItemData, remainingItems: MutableList<PaymentIconTextSnippetDataType2>) {}
    fun onPillSnippetType2Clicked(data: PillSnippetType2Data, tag: PillSnippetType2Tag) {}
    /**
     * The text is a non-null String, so an emptied field arrives as a string, not as null.
     */
    fun onPillSnippetType2TextChanged(data: PillSnippetType2Data, text: String) {}
    fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10?) {}
    fun onMultiLineTextSnippetType10BottomTagClicked(actionData: ActionItemData?) {}
    fun onImageTextSnippetType46Clicked(data: ImageTextSnippetType46?) {}
    fun onImageTextSnippetType47BottomButtonClicked(data: ImageTextSnippetType47Data?) {}
    fun onTextSnippetType18Clicked(actionData: ActionItemData?) {}
    fun onTextSnippetType18ChildItemClicked(childItem: TextSnippetType18Data?) {}
    fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data) {}
    fun onHeaderItemClicked(data: TextSnippetDataType42) {}
    /**
     * Another Player.Listener signature, with the width and height as two Ints.
     */
    fun onSurfaceSizeChanged(width: Int, height: Int) {}
    fun onResendOtpButtonClicked(actionData: ActionItemData?, source: ActionSourceData?) {}
    fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?) {}
    /**
     * Gets two Ints and no text, so the characters entered are not part of this call.
     */
    fun onOtpTextChange(index: Int, length: Int) {}
    /**
     * switchStateChangeListener is a star-projected Function1, which accepts no argument type. An
     * override must cast it to a concrete function type before it can call it.
     */
    fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData, switchStateChangeListener: Function1<*, *>) {}
    fun onDaySelected(day: Int) {}
    fun onSnippetType37RightButtonClicked(action: ActionItemData?, item: ImageTextSnippetType37Data?) {}
    fun onSnippet37BottomButtonClicked(data: ImageTextSnippetType37Data) {}
    /**
     * The ImageTextSnippetDataType12 overload of onSnippetClicked. Passing a variable of that type
     * selects it without a cast.
     */
    fun onSnippetClicked(data: ImageTextSnippetDataType12?) {}
    /**
     * Player.Listener's current track callback, taking Media3's Tracks.
     */
    fun onTracksChanged(tracks: Tracks) {}
    fun onCheckBoxClick(isChecked: Boolean, data: CheckBoxTextDataType3?) {}
    fun onV2ImageTextType3BottomContainerClicked(actionItem: ActionItemData?) {}
    fun onLabelTypeAClicked(actionItem: ActionItemData?) {}
    fun onCTATypeA1Clicked(actionItem: ActionItemData?) {}
    fun onLabelTypeCClicked(actionItem: ActionItemData?) {}
    fun onCTATypeC1Clicked(actionItem: ActionItemData?) {}
    fun onCrystalSnippetInternalClicked(data: ZCrystalSnippetDataTypeInternal) {}
    /**
     * Takes two Boolean flags after the non-null data. With positional calls they are easy to
     * swap, and named arguments keep autoFocus and fromSelectFirstIfNoneSelectedCall apart.
     */
    fun onDeliveryInstructionsV2FocusChanged(data: DeliveryInstructionsV2Data, autoFocus: Boolean, fromSelectFirstIfNoneSelectedCall: Boolean) {}
    fun onDeliveryInstructionsV2SelectionChanged(data: DeliveryInstructionsV2Data) {}
    fun onDeliveryInstructionsV2DescriptionTextChanged(data: DeliveryInstructionsV2Data, description: String?) {}
    fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11?) {}
    fun onSuffixButtonClicked(extractedContent: TextData?) {}
    fun onSingleImageClicked(actionData: ActionItemData?) {}
    fun onMultiImageClicked(data: ActionItemData?) {}
    fun onPlanWidgetSnippetType3Click(view: View?, data: PlanWidgetSnippetType3Data?) {}
    /**
     * Both arguments are nullable, so a scroll report may come without the tab data or without the
     * last visible item.
     */
    fun onTab8ScrollStateChanged(data: TabSnippetData?, lastVisibleItem: RecyclerViewScrollData?) {}
    /**
     * position is a nullable Int, so an override cannot use it as an index without a null check.
     */
    fun onTabSnippetItemClicked(data: TabSnippetData?, item: TabItemData?, position: Int?) {}
    /**
     * Requires non-null header data, while onHeaderTitleClicked and onAddCardButtonClicked just
     * below accept null.
     */
    fun onHeaderTrailingItemClicked(data: TopHeaderSnippetData) {}
    fun onHeaderTitleClicked(data: TopHeaderSnippetData?) {}
    fun onAddCardButtonClicked(data: TopHeaderSnippetData?) {}
    fun onSnippetType37TimerEnd(buttonData: ActionItemData?) {}
    /**
     * The first of eight onMuteButtonClicked overloads, chosen by the static type of the first
     * argument. Of the two-argument ones, only the VideoPlayable? form takes null, so
     * onMuteButtonClicked(null, true) resolves to it. An argument whose type is a subtype of two
     * unrelated parameter types here would be ambiguous.
     */
    fun onMuteButtonClicked(data: ZV2ResCardVideoData14, mute: Boolean) {}
    fun onMuteButtonClicked(data: ZV2ResCardVideoData3, mute: Boolean) {}
    fun onMuteButtonClicked(data: V3ImageTextSnippetDataType50, mute: Boolean) {}
    fun onMuteButtonClicked(data: MuteableSnippetData, mute: Boolean) {}
    fun onMuteButtonClicked(data: VideoPlayable?, mute: Boolean) {}
    /**
     * The one-argument overload carries only the muted flag and no snippet.
     */
    fun onMuteButtonClicked(isMuted: Boolean) {}
    fun onMuteButtonClicked(data: ZV2ResCardVideoData15, mute: Boolean) {}
    fun onMuteButtonClicked(data: ZV2ResCardVideoData11, mute: Boolean) {}
    fun onResetTipButtonClicked(data: TipsSnippetDataType3?) {}
    fun onVideoFullScreenClicked(view: View?, data: VideoSnippetDataType7?) {}
    /**
     * Hands over the live ExoPlayer and its MediaSource together with the views, so an override
     * works on that player directly. Here playWhenReady is an Int, not the Boolean used by
     * onPlayWhenReadyChanged.
     */
    fun onPlaybackStateChanged(image: ImageView, videoPlayer: PlayerView, snippetData: VideoSnippetDataType7?, player: ExoPlayer, mediaSource: MediaSource, playWhenReady: Int) {}
    /**
     * Player.Listener's current discontinuity form, with the old and new positions. The
     * one-argument onPositionDiscontinuity further down is its older form.
     */
    fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}
    /**
     * Repeats Player.Listener's older combined callback, which passes the play-when-ready flag and
     * the playback state together.
     */
    fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, extractedContent: ZSavingSnippetDataType1?) {}
    fun onPositionDiscontinuity(reason: Int) {}
    fun onSlotSelectionMade() {}
    /**
     * Gets both the new and the previous index. A move from index 0 to index 2 arrives as
     * onPositionSelected(2, 0, data).
     */
    fun onPositionSelected(position: Int, previousPosition: Int, data: PositionSelectionData) {}
    fun onRightIconClicked(data: IconData?) {}
    /**
     * The two onRightIconClicked overloads differ in their number of parameters, so a null
     * argument never makes a call ambiguous.
     */
    fun onRightIconClicked(view: View, data: ZTextViewData) {}
    /**
     * Shares its parameters with onTextParentClicked, but a tap on the text and a tap on its
     * parent reach different methods.
     */
    fun onTextClicked(view: View, data: ZTextViewData?) {}
    fun onTextParentClicked(view: View, data: ZTextViewData?) {}
    fun onPreferenceCheckBoxClick(checked: Boolean, actionData: ActionItemData?, data: V3ImageTextSnippetDataType43?) {}
    fun onRightTextTapped(actionData: ActionItemData?) {}
    fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
    /**
     * Named actionData but typed ShareSnippetType1Data?.
     */
    fun onShareButtonTapped(actionData: ShareSnippetType1Data?) {}
    /**
     * The ActionItemData? overload of onSnippetClicked, reached only when the argument's static
     * type is ActionItemData or ActionItemData?.
     */
    fun onSnippetClicked(actionData: ActionItemData?) {}
    /**
     * The parameter named timerSnippetDataType3 is typed ImageTextSnippetType37Data?.
     */
    fun onSnippetType37Clicked(item: ActionItemData?, timerSnippetDataType3: ImageTextSnippetType37Data?) {}
    fun onSnippetType48Clicked(action: ActionItemData?, item: ImageTextSnippetType48Data?) {}
    /**
     * The one-argument form, matching Player.Listener, where playbackState is one of Player's
     * STATE_ Int constants. It never clashes with the six-argument overload above.
     */
    fun onPlaybackStateChanged(playbackState: Int) {}
    /**
     * Another Player.Listener signature: it takes no arguments, so the call carries no information
     * about which player rendered its first frame.
     */
    fun onRenderedFirstFrame() {}
    /**
     * Requires a non-null action item, unlike onSnippetClicked(ActionItemData?).
     */
    fun onTextSnippetType2Clicked(data: ActionItemData) {}
    fun onTextSnippetType5Clicked(item: ActionItemData) {}
    fun onTextSnippetType9RatingChanged(data: TextSnippetType9Data, rating: Int) {}
    /**
     * The increase and decrease calls pass the same non-null data and no amount, so any change in
     * count must be worked out by the implementor.
     */
    fun onType7SnippetStepperIncrease(data: TextSnippetType7Data) {}
    fun onType7SnippetStepperDecrease(data: TextSnippetType7Data) {}
    fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data) {}
    fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data) {}
    fun onTicketSnippetType3Click(data: TicketSnippetType3Data) {}
    fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data) {}
    fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data) {}
    fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data) {}
    fun onTicketSnippetType9ButtonClicked(item: ActionItemData) {}
    /**
     * Player.Listener's timeline callback; reason is an Int code.
     */
    fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    /**
     * type is a non-null String passed after the pill data.
     */
    fun onTipsSnippetType1Click(data: ZTipPillViewData, type: String) {}
    fun onTipsSnippetType1ResetClick(buttonData: ButtonData) {}
    fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {}
    fun onTipsSnippetType2ToggleKeyboard(show: Boolean) {}
    fun onToggleVoteSnippetLeftButtonClicked(item: ActionItemData) {}
    fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {}
    fun onTopRightButtonClicked(buttonData: ButtonData) {}
    /**
     * Two onTopRightImageClicked overloads take different types: this ImageData, which is
     * non-null, and the ImageClickData? further down. onTopRightImageClicked(null) therefore
     * resolves to the ImageClickData? one.
     */
    fun onTopRightImageClicked(imageData: ImageData) {}
    /**
     * Another Player.Listener signature, carrying Media3's TrackSelectionParameters.
     */
    fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
    fun onTransactionTabSelected(data: TransactionCategoryData, emptyStateData: TabsEmptyStateData) {}
    fun onType27ItemClicked(data: ImageTextSnippetDataType27) {}
    fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36) {}
    /**
     * shouldForceSelection is a non-null flag beside the action and data; all three arguments are
     * non-null.
     */
    fun onType36ItemClicked(item: ActionItemData, data: ImageTextSnippetDataType36, shouldForceSelection: Boolean) {}
    fun onType36ItemIncremented(data: ImageTextSnippetDataType36) {}
    fun onType36ItemDecremented(data: ImageTextSnippetDataType36) {}
    fun onType38ItemClicked(itemData: ImageTextSnippetDataType38) {}
    fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38) {}
    fun onType38ItemDecremented(itemData: ImageTextSnippetDataType38) {}
    fun onType40ItemClicked(data: ImageTextSnippetDataType40) {}
    /**
     * onV2ImageTextSnippetType23ButtonClicked below takes the same two parameters, so a click on
     * the snippet and a click on its button arrive through different names.
     */
    fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23, shouldForceSelection: Boolean) {}
    fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23) {}
    fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23, shouldForceSelection: Boolean) {}
    fun onV2ImageTextType10RightAction2Click(snippetData: V2ImageTextSnippetDataType10) {}
    fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14) {}
    fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14) {}
    /**
     * The parameter named actionItemData is typed V2ImageTextSnippetDataType17.
     */
    fun onV2ImageTextSnippetType17ItemClicked(actionItemData: V2ImageTextSnippetDataType17) {}
    fun onType6TimerComplete(itemData: ActionItemData?) {}
    fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23) {}
    fun onV2ImageTextSnippetType30ButtonClicked(item: ActionItemData) {}
    fun onV2ImageTextSnippetType30Clicked(data: V2ImageTextSnippetDataType30) {}
    fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38) {}
    fun onV2ImageTextSnippetType43Clicked(item: ActionItemData) {}
    fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data) {}
    fun onV2ImageTextSnippetType63Clicked(data : V2ImageTextSnippetType63Data) {}
    /**
     * data is Any, non-null but untyped, so an override needs is or as? to use it.
     */
    fun onType14ItemClicked(data: Any) {}
    /**
     * Shares both parameters with onV2ImageTextSnippetType65Clicked just below; the two are
     * separate members.
     */
    fun onV2ImageTextSnippetType65ButtonClicked(item: ActionItemData, data: ZV2ImageTextSnippetType65Data) {}
    fun onV2ImageTextSnippetType65Clicked(item: ActionItemData, data: ZV2ImageTextSnippetType65Data) {}
    fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69) {}
    fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69) {}
    fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data) {}
    fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data) {}
    fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data) {}
    /**
     * Takes no arguments, so the call does not say which snippet's timer ended.
     */
    fun onV2ImageTextSnippetType79TimerEnd() {}
    fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data) {}
    fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data) {}
    fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data) {}
    fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data) {}
    /**
     * The tick gives the time as a preformatted String and the remaining time as a separate Long,
     * plus a type String.
     */
    fun onV2ImageTextSnippetType79TimerTick(time: String, timeLeft: Long, type: String) {}
    fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82) {}
    fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82) {}
    /**
     * onV2Res17TopRightCircularIconClicked has the identical parameter list, so overriding one
     * does not serve the other.
     */
    fun onV2Res10TopRightCircularIconClicked(id: String, v: View, iconData: IconData) {}
    fun onV2Res15TopLeftImageClicked(item: ActionItemData) {}
    fun onV2Res17TopRightCircularIconClicked(id: String, v: View, iconData: IconData) {}
    fun onV2ResCardType8Clicked(item: ActionItemData) {}
    fun onV2ResCardType8StoryOpenClicked(item: ActionItemData) {}
    fun onV2ResCardType8TimerComplete(item: ActionItemData) {}
    fun onV2ResCardType8TimerTagClicked(item: ActionItemData) {}
    fun onV2ResCartType8BottomTagClicked(item: ActionItemData) {}
    fun onV2Snippet39ButtonClicked(data: ToggleItem) {}
    fun onV2Snippet39Clicked(data: ToggleItem) {}
    /**
     * The default never invokes onClick, so a caller that waits for that callback gets nothing
     * until a screen overrides this member and calls onClick with a String.
     */
    fun onV2SnippetType39VoteButtonClick(data: ToggleButtonData, onClick: (String) -> Unit) {}
    fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83) {}
    fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84) {}
    fun onV2Type13ItemClicked(data: V2Type13ItemData) {}
    /**
     * jsonPayload is a nullable String rather than a parsed object, so an override must parse it
     * if it needs its contents.
     */
    fun onV2Type13RightButtonClicked(buttonData: ButtonData?, jsonPayload: String?) {}
    fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28) {}
    fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29) {}
    fun onV2Type68BottomRightIconClicked(iconData: IconData?) {}
    fun onV2Type68VideoStateChange(isBuffering: Boolean) {}
    fun onV2Type71ButtonClick(actionItemData: ActionItemData?) {}
    fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71) {}
    fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72) {}
    fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72) {}
    fun onV2Type72RightIconClicked(actionItemData: ActionItemData?) {}
    fun onV2Type72TagClicked(data: V2ImageTextSnippetDataType72) {}
    fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12) {}
    fun onV3ImageTextSnippetType15Click(data: V3Type15SnippetData) {}
    fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16) {}
    /**
     * The add flag sits beside the data, so the same member reports both add clicks and other
     * clicks.
     */
    fun onV3ImageTextSnippetType21Clicked(data: V3ImageTextSnippetDataType21, isAddClicked: Boolean) {}
    fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21) {}
    fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21) {}
    fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?) {}
    fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22) {}
    fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?) {}
    fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22) {}
    fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22) {}
    fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22) {}
    fun onV3ImageTextSnippetType24BottomButtonClick(actionItemData: ActionItemData?) {}
    fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24) {}
    fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24) {}
    fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24) {}
    fun onV3ImageTextSnippetType28Click(actionItemData: ActionItemData?) {}
    fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?) {}
    fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {}
    /**
     * onV3ImageTextSnippetType30StepperClicked further down has the same parameter types, a
     * V3Type30SnippetData and a Boolean, yet it is a separate member.
     */
    fun onV3ImageTextSnippetType30Clicked(data: V3Type30SnippetData, isAddClick: Boolean) {}
    fun onV3ImageTextSnippetType30Decremented(data: V3Type30SnippetData) {}
    fun onV3ImageTextSnippetType30IncrementFailed(data: V3Type30SnippetData) {}
    fun onV3ImageTextSnippetType30LeftButtonClicked(data: V3Type30SnippetData) {}
    fun onV3ImageTextSnippetType30RightButtonClicked(data: V3Type30SnippetData) {}
    fun onV3ImageTextSnippetType30StepperClicked(data: V3Type30SnippetData, addClick: Boolean) {}
    fun onV3ImageTextSnippetType31Clicked(actionItemData: ActionItemData?) {}
    fun onV3ImageTextSnippetType32ButtonClick(actionItemData: ActionItemData?, data: ZV3ImageTextSnippetDataType32) {}
    fun onV3ImageTextSnippetType32Click(actionItemData: ActionItemData?, data: ZV3ImageTextSnippetDataType32) {}
    fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32) {}
    fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32) {}
    fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32) {}
    fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data) {}
    /**
     * The item data may be null, but parentId and the view never are.
     */
    fun onV3ImageTextSnippetType34BottomContainerItemClicked(data: V3Type34BottomContainerItemData?, parentId: String, view: View) {}
    fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(data: V3Type34BottomContainerItemData?, parentId: String) {}
    fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, data: V3ImageTextSnippetType34Data) {}
    fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data) {}
    fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data) {}
    fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data) {}
    fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data) {}
    /**
     * Here the switch item data is non-null, as is parentId.
     */
    fun onV3ImageTextSnippetType34SwitchItemClicked(data: V3Type34SwitchItemData, parentId: String) {}
    fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data) {}
    fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35) {}
    fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38) {}
    fun onV3ImageTextSnippetType38RightIconClicked(data: V3ImageTextSnippetDataType38) {}
    fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41) {}
    fun onV3ImageTextSnippetType44Click(actionItemData: ActionItemData?) {}
    fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45) {}
    fun onV3ImageTextSnippetType48BottomButtonClick(actionItemData: ActionItemData?) {}
    fun onV3ImageTextSnippetType48Click(actionItemData: ActionItemData?) {}
    /**
     * Same shape as the type-30 click: the Boolean named addClick sits beside the non-null data.
     */
    fun onV3ImageTextSnippetType49Clicked(data: V3ImageTextSnippetDataType49, addClick: Boolean) {}
    fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49) {}
    fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49) {}
    fun onV3ImageTextSnippetType54ButtonClicked(actionItemData: ActionItemData?, data: V3ImageTextSnippetDataType54) {}
    fun onV3ImageTextSnippetType66Click(actionItemData: ActionItemData?) {}
    fun onV3ImageTextSnippetType67Click(actionItemData: ActionItemData?) {}
    fun onV3ImageTextSnippetType6ButtonClicked(buttonActionItemData: ActionItemData?, snippetData: V3ImageTextSnippetType6Data?) {}
    fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74) {}
    fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74) {}
    /**
     * snippetId is a non-null String, while the action item may be null.
     */
    fun onV3ImageTextSnippetType77ButtonClicked(actionItemData: ActionItemData?, snippetId: String) {}
    fun onV3ImageTextSnippetType77Clicked(actionItemData: ActionItemData?) {}
    fun onV3ImageTextSnippetType80ButtonClick(buttonData: ButtonData?) {}
    fun onV3ImageTextSnippetType80Click(data: StepperSnippetData?) {}
    fun onV3ImageTextSnippetType80RightButtonClicked(data: StepperSnippetData?) {}
    fun onV3ImageTextSnippetType80StepperDecrease(data: StepperSnippetData?) {}
    fun onV3ImageTextSnippetType80StepperIncrease(data: StepperSnippetData?) {}
    fun onV3ImageTextSnippetType80StepperIncrementFail(data: StepperSnippetData?) {}
    fun onV3ImageTextSnippetType81ButtonClicked(actionItemData: ActionItemData?) {}
    fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82) {}
    fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82) {}
    fun onV3ImageTextSnippetType8ItemButtonClicked(buttonData: ButtonData?) {}
    fun onV3ImageTextSnippetType8ItemClicked(actionItemData: ActionItemData?) {}
    fun onV3ImageTextType26AddIconClick(actionItemData: ActionItemData?) {}
    fun onV3ImageTextType26BottomButtonClicked(actionItemData: ActionItemData?) {}
    fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26) {}
    fun onV3Type47Clicked(actionItemData: ActionItemData?) {}
    fun onV3Type50ButtonClicked(actionItemData: ActionItemData?) {}
    fun onV3Type50Clicked(data: V3ImageTextSnippetDataType50?) {}
    fun onV3Type51ButtonClicked(actionItemData: ActionItemData?) {}
    fun onV3Type51Clicked(actionItemData: ActionItemData?) {}
    fun onV3Type51StepperDecrementClicked(actionItemData: ZV3ImageTextSnippetDataType51?) {}
    /**
     * Named actionItemData but typed ZV3ImageTextSnippetDataType51?, with the add flag as a second
     * argument.
     */
    fun onV3Type51StepperIncrementClicked(actionItemData: ZV3ImageTextSnippetDataType51?, isAddClicked: Boolean) {}
    fun onV3Type51StepperIncrementFailedClicked(actionItemData: ZV3ImageTextSnippetDataType51?) {}
    fun onV3Type60BottomButtonClicked(actionItemData: ActionItemData?, data: ZV3ImageTextSnippetDataType60) {}
    fun onV3Type60Clicked(actionItemData: ActionItemData?) {}
    fun onV3Type71ButtonClick(actionItemData: ActionItemData?) {}
    /**
     * collectionId is typed Any?, not a String or a number, and decayDimen is an Int.
     */
    fun onV3VideoTextSnippetType45CollectionInteracted(collectionId: Any?, decayDimen: Int) {}
    /**
     * isFav is typed Any?, not Boolean, so an override must check its type before treating it as a
     * flag.
     */
    fun onV3VideoTextSnippetType45FavInteracted(isFav: Any?, decayDimen: Int) {}
    fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45) {}
    fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17) {}
    fun onV4ImageTextSnippetDataType20BottomTagClicked(actionItemData: ActionItemData?) {}
    fun onV4ImageTextSnippetDataType20Clicked(actionItemData: ActionItemData?) {}
    fun onV4ImageTextSnippetType11Clicked(actionItemData: ActionItemData?) {}
    fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?) {}
    fun onV4ImageTextSnippetType15BottomButtonClick(actionItemData: ActionItemData?) {}
    fun onV4ImageTextSnippetType15BottomTagClick(actionItemData: ActionItemData?) {}
    fun onV4ImageTextSnippetType15Click(actionItemData: ActionItemData?) {}
    fun onV4ImageTextSnippetType15RightTagClick(actionItemData: ActionItemData?) {}
    /**
     * Named actionItemData but typed ButtonData?.
     */
    fun onV4ImageTextSnippetType16ButtonClick(actionItemData: ButtonData?) {}
    fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16) {}
    fun onV4ImageTextSnippetType16StepperDecrease(data: V4ImageTextSnippetDataType16) {}
    fun onV4ImageTextSnippetType16StepperIncrease(data: V4ImageTextSnippetDataType16) {}
    fun onV4ImageTextSnippetType16StepperIncrementFail(data: V4ImageTextSnippetDataType16) {}
    fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18) {}
    fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18) {}
    fun onV4ImageTextSnippetType19ButtonClicked(actionItemData: ActionItemData?) {}
    fun onV4ImageTextSnippetType19Clicked(actionItemData: ActionItemData?) {}
    fun onV4ImageTextSnippetType19LeftImageClicked(actionItemData: ActionItemData?) {}
    fun onV4ImageTextSnippetType23Clicked(data: V4ImageTextSnippetDataType23) {}
    fun onV4ImageTextSnippetType23RightIconClicked(actionItemData: ActionItemData?) {}
    fun onV4ImageTextSnippetType30BottomRightTagClicked(actionItemData: ActionItemData?) {}
    fun onV4ImageTextSnippetType30Clicked(actionItemData: ActionItemData?) {}
    fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4?) {}
    /**
     * text is a non-null String passed after the nullable action item.
     */
    fun onV4ImageTextSnippetType5Clicked(actionItemData: ActionItemData?, text: String) {}
    fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7) {}
    fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data) {}
    fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data) {}
    fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data) {}
    /**
     * onVideoCarouselPositionUpdate has the identical parameters, the video id, the autoplay flag
     * and a Long seek position, and is a separate member.
     */
    fun onVideoCarouselPositionChange(videoId: String, autoPlay: Boolean, seekTo: Long) {}
    fun onVideoCarouselPositionUpdate(videoId: String, autoPlay: Boolean, seekTo: Long) {}
    /**
     * The parameter named context is a String?, not an Android Context; videoId is non-null.
     */
    fun onVideoCompleted(context: String?, videoId: String) {}
    /**
     * Returns false by default, so a caller checking the answer gets false for every video id
     * unless the screen overrides this.
     */
    fun onVideoEnded(videoId: String?): Boolean = false
    fun onVideoPlaybackEnded(videoId: String) {}
    /**
     * The parameter named aspectRatio is a whole Media3 VideoSize and may be null. A ratio follows
     * from its fields: a width of 1920, a height of 1080 and a pixelWidthHeightRatio of 1 give
     * 1920 × 1 / 1080 ≈ 1.78.
     */
    fun onVideoSizeChanged(aspectRatio: VideoSize?) {}
    fun onVideoSnippetType4Clicked(actionItemData: ActionItemData?, videoId: String?) {}
    fun onVideoSnippetType4Impression(actionItemData: ActionItemData?, videoId: String?) {}
    /**
     * Takes the same single Boolean as the one-argument onMuteButtonClicked, but it is a different
     * method.
     */
    fun onVideoSoundToggled(isMuted: Boolean) {}
    /**
     * The parameter named container is typed ActionItemData?, while the pager item data is
     * non-null.
     */
    fun onViewPagerSnippetType6BottomContainerButtonClicked(container: ActionItemData?, itemData: ViewPagerSnippetType6Data) {}
    /**
     * Player.Listener's volume callback, whose value is a Float from 0 to 1 rather than the Int
     * used by onDeviceVolumeChanged.
     */
    fun onVolumeChanged(volume: Float) {}
    fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {}
    fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?) {}
    fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?) {}
    fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?) {}
    fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?) {}
    /**
     * java.util.Date is mutable. An override that stores date shares that object with the caller,
     * while Date(date.time) keeps a separate copy. Two Boolean flags follow the widget data.
     */
    fun onZCalendarSnippetDateChanged(date: Date?, widgetData: CalendarSnippetDataType1?, isStartDate: Boolean, isLongClick: Boolean) {}
    fun onZCheckBoxType3BottomButtonClicked(actionData: ActionItemData?) {}
    fun onZV3ImageTextSnippetType46Clicked(snippetData: ActionItemData?) {}
    fun onZV3ImageTextSnippetType13ButtonClick(buttonActionData : ActionItemData?) {}
    fun onZV3ImageTextSnippetType13Click(actionItemData: ActionItemData?) {}
    fun onZV3ImageTextSnippetType10Clicked(snippetData: ActionItemData?) {}
    /**
     * Both onZV3ImageTextSnippetType57Click overloads name their only parameter snippetData, so
     * even a named argument such as snippetData = null cannot choose between them; only a cast
     * can.
     */
    fun onZV3ImageTextSnippetType57Click(snippetData: ZV3ImageTextSnippetDataType57?) {}
    fun onZVideoSnippetType4AdapterImpression(snippetData: VideoSnippetData?) {}
    fun onZV3ImageTextSnippetType57Click(snippetData: ActionItemData?) {}
    /**
     * onZViewPagerSnippetType2ItemSelected further down has the same two nullable Strings; the two
     * are separate members.
     */
    fun onZPlanWidgetSnippetType2ItemSelected(key: String?, itemId: String?) {}
    /**
     * Same three parameters as onZViewPagerSnippetType2ButtonTapped further down, and equally
     * distinct from it.
     */
    fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData?, key: String?, itemId: String?) {}
    /**
     * Answers false by default for every tab, null included.
     */
    fun shouldAnimateCampaignTab(tabData: TabSnippetItemDataType8?): Boolean = false
    /**
     * The count is a nullable Int, so an override receives null as distinct from 0.
     */
    fun updateCampaignTabLottieCount(items: Int?) {}
    fun onAddressSnippetType1Click(snippetData: ZAddressSnippetData?) {}
    fun onAddressSnippetType1DeleteClick(snippetData: ZAddressSnippetData?) {}
    fun onAddressSnippetType1ChangeClick(snippetData: ZAddressSnippetData?) {}
    fun onZTickerSnippetType2Click(snippetData: TickerSnippetType2Data?) {}
    fun onZImageCollectionSnippetType1ContainerClicked(actionItemData: ActionItemData?) {}
    fun onCrystalReorderSnippetType1ItemClicked(snippetData: ReorderCardData?) {}
    fun onCrystalReorderSnippetType1ItemAdded(snippetData: ReorderCardData?) {}
    fun onV4ImageTextTypeReorderImpression(snippetData: V4ImageTextTypeReorder?) {}
    fun onZV3ImageTextSnippetType37Click(snippetData: ImageTextSnippetDataType37?) {}
    fun onZAutoSelectRadioButtonClicked(id: String?) {}
    fun titleButtonClicked(bottomButtonData: TitleRvData?) {}
    fun onZV2ImageTextType52Click(actionItemData: ActionItemData?) {}
    fun onZCheckBoxType3SnippetClicked(actionItemData: ActionItemData?) {}
    fun onZCheckBoxType4Clicked(snippetData: CheckBoxSnippetType4Data?) {}
    /**
     * These three type-7 checkbox callbacks require a non-null action item, unlike the nullable
     * ones of the neighbouring checkbox types.
     */
    fun onZCheckBoxType7RightButtonClicked(actionItemData: ActionItemData) {}
    fun onZCheckBoxType7CheckboxToggled(actionItemData: ActionItemData) {}
    fun onZCheckBoxType7Clicked(actionItemData: ActionItemData) {}
    /**
     * shouldAnimateCheckboxAnimation further down answers false by default. Since this default
     * keeps nothing, calling it leaves that answer unchanged unless both members are overridden.
     */
    fun setCheckboxAnimationComplete(id: String?) {}
    fun onZV2ResType16TitleClicked(actionItemData: ActionItemData?) {}
    fun onZV2ResType16SubtitleClicked(actionItemData: ActionItemData?) {}
    fun onZV2ResType16FloatingContainerClicked(actionItemData: ActionItemData?) {}
    fun onZV2ResType16LeftTagContainerClicked(actionItemData: ActionItemData?) {}
    fun onZV2ResType16InfoContainerClicked(actionItemData: ActionItemData?) {}
    fun onZV2ResType16RightButtonClicked(actionItemData: ActionItemData?) {}
    fun onZV2ResType16SecondarySubtitleClicked(actionItemData: ActionItemData?) {}
    fun onZV2ResType16SecondarySubtitleIconClicked(actionItemData: ActionItemData?) {}
    /**
     * Requires a non-null action item, while the other ZV2ResType16 callbacks around it accept
     * null.
     */
    fun onZV2ResType16Impression(impressionActionData: ActionItemData) {}
    fun onZV2ResType16FloatingContainerDismissed(dismissData: ActionItemData?) {}
    /**
     * The view may be null here, unlike onNudgeVisible, so an override must check it before
     * anchoring anything to it.
     */
    fun onZV2ResType16NudgeVisible(view: View?, nudgeInfoData: NudgeInfoData?) {}
    /**
     * onZV2ResType13BottomItemImpression has the same parameters, a nullable view and tooltip
     * data, and is a separate member.
     */
    fun onZV2ResType12Impression(view: View?, data: ZTooltipDataContainer?) {}
    fun onZV2ResType12TopContainerClicked(actionItemData: ActionItemData?) {}
    fun onZV2ResType12BottomContainerClicked(actionItemData: ActionItemData?) {}
    fun onZV2ResType12SubtitleClicked(actionItemData: ActionItemData?) {}
    fun onZV2ResType12RightButtonClicked(actionItemData: ActionItemData?, view: View?) {}
    fun onZV2ResType12AdditionalInfoClicked(actionItemData: ActionItemData?) {}
    fun onZV2ResType13RightButtonClicked(actionItemData: ActionItemData?) {}
    fun onZV2ResType13BottomItemButtonClicked(actionItemData: ActionItemData?) {}
    fun onZV2ResType13BottomItemImpression(view: View?, data: ZTooltipDataContainer?) {}
    /**
     * Named actionItemData but typed ZV2ResCardDataType18?.
     */
    fun onZV2ResCardType18Click(actionItemData: ZV2ResCardDataType18?) {}
    fun onZV2ImageTextSnippetType18Clicked(actionItemData: V2ImageTextSnippetDataType18?) {}
    fun onZV2ImageTextSnippetType22Clicked(actionItemData: ImageTextSnippetDataType222?) {}
    fun onZV2ImageTextSnippetType45Clicked(actionItemData: V2ImageTextSnippetDataType45?) {}
    /**
     * position is a non-null Int while the radio button data may be null.
     */
    fun onZRadioButtonChecked(radiobuttonData: RadioButtonData?, position: Int) {}
    fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?, view: View?) {}
    fun onZV2ImageTextSnippetType19ImageClicked(clickAction: ActionItemData?, data: V2ImageTextSnippetDataType19?) {}
    fun onZV2ImageTextSnippetType40Clicked(view: View?, data: V2ImageTextSnippetDataType40?) {}
    fun onZV2ImageTextSnippetType40ButtonClicked(actionItemData: ActionItemData?, buttonData: ButtonData?) {}
    fun onZCheckBoxType6Clicked(container: CheckBoxSnippetType6Data?) {}
    fun onZCheckBoxType6Toggled(toggledData: CheckBoxSnippetType6Data?) {}
    fun onSaveAddressSnippetSwitcher2CheckedChanged(checkBoxData: CheckBoxType4Data?) {}
    fun onSaveAddressSnippetSwitcher2SubtitleTap(clickAction: ActionItemData?) {}
    /**
     * hasFocus is a nullable Boolean, so null is a third case beside gaining and losing focus.
     */
    fun onZInputType5FocusChanged(hasFocus: Boolean?) {}
    /**
     * The text, the footer action and the snippet data each arrive separately and may each be
     * null.
     */
    fun onZInputType5TextChanged(text: String?, footer: ActionItemData?, inputType5Data: InputTextSnippetType5Data?) {}
    /**
     * newPosition is a non-null Int, and optionCodeKey may be null.
     */
    fun updateCurrentSwitcherPosition(newPosition: Int, optionCodeKey: String?) {}
    fun updateButtonState(isEnabled: Boolean) {}
    /**
     * keyValuePairs is an untyped List<*>?, so its elements come out as Any?, and the list itself
     * may be null as well as empty.
     */
    fun pushTrackingEvent(eventName: String?, keyValuePairs: List<*>?) {}
    fun onZV2ImageTextSnippetType20Clicked(view: View?, data: V2ImageTextSnippetDataType20?) {}
    fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {}
    fun onPageImpressionData(value: PaymentSnippetImpressionData?) {}
    fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {}
    /**
     * Named actionItemData but typed TicketSnippetType2Data?, while
     * onZTicketSnippetType2BottomButton2Clicked just below takes a real ActionItemData?.
     */
    fun onZTicketSnippetType2BottomButtonClicked(actionItemData: TicketSnippetType2Data?) {}
    fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?) {}
    fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {}
    fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {}
    /**
     * Takes V2ImageTextSnippetDataType2?, not the type-47 data used by its two neighbours.
     */
    fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {}
    fun onZV3ImageTextSnippetType53Clicked(snippetData: ZV3ImageTextSnippetDataType53?) {}
    fun onImageTextSnippetType2RightButtonClicked(actionData: ActionItemData?) {}
    fun onZTagLayout5Clicked(tagData: TagLayoutType5Data?) {}
    fun onZTagLayout6Clicked(tagData: TagLayoutDataType6?) {}
    fun onZV4ImageTextSnippetType8Clicked(snippetData: ZV4ImageTextSnippetDataType8?) {}
    fun onZV4ImageTextSnippetType6Clicked(snippetData: ZV4ImageTextSnippetDataType6?) {}
    fun onZV4ImageTextSnippetType6ButtonClicked(snippetData: ZV4ImageTextSnippetDataType6?) {}
    fun onZV4ImageTextSnippetType6RightButtonClicked(snippetData: ZV4ImageTextSnippetDataType6?) {}
    fun onZTicketSnippetType13Clicked(ticketType13Data: TicketSnippetType13Data?) {}
    fun onZV3ImageTextSnippetType45Clicked(snippetData: ZV3ImageTextSnippetDataType45?) {}
    fun onZV3ImageTextSnippetType12Clicked(snippetData: ZV3ImageTextSnippetDataType12?) {}
    fun onZV4ImageTextSnippetType1RatingChanged(rating: Int, itemData: ActionItemData?) {}
    fun onZV4ImageTextSnippetType1Click(snippetData: ActionItemData?) {}
    /**
     * position is a nullable Int passed after the button data.
     */
    fun onZV4ImageTextSnippetType1ButtonClick(buttonData: ButtonData?, position: Int?) {}
    fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {}
    fun onV3ImageTextType9CardClicked(currentItem: ActionItemData?) {}
    /**
     * Both the id and the tooltip state are nullable, so the state has three cases: true, false
     * and null.
     */
    fun updateCarousalGalleryCurrentItemId(id: String?, tooltipState: Boolean?) {}
    /**
     * The parameter named zoomData is a View?, not a data object.
     */
    fun setImageZoomable(zoomData: View?) {}
    fun onZV3ImageTextSnippetType43ButtonClickHandled(data: V3ImageTextSnippetDataType43?, buttonId: String) {}
    /**
     * The flag comes first, under the name boolean, and the parameter named hasFocus holds the
     * snippet data. With named arguments, a caller writes hasFocus = data.
     */
    fun onZV3ImageTextSnippetType43FocusChanged(boolean: Boolean, hasFocus: V3ImageTextSnippetDataType43?) {}
    /**
     * kwargs is typed ActionItemData?, passed after the positiveExecute flag.
     */
    fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(positiveExecute: Boolean, kwargs: ActionItemData?) {}
    fun onZV3ImageTextSnippetType43KeyboardCancel(cancelData: V3ImageTextSnippetDataType43?) {}
    /**
     * forwardButtonId is a non-null String and cancelButtonId a nullable SnippetPayload, so the
     * two ids do not share a type.
     */
    fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(buttonData: V3ImageTextSnippetDataType43?, forwardButtonId: String, cancelButtonId: SnippetPayload?) {}
    /**
     * The flag is again named boolean. forwardButtonData holds the snippet data, and
     * forwardButtonPayload is a non-null String.
     */
    fun onZV3ImageTextSnippetType43CheckboxToggled(boolean: Boolean, forwardButtonData: V3ImageTextSnippetDataType43?, forwardButtonPayload: String) {}
    /**
     * Here the parameter named forwardButtonPayload is an ActionItemData?, unlike the String of
     * the same name just above.
     */
    fun onZV3ImageTextSnippetType43TitleClicked(forwardButtonPayload: ActionItemData?) {}
    fun onZV3ImageTextSnippetType43BottomAnimationCompleted(buttonId: String) {}
    /**
     * The setter side of hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation. An implementor
     * that wants the query to change must keep this value and override both.
     */
    fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(isAnimating : Boolean) {}
    /**
     * cartItems is an untyped List<*>? whose elements come out as Any?.
     */
    fun trackCrystalVideoSnippetType1(eventName: String?, cartItems: List<*>?) {}
    /**
     * The current click action arrives as a nullable String beside the action item.
     */
    fun triggerClickActionOnPermissionGrantedForV2Type72(itemData: ActionItemData?, currentClickAction: String?) {}
    /**
     * With both defaults in place, calling this with true still leaves
     * haveShownPureVegFleetCheckboxAnimation answering false.
     */
    fun setShownPureVegFleetCheckboxAnimation(isAnimating : Boolean) {}
    fun setShownSaveTipCheckboxAnimation(isAnimating: Boolean) {}
    fun onZV3ImageTextSnippetType42Clicked(snippetData: ZV3ImageTextSnippetDataType42?) {}
    fun onZV3ImageTextSnippetType42TagClicked(snippetData: ZV3ImageTextSnippetDataType42?) {}
    fun onZV3ImageTextSnippetType33ViewPagerImgClick(snippetData: ZV3ImageTextSnippetDataType33?) {}
    fun onZV3ImageTextSnippetType33TopRightIconClick(actionItemData: ActionItemData?) {}
    fun onZV3ImageTextSnippetType33ButtonClick(bottomButtonData: ActionItemData?) {}
    fun onZV3ImageTextSnippetType33Click(actionItemData: ActionItemData?) {}
    /**
     * The two onZV3ImageTextSnippetType33Click overloads differ only by a nullable parameter type,
     * so a null argument needs a cast.
     */
    fun onZV3ImageTextSnippetType33Click(snippetData: ZV3ImageTextSnippetDataType33?) {}
    fun onZInfoRailType14Clicked(snippetData: InfoRailType14Data?) {}
    fun onZInfoRailType14BottomContainerClicked(snippetData: InfoRailType14Data?) {}
    fun onZInfoRailType18Clicked(snippetData: ZInfoRailType18Data?) {}
    fun onZInfoRailType18RightButtonClicked(snippetData: ZInfoRailType18Data?) {}
    fun onZInfoRailType19RatingItemClicked(actionItemData: ActionItemData?) {}
    fun onZV3ImageTextSnippetType59Clicked(snippetData: V3ImageTextSnippetDataType59?) {}
    fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) {}
    fun onZV3ImageTextSnippetType57ViewPagerImgClick(snippetData: ZV3ImageTextSnippetDataType57?) {}
    /**
     * Both parameters are typed Any?, so an override must cast each before use.
     */
    fun onZV3ImageTextSnippetType57TopRightIconClick(snippetData: Any?, keyValuePairs: Any?) {}
    fun onZV2ImageTextSnippetType41ButtonClicked(bottomButtonData: ButtonData?) {}
    /**
     * The two showTooltip overloads take two and three arguments, so they never clash.
     * showToolTip, with a capital T, is a different member altogether.
     */
    fun showTooltip(view: View, data: ZTooltipDataContainer?) {}
    /**
     * clientViewTag is an Int here, but in showToolTip just below the parameter of the same name
     * is a ZTooltipDataContainer?.
     */
    fun showTooltip(data: TooltipActionData?, clientViewTag: Int, view: View) {}
    /**
     * By default the TooltipUtils.Callback is never called, so whoever passes it gets no callback
     * until a screen overrides this.
     */
    fun showToolTip(position : String?, view : View?, clientViewTag : ZTooltipDataContainer?, callback : TooltipUtils.Callback) {}
    fun showToolTipOnOrderHistorySnippetType2(position : String?, view : View?, clientViewTag : ZTooltipDataContainer?) {}
    /**
     * previousPosition is a Long while currentPosition is a String?, so comparing them needs a
     * conversion first.
     */
    fun trackVideoLag(progress: BaseVideoData?, previousPosition: Long, currentPosition: String?) {}
    /**
     * cartItems is an untyped List<*>?, and position is a non-null Long.
     */
    fun trackVideoShowcaseClicked(cartItems: List<*>?, position: Long) {}
    fun trackError(progress: BaseVideoData?) {}
    /**
     * trackPause just below has the same five parameters in the same order, so a call made with
     * the wrong name compiles and reaches the other method.
     */
    fun trackPlay(progress: BaseVideoData?, previousPosition: Long, currentPosition: Long, playPosition: Boolean, trackingPosition: Boolean) {}
    fun trackPause(progress: BaseVideoData?, previousPosition: Long, currentPosition: Long, playPosition: Boolean, trackingPosition: Boolean) {}
    /**
     * Here previousPosition is a Boolean and currentPosition a Long, different from the Long and
     * String pair in trackVideoLag.
     */
    fun trackSoundToggle(progress: BaseVideoData?, previousPosition: Boolean, currentPosition: Long) {}
    /**
     * playPosition is a nullable Double, so an override must handle null before any arithmetic
     * with it.
     */
    fun trackAudioSaved(data: TrackingData?, playPosition: Double?) {}
    fun trackAudioDeleted(trackingData: TrackingData?) {}
    /**
     * Three of its four parameters are Booleans, so a positional call like saveButtonState(true,
     * pill, false, true) is easy to misorder. Named arguments keep each flag tied to its name.
     * kwargs is a ZTipPillViewData?.
     */
    fun saveButtonState(positiveExecute: Boolean, kwargs: ZTipPillViewData?, hasFocus: Boolean, stopAnimation: Boolean) {}
    /**
     * Answers false for any buttonId, null included, unless overridden.
     */
    fun shouldAnimateCheckboxAnimation(buttonId: String?): Boolean = false
    fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {}
    fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?) {}
    fun onZV3ImageTextSnippetType58Clicked(snippetData: ImageTextSnippetDataType58?) {}
    fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(snippetData: V3ImageTextSnippetDataType59?) {}
    fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?) {}
    fun onZTextFieldType6InputFieldFocusChange(snippetData: TextFieldSnippetType6Data?) {}
    fun onZTextFieldType6RightIconClicked(snippetData: TextFieldSnippetType6Data?) {}
    fun onZV3ImageTextSnippetType25Clicked(snippetData: ZV3ImageTextSnippetDataType25?) {}
    /**
     * position is a nullable Int, and the pill data is the PillData type nested in
     * TextFieldSnippetType6Data.
     */
    fun onZTextFieldType6PillClicked(position: Int?, pillData: TextFieldSnippetType6Data.PillData?) {}
    fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?) {}
    fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?) {}
    fun onZCheckBoxType5Clicked(actionItemData: ActionItemData?) {}
    fun onZCheckBoxType5SuffixIconClicked(actionItemData: ActionItemData?) {}
    fun onZCheckBoxType5CheckboxToggled(boxData: CheckBoxSnippetType5Data?) {}
    /**
     * The flag comes first, and the parameter named clickTrackingData is typed
     * CheckboxSnippetType8Data?.
     */
    fun onZCheckBoxType8CheckboxToggled(isSelected: Boolean, clickTrackingData: CheckboxSnippetType8Data?) {}
    fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData?) {}
    fun onZTextButtonSnippetType6TitleClicked(actionItemData: ActionItemData?) {}
    fun onZHorizontalSliderProgressValueChanged(sliderData: HorizontalSliderSnippetData?) {}
    fun onZV2ImageTextSnippetType27StepperIncrease(stepperData: ZV2ImageTextSnippetDataType27?) {}
    fun onZV2ImageTextSnippetType27StepperDecrease(stepperData: ZV2ImageTextSnippetDataType27?) {}
    fun onZV3ImageTextSnippetType63BottomButtonClicked(actionItemData: ActionItemData?) {}
    fun onZV3VideoTextSnippetType45Clicked(snippetData: ZV3VideoTextSnippetDataType45?) {}
    fun startCountryCodeSelection(selectCountryCodeActionData: SelectCountryCodeActionData?) {}
    fun onZV2ImageTextSnippetType74Clicked(view: View?, snippetData: V2ImageTextSnippetDataType74?) {}
    fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData?, key: String?, itemId: String?) {}
    fun onZViewPagerSnippetType2ItemSelected(key: String?, itemId: String?) {}
    fun onZV3ImageTextSnippetType57ButtonClick(actionItemData: ZV3ImageTextSnippetDataType57?) {}
    /**
     * The item is typed BackgroundColorProvider?, as in the metadata stepper callbacks, so no
     * progress value is passed on its own.
     */
    fun onHorizontalProgressUpdated(item: BackgroundColorProvider?) {}
    /**
     * onTimerFinish further down has the identical parameter, and the two are distinct members, so
     * overriding one leaves the other at its default.
     */
    fun onTimerFinished(data: ActionItemData?) {}
    fun onButtonInteraction(buttonData: ButtonData?) {}
    /**
     * Takes no arguments, so the call does not identify which frame layout was clicked.
     */
    fun onFrameLayoutClicked() {}
    /**
     * The view is non-null and the data may be null.
     */
    fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {}
    /**
     * The tab data is non-null here, unlike onTabSnippetItemClicked, where every argument may be
     * null.
     */
    fun onTabSnippetItemUnSelected(baseTabSnippetData: TabSnippetData, tabItemData: TabItemData?) {}
    fun onTextFieldType5SnippetItemClicked(clickAction: ActionItemData) {}
    /**
     * onTextSnippetType15RightButton2Clicked, higher up, takes the same parameter; the two buttons
     * report through separate members.
     */
    fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {}
    /**
     * Marked override, so a supertype in the list above declares this member. The empty body here
     * gives it a default, so implementors of this interface need not write it.
     */
    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {}
    /**
     * Another override of a supertype member. onTextSnippetType21RightIconClicked just below is
     * declared here instead, with the same parameter type.
     */
    override fun onTextSnippetType21Clicked(data: ActionItemData?) {}
    fun onTextSnippetType21RightIconClicked(data: ActionItemData?) {}
    /**
     * An override of a supertype member. Its parameter, an ActionItemData?, is the same as the
     * type-21 click's.
     */
    override fun onTextSnippetType22Clicked(data: ActionItemData?) {}
    fun onTextSnippetType3Click(data: TextSnippetType3Data?) {}
    /**
     * The source data is passed separately from the action item, and either may be null.
     */
    fun onTextSnippetType3RightIconClick(data: ActionItemData?, sourceData: ActionSourceData?) {}
    fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {}
    fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) {}
    fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {}
    fun onTicketSnippetType5Clicked(data: ActionItemData?) {}
    /**
     * onTopRightCircularIconClicked further down has the same three parameter types, a nullable
     * String, a non-null View and a nullable IconData, and is a separate member.
     */
    fun onTicketSnippetType5RightIconClicked(text: String?, view: View, data: IconData?) {}
    /**
     * An override of a member that one of the supertypes declares; this body supplies its default.
     */
    override fun onTicketSnippetType7Click(data: ActionItemData?) {}
    /**
     * The timeline callbacks pass the item data and the whole timeline data separately, and either
     * may be null.
     */
    fun onTimelineType3CheckBoxClicked(data: TimelineData?, timelineType3Data: TimelineType3Data?) {}
    fun onTimelineType3Clicked(timelineType3Data: TimelineType3Data?) {}
    fun onTimelineType3HeaderLongClicked(timelineType3Data: TimelineType3Data?) {}
    fun onTimelineType3InstructionEdit(data: TimelineData?, timelineType3Data: TimelineType3Data?) {}
    fun onTimelineType3RightButtonClicked(data: ButtonData?) {}
    fun onTimelineType3RightIconClicked(data: TimelineData?, timelineType3Data: TimelineType3Data?) {}
    /**
     * The twin of onTimerFinished, with the same parameter. A timer end routed here never reaches
     * that override.
     */
    fun onTimerFinish(data: ActionItemData?) {}
    fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {}
    fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) {}
    fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) {}
    fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) {}
    fun onTimerSnippetType8CountdownEnded(data: ActionItemData?) {}
    fun onTimerType6Clicked(data: ActionItemData?) {}
    fun onTimerType6TagClicked(data: ActionItemData?) {}
    fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {}
    fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {}
    fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {}
    fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, text: String?) {}
    /**
     * The parameter named type holds the whole TipsSnippetDataType3?, passed after the checked
     * flag and the action item.
     */
    fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, data: ActionItemData?, type: TipsSnippetDataType3?) {}
    /**
     * Takes two differently typed values, the pill data and an action item named data1; both are
     * nullable.
     */
    fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, data1: ActionItemData?) {}
    /**
     * onTipsSnippetType3TipClicked further down takes the same two parameters in the same order,
     * so a custom-card tip and a regular tip reach different members.
     */
    fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, isChecked: Boolean) {}
    fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {}
    fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isChecked: Boolean) {}
    /**
     * The first parameter is named isChecked although the member toggles the keyboard. The view is
     * non-null, and type holds the snippet data.
     */
    fun onTipsSnippetType3ToggleKeyboard(isChecked: Boolean, view: View, type: TipsSnippetDataType3?) {}
    /**
     * sourceId is a non-null String between the nullable toggle data and the nullable view.
     */
    fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {}
    fun onToggleSnippetTittleClicked(data: ActionItemData?) {}
    /**
     * Named type but typed ToggleSnippetDataType1?.
     */
    fun onToggleSnippetType1Toggled(type: ToggleSnippetDataType1?) {}
    fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {}
    fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) {}
    fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) {}
    fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {}
    /**
     * The anchor view is non-null, while the text and icon data may be null.
     */
    fun onTopRightCircularIconClicked(text: String?, anchorView: View, data: IconData?) {}
    fun onTopRightIconClicked(text: String?, data: ActionItemData?) {}
    /**
     * The ImageClickData? overload of onTopRightImageClicked, which an untyped null argument
     * selects.
     */
    fun onTopRightImageClicked(image: ImageClickData?) {}
    fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) {}
    fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {}
    fun onType29ButtonClicked(data: ActionItemData?) {}
    fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {}
    fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {}
    fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {}
    /**
     * The source data is a second nullable argument beside the snippet data.
     */
    fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, sourceData: ActionSourceData?) {}
    /**
     * The WeakReference itself is non-null, but its get() returns null once the view has been
     * collected. Holding the reference does not keep the view alive.
     */
    fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {}
    fun onType47ItemButtonClicked(data: ActionItemData?) {}
    /**
     * Named type but typed V2ImageTextSnippetDataType10?, as is the next member's parameter.
     */
    fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {}
    fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {}
    fun onV2ImageTextSnippetType16StepperIncrement(data: ImageTextSnippetDataType162?) {}
    /**
     * Overrides a supertype member; its first parameter, named type, carries
     * V2ImageTextSnippetDataType37?.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(type: V2ImageTextSnippetDataType37?, data: ActionItemData?) {}
    /**
     * Also an override; it receives only the action item, not the snippet data.
     */
    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {}
    /**
     * The button data and the source data are both nullable.
     */
    fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, sourceData: ActionSourceData?) {}
    /**
     * position is a non-null Int, and the snippet data may be null.
     */
    fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {}
    fun onV2ImageTextSnippetType69ItemViewed(type: V2ImageTextSnippetDataType69?) {}
    fun onV2ImageTextSnippetType70Clicked(data: V2ImageTextSnippetType70Data2?) {}
    fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {}
    fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {}
    fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {}
    fun onV2Res10HeaderContainerClicked(data: ActionItemData?) {}
    /**
     * onZV2ImageTextSnippetType40ButtonClicked, higher up, takes the same two types and is a
     * separate member; the two names differ only by the Z prefix.
     */
    fun onV2ImageTextSnippetType40ButtonClicked(data: ActionItemData?, dataV2: ButtonData?) {}
    /**
     * Likewise distinct from onZV2ImageTextSnippetType19ImageClicked, which takes the same types,
     * an ActionItemData? and a V2ImageTextSnippetDataType19?.
     */
    fun onV2ImageTextSnippetType19ImageClicked(data: ActionItemData?, dataType: V2ImageTextSnippetDataType19?) {}
    /**
     * onZV3VideoSnippetType36RetryClick further down also takes a nullable video URL; a URL change
     * and a retry reach different members.
     */
    fun onZV3VideoSnippetType36VideoUrlChanged(videoUrl: String?) {}
    /**
     * The connection state is an Int, not a Boolean, and this interface gives no meaning to its
     * values.
     */
    fun onZV3VideoSnippetType36ConnectionToggled(connectionState: Int) {}
    fun onZV3VideoSnippetType36ReplayClick() {}
    fun onZV3VideoSnippetType36RetryClick(videoUrl: String?) {}
    /**
     * Its flag is named isSoundOn, whereas onVideoSoundToggled's flag is named isMuted, so the two
     * are named for opposite senses.
     */
    fun onZV3VideoSnippetType36SoundToggle(isSoundOn: Boolean) {}
    /**
     * The flag is named isPlaying, and no snippet data or URL comes with it.
     */
    fun onZV3VideoSnippetType36Toggle(isPlaying: Boolean) {}

    /** The snippet list that snippet states are updated on, where the implementor keeps one. */
    fun getInternalSnipInterface(): InternalSnipInterface? = null
}
