/*
 * Drives a payment options page. It posts the page's header, sticky header, list and bottom
 * container through LiveData, and turns taps and activity results on cards, wallets, banks and UPI
 * IDs into network calls or a finishing result. Loads go through fetchPageData or
 * fetchPaymentsBottomSheetResponse, which cancel the running load, show a loader and hand the body
 * to a handler that posts the page. Payment-snippet taps meet in handleClickAction, which
 * dispatches on payload type and actionType. Each network flow shows the refresh container, calls
 * fetcher, hides the loaders and on success usually reloads or posts setResultAndFinish.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ListItemPayload
import com.zomato.android.zcommons.utils.RecyclerPayload
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionMarker
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterItemData
import com.zomato.ui.atomiclib.data.image.AnimationData as LottieData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.BadgeData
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
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.NestedSnippetContainer
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRendererPayloads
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
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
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
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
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
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.ToggleItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.MuteableSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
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
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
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
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.BillBoardItemData
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.TooltipUtils
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.Request
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.common.PaymentMethodType
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.common.PaymentsCurator
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.deserializer.PaymentsSnippetResponseData
import com.zomato.ui.lib.snippets.SnippetResponseData
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.models.Response.TokenisationPopup
import payments.zomato.paymentkit.models.Response.TokenisationPopupWrapper
import payments.zomato.paymentkit.network.APIResponseContainer
import payments.zomato.paymentkit.paymentdetails.LinkAmazonPayWalletData
import payments.zomato.paymentkit.paymentdetails.ReloadPaymentScreenData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsItem
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsResponseWrapper
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponse
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import payments.zomato.paymentkit.paymentspagev5.data.StickyHeader
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType6Data
import payments.zomato.paymentkit.paymentszomato.utils.DeviceInfoUtils
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.tracking.trackNCV
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.upicollect.dto.response.AddVPAResponse
import payments.zomato.paymentkit.wallets.AmazonPayHelper
import payments.zomato.paymentkit.wallets.AmazonPayHelper.LinkResponseData
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer
import payments.zomato.paymentkit.wallets.ZWallet
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType9BottomContainerData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10TabData
import com.zomato.ui.lib.organisms.snippets.password.PasswordEditTextSnippet
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetType55Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3Type15SnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3Type30SnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34SwitchItemData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewData

/**
 * The class is its own PaymentsSnippetInteractionProvider. The screen hands it every snippet
 * callback; it keeps the payment-snippet, activity-result and API-call ones and passes the rest to
 * the injected snippetInteractionProvider. fetcher makes every network call. initModel fixes the
 * page type, endpoint, headers and the paymentMethodRequest, whose params a reload action may
 * rewrite. State such as currentPageData is written from Main coroutines and also from the
 * Dispatchers.IO blocks of the page handlers, which is why those blocks post LiveData instead of
 * setting them.
 */
open class PaymentsOptionsViewModelImpl(
    internal val fetcher: PaymentOptionsFetcher,
    internal val initModel: PaymentOptionsInitModel,
    private val snippetInteractionProvider: PaymentsSnippetInteractionProvider,
) : ViewModel(),
    CoroutineScope,
    PaymentOptionsVM,
    PaymentsSnippetInteractionProvider,
    PaymentsPageInteraction {

    /**
     * Items the list renders. Both page handlers post a new list per load, and the retry listener
     * posts null to clear it. Radio taps do not post: they read the current value, flip isSelected
     * on its items in place and send only change payloads through payloadsLD, so the held list
     * stays the same object between loads.
     */
    override val rvItemsLD: MutableLiveData<List<RecyclerItemData>> = MutableLiveData()
    /**
     * Posted by each full page load with the response's sticky header, null included. The
     * bottom-sheet load never posts it, so on that path it keeps whatever value it last had.
     */
    override val stickyHeaderLD: MutableLiveData<StickyHeader> = MutableLiveData()
    /**
     * Navigation header, posted by both page handlers from navigationHeaderData on every load that
     * has a response.
     */
    override val headerLD: MutableLiveData<PaymentsNavigationHeaderData> = MutableLiveData()
    /**
     * Set true only by loadingState and false only by displayErrorState. dataLoadedState leaves it
     * alone, so after a load that succeeds it still reads true until some later error.
     */
    override val loadingOrErrorStateLD: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * True while loadingState or displayErrorState holds the full overlay up, and false once
     * dataLoadedState runs. The overlay's content itself arrives separately through overlayLD.
     */
    override val overlayVisibilityStateLD: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set true synchronously by refreshLoadingState before each action or refresh. It is posted
     * false by dataLoadedState and displayErrorState, so the hide from a finished request reaches
     * observers after the show that preceded it.
     */
    override val refreshContainerVisibilityStateLD: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Fed only by showToast, which posts whatever it is given. Several paths pass null, for
     * example a response without a message or the explicit showToast(null) calls, so observers
     * receive null messages too.
     */
    override val showToastLD: MutableLiveData<String> = MutableLiveData()
    /**
     * Set with value when a different payment snippet is toggled while another is remembered as
     * expanded; it carries the snippet the screen should collapse.
     */
    override val collapsePaymentSnippetItem: MutableLiveData<PaymentSnippetType1Data> = MutableLiveData()
    /**
     * Set only by the "custom_alert" action, and only when that action's payload is an AlertData.
     */
    override val openAlertPopupLD: MutableLiveData<AlertData> = MutableLiveData()

    /**
     * Posted by handleAllWalletsResponseData after the wallets call that every full page load
     * starts. Nothing is posted when the wallets body or its response is null, so observers keep
     * the previous items.
     */
    override val updateItemsFromGetAllWalletsResponse: MutableLiveData<List<GetAllWalletsItem>> =
        MutableLiveData()
    /**
     * Posted only by handlePaymentsBottomSheetResponseData; the full page load never posts it.
     * onBottomButtonClicked still reads bottomContainerData from whichever page currentPageData
     * holds.
     */
    override val bottomContainerLD: MutableLiveData<PaymentOptionsPageResponse.BottomContainerData> =
        MutableLiveData()
    /**
     * Posted true on every payment radio tap. Otherwise it is set by checkBottomButtonEnabledState
     * after a bottom-sheet load, where it is true only if some PaymentSnippetType1Data in the list
     * is selected.
     */
    override val bottomButtonEnabledStateLD: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Change payloads for rows whose radio was just cleared. It is set with value, so writers must
     * be on the main thread; handlePaymentSnippetRadioButtonToggled is reached from UI callbacks.
     */
    override val payloadsLD: MutableLiveData<List<ListItemPayload>> = MutableLiveData()

    /**
     * Always carries the same overlayData object. The state methods change its fields first and
     * then re-emit it, so an observer must read the fields on every emission rather than compare
     * references.
     */
    override val overlayLD: MutableLiveData<NitroOverlayData> = MutableLiveData()
    /**
     * Back-press action from the latest full page response. It is null until a load finishes,
     * replaced on each load (null included) and cleared by the retry listener.
     */
    private var clickActionOnBackpress: ActionItemData? = null
    /**
     * Device info headers that addWallet captures right before its request. addWalletRequest reads
     * them back, and getAdditionalHeadersMap exposes the last captured map.
     */
    private var additionalHeadersMap: Map<String, String>? = null

    /**
     * Last page response from either load path. updateLastExpandedSnippet scans its items, and
     * onBottomButtonClicked writes the chosen option into its bottom button's action, so both do
     * nothing useful before a load finishes.
     */
    internal var currentPageData: PaymentOptionsPageResponse? = null
    /**
     * The last add-wallet response with status "success". handleAmazonPayLinkResult later reads
     * its action payload as LinkAmazonPayWalletData to build the link request, so the link step
     * depends on this having been stored first.
     */
    private var addWalletResponse: GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer? = null
    /**
     * Popup states for the card tokenisation flow, taken from the latest MakePaymentResponse.
     * handleMakePaymentResponse and handleTokenisationFlowFinishResult show its success or failure
     * state; each is null when nothing has set this field.
     */
    private var tokenisationPopup: TokenisationPopupWrapper? = null
    /**
     * Wallet from the last successful add-wallet response. handleWalletResult falls back to it
     * when the returning intent has no "linked_wallet" extra.
     */
    private var walletData: ZWallet? = null
    /**
     * Text field of the expanded payment snippet whose bottom button was tapped last. It is
     * captured before that button's action runs, so that add_vpa and the link-wallet requests can
     * read its text; they use "" when nothing was captured.
     */
    private var currentlySelectedTextFieldData: TextFieldData? = null
    /**
     * Card restored from the tokenisation result intent. Its cardId becomes the first value of
     * openTokenizationFlow.
     */
    private var currentlySelectedCard: ZCard? = null
    /**
     * Handle of the running page load from either fetch method. Both methods cancel it while it is
     * active before they start a new one, so an older load is stopped instead of racing the new
     * one.
     */
    private var fetchPageDataJob: Job? = null
    /**
     * Payment snippet currently remembered as expanded. It is kept so that expanding another
     * snippet can collapse it, and updateLastExpandedSnippet resets it from the page after each
     * full load.
     */
    private var lastExpandedPaymentSnippetData: PaymentSnippetType1Data? = null

    // stores the payment option selected by the user
    private var currentlySelectedPaymentOption: PaymentMethodType? = null

    /**
     * viewModelScope supplies the Job, so every coroutine launched here ends when the view model
     * is cleared. Dispatchers.Main replaces its dispatcher, so launches without their own
     * dispatcher start on main, where handlers that set LiveData with value may run.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Main

    /**
     * Shows the refresh container synchronously, so callers must be on the main thread, as
     * handleClickAction's add_vpa branch is. An exception thrown in the coroutine reaches
     * exceptionHandler, which only hides the loaders and shows no toast.
     */
    private fun addVpa(vpa: String) {
        refreshLoadingState()
        // Retrofit's call suspends off the main thread; the answer is handled on the main thread,
        // where the page's LiveData are set and the page refreshed.
        launch(exceptionHandler) {
            addVpaRequest(vpa)
        }
    }

    /* Functions to convert data into RecyclerItemData */
    internal fun getCuratedDataFromResults(data: List<PaymentsSnippetResponseData?>?) =
        PaymentsCurator.convertSnippetListTo(data?.filterNotNull(),
            itemsProvider = {
                mutableListOf<RecyclerItemData>().apply {
                    // Null responses are dropped before this runs. For each remaining response the
                    // provider returns its snippetData when that is an EmptySnippetData, and an
                    // empty list otherwise. E.g. responses holding an EmptySnippetData, a
                    // PaymentSnippetType1Data and null give the curator one provided item.
                    it.snippetData.let {
                        if (it is EmptySnippetData) {
                            add(it)
                        }
                    }
                }
            })

    /**
     * Success needs a non-null container, status "success" and an upiCollect. The server message
     * is toasted first, then the page type decides: SELECT and BOTTOMSHEET finish with the new UPI
     * ID, MANAGE reloads, and LINK_WALLET_PAGE stays. Any other outcome toasts the server message
     * or the fixed failure string and tracks SDKAddVpaFailure.
     */
    internal fun handleAddVpaResponse(container: AddVPAResponse.Container?) {

        val responseV2 = container?.responseContainer
        if (responseV2 != null && ("success" == responseV2.status) && responseV2.upiCollect != null) {
            showToast(responseV2.message)
            when (initModel.pageType) {
                PaymentOptionsPageType.SELECT, PaymentOptionsPageType.BOTTOMSHEET -> {
                    // The result pairs the returned upiCollect with the "upi_collect" tag, the
                    // same tag handleAddVpaResult uses for an ID that was added on another screen.
                    setResultAndFinish.postValue(
                        PaymentOptionsUtils.ResultData(
                            paymentMethodData = responseV2.upiCollect,
                            paymentMethod = "upi_collect"
                        )
                    )
                }
                PaymentOptionsPageType.MANAGE -> refreshPage()
                PaymentOptionsPageType.LINK_WALLET_PAGE -> { // do nothing
                }
            }
        } else {
            // A missing container still produces a toast: the server message when there is one,
            // otherwise the resource string, so the user always sees a reason.
            showToast(responseV2?.message ?: ResourceUtils.getString(R.string.payments_failed_to_add_upi_id))
            track("SDKAddVpaFailure")
        }
    }

    /**
     * Only RESULT_OK is acted on. A tokenisation result restores the card and MakePaymentResponse
     * from the intent and continues that flow. Otherwise the page type decides between finishing
     * with the saved card, reloading on MANAGE, or doing nothing.
     */
    private fun handleAddCardResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // Missing extras compare as not true, so an intent without the flag takes the plain
            // saved-card branch.
            val isTokenisationFlow = data?.extras?.getBoolean("is_tokenisation_flow") == true
            if (isTokenisationFlow) {
                // Stored before handleMakePaymentResponse runs, because that method reads this
                // card's id for openTokenizationFlow. A missing or non-ZCard extra leaves the card
                // null, and the id then becomes "".
                currentlySelectedCard = data?.extras?.getSerializable("tokenisation_card_object") as? ZCard
                val makePaymentResponse = data?.extras?.getSerializable("make_payment_response") as?
                    MakePaymentResponse
                // Nothing happens when the response extra is missing or of another type. The popup
                // is stored before handling, so a "failed" status can show its failureState.
                makePaymentResponse?.let {
                    this.tokenisationPopup = it.tokenisationPopup
                    handleMakePaymentResponse(it)
                }
            } else {
                when (initModel.pageType) {
                    PaymentOptionsPageType.SELECT, PaymentOptionsPageType.BOTTOMSHEET -> {
                        // The "card" extra must be present as a ZomatoCard, because the cast here
                        // is not nullable. When the mapping returns null, nothing is posted and
                        // the screen stays open.
                        val zomatoCard = PaymentUtils.mapZomatoCardToZCard(data?.extras?.getSerializable("card") as ZomatoCard)
                        zomatoCard?.let {
                            setResultAndFinish.postValue(
                                PaymentOptionsUtils.ResultData(
                                    paymentMethodData = it,
                                    paymentMethod = "saved_card"
                                )
                            )
                        }
                    }
                    // MANAGE reloads with only the refresh container, so the newly added card
                    // appears in the list.
                    PaymentOptionsPageType.MANAGE -> refreshPage()
                    PaymentOptionsPageType.LINK_WALLET_PAGE -> { // do nothing
                    }
                }
            }
        }
    }

    /**
     * Captures DeviceInfoUtils' map into additionalHeadersMap before launching, so the request
     * carries this call's headers. errorMessage is the toast shown for an invalid response or a
     * failed status.
     */
    private fun addWallet(body: FormBody, errorMessage: String) {
        refreshLoadingState()
        additionalHeadersMap = DeviceInfoUtils.getDeviceInfoMap()
        // Retrofit's call suspends off the main thread; the answer is handled on the main thread,
        // where the page's LiveData are set and the page refreshed.
        launch(exceptionHandler) {
            addWalletRequest(body, errorMessage)
        }
    }

    /**
     * Read once, when the view model is built; later changes to PaymentsGlobalStore's environment
     * are not seen. Only fetchPaymentsBottomSheetResponse prefixes it to initModel.endpoint; the
     * full page load leaves the URL to fetcher.
     */
    private val baseUrl = PaymentsGlobalStore.globalEnvironmentData?.paymentsBaseUrl
        ?: "https://payments.example"

    /**
     * One overlay object serves the loading, loaded and error states. Each state method rewrites
     * its fields and re-posts the same instance through overlayLD.
     */
    private val overlayData = NitroOverlayData().apply {
        overlayType = 2
        sizeType = 5
        progressBarType = 1
        // Retry discards the back-press action and the current list before refetching the page
        // (whose load fetches the wallets), so stale items and actions don't survive the reload.
        setRefreshClickListener {
            refreshLoadingState()
            clickActionOnBackpress = null
            rvItemsLD.postValue(null)
            // Called with the interface's default for isRefresh, so the retry shows whichever
            // loader that default selects.
            fetchPageData()
        }
    }

    /**
     * Handles uncaught failures of the action coroutines (add, link, remove, bank updates and the
     * wallets fetch) by posting the loaded state, so the loaders go away with no toast. Cancelling
     * a job does not reach this handler.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        dataLoadedState()
    }

    /**
     * Used only by fetchPageData. An exception during the full page load shows the error overlay,
     * whose retry listener reloads the page.
     */
    private val fetchPageDataExceptionHandler = CoroutineExceptionHandler { _, _ ->
        displayErrorState()
    }

    /**
     * Set by handleClickAction for "open_zcredits_page", with a Bundle holding initModel's city id
     * under "city_id".
     */
    override val openZCreditsPage: MutableLiveData<Bundle> = MutableLiveData()
    private val openPpiWalletPage: MutableLiveData<Bundle> = MutableLiveData()
    /**
     * Receives the Bundle from PaymentOptionsUtils.makeLinkWalletRequest. That route is for
     * subtypes that go neither through addWallet nor through the version-2 "simpl" case.
     */
    override val openLinkWalletPage: MutableLiveData<Bundle> = MutableLiveData()
    /**
     * Pair of the page type's enum name and the card, set when a card's action is "verify_card".
     */
    override val startVerifyCardFlow: MutableLiveData<Pair<String, Serializable>> = MutableLiveData()
    /**
     * Pair of the stored card's id as a string ("" when no card is stored) and a
     * MakePaymentResponse whose status is not "failed".
     */
    override val openTokenizationFlow: MutableLiveData<Pair<String, Serializable>> = MutableLiveData()
    /**
     * Catch-all for actions this class does not run itself. Some branches post it and others set
     * it directly, so an observer may get it at once or on the next main-loop pass.
     */
    override val resolveClickAction: MutableLiveData<ActionItemData?> = MutableLiveData()
    override val startActivityForResult: MutableLiveData<Pair<Intent, Int>> = MutableLiveData()
    /**
     * Receives a TokenisationPopup state. It is null when tokenisationPopup was never set or lacks
     * that state.
     */
    override val openAlertBoxType2Fragment: MutableLiveData<TokenisationPopup> = MutableLiveData()
    /**
     * Final result for SELECT and BOTTOMSHEET pages: a ResultData of the chosen object and a tag.
     * The tags used here are "saved_card", "saved_bank", "bank_transfer", "linked_wallet" and
     * "upi_collect".
     */
    override val setResultAndFinish: MutableLiveData<PaymentOptionsUtils.ResultData> = MutableLiveData()
    /**
     * Extra params that handlePostParams attaches as JSON to PaymentMethodType payloads. Only
     * handleReloadPaymentScreen writes to it, and nothing in this class removes entries, so a
     * stored value goes with every later such action.
     */
    private var postParams: MutableMap<String, Any> = LinkedHashMap()

    /**
     * The wallets call is its own coroutine on this scope, not a child of the page-load job, so
     * cancelling fetchPageDataJob does not stop it. Its failures go to exceptionHandler, which
     * posts the loaded state again.
     */
    internal fun fetchAllWallets() {
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                fetchAllWalletsRequest()
            }
        }
    }

    /**
     * Hides the full overlay and the refresh container with postValue, so callers on IO threads
     * such as handlePageData may use it. It leaves loadingOrErrorStateLD as it was.
     */
    internal fun dataLoadedState() {
        overlayVisibilityStateLD.postValue(false)
        refreshContainerVisibilityStateLD.postValue(false)

        // Written before the post, so the observer reads the new type on the shared instance.
        overlayData.overlayType = 0
        overlayLD.postValue(overlayData)
    }

    /**
     * Every value is posted, so this works both from the IO blocks and from
     * fetchPageDataExceptionHandler. setErrorOverlayData fills the shared overlay with the
     * no-content data before it is re-posted.
     */
    internal fun displayErrorState() {
        overlayVisibilityStateLD.postValue(true)
        loadingOrErrorStateLD.postValue(false)
        refreshContainerVisibilityStateLD.postValue(false)
        setErrorOverlayData()
        overlayLD.postValue(overlayData)
    }

    /**
     * Enables the bottom button only if some PaymentSnippetType1Data in the list has its radio
     * selected. A null list counts as nothing selected. When nothing is selected, the previously
     * remembered option is kept, not cleared.
     */
    internal fun checkBottomButtonEnabledState(currentList: List<RecyclerItemData>?) {
        val isAnyPaymentSnippetSelected = currentList
            ?.any { snippets ->
                val paymentSnippetReceived = snippets is PaymentSnippetType1Data
                paymentSnippetReceived && (snippets as? PaymentSnippetType1Data)?.radioButtonData?.isSelected == true
            } ?: false
        if (isAnyPaymentSnippetSelected) {
            // findLast takes the last selected snippet, so with several selected the lowest one
            // wins. E.g. [P1 selected, P2, P3 selected] enables the button and takes P3's option.
            // That snippet's clickAction payload must be an ActionItemData whose own payload is a
            // PaymentMethodType; any other shape stores null.
            currentlySelectedPaymentOption = (
                currentList
                    ?.findLast { snippets ->
                        snippets is PaymentSnippetType1Data &&
                            ((snippets as? PaymentSnippetType1Data)?.radioButtonData?.isSelected == true)
                    } as? PaymentSnippetType1Data
                )?.clickAction?.payload
                ?.let { (it as? ActionItemData)?.payload as? PaymentMethodType }
        }
        // Posted after the scan, including false when nothing is selected.
        bottomButtonEnabledStateLD.postValue(isAnyPaymentSnippetSelected)
    }

    /**
     * Only RESULT_OK counts. MANAGE reloads, while SELECT and BOTTOMSHEET finish at once with the
     * "linked_vpa" extra, which must be a ZUPICollect because the cast is not nullable. Other page
     * types ignore the result.
     */
    private fun handleAddVpaResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (initModel.pageType) {
                PaymentOptionsPageType.MANAGE -> {
                    refreshPage()
                }
                PaymentOptionsPageType.BOTTOMSHEET, PaymentOptionsPageType.SELECT -> {
                    setResultAndFinish.value = PaymentOptionsUtils.ResultData(
                        data?.extras?.getSerializable("linked_vpa") as ZUPICollect,
                        "upi_collect"
                    )
                }
                else -> {
                    //noop
                }
            }
        }
    }

    /**
     * On status "success" the container and its wallet are stored for the later link and
     * wallet-result steps. The response's action then runs through handleClickAction, so the
     * server picks the next step. Otherwise its message, or errorMessage, is toasted.
     */
    internal fun handleAddWalletResponse(
        container: GsonGenericAddWalletResponseContainer?,
        errorMessage: String?
    ) {
        if (container != null && container.addWalletResponse?.status == "success") {
            addWalletResponse = container
            walletData = container.addWalletResponse?.getzWallet()
            // Passes null as the second argument, so a ReloadPaymentScreenData payload reached
            // here reloads without recording a flag in postParams.
            handleClickAction(container.addWalletResponse?.actionItemData, null)
        } else {
            showToast(container?.addWalletResponse?.message ?: errorMessage)
        }
    }

    /**
     * Runs on Dispatchers.IO and posts the wallet items. A null wrapper or null response posts
     * nothing, so observers keep their previous items.
     */
    internal suspend fun handleAllWalletsResponseData(
        responseWrapper: GetAllWalletsResponseWrapper?
    ) = withContext(Dispatchers.IO) {
        if (responseWrapper == null||responseWrapper.response==null)
            return@withContext
        updateItemsFromGetAllWalletsResponse.postValue(responseWrapper.response?.items)
    }

    /**
     * Request code 14. Granted sends the link request; Failure and Denied toast the helper's own
     * message; any other response shape toasts the fixed "could not be linked" string.
     */
    private fun handleAmazonPayLinkResult(resultCode: Int, data: Intent?) {
        AmazonPayHelper.handleAmazonPayLinkResult(resultCode, data) { responseData ->
            when (responseData) {
                is LinkResponseData.Granted -> {
                    // The request combines the helper's response with the LinkAmazonPayWalletData
                    // payload stored from the earlier add-wallet step. If that step never
                    // succeeded, null is passed in its place.
                    linkWallet(
                        PaymentOptionsUtils.makeLinkAmazonPayRequest(
                            responseData.response,
                            addWalletResponse?.addWalletResponse?.actionItemData?.payload as? LinkAmazonPayWalletData
                        ),
                        responseData.errorMessage
                    )
                }
                is LinkResponseData.Failure -> {
                    showToast(responseData.errorMessage)
                }
                is LinkResponseData.Denied -> {
                    showToast(responseData.errorMessage)
                }
                else -> {
                    showToast(ResourceUtils.getString(R.string.payments_account_could_not_be_linked))
                }
            }
        }
    }

    /**
     * "remove_bank" sends a removal for this bank under the bank's own type; any other action is
     * posted to resolveClickAction unchanged.
     */
    private fun handleBankActionData(type: String?, bank: ZBank, actionData: ActionItemData?) {
        if ("remove_bank" == type) {
            updateBankStatus(bank, bank.type, "remove")
        } else {
            resolveClickAction.postValue(actionData)
        }
    }

    /**
     * The server message, possibly null, is toasted whatever the status, and only "success"
     * reloads the page.
     */
    internal fun handleBankStatusResponse(container: GSONGenericResponseObject.GsonGenericResponseContainer?) {
        showToast(container?.responseContainer?.message)
        if (container?.responseContainer?.status == "success") {
            refreshPage()
        }
    }

    /**
     * Both extras are read without checking resultCode. On MANAGE each present extra becomes its
     * own add request, so two extras start two requests. On SELECT and BOTTOMSHEET each present
     * extra sets setResultAndFinish, netbanking first, so with both present the bank transfer is
     * set last.
     */
    private fun handleBanksListResult(resultCode: Int, data: Intent?) {
        val netbankingBank = data?.extras?.getSerializable("saved_bank")
        val bankTransfer = data?.extras?.getSerializable("bank_transfer")

        when (initModel.pageType) {
            PaymentOptionsPageType.MANAGE -> {
                netbankingBank?.let {
                    // The extra must be a ZBank, because both casts in this method are not
                    // nullable.
                    updateBankStatus(it as ZBank, "netbanking", "add")
                }
                bankTransfer?.let {
                    updateBankStatus(it as ZBank, "bank_transfer", "add")
                }
            }

            PaymentOptionsPageType.BOTTOMSHEET, PaymentOptionsPageType.SELECT -> {
                //set result and finish
                netbankingBank?.let {
                    setResultAndFinish.value =
                        PaymentOptionsUtils.ResultData(it as ZBank, "saved_bank")
                }
                bankTransfer?.let {
                    setResultAndFinish.value =
                        PaymentOptionsUtils.ResultData(it as ZBank, "bank_transfer")
                }
            }
            else -> {
                //nothing to do
            }
        }
    }

    /**
     * Success tracks SDKLinkWalletSuccess with the wallet id and status. Then, by page type, it
     * reloads (MANAGE), finishes with the wallet (SELECT, BOTTOMSHEET) or runs the server's
     * successAction (LINK_WALLET_PAGE). Failure tracks and toasts the server message, or
     * errorMessage when there is none.
     */
    internal fun handleLinkWalletResponse(
        container: GsonGenericLinkWalletResponseContainer?,
        errorMessage: String?
    ) {
        if (container != null && container.linkWalletResponse?.status == "success") {
            track(
                "SDKLinkWalletSuccess",
                container.linkWalletResponse?.wallet?.wallet_id?.toString(),
                container.linkWalletResponse?.status
            )
            when (initModel.pageType) {
                PaymentOptionsPageType.MANAGE -> {
                    refreshPage()
                }
                PaymentOptionsPageType.BOTTOMSHEET, PaymentOptionsPageType.SELECT -> {
                    //set result and finish
                    container.linkWalletResponse?.wallet?.let {
                        // A success response without a wallet object finishes nothing; it is only
                        // tracked as a failure.
                        setResultAndFinish.value =
                            PaymentOptionsUtils.ResultData(it, "linked_wallet")
                    } ?: run {
                        track("SDKLinkWalletFailure", "wallet object is null")
                    }
                }
                PaymentOptionsPageType.LINK_WALLET_PAGE -> {
                    // Set with value, so this must run on main. The coroutine in linkWallet starts
                    // on Dispatchers.Main and resumes there after the fetch.
                    resolveClickAction.value = container.linkWalletResponse?.successAction
                }
            }
        } else {
            track("SDKLinkWalletFailure", container?.linkWalletResponse?.message)
            showToast(container?.linkWalletResponse?.message ?: errorMessage)
        }
    }

    /**
     * Any status other than "failed" opens the tokenisation flow. "failed" shows the stored
     * popup's failureState, which is null when no popup was stored.
     */
    private fun handleMakePaymentResponse(makePaymentResponse: MakePaymentResponse) {
        if (makePaymentResponse.status != "failed") {
            // E.g. a stored card with cardId 42 gives ("42", response); with no stored card the
            // first value is "".
            openTokenizationFlow.value = Pair(
                (currentlySelectedCard?.cardId ?: "").toString(),
                makePaymentResponse
            )
        } else {
            openAlertBoxType2Fragment.value = tokenisationPopup?.failureState
        }
    }

    /**
     * Runs on Dispatchers.IO, which is why every LiveData here is posted. A null wrapper or null
     * response tracks "Response is null" and shows the error overlay. Otherwise the page is
     * stored, the loaders hidden, the header, list, back-press action and sticky header posted,
     * the expanded snippet recomputed, an impression tracked and the wallets fetched.
     */
    internal suspend fun handlePageData(responseWrapper: PaymentOptionsPageResponseWrapper?) {
        withContext(Dispatchers.IO) {
            if (responseWrapper?.response == null) {
                trackNCV(
                    "PaymentOptionsFragment",
                    "Response is null"
                )
                displayErrorState()
                return@withContext
            }
            val response = responseWrapper.response
            // Stored before updateLastExpandedSnippet runs, because that method scans
            // currentPageData's items.
            currentPageData = response
            dataLoadedState()

            // Only empty snippets are kept from each snippet response
            val list = PaymentsCurator.convertSnippetListTo(
                list = response.items,
                itemsProvider = { snippet ->
                    val nestedList = ArrayList<EmptySnippetData>()
                    val data = snippet.snippetData
                    if (data is EmptySnippetData) {
                        nestedList.add(data)
                    }
                    nestedList
                }
            )
            // The header and sticky header may be null and are posted as they are.
            headerLD.postValue(response.navigationHeaderData)
            rvItemsLD.postValue(list)
            // Replaced on every load, null included, so the back action always follows the latest
            // page.
            clickActionOnBackpress = response.clickActionOnBackpress
            stickyHeaderLD.postValue(response.stickyHeader)
            // The remembered expanded snippet is recomputed from the new page's items instead of
            // being kept from the old page.
            updateLastExpandedSnippet()

            val analyticsProvider = AtomicLibInit.getAnalyticsProvider()
            analyticsProvider?.trackPageEvent(response, "impression")
            // The wallets call starts only after a page with a response. Its items arrive
            // separately through updateItemsFromGetAllWalletsResponse.
            fetchAllWallets()
        }
    }

    /**
     * Runs on each payment radio tap. It enables the bottom button and runs the tapped snippet's
     * click action. Then it clears every other enabled radio in the current list in place and
     * sends one SelectedStatePayload(false) per cleared row.
     */
    private fun handlePaymentSnippetRadioButtonToggled(data: PaymentSnippetType1Data?) {
        bottomButtonEnabledStateLD.postValue(true)
        handleClickAction(data?.clickAction, null)

        val tempAdapterItems = rvItemsLD.value
        val payloadsList = ArrayList<RecyclerPayload>()
        // The list is read with value and changed in place; no new list is posted. E.g. items
        // [header, P1 id a, P2 id b disabled, P3 id c] and a tap on P3 clear only P1 and send a
        // payload for index 1.
        tempAdapterItems?.forEachIndexed { index, recyclerItemData ->
            if ((recyclerItemData is PaymentSnippetType1Data)) {
                // Disabled radios keep their state. An item whose id equals the tapped one's, null
                // matching null, is left alone.
                if (recyclerItemData.radioButtonData?.id != data?.radioButtonData?.id && recyclerItemData.radioButtonData?.isDisabled != true) {
                    recyclerItemData.radioButtonData?.isSelected = false
                    payloadsList.add(RecyclerPayload.ItemChanged(index, ViewRendererPayloads.SelectedStatePayload(false)))
                }
            }
        }
        // Set even when the list of payloads is empty, so observers get an empty list after a tap
        // that cleared nothing.
        payloadsLD.value = payloadsList
    }

    /**
     * Bottom-sheet counterpart of handlePageData. It stores the page, hides the loaders, posts the
     * header, curated list and bottom container, sets the bottom button state and tracks an
     * impression, then returns the page. With no response it shows the error state and returns
     * Unit.
     */
    private suspend fun handlePaymentsBottomSheetResponseData(
        paymentOptionsBottomSheetResponse: PaymentOptionsPageResponseWrapper?,
    ): Any =
        withContext(Dispatchers.IO) {
            paymentOptionsBottomSheetResponse?.response?.let { pageData ->
                currentPageData = pageData
                dataLoadedState()

                // Curated data call
                val updatedData = getCuratedDataFromResults(pageData.items)

                headerLD.postValue(pageData.navigationHeaderData)
                rvItemsLD.postValue(updatedData)
                // This path alone posts the bottom container whose button onBottomButtonClicked
                // later runs.
                bottomContainerLD.postValue(pageData.bottomContainerData)

                // Checking submit enabled/disabled state
                checkBottomButtonEnabledState(updatedData)

                // Sending Analytics
                AtomicLibInit.getAnalyticsProvider()?.trackEvent(pageData, "impression")
                return@withContext pageData
            }
            // Reached only when the wrapper or its response is null, because on success the let
            // block returns from withContext.
            displayErrorState()
            return@withContext Unit
        }

    /**
     * Keeps at most one snippet remembered as expanded. Toggling the remembered one keeps it while
     * it is still expanded and forgets it once collapsed. Toggling another posts the remembered
     * one for collapse and remembers the new one, whether or not that one is expanded.
     */
    private fun handlePaymentsSnippetContainerToggled(data: PaymentSnippetType1Data?) {
        if (lastExpandedPaymentSnippetData == data) {
            lastExpandedPaymentSnippetData = if (data?.isExpanded == true) {
                data
            } else {
                null
            }
        } else {
            // With nothing remembered there is nothing to collapse, so only the new snippet is
            // stored.
            if (lastExpandedPaymentSnippetData != null) {
                collapsePaymentSnippetItem.value = lastExpandedPaymentSnippetData
                lastExpandedPaymentSnippetData = data
            } else {
                lastExpandedPaymentSnippetData = data
            }
        }
    }

    /**
     * Only PaymentMethodType payloads are changed. additionalParams is copied into postParams
     * first, and is then replaced by the JSON of this class's postParams map whenever that map is
     * non-empty. E.g. additionalParams "p" with an empty map leave "p"; any stored flag makes the
     * map's JSON win.
     */
    private fun handlePostParams(methodType: PaymentMethodType?) {
        methodType?.let { type ->
            type.additionalParams?.let {
                type.postParams = it
            }

            postParams?.let {
                if (it.isEmpty().not()) {
                    type.postParams = getPostParams()
                }
            }
        }
    }

    /**
     * Before the ttl, read as epoch milliseconds, the default action runs and nothing reloads.
     * After the ttl, or with no ttl, the postBody params are merged into the request's stored
     * params. An optional flag is then recorded in postParams, and the page reloads with the
     * updated request.
     */
    private fun handleReloadPaymentScreen(
        data: ReloadPaymentScreenData,
        updateAppliedZomatoBalance: Boolean? = null
    ) {
        // The elvis operator binds tighter than the comparison, so this reads now < (ttl, or 0
        // when absent). E.g. a ttl 60 seconds ahead runs defaultAction, while a past ttl goes on
        // to the reload.
        if (data.ttl != null && System.currentTimeMillis() < data.ttl?.toLong() ?: 0L) {
            handleClickAction(data.defaultAction, null)
        } else {
            // Without a postBody the stored params are left as they are, but the flag and the
            // reload below still happen.
            data.postBody?.let { postBody ->
                val newBodyParams = PaymentOptionsUtils.getParamsMap(postBody)
                val originalBodyParams = LinkedHashMap<String, String>()

                originalBodyParams.putAll(
                    PaymentOptionsUtils.getParamsMap(
                        initModel.paymentMethodRequest.applyZomatoBalanceData
                    )
                )
                // Put after the stored params, so a key present in both takes the postBody value.
                // The LinkedHashMap keeps the stored keys first. E.g. stored {"x":"1"} and
                // postBody {"y":"2"} become {"x":"1","y":"2"}.
                originalBodyParams.putAll(newBodyParams)

                // Stored as JSON, e.g. {"a":"1","b":"3"}, the form getParamsMap reads back.
                initModel.paymentMethodRequest.applyZomatoBalanceData =
                    BaseGsonParser.toJson(originalBodyParams, "payments")
            }

            // The flag is handleClickAction's second argument; a PaymentSnippetType5 checkbox tap
            // passes its checked state here. Stored under a fixed key, it is then sent through
            // handlePostParams with every later PaymentMethodType action.
            updateAppliedZomatoBalance?.let {
                postParams.put("apply_zomato_balance", it)
            }

            // Reloads with only the refresh container, whether or not any params changed.
            refreshPage()
        }
    }

    /**
     * "success" toasts any message and reloads the page. "failed" toasts any message. Any other or
     * missing status toasts the fixed removal failure string.
     */
    internal fun handleRemoveCardResponse(response: APIResponseContainer<CardResponse>?) {
        val message: String? = response?.responseContainer?.message
        when (response?.responseContainer?.status) {
            "success" -> {
                message?.let {
                    showToast(it)
                }
                refreshPage()
            }
            "failed" -> {
                message?.let {
                    showToast(it)
                }
            }
            else -> {
                showToast(ResourceUtils.getString(R.string.payments_failed_to_remove_card))
            }
        }
    }

    /**
     * Same shape as handleBankStatusResponse: the message, possibly null, is always toasted, and
     * only "success" reloads.
     */
    internal fun handleRemoveVpaResponse(response: GSONGenericResponseObject.GsonGenericResponseContainer?) {
        showToast(response?.responseContainer?.message)
        if (response?.responseContainer?.status == "success") {
            refreshPage()
        }
    }

    /**
     * Like most overrides below, this hands the call unchanged to snippetInteractionProvider; the
     * class adds no loader change or state of its own around it.
     */
    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.OnImageTextSnippet13RightIconClicked(data)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13?) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    /**
     * Refresh blocking belongs to the provider. Nothing in this class reads the flag, and its own
     * refreshPage calls are not held back by it.
     */
    override fun blockRefresh(block: Boolean) {
        snippetInteractionProvider.blockRefresh(block)
    }

    override fun cancelFetchOptionsData(cancelData: ApiCallActionData) {
        snippetInteractionProvider.cancelFetchOptionsData(cancelData)
    }

    override fun changeZInputType4BottomButtonState(isEnabled: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(isEnabled)
    }

    /**
     * Request code 11. RESULT_OK shows the success state only when the intent's "status" is
     * "success", and the failure state otherwise. RESULT_CANCELED shows the failure state. Both
     * reload the page; any other result code does nothing.
     */
    private fun handleTokenisationFlowFinishResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (data?.extras?.getString("status") == "success") {
                    openAlertBoxType2Fragment.value = tokenisationPopup?.successState
                } else {
                    openAlertBoxType2Fragment.value = tokenisationPopup?.failureState
                }
                refreshPage()
            }
            Activity.RESULT_CANCELED -> {
                openAlertBoxType2Fragment.value = tokenisationPopup?.failureState
                refreshPage()
            }
        }
    }

    /**
     * Request code 10. Only RESULT_OK with a MakePaymentResponse extra continues. Its popup is
     * stored before handleMakePaymentResponse, so a "failed" status can show it.
     */
    private fun handleTokenisationFlowResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                val response = data?.extras?.getSerializable("make_payment_response")
                if (response is MakePaymentResponse) {
                    tokenisationPopup = response.tokenisationPopup
                    handleMakePaymentResponse(response)
                }
            }
        }
    }

    /**
     * Request codes 1234, 2 and 8. A success tracks the global service type and the page variant.
     * Then MANAGE reloads, SELECT and BOTTOMSHEET finish with the linked wallet, and
     * LINK_WALLET_PAGE does nothing. Other result codes are ignored.
     */
    private fun handleWalletResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            // 999 is also accepted as a successful wallet link
            Activity.RESULT_OK, 999 -> {
                track("SDKWalletLinkingSuccess",
                    PaymentsGlobalStore.globalServiceType,
                    PaymentOptionsUtils.getVarFromPageType(initModel.pageType))
                when (initModel.pageType) {
                    PaymentOptionsPageType.MANAGE -> {
                        refreshPage()
                    }
                    PaymentOptionsPageType.SELECT, PaymentOptionsPageType.BOTTOMSHEET -> {
                        // The intent's wallet wins; without it the wallet kept from the last
                        // add-wallet response is used. Either value must be a ZWallet for the cast
                        // below.
                        val walletData = data?.extras?.getSerializable("linked_wallet") ?: walletData
                        if (walletData != null) {
                            setResultAndFinish.value = PaymentOptionsUtils.ResultData(
                                walletData as ZWallet,
                                "linked_wallet"
                            )
                        } else {
                            // Neither source had a wallet, so a toast with no message is posted.
                            showToast(null)
                        }
                    }
                    PaymentOptionsPageType.LINK_WALLET_PAGE -> {
                    }
                }
            }
        }
    }

    /**
     * Toasts the removal message, possibly null, and reloads only on "success".
     */
    fun handleRemoveWalletResponse(responseData: GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer?) {
        showToast(responseData?.removeWalletResponse?.message)
        if (responseData?.removeWalletResponse?.status == "success") {
            refreshPage()
        }
    }

    /**
     * Handles a Subtype payload. "add_card" stamps the page type on the subtype before passing the
     * action on. "link_wallet" starts the link flow with the action type as its action. Any other
     * action is posted unchanged.
     */
    private fun handleSubtypeActionData(actionType: String?, subtypeData: Subtype, data: ActionItemData) {
        when (actionType) {
            "add_card" -> {
                // Written into the payload object itself, so whatever resolves the action next
                // reads initModel's page type from it.
                subtypeData.pageType = initModel.pageType
                resolveClickAction.postValue(data)
            }
            "link_wallet" -> {
                handleLinkWalletClickAction(subtypeData, data.actionType)
            }
            else -> {
                resolveClickAction.postValue(data)
            }
        }
    }

    /**
     * Handles a ZCard payload. "remove_card" sends a removal by card id, "verify_card" opens the
     * verify flow, and any other action is posted unchanged.
     */
    private fun handleZCardActionData(
        actionType: String?,
        zCardData: ZCard,
        data: ActionItemData
    ) {
        when (actionType) {
            "remove_card" -> {
                removeCard(zCardData.cardId)
            }
            "verify_card" -> {
                startVerifyCardFlow.value = Pair(initModel.pageType.name, zCardData)
            }
            else -> {
                resolveClickAction.postValue(data)
            }
        }
    }

    /**
     * Handles a ZUPICollect payload. "remove_vpa" removes by vpaID. Any other action is set on
     * resolveClickAction directly, so this must run on main.
     */
    private fun handleZUPICollect(actionType: String?, zUPICollect: ZUPICollect, data: ActionItemData) {
        when (actionType) {
            "remove_vpa" -> {
                removeVpa(zUPICollect.vpaID)
            }
            else -> {
                resolveClickAction.value = data
            }
        }
    }

    /**
     * Handles a ZWallet payload. "remove_wallet" removes by wallet_id; any other action is posted
     * unchanged.
     */
    private fun handleZWalletActionData(
        actionType: String?,
        walletData: ZWallet,
        data: ActionItemData
    ) {
        when (actionType) {
            "remove_wallet" -> {
                removeWallet(walletData.type, walletData.wallet_id)
            }
            else -> {
                resolveClickAction.postValue(data)
            }
        }
    }

    /**
     * Tracks SDKLinkWalletStarted before anything else, then shows the refresh container and sends
     * the form body. errorMessage is toasted if the response is invalid or the failure carries no
     * message.
     */
    private fun linkWallet(formBody: FormBody, errorMessage: String) {
        track("SDKLinkWalletStarted")
        refreshLoadingState()
        // Failures go to exceptionHandler instead of crashing the scope.
        // Retrofit's call suspends off the main thread; the answer is handled on the main thread,
        // where the page's LiveData are set and the page refreshed.
        launch(exceptionHandler) {
            linkWalletAndHandleResponse(formBody, errorMessage)
        }
    }

    /**
     * Sets every value synchronously, so callers must be on main; both fetch methods call it
     * before launching. It raises the full overlay with loadingOrErrorStateLD true and writes the
     * loading overlay type into the shared object.
     */
    private fun loadingState() {
        loadingOrErrorStateLD.value = true
        overlayVisibilityStateLD.value = true
        overlayData.overlayType = 2
        overlayLD.value = overlayData
    }

    /**
     * Starts a bottom-sheet load; the view argument is not read.
     */
    private fun overlayDataClick(view: View?) {
        fetchPaymentsBottomSheetResponse()
    }

    /**
     * Shows only the refresh indicator, with value, so callers run on main. dataLoadedState or
     * displayErrorState hides it again.
     */
    private fun refreshLoadingState() {
        refreshContainerVisibilityStateLD.value = true
    }

    /**
     * Reloads with the refresh container rather than the full overlay; fetchPageData cancels any
     * load already running.
     */
    private fun refreshPage() {
        fetchPageData(true)
    }

    /**
     * Same pattern as the other actions: the refresh container first, then the removal request,
     * whose exceptions go to exceptionHandler.
     */
    private fun removeCard(cardId: Int) {
        refreshLoadingState()
        // Retrofit's call suspends off the main thread; the answer is handled on the main thread,
        // where the page's LiveData are set and the page refreshed.
        launch(exceptionHandler) {
            removeCardAndHandleResponse(cardId)
        }
    }

    /**
     * Removes by UPI ID number; the request sends the number as a string.
     */
    private fun removeVpa(vpaId: Int) {
        refreshLoadingState()
        // Retrofit's call suspends off the main thread; the answer is handled on the main thread,
        // where the page's LiveData are set and the page refreshed.
        launch(exceptionHandler) {
            removeVpaAndHandleResponse(vpaId)
        }
    }

    /**
     * Shows the refresh container and sends a removal by walletId alone.
     */
    private fun removeWallet(walletName: String, walletId: Int) {
        refreshLoadingState()
        // Retrofit's call suspends off the main thread; the answer is handled on the main thread,
        // where the page's LiveData are set and the page refreshed.
        launch(exceptionHandler) {
            removeWalletAndHandleResponse(walletId)
        }
    }

    /**
     * Gives the overlay the error type and attaches PaymentOptionsUtils' no-content view data.
     * displayErrorState posts the object afterwards.
     */
    private fun setErrorOverlayData() {
        with(overlayData) {
            overlayType = 1
            noContentViewData = PaymentOptionsUtils.getNoContentViewData()
        }
    }

    /**
     * actionType "add" adds the bank and any other value is sent as "remove"; bankType is sent as
     * given.
     */
    private fun updateBankStatus(
        bank: ZBank,
        bankType: String,
        actionType: String
    ) {
        refreshLoadingState()
        // Retrofit's call suspends off the main thread; the answer is handled on the main thread,
        // where the page's LiveData are set and the page refreshed.
        launch(exceptionHandler) {
            updateBankStatusAndHandleResponse(bank, bankType, actionType)
        }
    }

    /**
     * Picks the last expanded PaymentSnippetType1Data among the stored page's raw items. It is
     * null when none is expanded or no page is stored, and snippets of other types never count.
     */
    fun updateLastExpandedSnippet() {
        lastExpandedPaymentSnippetData = currentPageData?.items
            ?.lastOrNull { (it.snippetData as? PaymentSnippetType1Data)?.isExpanded == true }
            ?.snippetData as? PaymentSnippetType1Data
    }

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.checkCrystalOfferCollisions(data)
    }

    /**
     * Dropdown option fetches belong to the provider; this class keeps no dropdown state.
     */
    override fun fetchOptionsData(dropdownSnippet: DropdownSnippetData?, data: ZDropdownLayoutData?, query: String?) {
        snippetInteractionProvider.fetchOptionsData(dropdownSnippet, data, query)
    }

    /**
     * Cancels an active load, then shows the refresh container when isRefresh is true and the full
     * overlay otherwise, and fetches on Dispatchers.IO. It must be called on main, since both
     * loaders are set with value.
     */
    override fun fetchPageData(isRefresh: Boolean) {
        fetchPageDataJob?.apply { if (isActive) cancel() }

        if (isRefresh) refreshLoadingState() else loadingState()

        // The handle is kept so the next call can cancel this load. A cancelled load does not
        // reach fetchPageDataExceptionHandler, so it shows no error.
        fetchPageDataJob =
            launch(context = fetchPageDataExceptionHandler) {
                withContext(Dispatchers.IO) {
                    fetchPageDataRequest()
                }
            }
    }

    /**
     * Bottom-sheet load. It always shows the full overlay, posts to baseUrl plus
     * initModel.endpoint, and builds the request from the page type and paymentMethodRequest
     * without the retry flag that the full load sends.
     */
    override fun fetchPaymentsBottomSheetResponse() {
        fetchPageDataJob?.apply { if (isActive) cancel() }
        loadingState()
        // Runs entirely on Dispatchers.IO, with exceptionHandler instead of
        // fetchPageDataExceptionHandler. A thrown exception therefore ends in the loaded state
        // rather than the error overlay.
        fetchPageDataJob = launch(Dispatchers.IO + exceptionHandler) {
            // A null endpoint becomes "", so the request goes to baseUrl alone.
            val url = "${baseUrl}${initModel.endpoint.orEmpty()}"
            val callResponse = fetcher.fetchPaymentOptionsBottomSheetData(
                url,
                PaymentOptionsUtils.makeGetPaymentOptionsRequest(
                    initModel.pageType,
                    initModel.paymentMethodRequest
                )
            )
            // An invalid response shows the error overlay and stops; currentPageData keeps its
            // previous value.
            if (PaymentOptionsUtils.isResponseInvalid(callResponse)) {
                displayErrorState()
                return@launch
            }
            val response = callResponse.body() as PaymentOptionsPageResponseWrapper?
            handlePaymentsBottomSheetResponseData(response)
        }
    }

    /**
     * Actions fired this way go straight to the provider and skip handleClickAction, so postParams
     * and the payment dispatch are not applied to them.
     */
    override fun fireAction(data: ActionItemData?, extraKwargs: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(data, extraKwargs)
    }

    /**
     * Deeplinks are never opened here; the provider handles every one.
     */
    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    /**
     * Overridable accessor for the stored add-wallet response; null until an add-wallet call
     * succeeds.
     */
    protected open fun getAddWalletResponse(): GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer? {
        return addWalletResponse
    }

    /**
     * Headers from the last addWallet call, or null before any.
     */
    fun getAdditionalHeadersMap(): Map<String, String>? = additionalHeadersMap

    /**
     * The back-press action from the last full page load; null when the page sent none or after a
     * retry.
     */
    override fun getClickActionOnBackpress(): ActionItemData? = clickActionOnBackpress

    /**
     * The throttle interval is the provider's value, returned as is.
     */
    override fun getThrottledClickInterval(): Long? =
        snippetInteractionProvider.getThrottledClickInterval()

    /**
     * Exposes the shared failure handler, so other code can launch with the same failure behaviour
     * of hiding the loaders.
     */
    fun getExceptionHandler(): CoroutineExceptionHandler = exceptionHandler

    /**
     * Exposes the page-load handler whose failures show the error overlay.
     */
    fun getFetchPageDataExceptionHandler(): CoroutineExceptionHandler =
        fetchPageDataExceptionHandler

    /**
     * The same overlay object that overlayLD emits; changing its fields affects the next emission.
     */
    fun getOverlayData(): NitroOverlayData = overlayData

    /**
     * Wallet kept from the last successful add-wallet response, or null.
     */
    fun getWalletData(): ZWallet? = walletData

    /**
     * postParams is serialized at each call, so changes to the map show up in the next result.
     */
    fun getPostParams(): String? =
        BaseGsonParser.toJson(postParams, "payments")

    override fun getRequiredClickActionForV2Type72(item: V2ImageTextSnippetDataType72?): ActionItemData? {
        return snippetInteractionProvider.getRequiredClickActionForV2Type72(item)
    }

    override fun handleAccordionSnippetType15RightButtonTap(
        item: AccordionSnippetDataType15?,
        actionItem: ActionItemData?
    ) {
        snippetInteractionProvider.handleAccordionSnippetType15RightButtonTap(item, actionItem)
    }

    override fun handleAccordionSnippetType15Tap(item: AccordionSnippetDataType15?) {
        snippetInteractionProvider.handleAccordionSnippetType15Tap(item)
    }

    override fun handleAccordionSnippetType3Tap(item: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(item)
    }

    override fun handleAccordionSnippetType5Tap(item: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(item)
    }

    override fun handleAccordionSnippetType7Tap(item: AccordionSnippetDataType7?) {
        snippetInteractionProvider.handleAccordionSnippetType7Tap(item)
    }

    /**
     * Dispatches by request code to the matching result handler. Codes 19993, 4, 5, 6 and 9 only
     * reload on RESULT_OK, and any code not listed is ignored.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Routes by the request code of the screen that was opened for a result
        when (requestCode) {
            14 -> handleAmazonPayLinkResult(resultCode, data)
            1234 -> handleWalletResult(resultCode, data)
            19993 -> refreshPage(resultCode, data)
            1 -> handleAddVpaResult(resultCode, data)
            2,
            8 -> handleWalletResult(resultCode, data)
            3 -> handleBanksListResult(resultCode, data)
            4,
            5,
            6,
            9 -> refreshPage(resultCode, data)
            7 -> handleAddCardResult(resultCode, data)
            10 -> handleTokenisationFlowResult(resultCode, data)
            11 -> handleTokenisationFlowFinishResult(
                resultCode,
                data
            )
        }
    }

    /**
     * Button interactions go to the provider unchanged. Payment-snippet buttons reach
     * handleClickAction through their own callbacks instead.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    /**
     * One-argument overload that forwards to the provider. Payment snippets here call the
     * two-argument handleClickAction further down, which dispatches locally.
     */
    override fun handleClickAction(clickAction: ActionItemData?) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    override fun handleClickActionEvent(
        data: ActionItemData?,
        clickHandlerData: SnippetClickHandlerData?,
        actionSourceData: ActionSourceData?,
        actionMarkerData: ActionMarker?,
        serializableMarker: SerializableMarker?,
        itemView: View?,
    ) {
        snippetInteractionProvider.handleClickActionEvent(
            data,
            clickHandlerData,
            actionSourceData,
            actionMarkerData,
            serializableMarker,
            itemView,
        )
    }

    override fun handleDropdownClick(data: ActionItemData?) {
        snippetInteractionProvider.handleDropdownClick(data)
    }

    /**
     * Form field events go to the provider. The text field used by add_vpa and link-wallet is
     * captured only by the expanded bottom-button callback.
     */
    override fun handleFormField(formField: TextFieldData?) {
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun handleImageTextType14V2Clickaction(data: ActionItemData?) {
        snippetInteractionProvider.handleImageTextType14V2Clickaction(data)
    }

    override fun handleKeyboardBackPressed(formField: TextFieldData) {
        snippetInteractionProvider.handleKeyboardBackPressed(formField)
    }

    /**
     * Three routes by subtype. Types that PaymentUtils.isAmazonPayOrLater accepts are added
     * through addWallet. A "simpl" subtype with version "2" is added with the typed phone number
     * and its addWalletData. Every other subtype opens the link wallet page with a bundle built
     * from the typed text and paymentMethodRequest.
     */
    fun handleLinkWalletClickAction(subtype: Subtype, action: String?) {
        if (PaymentUtils.isAmazonPayOrLater(subtype.type)) {
            val otpRequest =
                PaymentOptionsUtils.makeAddWalletRequest(subtype = subtype, action = action)
            // The same fixed failure text is toasted if the add fails on either addWallet route.
            val message = ResourceUtils.getString(R.string.payments_account_could_not_be_linked)
            addWallet(otpRequest, message)
        } else {
            val isSubTypeSimpl = subtype.type == "simpl"
            if (isSubTypeSimpl && subtype.version == "2") {
                // The phone number is the text of the field captured by the last expanded
                // bottom-button tap, or "" when none was captured.
                val value = currentlySelectedTextFieldData?.value?.text ?: ""
                val snippetType27Request =
                    PaymentOptionsUtils.makeAddWalletRequest(
                        subtype = subtype,
                        phone = value,
                        addWalletData = subtype.addWalletData
                    )
                val message = ResourceUtils.getString(R.string.payments_account_could_not_be_linked)
                addWallet(snippetType27Request, message)
            } else {
                val textFieldData = currentlySelectedTextFieldData?.value?.text ?: ""
                val linkWalletRequest =
                    PaymentOptionsUtils.makeLinkWalletRequest(
                        subtype = subtype,
                        inputText = textFieldData,
                        paymentMethodRequest = initModel.paymentMethodRequest
                    )
                // Posted rather than set; this route makes no network call.
                openLinkWalletPage.postValue(linkWalletRequest)
            }
        }
    }

    /**
     * Scratch-card clicks are forwarded as is; the payment page keeps no scratch-card state.
     */
    override fun handleMastHeadScratchCardClickEvent(
        data: ActionItemData?,
        snippetData: MastHeadScratchCardDataType1?
    ) {
        snippetInteractionProvider.handleMastHeadScratchCardClickEvent(data, snippetData)
    }

    override fun handleMastHeadClickAction(
        data: ActionItemData?,
        snippetData: RecyclerItemData?
    ) {
        snippetInteractionProvider.handleMastHeadClickAction(data, snippetData)
    }

    override fun handleMultilineTextSnippetType4ClickAction(data: ActionItemData?) {
        snippetInteractionProvider.handleMultilineTextSnippetType4ClickAction(data)
    }

    override fun handlePreSelectedRadioButtonSnippet7(data: RadioButtonDataType7?) {
        snippetInteractionProvider.handlePreSelectedRadioButtonSnippet7(data)
    }

    override fun handleResCardType3ClickActions(data: ActionItemData?) {
        snippetInteractionProvider.handleResCardType3ClickActions(data)
    }

    override fun handleScrollEventTracking(
        data: Trackable?,
        scrollData: ViewPagerItemData?
    ) {
        snippetInteractionProvider.handleScrollEventTracking(data, scrollData)
    }

    override fun handleSelectionConfig(snippet67Data: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.handleSelectionConfig(snippet67Data)
    }

    override fun handleSoundStateChanged(
        soundOn: Boolean,
        snippetData: MastHeadVideoSnippetDataType1?
    ) {
        snippetInteractionProvider.handleSoundStateChanged(soundOn, snippetData)
    }

    override fun handleV2ImageTextSnippetType16Tap(snippetData: ImageTextSnippetDataType162?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(snippetData)
    }

    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType69Interaction(data)
    }

    override fun handleV2ImageTextSnippetType77Interaction(snippetData: V2ImageTextSnippetDataType77?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType77Interaction(snippetData)
    }

    override fun handleV341PillsClickAction(data: ActionItemData?) {
        snippetInteractionProvider.handleV341PillsClickAction(data)
    }

    override fun handleV4Type2SnippetClick(data: ActionItemData?) {
        snippetInteractionProvider.handleV4Type2SnippetClick(data)
    }

    override fun handleVideoDurationTracking(
        data: Trackable?,
        viewDuration: Int,
        videoDuration: Long?
    ) {
        snippetInteractionProvider.handleVideoDurationTracking(data, viewDuration, videoDuration)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        data: ActionItemData?,
        textFieldData: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(data, textFieldData)
    }

    /**
     * Returns the provider's answer unchanged; this class keeps no animation flags of its own.
     */
    override fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean {
        return snippetInteractionProvider.hasShownCheckBoxBottomContainerSizeChangeAnimation()
    }

    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean {
        return snippetInteractionProvider.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation()
    }

    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean {
        return snippetInteractionProvider.haveShownPureVegFleetCheckboxAnimation()
    }

    override fun haveShownSaveTipCheckboxAnimation(): Boolean {
        return snippetInteractionProvider.haveShownSaveTipCheckboxAnimation()
    }

    /**
     * Media request counting lives in the provider.
     */
    override fun incrementMediaRequestCount() {
        snippetInteractionProvider.incrementMediaRequestCount()
    }

    override fun interactiveSnippetType1AnimationEnd(data: ActionItemData?) {
        snippetInteractionProvider.interactiveSnippetType1AnimationEnd(data)
    }

    override fun interactiveSnippetType1ButtonClick(
        data: InteractiveSnippetDataType1?,
        id: String?,
        isItemDeselected: Boolean
    ) {
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(
            data,
            id,
            isItemDeselected
        )
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(
        animationPlayed: Boolean
    ) {
        snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(
            animationPlayed
        )
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String?) {
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)
    }

    override fun interactiveSnippetType1UpdateFallback(fallback: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(fallback)
    }

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(isPaused)
    }

    /**
     * The provider alone decides whether the new selection is allowed, and its answer is returned
     * unchanged.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(
        snippetSelectionStatus: Boolean
    ): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(
            snippetSelectionStatus
        )
    }

    override fun isRadioButtonSnippet4NewSelectedValueAllowed(
        snippetSelectionStatus: Boolean
    ): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet4NewSelectedValueAllowed(
            snippetSelectionStatus
        )
    }

    /**
     * Exceptions are handed to the provider to log; the loader state does not change.
     */
    override fun logAndPrintException(e: Exception?) {
        snippetInteractionProvider.logAndPrintException(e)
    }

    override fun onAccordion8BottomButtonClicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onAccordion8BottomButtonClicked(actionItem)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(expanded: Boolean?) {
        snippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(expanded)
    }

    override fun onAccordion8RightButtonClicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onAccordion8RightButtonClicked(actionItem)
    }

    override fun onAccordion8TitleButtonClicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onAccordion8TitleButtonClicked(actionItem)
    }

    override fun onAccordionSnippetType12ItemClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onAccordionSnippetType12ItemClicked(actionData)
    }

    override fun onAccordionSnippetType17ButtonClick(snippetData: ButtonData?) {
        snippetInteractionProvider.onAccordionSnippetType17ButtonClick(snippetData)
    }

    override fun onAccordionSnippetType17RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onAccordionSnippetType17RightIconClick(data)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1?) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(data)
    }

    /**
     * performApiCall is passed through untouched. The loaders around such calls change only
     * through onStarted, onSuccess and onFailure here.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, performApiCall: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, performApiCall)
    }

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(data)
    }

    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onAddRatingSnippetType2BottomButtonClicked(clickAction)
    }

    override fun onAddRattingSnippetType1RatingChanged(
        data: ActionItemData?,
        rating: Int?,
        id: String?
    ) {
        snippetInteractionProvider.onAddRattingSnippetType1RatingChanged(data, rating, id)
    }

    override fun onAddRattingSnippetType2RatingChanged(
        data: ActionItemData?,
        rating: Int?
    ) {
        snippetInteractionProvider.onAddRattingSnippetType2RatingChanged(data, rating)
    }

    override fun onAnimationComplete(animationId: String?) {
        snippetInteractionProvider.onAnimationComplete(animationId)
    }

    /**
     * Player callbacks run PaymentOptionsVM's default bodies rather than the provider, so the
     * provider does not receive player events through this class.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        super<PaymentOptionsVM>.onAudioAttributesChanged(audioAttributes)
    }

    override fun onAudioInstructionUpdated(
        isAudioRemoved: Boolean,
        data: InstructionsV4Data?,
        itemId: String?,
        instructionText: String?,
        instructionTextActionSource: ActionSourceData?
    ) {
        snippetInteractionProvider.onAudioInstructionUpdated(
            isAudioRemoved,
            data,
            itemId,
            instructionText,
            instructionTextActionSource
        )
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(data)
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(data)
    }

    /**
     * Another player callback that runs the interface default and nothing else.
     */
    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        super<PaymentOptionsVM>.onAudioSessionIdChanged(audioSessionId)
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        super<PaymentOptionsVM>.onAvailableCommandsChanged(availableCommands)
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(data)
    }

    override fun onBillBoardType1Clicked(index: Int, itemData: BillBoardItemData?) {
        snippetInteractionProvider.onBillBoardType1Clicked(index, itemData)
    }

    override fun onBillBoardType1PageSelected(index: Int, itemData: BillBoardItemData?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(index, itemData)
    }

    override fun onBottomButtonClickHandled(clickedAction: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClickHandled(clickedAction)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomContainerButtonClicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onBottomContainerButtonClicked(actionItem)
    }

    override fun onBottomRightButtonClicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onBottomRightButtonClicked(actionItem)
    }

    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onButtonShimmerAnimationPlayed(footerAdapterPosition: Int) {
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(footerAdapterPosition)
    }

    override fun onCRType1ButtonClicked(data: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1ButtonClicked(data)
    }

    /**
     * The nullable answer is returned as the provider gives it, null included.
     */
    override fun onCRType1IsMaxItemsCountReached(): Boolean? {
        return snippetInteractionProvider.onCRType1IsMaxItemsCountReached()
    }

    override fun onCRType1MaxCountReached(data: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1MaxCountReached(data)
    }

    override fun onCRType1StepperDecrementClicked(data: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperDecrementClicked(data)
    }

    override fun onCRType1StepperIncrementClicked(data: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperIncrementClicked(data)
    }

    override fun onCRType1StepperIncrementFailedClicked(data: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperIncrementFailedClicked(data)
    }

    override fun onCRType1Viewed(data: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1Viewed(data)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }

    override fun onCampaignTabAnimationFinished(data: TabSnippetItemDataType8?) {
        snippetInteractionProvider.onCampaignTabAnimationFinished(data)
    }

    override fun onCarouselBottomRightTagClicked(
        clickAction: ActionItemData?,
        carouselGalleryRvData: ZCarouselGalleryRvData?,
        trackable: Trackable?
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(
            clickAction,
            carouselGalleryRvData,
            trackable
        )
    }

    override fun onCarouselCloseIconClicked(
        clickAction: ActionItemData?,
        carouselGalleryRvData: ZCarouselGalleryRvData?
    ) {
        snippetInteractionProvider.onCarouselCloseIconClicked(clickAction, carouselGalleryRvData)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        actionItemData: ActionItemData?,
        item: RecyclerItemData?
    ) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(
            actionItemData,
            item
        )
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem?) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(item: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(item)
    }

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCarouselItemButtonClicked(data)
    }

    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    override fun onCarouselType9ItemRatingClicked(position: Int, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onCarouselType9ItemRatingClicked(position, actionItemData)
    }

    override fun onCartItemSnippetType1ButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1ButtonClicked(actionData)
    }

    override fun onCartItemSnippetType1Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1Clicked(actionData)
    }

    override fun onCartItemSnippetType1HorizontalImageClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1HorizontalImageClicked(actionData)
    }

    override fun onCartItemSnippetType1StepperDecrement(actionData: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1StepperDecrement(actionData)
    }

    override fun onCartItemSnippetType1StepperIncrement(actionData: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1StepperIncrement(actionData)
    }

    override fun onChangePaymentClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onChangePaymentClicked(clickAction)
    }

    override fun onCheckBox3Tapped(
        isSelected: Boolean,
        data: ImageTextCheckBox3Data?
    ) {
        snippetInteractionProvider.onCheckBox3Tapped(isSelected, data)
    }

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onCheckboxClick(data)
    }

    override fun onCheckboxInstructionPillClicked(
        instructionData: DeliveryInstructionsV2Data?,
        data: ImageTextCheckBox3Data?,
        itemSectionId: String?,
        source: ActionSourceData?
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(
            instructionData,
            data,
            itemSectionId,
            source
        )
    }

    // Forwards user interactions from the payment options screen to the snippet
    // interaction provider.

    override fun onCheckoutClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCheckoutClicked(data)
    }

    override fun onClickActionTriggered(data: ActionItemData?) {
        snippetInteractionProvider.onClickActionTriggered(data)
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onExpandCollapseTriggered(data)
    }

    /**
     * Checkbox state changes from generic snippets go to the provider. Only the payment snippet
     * checkboxes reach handleClickAction.
     */
    override fun onCheckboxStateChanged(data: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(data)
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(data)
    }

    override fun onHorizontalRVBottomTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onHorizontalRVBottomTagClicked(data)
    }

    override fun onCouponSnippetType1Clicked(data: CouponSnippetData?) {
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

    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, data: FilterDataType7) {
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

    override fun onCollectionsInteracted(`object`: Any?, position: Int) {
        snippetInteractionProvider.onCollectionsInteracted(`object`, position)
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    /**
     * Impressions are the provider's concern; the view is passed along untouched.
     */
    override fun onHorizontalRailImpression(horizontalRvData: NestedSnippetContainer?, view: View?) {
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

    override fun onCustomCardEditTextFocusChanged(hasFocus: Boolean, zTipPillViewData: ZTipPillViewData?, type: TipsSnippetDataType3?) {
        snippetInteractionProvider.onCustomCardEditTextFocusChanged(hasFocus, zTipPillViewData, type)
    }

    override fun onCustomCardTipAmountFocusChanged(hasFocus: Boolean, zTipPillViewData: ZTipPillViewData?, type: TipsSnippetDataType3?) {
        snippetInteractionProvider.onCustomCardTipAmountFocusChanged(hasFocus, zTipPillViewData, type)
    }

    override fun onCopyTapped(data: ShareSnippetData?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    /**
     * Error state changes from snippets are forwarded and do not touch this class's overlay or
     * loaders.
     */
    override fun onErrorStateChanged(isError: Boolean) {
        snippetInteractionProvider.onErrorStateChanged(isError)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    /**
     * After the interface's failure handling, posts the loaded state, hiding the refresh container
     * that onStarted raised.
     */
    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        super<PaymentOptionsVM>.onFailure(response, request)
        dataLoadedState()
    }

    override fun onImageTextSnippet55RightButtonClicked(data: V2ImageTextSnippetType55Data) {
        snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(data)
    }

    override fun onImageTextSnippet55BottomButtonClicked(data: V2ImageTextSnippetType55Data) {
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

    override fun onFirstButtonClicked(data: CrystalSnippetDataType2?) {
        snippetInteractionProvider.onFirstButtonClicked(data)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    override fun onCrystalSnippet1RatingViewClicked(data: ActionItemData?, view: CrystalSnippetDataType1?, cardAndRatingViewInteractionsType: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(data, view, cardAndRatingViewInteractionsType)
    }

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

    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, id: String?) {
        snippetInteractionProvider.onFilterType1RadioBoxClicked(data, id)
    }

    /**
     * Focus changes go to the provider; this class tracks no focus.
     */
    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(type)
    }

    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1, inputFieldText: CharSequence, view: View) {
        snippetInteractionProvider.onFormActionButtonClicked(type, inputFieldText, view)
    }

    override fun onFormFieldType2SnippetInteracted(type: FormFieldDataType2, data: ActionItemData?, allFields: List<*>) {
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

    override fun onCrystalSnippetType5ExpandCollapseClick(type: CrystalSnippetDataType5?, isExpand: Boolean?) {
        snippetInteractionProvider.onCrystalSnippetType5ExpandCollapseClick(type, isExpand)
    }

    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType5ImageExpanded(actionItemData)
    }

    override fun onCrystalSnippetType5TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType5TitleClicked(data)
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)
    }

    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(data, clickAction)
    }

    override fun onCrystalSnippetType9Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9Clicked(data)
    }

    override fun onCrystalSnippetType9ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9ButtonClicked(data)
    }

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

    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetType9BottomContainerData) {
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

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetType5Data) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(data)
    }

    /**
     * Full-screen video requests carry their PlaybackInfo straight to the provider.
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

    override fun onHorizontalRVItemInteraction(type: String?, horizontalRvData: NestedSnippetContainer?) {
        snippetInteractionProvider.onHorizontalRVItemInteraction(type,horizontalRvData)
    }

    override fun onFormFieldType2PasswordEditTextFocusChange(root: View, passwordView: PasswordEditTextSnippet?, focussedRightNow: Boolean) {
        snippetInteractionProvider.onFormFieldType2PasswordEditTextFocusChange(root, passwordView, focussedRightNow)
    }

    override fun onFeedbackButtonClicked(data: ActionItemData?, integer: Int?) {
        snippetInteractionProvider.onFeedbackButtonClicked(data,integer)
    }

    override fun onFormFieldType3SnippetInteracted(data: FormFieldDataType3) {
        snippetInteractionProvider.onFormFieldType3SnippetInteracted(data)
    }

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
     * Completion is forwarded; it does not hide this class's loaders, which only onSuccess and
     * onFailure do here.
     */
    override fun onComplete() {
        snippetInteractionProvider.onComplete()
    }


    override fun onInteractiveSnippetType4DropdownClicked(data: ActionItemData?) {
        snippetInteractionProvider.onInteractiveSnippetType4DropdownClicked(data)
    }

    /**
     * This view model supplies no recommended badge: every payment mode gets null.
     */
    override fun getRecommendedBadgeData(@PaymentMode paymentMode: String): BadgeData? {
        return null
    }

    /**
     * No tip header is offered on this page.
     */
    override fun getTipHeaderData(): ImageTextSnippetDataType6? {
        return null
    }

    /**
     * Snippet interaction events change nothing here.
     */
    override fun onSnippetInteraction(actionType: ActionEventType) {
        // Do Nothing
    }

    /**
     * Does nothing; pages load through fetchPageData or fetchPaymentsBottomSheetResponse.
     */
    override fun fetchData() {
    }

    override fun getPreSelectedAppLocation(): String? {
        return null
    }

    override fun getBottomCtaData(): ButtonData? {
        return null
    }

    override fun getRemoveTipsData(): ActionItemData? {
        return null
    }

    override fun getUserData(): String? {
        return null
    }

    override fun getChallangeData(): TextSnippetDataType29? {
        return null
    }

    override fun getFaqData(): TextSnippetDataType40? {
        return null
    }

    /**
     * Returns a new empty list on each call, so a caller that adds to it does not affect later
     * calls.
     */
    override fun getFaqItemsData(): ArrayList<SnippetResponseData?> {
        return ArrayList()
    }

    /**
     * The consent view is always off for this page.
     */
    override fun isConcentViewEnabled(): Boolean {
        return false
    }

    override fun canStartAnimation(): Boolean {
        return false
    }

    override fun getOptionsVisibilityFlag(): Boolean {
        return false
    }

    /**
     * Returns a new empty list on every call, like getFaqItemsData.
     */
    override fun getExpandableList(): ArrayList<SnippetResponseData?> {
        return ArrayList()
    }

    override fun getFooterSnippetDataType34(): V2ImageTextSnippetDataType34? {
        return null
    }

    override fun isExpandableVisible(): Boolean {
        return false
    }

    /**
     * No extra tracking data is attached from this view model.
     */
    override fun getTrackingData(): HashMap<String,String>? {
        return null
    }

    override fun configChanges() {
        // Do Nothing
    }

    override fun getTopCartItemsData(): ArrayList<SnippetResponseData?>? {
        return null
    }

    override fun getUpiCompleteData(): ArrayList<SnippetResponseData?>? {
        return null
    }

    override fun getCartItemsData(): ArrayList<SnippetResponseData?>? {
        return null
    }

    override fun getCartUpdatedItemsData(): ArrayList<SnippetResponseData?>? {
        return null
    }
    override fun getLoaderShimmerAnimation(): LottieData? {
        return null
    }

    override fun getMobileSDKAnimation(): LottieData? {
        return null
    }

    override fun getPaymentPlans(): PaymentPlanSelectionData? {
        return null
    }

    override fun getBottomExpandableContainer(): BottomExpandableContainer? {
       return null
    }

    /**
     * Back presses are not handled here; the page's back action comes from
     * getClickActionOnBackpress.
     */
    override fun performBackPressed(isBackPressOfHardware: Boolean) {
        // Do Nothing
    }

    override fun getAddressInputSnippet(): SnippetResponseData? {
        return null
    }

    override fun getContactInputSnippet(): SnippetResponseData? {
        return null
    }

    override fun getRootInfoSnippet(): RootInfoSnippet? {
        return null
    }

    override fun onActionReceived(actionType: String?, snippetType: String?) {
        // Do Nothing
    }

    /**
     * This view model has no fragment communicator to hand out.
     */
    override fun getFragmentCommunicator(): PaymentsFragmentCommunicator? {
        return null
    }

    override fun hideTopHeaderSnippet(): Boolean {
        return false
    }

    override fun hideFooterSnippet(): Boolean {
        return false
    }

    override fun onBackPressedClicked() {
        // Do Nothing
    }

    override fun updatePlaceOrderToBottom() {
        // Do Nothing
    }

    /**
     * Rail item clicks go to the provider; the payment page adds nothing to them.
     */
    override fun onItemClicked(data: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    /**
     * Instruction params are the provider's concern and do not reach postParams.
     */
    override fun onInstructionParamsUpdated(params: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(params)
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(type)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?) {
        snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) {
        snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onInfoRailType17ItemClicked(data: ActionItemData?, currentFilters: Map<*, *>?) {
        snippetInteractionProvider.onInfoRailType17ItemClicked(data, currentFilters)
    }

    override fun onInfoRailType16FilterItemClicked(
        data: ActionItemData?,
        currentFilters: Map<*, *>?
    ) {
        snippetInteractionProvider.onInfoRailType16FilterItemClicked(data, currentFilters)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onInteractiveType7PreferenceCheckBoxClicked(
        isChecked: Boolean,
        data: ActionItemData?,
        infoOptionSnippetData: InteractiveSnippetDataType7?
    ) {
        snippetInteractionProvider.onInteractiveType7PreferenceCheckBoxClicked(
            isChecked,
            data,
            infoOptionSnippetData
        )
    }

    override fun onInteractiveType7TriggerClickAction(
        clickAction: ActionItemData?,
        item: InteractiveSnippetDataType7
    ) {
        snippetInteractionProvider.onInteractiveType7TriggerClickAction(clickAction, item)
    }

    override fun onInteractiveType7SliderPointSelected(
        position: Int,
        data: ActionItemData?,
        item: InteractiveSnippetDataType7
    ) {
        snippetInteractionProvider.onInteractiveType7SliderPointSelected(position, data, item)
    }

    override fun onInfoRailType7BottomViewClick(type: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(type)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(type)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(type)
    }

    override fun onImageTextType9Click(data: ImageTextSnippetType9Data) {
        snippetInteractionProvider.onImageTextType9Click(data)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(type)
    }

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(type)
    }

    override fun onImageTextType30RightIconClick(clickAction: ActionItemData?) {
        snippetInteractionProvider.onImageTextType30RightIconClick(clickAction)
    }

    override fun onInfoRailType3Clicked(data: ActionItemData?, trackable: Trackable?) {
        snippetInteractionProvider.onInfoRailType3Clicked(data, trackable)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    override fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4RightIconClicked(actionItemData)
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(type)
    }

    override fun onInteractiveSnippetType2Clicked(type: InteractiveSnippetDataType2?) {
        snippetInteractionProvider.onInteractiveSnippetType2Clicked(type)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(type)
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(type)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(type)
    }

    override fun onInteractiveSnippetType2RightImageClicked(type: InteractiveSnippetDataType2?) {
        snippetInteractionProvider.onInteractiveSnippetType2RightImageClicked(type)
    }

    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(type)
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31) {
        snippetInteractionProvider.onImageTextType31Click(type)
    }

    override fun onInfoRailType9ButtonClick(actionItemData: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(actionItemData)
    }

    override fun onInfoType7ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(data)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetType8Data) {
        snippetInteractionProvider.onImageTextType8Click(data)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(type)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)
    }

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(type)
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(type)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(type)
    }

    override fun onImageTimerSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onImageTimerSnippetType1Clicked(data)
    }

    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(type)
    }

    override fun onInfoRailType8ButtonClick(buttonActionData: ButtonData?, id: String) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(buttonActionData, id)
    }

    override fun onInfoRailType10TabChanged(infoRailType10Data: InfoRailType10TabData) {
        snippetInteractionProvider.onInfoRailType10TabChanged(infoRailType10Data)
    }

    override fun onInteractiveSnippetType8Clicked(
        type: InteractiveSnippetDataType8,
        actionsList: ActionItemData?
    ) {
        snippetInteractionProvider.onInteractiveSnippetType8Clicked(type,actionsList)
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(type)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1) {
        snippetInteractionProvider.onImageTextType1V2Click(type)
    }

    override fun onInteractiveSnippetType3DropdownClicked(type: ActionItemData?) {
        snippetInteractionProvider.onInteractiveSnippetType3DropdownClicked(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2) {
        snippetInteractionProvider.onImageTextType2V2Click(type)
    }

    override fun onInteractiveSnippetType6ItemClicked(
        data: ActionItemData?,
        type: InteractiveSnippetDataType6
    ) {
        snippetInteractionProvider.onInteractiveSnippetType6ItemClicked(data, type)
    }

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7) {
        snippetInteractionProvider.onImageTextType7V2Click(type)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(type)
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3) {
        snippetInteractionProvider.onImageTextType3V2Click(type)
    }

    override fun onInteractiveSnippetType6ToggleClicked(
        data: ActionItemData?,
        type: InteractiveSnippetDataType6
    ) {
        snippetInteractionProvider.onInteractiveSnippetType6ToggleClicked(data, type)
    }

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6) {
        snippetInteractionProvider.onImageTextType6V2Click(type)
    }

    override fun onImageTextType26ItemViewed(type: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemViewed(type)
    }

    override fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onInteractiveSnippetType3Clicked(data)
    }

    override fun onImageTextType33ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onImageTextType33ButtonClick(actionItemData)
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }

    override fun onImageTextType43Click(data: ActionItemData?, type: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43Click(data, type)
    }

    override fun onImageTextType43ButtonClick(
        data: ButtonData?,
        type: ImageTextSnippetDataType43?
    ) {
        snippetInteractionProvider.onImageTextType43ButtonClick(data, type)
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(type)
    }

    /**
     * The weak view reference is passed on untouched, so this class keeps no view alive through
     * it.
     */
    override fun onImageTextType5TopRightIconClick(data: ActionItemData?, weakViewReference: WeakReference<*>?) {
        snippetInteractionProvider.onImageTextType5TopRightIconClick(data, weakViewReference)
    }

    override fun onImageTextType30RightButtonClick(type: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30RightButtonClick(type)
    }

    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(type)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(type)
    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(type)
    }

    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(type)
    }

    override fun onInfoRailType5ButtonClicked(item: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(item)
    }

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(type)
    }

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(type)
    }

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(type)
    }

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(type)
    }

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(type)
    }

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(type)
    }

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(type)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageVideoSnippetMuteIconClick(isMuted: Boolean) {
        snippetInteractionProvider.onImageVideoSnippetMuteIconClick(isMuted)
    }

    override fun onImageVideoSnippetSnippetClick(snippetData: ImageVideoPlayerSnippetData) {
        snippetInteractionProvider.onImageVideoSnippetSnippetClick(snippetData)
    }

    /**
     * Empty body: the OS action data is neither shown nor forwarded, and shouldDisplayLoader does
     * not raise a loader.
     */
    override fun onOSActionsdataEmitted(
        text: String,
        shouldDisplayLoader: Boolean,
        actionData: ActionItemData?
    ) {
    }

    /**
     * Real-time alert buttons do nothing on this page.
     */
    override fun onRealtimeAlertCtaOneClick(item: RealTimeAlertData) {
    }

    override fun onRealtimeAlertCtaTwoClick(item: RealTimeAlertData) {
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1?) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onMaxQuantityAdded(item: BackgroundColorProvider?) {
        snippetInteractionProvider.onMaxQuantityAdded(item)
    }

    override fun onMediaHeaderWithUIConfigIconClicked(
        data: ActionItemData?,
        trackerId: String
    ) {
        snippetInteractionProvider.onMediaHeaderWithUIConfigIconClicked(data, trackerId)
    }

    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?) {
        snippetInteractionProvider.onMediaHeaderWithUIConfigViewed(data)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    /**
     * Whether a stepper may add is decided by the provider and returned as is.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceAddStepperActionAllowed()
    }

    override fun onMetadataInterfaceStepperDecrementClicked(item: BackgroundColorProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperDecrementClicked(item)
    }

    /**
     * The provider's result decides whether the increment succeeded.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(item: BackgroundColorProvider?): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceStepperIncrementClicked(item)
    }

    override fun onMetadataInterfaceStepperTapped(item: BackgroundColorProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperTapped(item)
    }

    override fun onMetdataInterfaceItemViewed(item: BackgroundColorProvider?) {
        snippetInteractionProvider.onMetdataInterfaceItemViewed(item)
    }

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2?) {
        snippetInteractionProvider.onMiddleButtonClicked(data)
    }

    override fun onMultiImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(data)
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onMultiLineTextSnippetType10BottomTagClicked(data)
    }

    override fun onMultiLineTextSnippetType10Clicked(type: MultilineTextSnippetDataType10?) {
        snippetInteractionProvider.onMultiLineTextSnippetType10Clicked(type)
    }

    override fun onMultiLineTextSnippetType11Clicked(type: MultilineTextSnippetDataType11?) {
        snippetInteractionProvider.onMultiLineTextSnippetType11Clicked(type)
    }

    override fun onMultiLineTextSnippetType12Clicked(type: ZMultilineTextSnippetDataType12?) {
        snippetInteractionProvider.onMultiLineTextSnippetType12Clicked(type)
    }

    override fun onMultilineButtonClicked(
        data: ActionItemData?,
        type: MultilineTextSnippetDataType1?
    ) {
        snippetInteractionProvider.onMultilineButtonClicked(data, type)
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(type)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetDataType3?) {
        snippetInteractionProvider.onMultilineTextSnippetType3ButtonClicked(data)
    }

    override fun onMultilineTextSnippetType7Button1Click(type: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(type)
    }

    override fun onMultilineTextSnippetType7Button2Click(type: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(type)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(data)
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }

    override fun onMultilineType2SnippetClick(type: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(type)
    }

    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(data)
    }

    override fun onMuteButtonClicked(data: VideoPlayable?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onNudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData?) {
        snippetInteractionProvider.onNudgeVisible(anchorView, nudgeInfoData)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetBottomContainerClicked(data)
    }

    override fun onOrderHistoryType1SnippetClicked(data: OrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: OrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: OrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onOrderHistoryType2BottomLeftButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onOrderHistoryType2BottomLeftButtonClicked(data)
    }

    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        clickAction: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, clickAction)
    }

    override fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2HandleCLickAction(data)
    }

    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        clickAction: ActionItemData?,
        rating: Int
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, clickAction, rating)
    }

    override fun onOrderHistoryType2RightIconClicked(
        parentContext: String?,
        data: ActionItemData?,
        anchorView: View?
    ) {
        snippetInteractionProvider.onOrderHistoryType2RightIconClicked(parentContext, data, anchorView)
    }

    override fun onOrderHistoryType2SnippetBottomContainerClicked(bottomContainerData: OrderHistorySnippetType2BottomContainerData?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetBottomContainerClicked(bottomContainerData)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        clickAction: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, clickAction)
    }

    /**
     * OTP text changes go to the provider.
     */
    override fun onOtpTextChange(sequence: Int, id: Int) {
        snippetInteractionProvider.onOtpTextChange(sequence, id)
    }

    override fun onOverlayAnimationClick(data: RecyclerItemData) {
        snippetInteractionProvider.onOverlayAnimationClick(data)
    }

    override fun onOverlayLottieAnimationComplete(type: TimerSnippetDataType3?) {
        snippetInteractionProvider.onOverlayLottieAnimationComplete(type)
    }

    /**
     * Handled here instead of forwarded. The button's click action enters handleClickAction, so
     * card, wallet, bank, UPI and reload payloads run their payment flows.
     */
    override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
        handleClickAction(data?.clickAction, null)
    }

    override fun onPaymentSnippetType1CheckBoxClicked(
        isChecked: Boolean?,
        data: ImageTextCheckBox3Data?
    ) {
        // Checkbox taps on type 1 go to the provider, unlike its container, button and icon taps,
        // which are dispatched locally.
        snippetInteractionProvider.onPaymentSnippetType1CheckBoxClicked(isChecked, data)
    }

    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
        // A tap on the container runs its clickAction through the local dispatcher and does not
        // change the radio state.
        handleClickAction(data?.clickAction, null)
    }

    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {
        // Radio taps clear the other radios and enable the bottom button; see
        // handlePaymentSnippetRadioButtonToggled.
        handlePaymentSnippetRadioButtonToggled(data)
    }

    override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
        handleClickAction(data, null)
    }

    override fun onPaymentSnippetType1SubtitleButtonClicked(data: ButtonData?) {
        // The subtitle button is forwarded, while the subtitle's right icon is dispatched locally.
        snippetInteractionProvider.onPaymentSnippetType1SubtitleButtonClicked(data)
    }

    override fun onPaymentSnippetType1SubtitleRightIconClicked(data: ActionItemData?) {
        handleClickAction(data, null)
    }

    override fun onPaymentSnippetType2ContainerClicked(data: PaymentSnippetType2Data?) {
        handleClickAction(data?.clickAction, null)
    }

    override fun onPaymentSnippetType2ContainerToggled(data: PaymentSnippetType2Data?) {
        // Expand and collapse of types 2 to 5 share handlePaymentsSnippetContainerToggled, so at
        // most one of them is remembered as expanded.
        handlePaymentsSnippetContainerToggled(data)
    }

    override fun onPaymentSnippetType2ExpandedBottomButtonClicked(data: PaymentSnippetType2Data?) {
        // Nothing happens without a click action. The text field is captured first, because
        // add_vpa and the link-wallet routes read its text during handleClickAction.
        val clickAction = data?.expandedContainerData?.buttonData?.clickAction
        clickAction?.let {
            currentlySelectedTextFieldData = data?.expandedContainerData?.textFieldData
            handleClickAction(it, null)
        }
    }

    override fun onPaymentSnippetType3ContainerClicked(data: PaymentSnippetType3Data?) {
        handleClickAction(data?.clickAction, null)
    }

    override fun onPaymentSnippetType3ContainerToggled(data: PaymentSnippetType3Data?) {
        // Type 3 toggles use the same single-expanded tracking as the other payment types.
        handlePaymentsSnippetContainerToggled(data)
    }

    override fun onPaymentSnippetType3ExpandedLeftButtonClicked(data: ButtonData?) {
        handleClickAction(data?.clickAction, null)
    }

    override fun onPaymentSnippetType3ExpandedRightButtonClicked(data: ButtonData?) {
        handleClickAction(data?.clickAction, null)
    }

    override fun onPaymentSnippetType4ContainerClicked(data: PaymentSnippetType4Data?) {
        handleClickAction(data?.clickAction, null)
    }

    override fun onPaymentSnippetType4ContainerToggled(data: PaymentSnippetType4Data?) {
        handlePaymentsSnippetContainerToggled(data)
    }

    override fun onPaymentSnippetType4ItemClicked(data: PaymentSnippetType1Data) {
        // Items inside type 4 are PaymentSnippetType1Data and run their click action locally, like
        // the top-level snippets.
        handleClickAction(data?.clickAction, null)
    }

    override fun onPaymentSnippetType5CheckBoxClicked(
        isChecked: Boolean?,
        data: ImageTextCheckBox3Data
    ) {
        // Passes the checked state as the second argument, and handleReloadPaymentScreen records
        // it when the checkbox's action carries ReloadPaymentScreenData.
        handleClickAction(data?.checkBoxData?.clickAction, isChecked)
    }

    override fun onPaymentSnippetType5ContainerClicked(data: PaymentSnippetType5Data?) {
        handleClickAction(data?.clickAction, null)
    }

    override fun onPaymentSnippetType5ContainerRightButtonClicked(data: ButtonData) {
        handleClickAction(data?.clickAction, null)
    }

    override fun onPaymentSnippetType5ContainerToggled(data: PaymentSnippetType5Data?) {
        handlePaymentsSnippetContainerToggled(data)
    }

    /**
     * Items inside type 5 run their click action locally, like those of type 4.
     */
    override fun onPaymentSnippetType5ItemClicked(data: PaymentSnippetType1Data) {
        handleClickAction(data?.clickAction, null)
    }

    override fun onPaymentSnippetType6BottomContainerClicked(data: PaymentSnippetType6Data.PaymentSnippetType6BottomContainerData?) {
        handleClickAction(data?.clickAction, null)
    }

    override fun onPaymentSnippetType6CheckBoxClicked(
        isChecked: Boolean?,
        data: ImageTextCheckBox3Data?
    ) {
        // Unlike type 5, the checked state is dropped: the checkbox's own clickAction runs with
        // null.
        handleClickAction(data?.clickAction, null)
    }

    override fun onPaymentSnippetType6ContainerClicked(data: PaymentSnippetType6Data?) {
        handleClickAction(data?.clickAction, null)
    }

    override fun onPaymentSnippetType6IconClicked(data: IconData?) {
        // Icon taps on type 6 run the icon's click action locally.
        handleClickAction(data?.clickAction, null)
    }

    override fun onPaymentsSnippetBottomContainerButtonClicked(data: ButtonData?) {
        // The shared bottom-container button of generic snippets is forwarded, unlike
        // onBottomButtonClicked with no arguments, which runs the page's own bottom button.
        snippetInteractionProvider.onPaymentsSnippetBottomContainerButtonClicked(data)
    }

    override fun onPillClicked(data: GenericPillData?) {
        snippetInteractionProvider.onPillClicked(data)
    }

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {
        snippetInteractionProvider.onPillSnippetType1Clicked(data)
    }

    override fun onPillSnippetType2Clicked(
        data: PillSnippetType2Data,
        tag: PillSnippetType2Tag
    ) {
        snippetInteractionProvider.onPillSnippetType2Clicked(data, tag)
    }

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data) {
        snippetInteractionProvider.onPillSnippetType2InputFieldFocusChange(data)
    }

    override fun onPillSnippetType2TextChanged(
        data: PillSnippetType2Data,
        text: String
    ) {
        snippetInteractionProvider.onPillSnippetType2TextChanged(data, text)
    }

    override fun onPlanWidgetSnippetType3Click(view: View?, data: PlanWidgetSnippetType3Data?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }

    override fun onPlanWidgetSnippetType4BottomButtonImpression(
        view: View,
        data: ZTooltipDataContainer
    ) {
        snippetInteractionProvider.onPlanWidgetSnippetType4BottomButtonImpression(view, data)
    }

    // Snippet callbacks are forwarded to snippetInteractionProvider; player callbacks use the
    // interface defaults.

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        // Runs the interface's default for playback suppression; nothing is forwarded.
        super<PaymentOptionsVM>.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
    }

    override fun onPlayerError(error: PlaybackException) {
        // Player errors are left to the interface default and do not show this class's error
        // overlay.
        super<PaymentOptionsVM>.onPlayerError(error)
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super<PaymentOptionsVM>.onPlayerErrorChanged(error)
    }

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super<PaymentOptionsVM>.onPlayerStateChanged(playWhenReady, playbackState)
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata?) {
        super<PaymentOptionsVM>.onPlaylistMetadataChanged(mediaMetadata)
    }

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
        super<PaymentOptionsVM>.onPositionDiscontinuity(reason)
    }

    /**
     * Position selections go to the provider with their click count unchanged.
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
     * Provider cleanup is forwarded; this class clears none of its own fields here.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: RadioButton3Model) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(item: RadioButton3Model) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(item)
    }

    override fun onRadioButtonSnippet4SelectedChanged(item: RadioButton4Model) {
        snippetInteractionProvider.onRadioButtonSnippet4SelectedChanged(item)
    }

    override fun onRadioButtonSnippet5ButtonClicked(data: RadioButton5Model) {
        snippetInteractionProvider.onRadioButtonSnippet5ButtonClicked(data)
    }

    override fun onRadioButtonSnippet5SelectedChanged(item: RadioButton5Model) {
        snippetInteractionProvider.onRadioButtonSnippet5SelectedChanged(item)
    }

    override fun onRadioButtonSnippet6SelectedChanged(item: RadioButton6Model) {
        snippetInteractionProvider.onRadioButtonSnippet6SelectedChanged(item)
    }

    override fun onRadioButtonSnippet7SelectedChanged(item: RadioButtonDataType7) {
        snippetInteractionProvider.onRadioButtonSnippet7SelectedChanged(item)
    }

    override fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonType9Data) {
        snippetInteractionProvider.onRadioButtonSnippet8SelectedChanged(data)
    }

    override fun onRadioButtonSnippet8TitleClicked(data: RadioButtonType9Data) {
        snippetInteractionProvider.onRadioButtonSnippet8TitleClicked(data)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    override fun onRatingSelected(
        selectedValue: Int,
        eventMeta: String?,
        actionItem: ActionItemData?
    ) {
        snippetInteractionProvider.onRatingSelected(selectedValue, eventMeta, actionItem)
    }

    override fun onRenderedFirstFrame() {
        super<PaymentOptionsVM>.onRenderedFirstFrame()
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super<PaymentOptionsVM>.onRepeatModeChanged(repeatMode)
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

    /**
     * Retry taps from snippets go to the provider. The page's own retry lives on the overlay's
     * refresh listener.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onRightActionClicked(item: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(item)
    }

    override fun onRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightButtonInteracted(data: ButtonData?) {
        snippetInteractionProvider.onRightButtonInteracted(data)
    }

    override fun onRightIconClicked(view: View, data: ZTextViewData) {
        snippetInteractionProvider.onRightIconClicked(view, data)
    }

    override fun onRightItemClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType1?) {
        snippetInteractionProvider.onRightItemClicked(clickAction, data)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData?) {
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

    override fun onSecondButtonClicked(data: CrystalSnippetDataType2?, eventMeta: ActionSourceData) {
        snippetInteractionProvider.onSecondButtonClicked(data, eventMeta)
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        super<PaymentOptionsVM>.onSeekBackIncrementChanged(seekBackIncrementMs)
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        super<PaymentOptionsVM>.onSeekForwardIncrementChanged(seekForwardIncrementMs)
    }

    override fun onShareButtonTapped(item: ShareSnippetType1Data?) {
        snippetInteractionProvider.onShareButtonTapped(item)
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        super<PaymentOptionsVM>.onShuffleModeEnabledChanged(shuffleModeEnabled)
    }

    override fun onSingleImageClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(clickAction)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData?) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        super<PaymentOptionsVM>.onSkipSilenceEnabledChanged(skipSilenceEnabled)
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

    override fun onSnippetType37Clicked(actionItem: ActionItemData?, data: ImageTextSnippetType37Data?) {
        snippetInteractionProvider.onSnippetType37Clicked(actionItem, data)
    }

    override fun onSnippetType37RightButtonClicked(actionItemData: ActionItemData?, type: ImageTextSnippetType37Data?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(actionItemData, type)
    }

    override fun onSnippetType37TimerEnd(actionItem: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(actionItem)
    }

    /**
     * The callback is passed through untouched, so the provider decides when and whether it is
     * invoked.
     */
    override fun onSnippetType37ToggleButtonClicked(
        toggleButtonData: ToggleButtonData,
        callBack: kotlin.jvm.functions.Function1<*, *>
    ) {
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
     * Forwarded as is; compare onStarted below, which also raises the refresh container.
     */
    override fun onStart() {
        snippetInteractionProvider.onStart()
    }

    /**
     * Raises the refresh container after the interface's start handling; onSuccess and onFailure
     * hide it again.
     */
    override fun onStarted() {
        super<PaymentOptionsVM>.onStarted()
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
        // After the interface's success handling, posts the loaded state to hide the refresh
        // container raised by onStarted.
        super<PaymentOptionsVM>.onSuccess(result)
        dataLoadedState()
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        super<PaymentOptionsVM>.onSurfaceSizeChanged(width, height)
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

    override fun onTabSnippetItemClicked(baseTabSnippetData: TabSnippetData?, data: TabItemData?, position: Int?) {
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

    /**
     * Text changes go to the provider. The typed UPI or phone text used here is read from
     * currentlySelectedTextFieldData instead.
     */
    override fun onTextChanged(text: String?) {
        snippetInteractionProvider.onTextChanged(text)
    }

    override fun onTextClicked(view: View, data: ZTextViewData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }

    override fun onTextFieldFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onTextFieldFocusChange(hasFocus)
    }

    override fun onTextFieldType5SnippetItemClicked(clickAction: ActionItemData) {
        snippetInteractionProvider.onTextFieldType5SnippetItemClicked(clickAction)
    }

    override fun onTextParentClicked(view: View, data: ZTextViewData?) {
        snippetInteractionProvider.onTextParentClicked(view, data)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data?) {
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

    // Forwards snippet interaction callbacks to the snippet interaction provider.

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        snippetInteractionProvider.onTextSnippetType20Clicked(data)
    }

    override fun onTextSnippetType21Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21Clicked(data)
    }

    override fun onTextSnippetType21RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21RightIconClicked(data)
    }

    override fun onTextSnippetType22Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType22Clicked(data)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    override fun onTextSnippetType3RightIconClick(
        data: ActionItemData?,
        actionSource: ActionSourceData?
    ) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, actionSource)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType5Clicked(data)
    }

    override fun onTextSnippetType9RatingChanged(data: TextSnippetType9Data, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data) {
        snippetInteractionProvider.onTicketSnippetType11BottomButtonClicked(data)
    }

    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data) {
        snippetInteractionProvider.onTicketSnippetType11Clicked(data)
    }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {
        snippetInteractionProvider.onTicketSnippetType12Clicked(data)
    }

    override fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType12RightTagClicked(data)
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data) {
        snippetInteractionProvider.onTicketSnippetType3Click(data)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(data)
    }

    override fun onTicketSnippetType5RightIconClicked(
        tag: String?,
        view: View,
        data: IconData?
    ) {
        snippetInteractionProvider.onTicketSnippetType5RightIconClicked(tag, view, data)
    }

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data) {
        snippetInteractionProvider.onTicketSnippetType6BottomButtonClicked(data)
    }

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data) {
        snippetInteractionProvider.onTicketSnippetType6Clicked(data)
    }

    override fun onTicketSnippetType7Click(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType7Click(data)
    }

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data) {
        snippetInteractionProvider.onTicketSnippetType8Clicked(data)
    }

    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTicketSnippetType9ButtonClicked(actionItemData)
    }

    /**
     * Timeline changes are left to the interface default.
     */
    override fun onTimelineChanged(
        timeline: Timeline,
        reason: Int
    ) {
        super<PaymentOptionsVM>.onTimelineChanged(timeline, reason)
    }

    override fun onTimelineType3CheckBoxClicked(
        data: TimelineData?,
        snippetData: TimelineType3Data?
    ) {
        snippetInteractionProvider.onTimelineType3CheckBoxClicked(data, snippetData)
    }

    override fun onTimelineType3Clicked(snippetData: TimelineType3Data?) {
        snippetInteractionProvider.onTimelineType3Clicked(snippetData)
    }

    override fun onTimelineType3HeaderLongClicked(snippetData: TimelineType3Data?) {
        snippetInteractionProvider.onTimelineType3HeaderLongClicked(snippetData)
    }

    override fun onTimelineType3InstructionEdit(
        data: TimelineData?,
        snippetData: TimelineType3Data?
    ) {
        snippetInteractionProvider.onTimelineType3InstructionEdit(data, snippetData)
    }

    override fun onTimelineType3RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineType3RightButtonClicked(data)
    }

    override fun onTimelineType3RightIconClicked(
        data: TimelineData?,
        snippetData: TimelineType3Data?
    ) {
        snippetInteractionProvider.onTimelineType3RightIconClicked(data, snippetData)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetDataType5Clicked(data)
    }

    override fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4ButtonClicked(data)
    }

    override fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4TimerCompleted(data)
    }

    override fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType5TimerCompleted(data)
    }

    override fun onTimerSnippetType8CountdownEnded(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType8CountdownEnded(data)
    }

    override fun onTimerType6Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerType6Clicked(data)
    }

    override fun onTimerType6TagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerType6TagClicked(data)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(
        isChecked: Boolean,
        data: ActionItemData?
    ) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData, tag: String) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, tag)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(showKeyboard: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(showKeyboard)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, tag: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, tag)
    }

    override fun onTipsSnippetType2ToggleKeyboard(showKeyboard: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(showKeyboard)
    }

    override fun onTipsSnippetType3CheckBoxClick(
        isChecked: Boolean,
        data: ActionItemData?,
        type: TipsSnippetDataType3?
    ) {
        snippetInteractionProvider.onTipsSnippetType3CheckBoxClick(isChecked, data, type)
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(
        data: ZTipPillViewData?,
        data1: ActionItemData?
    ) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardAmountEntered(data, data1)
    }

    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, flag: Boolean) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardTipClicked(data, flag)
    }

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType3SuffixIconClicked(data)
    }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, flag: Boolean) {
        snippetInteractionProvider.onTipsSnippetType3TipClicked(data, flag)
    }

    override fun onTipsSnippetType3ToggleKeyboard(
        showKeyboard: Boolean,
        view: View,
        type: TipsSnippetDataType3?
    ) {
        snippetInteractionProvider.onTipsSnippetType3ToggleKeyboard(showKeyboard, view, type)
    }

    /**
     * Toggle interactions go to the provider with their source id and view.
     */
    override fun onToggleInteracted(
        data: ToggleButtonData?,
        sourceId: String,
        view: View?
    ) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId, view)
    }

    override fun onToggleSnippetTittleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onToggleSnippetTittleClicked(data)
    }

    override fun onToggleSnippetType1Toggled(type: ToggleSnippetDataType1?) {
        snippetInteractionProvider.onToggleSnippetType1Toggled(type)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        snippetInteractionProvider.onTooltipSnippetType1Clicked(data)
    }

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) {
        snippetInteractionProvider.onTooltipSnippetType2Clicked(data)
    }

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) {
        snippetInteractionProvider.onTooltipSnippetType3Clicked(data)
    }

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {
        snippetInteractionProvider.onTooltipSnippetType4Clicked(data)
    }

    override fun onTopRightButtonClicked(data: ButtonData) {
        snippetInteractionProvider.onTopRightButtonClicked(data)
    }

    override fun onTopRightCircularIconClicked(
        tag: String?,
        anchorView: View,
        data: IconData?
    ) {
        snippetInteractionProvider.onTopRightCircularIconClicked(tag, anchorView, data)
    }

    override fun onTopRightIconClicked(tag: String?, data: ActionItemData?) {
        snippetInteractionProvider.onTopRightIconClicked(tag, data)
    }

    override fun onTopRightImageClicked(data: ImageData) {
        snippetInteractionProvider.onTopRightImageClicked(data)
    }

    override fun onTrackSelectionParametersChanged(
        parameters: TrackSelectionParameters
    ) {
        super<PaymentOptionsVM>.onTrackSelectionParametersChanged(parameters)
    }

    override fun onTracksChanged(tracks: Tracks) {
        super<PaymentOptionsVM>.onTracksChanged(tracks)
    }

    override fun onTransactionTabSelected(
        tabData: TransactionCategoryData,
        data: TabsEmptyStateData
    ) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, data)
    }

    override fun onType14ItemClicked(data: Any) {
        snippetInteractionProvider.onType14ItemClicked(data)
    }

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ButtonClicked(data)
    }

    override fun onType27ItemClicked(data: ImageTextSnippetDataType27) {
        snippetInteractionProvider.onType27ItemClicked(data)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(type)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(data)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(data)
    }

    override fun onType36ItemClicked(
        data: ActionItemData,
        type: ImageTextSnippetDataType36,
        flag: Boolean
    ) {
        snippetInteractionProvider.onType36ItemClicked(data, type, flag)
    }

    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36) {
        snippetInteractionProvider.onType36ItemDecremented(type)
    }

    override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36) {
        snippetInteractionProvider.onType36ItemIncrementFailed(type)
    }

    override fun onType36ItemIncremented(type: ImageTextSnippetDataType36) {
        snippetInteractionProvider.onType36ItemIncremented(type)
    }

    override fun onType38ItemClicked(type: ImageTextSnippetDataType38) {
        snippetInteractionProvider.onType38ItemClicked(type)
    }

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38) {
        snippetInteractionProvider.onType38ItemDecremented(type)
    }

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38) {
        snippetInteractionProvider.onType38ItemIncrementFailed(type)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(data)
    }

    override fun onType39RightButtonClicked(
        data: ImageTextSnippetDataType39?,
        actionSource: ActionSourceData?
    ) {
        snippetInteractionProvider.onType39RightButtonClicked(data, actionSource)
    }

    /**
     * The weak view reference is forwarded; nothing here holds the view.
     */
    override fun onType39ViewImpression(
        view: WeakReference<View>,
        data: ImageTextSnippetDataType39?
    ) {
        snippetInteractionProvider.onType39ViewImpression(view, data)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40) {
        snippetInteractionProvider.onType40ItemClicked(type)
    }

    override fun onType47ItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType47ItemButtonClicked(data)
    }

    override fun onType6TimerComplete(data: ActionItemData?) {
        snippetInteractionProvider.onType6TimerComplete(data)
    }

    override fun onType7SnippetStepperDecrease(data: TextSnippetType7Data) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: TextSnippetType7Data) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onV2ImageTextSnippet55Clicked(data: V2ImageTextSnippetDataType55) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(type: V2ImageTextSnippetDataType59) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(type: V2ImageTextSnippetDataType59) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(type: V2ImageTextSnippetDataType59) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(type: V2ImageTextSnippetDataType59) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(type)
    }

    // Forwards snippet interaction callbacks for the V2 and V3 image-text snippets to the
    // snippet interaction provider.

    override fun onV2ImageTextSnippetType10StepperIncrement(stepperData: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(stepperData)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(button: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(button)
    }

    override fun onV2ImageTextSnippetType14Clicked(
        clicked: V2ImageTextSnippetDataType14
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(clicked)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(
        clicked: V2ImageTextSnippetDataType14
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(clicked)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(
        clicked: ImageTextSnippetDataType162?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(clicked)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(clicked: V2ImageTextSnippetDataType17) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(clicked)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(
        clicked: V2ImageTextSnippetDataType23,
        isLightTheme: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(clicked, isLightTheme)
    }

    override fun onV2ImageTextSnippetType23Clicked(
        clicked: V2ImageTextSnippetDataType23,
        isLightTheme: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(clicked, isLightTheme)
    }

    override fun onV2ImageTextSnippetType23Decremented(
        clicked: V2ImageTextSnippetDataType23
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(clicked)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(clicked: V2ImageTextSnippetDataType23) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(clicked)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(
        clickable: V2ImageTextSnippetDataType30
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(clickable)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(
        data: V2ImageTextSnippetDataType37?,
        clickable: ActionItemData?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data, clickable)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(clicked: V2ImageTextSnippetDataType38) {
        snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(clicked)
    }

    override fun onV2ImageTextSnippetType43Clicked(clickable: ActionItemData) {
        snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(clickable)
    }

    override fun onV2ImageTextSnippetType46Clicked(clicked: V2ImageTextSnippetDataType46) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(clicked)
    }

    override fun onV2ImageTextSnippetType60Clicked(
        data: V2ImageTextSnippetType60Data
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(
        buttonData: ButtonData?,
        actionSourceData: ActionSourceData?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(
            buttonData,
            actionSourceData
        )
    }

    override fun onV2ImageTextSnippetType63Clicked(
        data: V2ImageTextSnippetType63Data
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(
        data: V2ImageTextSnippetType64Data
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(
        data: ActionItemData,
        zSnippetData: ZV2ImageTextSnippetType65Data
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(data, zSnippetData)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        data: ActionItemData,
        zSnippetData: ZV2ImageTextSnippetType65Data
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(data, zSnippetData)
    }

    override fun onV2ImageTextSnippetType67Clicked(clickAction: ActionItemData) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(clickAction)
    }

    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(data)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(data)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(data)
    }

    override fun onV2ImageTextSnippetType70Clicked(item: V2ImageTextSnippetType70Data2?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70Clicked(item)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data) {
        snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data) {
        snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(data)
    }

    /**
     * Handled locally: the snippet's click action enters handleClickAction instead of going to the
     * provider.
     */
    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data) {
        handleClickAction(data?.clickAction, null)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data) {
        snippetInteractionProvider.onV2ImageTextSnippetType79IncrementFail(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType79TimerEnd() {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    override fun onV2ImageTextSnippetType79TimerTick(
        id: String,
        millisUntilFinished: Long,
        videoAssetId: String
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(
            id,
            millisUntilFinished,
            videoAssetId
        )
    }

    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82) {
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(data)
    }

    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(data)
    }

    override fun onV2ImageTextType10RightAction2Click(clicked: V2ImageTextSnippetDataType10) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(clicked)
    }

    override fun onV2Res10HeaderContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2Res10HeaderContainerClicked(data)
    }

    override fun onV2Res10TopRightCircularIconClicked(
        type: String,
        anchorView: View,
        data: IconData
    ) {
        snippetInteractionProvider.onV2Res10TopRightCircularIconClicked(type, anchorView, data)
    }

    override fun onV2Res15TopLeftImageClicked(data: ActionItemData) {
        snippetInteractionProvider.onV2Res15TopLeftImageClicked(data)
    }

    override fun onV2Res17TopRightCircularIconClicked(
        type: String,
        anchorView: View,
        data: IconData
    ) {
        snippetInteractionProvider.onV2Res17TopRightCircularIconClicked(type, anchorView, data)
    }

    override fun onV2ResCardType8Clicked(data: ActionItemData) {
        snippetInteractionProvider.onV2ResCardType8Clicked(data)
    }

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(data)
    }

    override fun onV2ResCardType8TimerComplete(data: ActionItemData) {
        snippetInteractionProvider.onV2ResCardType8TimerComplete(data)
    }

    override fun onV2ResCardType8TimerTagClicked(data: ActionItemData) {
        snippetInteractionProvider.onV2ResCardType8TimerTagClicked(data)
    }

    override fun onV2ResCartType8BottomTagClicked(data: ActionItemData) {
        snippetInteractionProvider.onV2ResCartType8BottomTagClicked(data)
    }

    override fun onV2Snippet39ButtonClicked(clicked: ToggleItem) {
        snippetInteractionProvider.onV2Snippet39ButtonClicked(clicked)
    }

    override fun onV2Snippet39ButtonTimerCompleted(clicked: ToggleItem) {
        snippetInteractionProvider.onV2Snippet39ButtonTimerCompleted(clicked)
    }

    override fun onV2Snippet39ButtonTimerStarted() {
        snippetInteractionProvider.onV2Snippet39ButtonTimerStarted()
    }

    override fun onV2Snippet39Clicked(clicked: ToggleItem) {
        snippetInteractionProvider.onV2Snippet39Clicked(clicked)
    }

    /**
     * The callback reaches the provider unwrapped, so the provider chooses the string it receives.
     */
    override fun onV2SnippetType39VoteButtonClick(
        data: ToggleButtonData,
        callBack: (String) -> Unit
    ) {
        snippetInteractionProvider.onV2SnippetType39VoteButtonClick(data, callBack)
    }

    override fun onV2TextSnippetType83Interaction(item: V2TextSnippetDataType83) {
        snippetInteractionProvider.onV2TextSnippetType83Interaction(item)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(item: V2TitleSubtitleSnippetDataType84) {
        snippetInteractionProvider.onV2TitleSubtitleSnippetType84Interacted(item)
    }

    override fun onV2Type13ItemClicked(item: V2Type13ItemData) {
        snippetInteractionProvider.onV2Type13ItemClicked(item)
    }

    override fun onV2Type13RightButtonClicked(button: ButtonData?, dataPosition: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(button, dataPosition)
    }

    override fun onV2Type28ItemClicked(item: V2ImageTextSnippetDataType28) {
        snippetInteractionProvider.onV2Type28ItemClicked(item)
    }

    override fun onV2Type29ItemClicked(item: V2ImageTextSnippetDataType29) {
        snippetInteractionProvider.onV2Type29ItemClicked(item)
    }

    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        snippetInteractionProvider.onV2Type68BottomRightIconClicked(data)
    }

    override fun onV2Type68VideoStateChange(isVideoPlaying: Boolean) {
        snippetInteractionProvider.onV2Type68VideoStateChange(isVideoPlaying)
    }

    override fun onV2Type71ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV2Type71ButtonClick(data)
    }

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71) {
        snippetInteractionProvider.onV2Type71SnippetClick(data)
    }

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72) {
        snippetInteractionProvider.onV2Type72BottomButtonClicked(data)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(data)
    }

    override fun onV2Type72RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2Type72RightIconClicked(data)
    }

    override fun onV2Type72TagClicked(data: V2ImageTextSnippetDataType72) {
        snippetInteractionProvider.onV2Type72TagClicked(data)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12) {
        snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(data)
    }

    override fun onV3ImageTextSnippetType15Click(item: V3Type15SnippetData) {
        snippetInteractionProvider.onV3ImageTextSnippetType15Click(item)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16) {
        snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType21Clicked(
        clicked: V3ImageTextSnippetDataType21,
        isLightTheme: Boolean
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(clicked, isLightTheme)
    }

    override fun onV3ImageTextSnippetType21Decremented(clicked: V3ImageTextSnippetDataType21) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(clicked)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(clicked: V3ImageTextSnippetDataType21) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(clicked)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22) {
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(data)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(data)
    }

    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType24BottomButtonClick(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24BottomButtonClick(clickAction)
    }

    // Forwards snippet click and stepper callbacks to the wrapped interaction provider.

    override fun onV3ImageTextSnippetType24RightButtonClick(type: V3ImageTextSnippetDataType24) {
        snippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(type)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(type: V3ImageTextSnippetDataType24) {
        snippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(type)
    }

    override fun onV3ImageTextSnippetType24Click(type: V3ImageTextSnippetDataType24) {
        snippetInteractionProvider.onV3ImageTextSnippetType24Click(type)
    }

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType28Click(data)
    }

    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(data)
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3Type30SnippetData) {
        snippetInteractionProvider.onV3ImageTextSnippetType30LeftButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(item: V3Type30SnippetData) {
        snippetInteractionProvider.onV3ImageTextSnippetType30RightButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType30Clicked(item: V3Type30SnippetData, shouldEdit: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, shouldEdit)
    }

    override fun onV3ImageTextSnippetType30StepperClicked(item: V3Type30SnippetData, isIncrement: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, isIncrement)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(item: V3Type30SnippetData) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(item)
    }

    override fun onV3ImageTextSnippetType30Decremented(item: V3Type30SnippetData) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(item)
    }

    override fun onV3ImageTextSnippetType32Click(data: ActionItemData?, type: ZV3ImageTextSnippetDataType32) {
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(data, type)
    }

    override fun onV3ImageTextSnippetType32ButtonClick(
        data: ActionItemData?,
        type: ZV3ImageTextSnippetDataType32
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType32ButtonClick(data, type)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(type: ZV3ImageTextSnippetDataType32) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(type)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(type: ZV3ImageTextSnippetDataType32) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(type)
    }

    override fun onV3ImageTextSnippetType32StepperIncrementFail(type: ZV3ImageTextSnippetDataType32) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrementFail(type)
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        item: V3Type34BottomContainerItemData?,
        action: String,
        anchorView: View
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomContainerItemClicked(
            item,
            action,
            anchorView
        )
    }

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
        item: V3Type34BottomContainerItemData?,
        parentId: String
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomContainerRightIconClicked(item, parentId)
    }

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data) {
        snippetInteractionProvider.onV3ImageTextSnippetType34Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightButton2Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightIconClicked(data)
    }

    override fun onV3ImageTextSnippetType34SwitchItemClicked(data: V3Type34SwitchItemData, action: String) {
        snippetInteractionProvider.onV3ImageTextSnippetType34SwitchItemClicked(data, action)
    }

    override fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, data: V3ImageTextSnippetType34Data) {
        snippetInteractionProvider.onV3ImageTextSnippetType34CheckboxChecked(isChecked, data)
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data) {
        snippetInteractionProvider.onV3ImageTextSnippetType34TooltipButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35Clicked(type: V3ImageTextSnippetDataType35) {
        snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(type)
    }

    override fun onV3ImageTextSnippetType38Clicked(type: V3ImageTextSnippetDataType38) {
        snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(type)
    }

    override fun onV3ImageTextSnippetType38RightIconClicked(data: V3ImageTextSnippetDataType38) {
        snippetInteractionProvider.onV3ImageTextSnippetType38RightIconClicked(data)
    }

    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType40Click(data)
    }

    override fun onV3ImageTextSnippetType41Click(type: V3ImageTextSnippetDataType41) {
        snippetInteractionProvider.onV3ImageTextSnippetType41Click(type)
    }

    override fun onV3ImageTextSnippetType44Click(type: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType44Click(type)
    }

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(type: ZV3ImageTextSnippetDataType45) {
        snippetInteractionProvider.onV3ImageTextSnippetType45Subtitle3Expanded(type)
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType48BottomButtonClick(data)
    }

    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType48Click(data)
    }

    override fun onV3ImageTextSnippetType49Clicked(type: V3ImageTextSnippetDataType49, shouldCall: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType49Clicked(type, shouldCall)
    }

    override fun onV3ImageTextSnippetType49IncrementFailed(type: V3ImageTextSnippetDataType49) {
        snippetInteractionProvider.onV3ImageTextSnippetType49IncrementFailed(type)
    }

    override fun onV3ImageTextSnippetType49Decremented(type: V3ImageTextSnippetDataType49) {
        snippetInteractionProvider.onV3ImageTextSnippetType49Decremented(type)
    }

    override fun onV3ImageTextSnippetType54ButtonClicked(data: ActionItemData?, type: V3ImageTextSnippetDataType54) {
        snippetInteractionProvider.onV3ImageTextSnippetType54ButtonClicked(data, type)
    }

    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType66Click(data)
    }

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType67Click(data)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(data: ActionItemData?, data1: V3ImageTextSnippetType6Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(data, data1)
    }

    override fun onV3ImageTextSnippetType74Clicked(type: V3ImageTextSnippetDataType74) {
        snippetInteractionProvider.onV3ImageTextSnippetType74Clicked(type)
    }

    override fun onV3ImageTextSnippetType74Viewed(type: V3ImageTextSnippetDataType74) {
        snippetInteractionProvider.onV3ImageTextSnippetType74Viewed(type)
    }

    override fun onV3ImageTextSnippetType80Click(stepperSnippetType1: StepperSnippetData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80Click(stepperSnippetType1)
    }

    override fun onV3ImageTextSnippetType80RightButtonClicked(stepperSnippetType1: StepperSnippetData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80RightButtonClicked(stepperSnippetType1)
    }

    override fun onV3ImageTextSnippetType80StepperIncrease(stepperSnippetType1: StepperSnippetData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperIncrease(stepperSnippetType1)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(stepperSnippetType1: StepperSnippetData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperDecrease(stepperSnippetType1)
    }

    override fun onV3ImageTextSnippetType80StepperIncrementFail(stepperSnippetType1: StepperSnippetData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperIncrementFail(stepperSnippetType1)
    }

    override fun onV3ImageTextSnippetType80ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType81ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType81ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82) {
        snippetInteractionProvider.onV3ImageTextSnippetType82Clicked(data)
    }

    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82) {
        snippetInteractionProvider.onV3ImageTextSnippetType82RightTagClicked(data)
    }

    override fun onV3ImageTextSnippetType8ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType8ItemClicked(data)
    }

    override fun onV3ImageTextSnippetType8ItemButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType8ItemButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(data)
    }

    override fun onV4ImageTextSnippetType16Click(type: V4ImageTextSnippetDataType16) {
        snippetInteractionProvider.onV4ImageTextSnippetType16Click(type)
    }

    override fun onV4ImageTextSnippetType16ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16ButtonClick(data)
    }

    override fun onV4ImageTextSnippetType16StepperDecrease(cartItem: V4ImageTextSnippetDataType16) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperDecrease(cartItem)
    }

    override fun onV3Type60Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type60Clicked(data)
    }

    override fun onV3Type60BottomButtonClicked(data: ActionItemData?, snippetData: ZV3ImageTextSnippetDataType60) {
        snippetInteractionProvider.onV3Type60BottomButtonClicked(data, snippetData)
    }

    override fun onV3Type50ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type50ButtonClicked(data)
    }

    override fun onV3Type50Clicked(data: V3ImageTextSnippetDataType50?) {
        snippetInteractionProvider.onV3Type50Clicked(data)
    }

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType17Clicked(data)
    }

    override fun onV4ImageTextSnippetType11Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType11Clicked(data)
    }

    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType14Clicked(data)
    }

    override fun onV4ImageTextSnippetType15Click(item: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15Click(item)
    }

    override fun onV4ImageTextSnippetType15BottomTagClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15BottomTagClick(data)
    }

    override fun onV4ImageTextSnippetType15BottomButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15BottomButtonClick(data)
    }

    override fun onV4ImageTextSnippetType15RightTagClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15RightTagClick(data)
    }

    override fun onV3Type51Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type51Clicked(data)
    }

    override fun onV3Type51ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type51ButtonClicked(data)
    }

    override fun onV3Type51StepperIncrementClicked(
        snippetData: ZV3ImageTextSnippetDataType51?,
        isStepClick: Boolean
    ) {
        snippetInteractionProvider.onV3Type51StepperIncrementClicked(snippetData, isStepClick)
    }

    override fun onV3Type51StepperDecrementClicked(snippetData: ZV3ImageTextSnippetDataType51?) {
        snippetInteractionProvider.onV3Type51StepperDecrementClicked(snippetData)
    }

    override fun onV3Type51StepperIncrementFailedClicked(snippetData: ZV3ImageTextSnippetDataType51?) {
        snippetInteractionProvider.onV3Type51StepperIncrementFailedClicked(snippetData)
    }

    override fun onV3VideoTextSnippetType45FavInteracted(data: Any?, position: Int) {
        snippetInteractionProvider.onV3VideoTextSnippetType45FavInteracted(data, position)
    }

    override fun onV3VideoTextSnippetType45CollectionInteracted(data: Any?, position: Int) {
        snippetInteractionProvider.onV3VideoTextSnippetType45CollectionInteracted(data, position)
    }

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(type: ZV3VideoTextSnippetDataType45) {
        snippetInteractionProvider.onV3VideoTextSnippetType45Subtitle3Expanded(type)
    }

    override fun onV4ImageTextSnippetDataType20Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType20Clicked(data)
    }

    override fun onV4ImageTextSnippetDataType20BottomTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType20BottomTagClicked(data)
    }

    override fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26) {
        snippetInteractionProvider.onV3ImageTextType26Click(data)
    }

    override fun onV3ImageTextType26AddIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextType26AddIconClick(data)
    }

    override fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextType26BottomButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(data)
    }

    override fun onV3Type71ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type71ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?, text: String) {
        snippetInteractionProvider.onV3ImageTextSnippetType77ButtonClicked(data, text)
    }

    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType77Clicked(data)
    }

    override fun onV3Type47Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type47Clicked(data)
    }


    override fun onV4ImageTextSnippetType16StepperIncrease(type: V4ImageTextSnippetDataType16) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperIncrease(type)
    }

    override fun onV4ImageTextSnippetType16StepperIncrementFail(type: V4ImageTextSnippetDataType16) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperIncrementFail(type)
    }

    override fun onV4ImageTextSnippetType18ButtonClicked(type: V4ImageTextSnippetDataType18) {
        snippetInteractionProvider.onV4ImageTextSnippetType18ButtonClicked(type)
    }

    override fun onV4ImageTextSnippetType18Clicked(type: V4ImageTextSnippetDataType18) {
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

    override fun onV4ImageTextSnippetType23Clicked(type: V4ImageTextSnippetDataType23) {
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

    override fun onV4ImageTextSnippetType5Clicked(data: ActionItemData?, id: String) {
        snippetInteractionProvider.onV4ImageTextSnippetType5Clicked(data, id)
    }

    override fun onV4ImageTextSnippetType7Clicked(type: V4ImageTextSnippetDataType7) {
        snippetInteractionProvider.onV4ImageTextSnippetType7Clicked(type)
    }

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data) {
        snippetInteractionProvider.onV4ImageTextSnippetType9Clicked(data)
    }

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperDecrement(data)
    }

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperIncrement(data)
    }

    override fun onVideoCarouselPositionChange(id: String, isMuted: Boolean, position: Long) {
        snippetInteractionProvider.onVideoCarouselPositionChange(id, isMuted, position)
    }

    override fun onVideoCarouselPositionUpdate(id: String, isMuted: Boolean, position: Long) {
        snippetInteractionProvider.onVideoCarouselPositionUpdate(id, isMuted, position)
    }

    override fun onVideoCompleted(id: String?, currentPosFraction: String) {
        snippetInteractionProvider.onVideoCompleted(id, currentPosFraction)
    }

    /**
     * Expression body; the provider's Boolean is returned as is.
     */
    override fun onVideoEnded(url: String?): Boolean =
        snippetInteractionProvider.onVideoEnded(url)

    override fun onVideoPlaybackEnded(url: String) {
        snippetInteractionProvider.onVideoPlaybackEnded(url)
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

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?,
        sourceData: ViewPagerSnippetType6Data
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

    override fun onZCalendarSnippetDateChanged(
        selectedDate: Date?,
        data: CalendarSnippetDataType1?,
        isRange: Boolean,
        isRangeFinished: Boolean
    ) {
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

    override fun onZCheckBoxType7CheckboxToggled(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZCheckBoxType7CheckboxToggled(actionItemData)
    }

    override fun onZCheckBoxType7Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZCheckBoxType7Clicked(actionItemData)
    }

    override fun onZCheckBoxType7RightButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZCheckBoxType7RightButtonClicked(actionItemData)
    }

    override fun onZCheckBoxType8CheckboxToggled(isToggled: Boolean, data: CheckboxSnippetType8Data?) {
        snippetInteractionProvider.onZCheckBoxType8CheckboxToggled(isToggled, data)
    }

    /**
     * Slider changes are forwarded; the payment page keeps no slider value.
     */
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

    override fun onZInputType5FocusChanged(isFocussed: Boolean?) {
        snippetInteractionProvider.onZInputType5FocusChanged(isFocussed)
    }

    override fun onZInputType5TextChanged(
        data: String?, actionItemData: ActionItemData?, inputTextSnippetType5Data: InputTextSnippetType5Data?
    ) {
        snippetInteractionProvider.onZInputType5TextChanged(
            data, actionItemData, inputTextSnippetType5Data
        )
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData?,
        tabId: String?,
        subTabId: String?
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, subTabId)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String?, subTabId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, subTabId)
    }

    override fun onZRadioButtonChecked(data: RadioButtonData?, index: Int) {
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

    override fun onZTextFieldType6PillClicked(pillIndex: Int?, pillData: TextFieldSnippetType6Data.PillData?) {
        snippetInteractionProvider.onZTextFieldType6PillClicked(pillIndex, pillData)
    }

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        snippetInteractionProvider.onZTextFieldType6RightIconClicked(data)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData?) {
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

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?, view: View?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(data, view)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(
        actionItemData: ActionItemData?, data: V2ImageTextSnippetDataType19?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(actionItemData, data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View?, data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ImageTextSnippetDataType222?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(data)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(data)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    override fun onZV2ImageTextSnippetType40ButtonClicked(action: ActionItemData?, button: ButtonData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40ButtonClicked(action, button)
    }

    override fun onZV2ImageTextSnippetType40Clicked(view: View?, data: V2ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(button: ButtonData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType41ButtonClicked(button)
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(data)
    }

    /**
     * Overridable. It posts, so it works from any thread, and a null message passes through to the
     * observer.
     */
    internal open fun showToast(message: String?) {
        showToastLD.postValue(message)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, selectedTabName: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, selectedTabName)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData?,
        tabId: String?,
        selectedTabName: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, selectedTabName)
    }

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(data)
    }

    /**
     * Animation flags are stored by the provider, not by this class.
     */
    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(shown: Boolean) {
        snippetInteractionProvider.setShownCheckBoxBottomContainerSizeChangeAnimation(shown)
    }

    override fun setShownPureVegFleetCheckboxAnimation(shown: Boolean) {
        snippetInteractionProvider.setShownPureVegFleetCheckboxAnimation(shown)
    }

    /**
     * The tooltip and its offset callback go to the provider unchanged.
     */
    override fun showToolTip(
        tipText: String?,
        pivotView: View?,
        toolTipDataContainer: ZTooltipDataContainer?,
        verticalOffsetOverride: TooltipUtils.Callback
    ) {
        snippetInteractionProvider.showToolTip(tipText, pivotView, toolTipDataContainer, verticalOffsetOverride)
    }

    override fun setImageZoomable(view: View?) {
        snippetInteractionProvider.setImageZoomable(view)
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.setExpandCollapseState(data)
    }

    /**
     * Tracking events go to the provider, separate from the track calls this class makes itself.
     */
    override fun pushTrackingEvent(
        eventName: String?,
        metaDataMap: List<*>?
    ) {
        snippetInteractionProvider.pushTrackingEvent(eventName, metaDataMap)
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: View?,
        data: V2ImageTextSnippetDataType74?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59Clicked(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(data)
    }

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59BottomButtonClicked(data)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(item)
    }

    override fun onZV2RestaurantCardType17BottomButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType17BottomButtonClicked(item)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV2ImageTextType52Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextType52Click(data)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ViewPagerImgClick(data)
    }

    override fun onZV3ImageTextSnippetType37Click(data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType37Click(data)
    }

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType42Clicked(data)
    }

    override fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType42TagClicked(data)
    }

    override fun onZV3ImageTextSnippetType57TopRightIconClick(
        data: Any?,
        data2: Any?
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57TopRightIconClick(data, data2)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(actionItemData)
    }

    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(data)
    }

    override fun onZV3ImageTextSnippetType46Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType46Clicked(data)
    }

    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType53Clicked(data)
    }

    override fun onZV2ResType13BottomItemButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13BottomItemButtonClicked(actionItemData)
    }

    override fun onZV2ResType13BottomItemImpression(view: View?, container: ZTooltipDataContainer?) {
        snippetInteractionProvider.onZV2ResType13BottomItemImpression(view, container)
    }

    override fun onZV2ResType13RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(actionItemData)
    }

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(
        data: V3ImageTextSnippetDataType43?,
        keyboardInputState: String
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43ButtonClickHandled(data, keyboardInputState)
    }

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(id: String) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43BottomAnimationCompleted(id)
    }

    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        checked: Boolean,
        data: V3ImageTextSnippetDataType43?,
        id: String
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43CheckboxToggled(checked, data, id)
    }

    override fun onZV3ImageTextSnippetType43FocusChanged(hasFocus: Boolean, data: V3ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43FocusChanged(hasFocus, data)
    }

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(enabled: Boolean, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(enabled, actionItemData)
    }

    override fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardCancel(data)
    }

    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        data: V3ImageTextSnippetDataType43?,
        keyboardInputState: String,
        handler: SnippetPayload?
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(data, keyboardInputState, handler)
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43TitleClicked(actionItemData)
    }

    override fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?) {
        snippetInteractionProvider.onZV2ResCardType18Click(data)
    }

    override fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6ButtonClicked(data)
    }

    override fun onZV4ImageTextSnippetType6RightButtonClicked(data: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6RightButtonClicked(data)
    }

    override fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6Clicked(data)
    }

    override fun onZV4ImageTextSnippetType8Clicked(data: ZV4ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType8Clicked(data)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(data)
    }

    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetData?) {
        snippetInteractionProvider.onZVideoSnippetType4AdapterImpression(data)
    }

    override fun onZV4ImageTextSnippetType1ButtonClick(buttonData: ButtonData?, position: Int?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1ButtonClick(buttonData, position)
    }

    override fun onZV4ImageTextSnippetType1Click(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1Click(actionItemData)
    }

    override fun onZV4ImageTextSnippetType1RatingChanged(rating: Int, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1RatingChanged(rating, actionItemData)
    }

    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?) {
        snippetInteractionProvider.onZV3VideoTextSnippetType45Clicked(data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun resetOfferPositionsOnCollapse(offerSnippetData: CrystalOfferSnippetData) {
        snippetInteractionProvider.resetOfferPositionsOnCollapse(offerSnippetData)
    }

    override fun onZV2ResType12TopContainerClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12TopContainerClicked(actionItemData)
    }

    override fun onZV2ResType12BottomContainerClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12BottomContainerClicked(actionItemData)
    }

    override fun onZV2ResType12RightButtonClicked(actionItemData: ActionItemData?, view: View?) {
        snippetInteractionProvider.onZV2ResType12RightButtonClicked(actionItemData, view)
    }

    override fun onZV2ResType12AdditionalInfoClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12AdditionalInfoClicked(actionItemData)
    }

    override fun onZV2ResType12SubtitleClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12SubtitleClicked(actionItemData)
    }

    override fun onZV2ResType12Impression(view: View?, container: ZTooltipDataContainer?) {
        snippetInteractionProvider.onZV2ResType12Impression(view, container)
    }

    override fun onZV2ResType16FloatingContainerClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16FloatingContainerClicked(actionItemData)
    }

    override fun onZV2ResType16FloatingContainerDismissed(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16FloatingContainerDismissed(actionItemData)
    }

    override fun onZV2ResType16Impression(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZV2ResType16Impression(actionItemData)
    }

    override fun onZV2ResType16InfoContainerClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16InfoContainerClicked(actionItemData)
    }

    override fun onZV2ResType16LeftTagContainerClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16LeftTagContainerClicked(actionItemData)
    }

    override fun onZV2ResType16NudgeVisible(anchorView: View?, nudgeInfoData: NudgeInfoData?) {
        snippetInteractionProvider.onZV2ResType16NudgeVisible(anchorView, nudgeInfoData)
    }

    override fun onZV2ResType16RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16RightButtonClicked(actionItemData)
    }

    override fun onZV2ResType16SecondarySubtitleClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SecondarySubtitleClicked(actionItemData)
    }

    override fun onZV2ResType16SecondarySubtitleIconClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SecondarySubtitleIconClicked(actionItemData)
    }

    override fun onZV2ResType16SubtitleClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SubtitleClicked(actionItemData)
    }

    override fun onZV2ResType16TitleClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16TitleClicked(actionItemData)
    }

    override fun setShownSaveTipCheckboxAnimation(shown: Boolean) {
        snippetInteractionProvider.setShownSaveTipCheckboxAnimation(shown)
    }

    override fun saveButtonState(
        selected: Boolean,
        data: ZTipPillViewData?,
        isCustom: Boolean,
        isSaved: Boolean
    ) {
        snippetInteractionProvider.saveButtonState(selected, data, isCustom, isSaved)
    }

    /**
     * Whether the campaign tab animates is the provider's answer, returned as is.
     */
    override fun shouldAnimateCampaignTab(item: TabSnippetItemDataType8?): Boolean {
        return snippetInteractionProvider.shouldAnimateCampaignTab(item)
    }

    override fun shouldAnimateCheckboxAnimation(id: String?): Boolean {
        return snippetInteractionProvider.shouldAnimateCheckboxAnimation(id)
    }

    override fun setCheckboxAnimationComplete(id: String?) {
        snippetInteractionProvider.setCheckboxAnimationComplete(id)
    }

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(shown: Boolean) {
        snippetInteractionProvider.setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(shown)
    }

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType63BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType45Clicked(data)
    }

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(v: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57ViewPagerImgClick(v)
    }

    override fun onZV3ImageTextSnippetType58Clicked(data: ImageTextSnippetDataType58?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType58Clicked(data)
    }

    override fun onButtonClicked(actionItemData: ActionItemData?, data: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(actionItemData, data)
    }

    override fun showToolTipOnOrderHistorySnippetType2(
        text: String?,
        view: View?,
        tooltipData: ZTooltipDataContainer?
    ) {
        snippetInteractionProvider.showToolTipOnOrderHistorySnippetType2(text, view, tooltipData)
    }

    override fun showTooltip(tooltipData: TooltipActionData?, position: Int, view: View) {
        snippetInteractionProvider.showTooltip(tooltipData, position, view)
    }

    override fun showTooltip(anchorView: View, tooltipData: ZTooltipDataContainer?) {
        snippetInteractionProvider.showTooltip(anchorView, tooltipData)
    }

    override fun startCountryCodeSelection(selectCountryCodeActionData: SelectCountryCodeActionData?) {
        snippetInteractionProvider.startCountryCodeSelection(selectCountryCodeActionData)
    }

    override fun titleButtonClicked(currentData: TitleRvData?) {
        snippetInteractionProvider.titleButtonClicked(currentData)
    }

    override fun toggleCarouselAutoScroll(clickAction: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(clickAction)
    }

    override fun trackAudioDeleted(trackingData: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(trackingData)
    }

    override fun trackAudioSaved(trackingData: TrackingData?, waveformWidth: Double?) {
        snippetInteractionProvider.trackAudioSaved(trackingData, waveformWidth)
    }

    override fun trackCrystalVideoSnippetType1(eventName: String?, trackingDataList: List<*>?) {
        snippetInteractionProvider.trackCrystalVideoSnippetType1(eventName, trackingDataList)
    }

    override fun trackError(data: BaseVideoData?) {
        snippetInteractionProvider.trackError(data)
    }

    override fun trackPause(
        videoData: BaseVideoData?,
        time: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isEntranceVideo: Boolean
    ) {
        snippetInteractionProvider.trackPause(videoData, time, duration, isAutoPlay, isEntranceVideo)
    }

    override fun trackPlay(
        videoData: BaseVideoData?,
        time: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isEntranceVideo: Boolean
    ) {
        snippetInteractionProvider.trackPlay(videoData, time, duration, isAutoPlay, isEntranceVideo)
    }

    override fun trackSoundToggle(data: BaseVideoData?, isMuted: Boolean, currentTime: Long) {
        snippetInteractionProvider.trackSoundToggle(data, isMuted, currentTime)
    }

    override fun trackVideoLag(data: BaseVideoData?, currentTime: Long, resolution: String?) {
        snippetInteractionProvider.trackVideoLag(data, currentTime, resolution)
    }

    override fun trackVideoShowcaseClicked(trackingDataList: List<*>?, adapterPosition: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(trackingDataList, adapterPosition)
    }

    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        clickActionItemData: ActionItemData?,
        trackingData: String?
    ) {
        snippetInteractionProvider.triggerClickActionOnPermissionGrantedForV2Type72(clickActionItemData, trackingData)
    }

    override fun updateButtonState(isEnabled: Boolean) {
        snippetInteractionProvider.updateButtonState(isEnabled)
    }

    override fun updateCampaignTabLottieCount(count: Int?) {
        snippetInteractionProvider.updateCampaignTabLottieCount(count)
    }

    override fun updateCarousalGalleryCurrentItemId(id: String?, isAutoScroll: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(id, isAutoScroll)
    }

    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, id)
    }

    override fun updateLeftButtonEnabledState(isEnabled: Boolean) {
        snippetInteractionProvider.updateLeftButtonEnabledState(isEnabled)
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(data)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(data)
    }

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(data)
    }

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(data)
    }

    override fun v2ImageTextSnippetType68Clicked(data: MuteableSnippetData) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(data)
    }

    /**
     * The provider reports whether playback ended; the result is returned unchanged.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    /**
     * Reloads on RESULT_OK only; used for request codes whose result data this class does not
     * read.
     */
    private fun refreshPage(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            refreshPage()
        }
    }

    /**
     * Central dispatcher for payment actions. A null action is ignored. PaymentMethodType payloads
     * first get postParams attached. Then the payload's type picks the handler, tried in order:
     * Subtype, ZCard, ZWallet, ZBank, ZUPICollect, ReloadPaymentScreenData. Other payloads fall
     * back to actionType. isComingFromModelEvent only reaches handleReloadPaymentScreen.
     */
    override fun handleClickAction(data: ActionItemData?, isComingFromModelEvent: Boolean?) {
        data ?: return
        // Runs before dispatch on every action, so an option's postParams are in place whichever
        // branch handles it.
        handlePostParams((data.payload as? PaymentMethodType))
        if (data.payload is Subtype) {
            handleSubtypeActionData(data.actionType, data.payload as Subtype, data)
        } else if (data.payload is ZCard) {
            handleZCardActionData(data.actionType, data.payload as ZCard, data)
        } else if (data.payload is ZWallet) {
            handleZWalletActionData(data.actionType, data.payload as ZWallet, data)
        } else if (data.payload is ZBank) {
            handleBankActionData(data.actionType, data.payload as ZBank, data)
        } else if (data.payload is ZUPICollect) {
            handleZUPICollect(data.actionType, data.payload as ZUPICollect, data)
        } else if (data.payload is ReloadPaymentScreenData) {
            // The second argument becomes the flag that handleReloadPaymentScreen records in
            // postParams.
            handleReloadPaymentScreen(data.payload as ReloadPaymentScreenData, isComingFromModelEvent)
        } else {
            when (data.actionType) {
                "open_zcredits_page" -> {
                    val bundle = Bundle()
                    // The city id may be null and is stored as is.
                    bundle.putString("city_id", initModel.paymentMethodRequest.cityId)
                    openZCreditsPage.value = bundle
                }
                "add_vpa" -> {
                    // Uses the text captured by the last expanded bottom-button tap, or "" when
                    // none was captured.
                    addVpa(currentlySelectedTextFieldData?.value?.text ?: "")
                }
                "select_payment_option" -> {
                    // Records the option without enabling the bottom button; onBottomButtonClicked
                    // attaches it later. A payload without an inner PaymentMethodType sets the
                    // choice to null.
                    currentlySelectedPaymentOption = (data.payload as? ActionItemData)?.payload as? PaymentMethodType
                }
                "custom_alert" -> {
                    (data.payload as? AlertData)?.let { openAlertPopupLD.value = it }
                }
                else -> { // any other action is passed on to be resolved by the observers
                    resolveClickAction.value = data
                }
            }
        }
    }

    override fun handleSoundStateChanged(isMuted: Boolean, data: ResTopHeaderData?) {
        snippetInteractionProvider.handleSoundStateChanged(isMuted, data)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onCheckboxInstructionPillClicked(
        data: InstructionsV4Data?,
        checkBoxData: ImageTextCheckBox3Data?,
        text: String?,
        actionSource: ActionSourceData?
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(data, checkBoxData, text, actionSource)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem?) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2?) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onMuteButtonClicked(data: MuteableSnippetData, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    /**
     * Player, view and media source pass to the provider untouched; this class holds none of them.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        data: VideoSnippetDataType7?,
        player: ExoPlayer,
        mediaSource: MediaSource,
        playbackState: Int
    ) {
        snippetInteractionProvider.onPlaybackStateChanged(bgImage, view, data, player, mediaSource, playbackState)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightIconClicked(data: IconData?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(data)
    }

    override fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        text: String?,
        actionSource: ActionSourceData?
    ) {
        snippetInteractionProvider.onBottomButtonClicked(data, text, actionSource)
    }

    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun onMuteButtonClicked(data: V3ImageTextSnippetDataType50, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onSnippetClicked(data: ImageTextSnippetType24Data?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * Positional bottom-button taps are forwarded and do not touch the page's bottom container.
     */
    override fun onBottomButtonClicked(position: Int?, text: String?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClicked(position, text, actionItemData)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    /**
     * The remembered option is written into the stored page's button action, replacing the
     * server's payload, so a second tap reuses it. With no option remembered the server payload
     * stays. With no page or button, handleClickAction receives null and returns.
     */
    override fun onBottomButtonClicked() {
        // the chosen option is attached to the bottom button's action before it is handled
        currentlySelectedPaymentOption?.let {
            currentPageData?.bottomContainerData?.buttonData?.clickAction?.payload = it
        }
        handleClickAction(currentPageData?.bottomContainerData?.buttonData?.clickAction, null)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(isMuted)
    }


    /**
     * Builds the add request from the ID, sends it, and hides the loaders before looking at the
     * result, so every outcome ends with them hidden. An invalid response toasts the fixed failure
     * string without tracking; a valid one goes to handleAddVpaResponse.
     */
    internal suspend fun addVpaRequest(vpa:String){
            val requestBody = PaymentOptionsUtils.makeAddVpaRequest(vpa)
            val responseWrapper = fetcher.addVpa(requestBody)
            dataLoadedState()
            if(PaymentOptionsUtils.isResponseInvalid(responseWrapper)){
                showToast(ResourceUtils.getString(R.string.payments_failed_to_add_upi_id))
                return
            }
            val body = responseWrapper.body()
            handleAddVpaResponse(body)
    }


    /**
     * Sends the form with the headers captured by addWallet and hides the loaders first. An
     * invalid response toasts errorMessage; a valid one goes to handleAddWalletResponse with the
     * same message as fallback.
     */
    internal suspend fun addWalletRequest(reqBody:FormBody,errorMessage:String){
        val header = additionalHeadersMap
        val response =  fetcher.addWallet(reqBody,header)
        dataLoadedState()
        if(PaymentOptionsUtils.isResponseInvalid(response)){
            showToast(errorMessage)
            return
        }
        val responseBody = response.body()
        handleAddWalletResponse(responseBody,errorMessage)

    }


    /**
     * The response is not validated here. The body is used as is, and a null body posts nothing.
     * No loader is changed, because the wallets call runs after the page is already shown.
     */
    internal suspend fun fetchAllWalletsRequest(){
        val requestBody = PaymentOptionsUtils.makeGetAllWalletsRequest(pageType = initModel.pageType)
        val responseWrapper = fetcher.fetchAllWalletsData(body = requestBody)
        val body = responseWrapper.body()
        handleAllWalletsResponseData(responseWrapper = body)
    }


    /**
     * Sends the page type, paymentMethodRequest, the retry flag and initModel.headerMap. An
     * invalid response tracks the error body, message and code under "get_payment_methods_v5" and
     * shows the error overlay; a valid one goes to handlePageData.
     */
    internal suspend fun fetchPageDataRequest(){
        val requestBody = PaymentOptionsUtils.makeGetPaymentOptionsRequest(
            pageType = initModel.pageType,
            paymentMethodRequest = initModel.paymentMethodRequest,
            isFromRetryFlow = initModel.isFromRetryFlow
        )
        val additionalHeaders = initModel.headerMap
        val responseWrapper = fetcher.fetchPageData(requestBody,additionalHeaders)
        if(PaymentOptionsUtils.isResponseInvalid(responseWrapper)){
            trackNCV(
                "PaymentOptionsFragment",
                responseWrapper.errorBody().toString(),
                "get_payment_methods_v5",
                responseWrapper.message(),
                responseCode = responseWrapper.code().toString()
            )
            displayErrorState()
            return
        }
        val body = responseWrapper.body()
        handlePageData(responseWrapper = body)
    }


    /**
     * Sends the link form and hides the loaders. An invalid response toasts errorMessage;
     * otherwise handleLinkWalletResponse decides by status and page type.
     */
    suspend fun linkWalletAndHandleResponse(
        formBody: FormBody,
        errorMessage: String,
    ) {
        val response = fetcher.linkWallet(formBody)
        dataLoadedState()
        return if (PaymentOptionsUtils.isResponseInvalid(response)) {
            showToast(errorMessage)
        } else {
            handleLinkWalletResponse(response.body(), errorMessage)
        }
    }


    /**
     * Builds the delete body from the card id and hides the loaders before deciding. An invalid
     * response toasts the removal failure string; otherwise handleRemoveCardResponse decides by
     * status.
     */
    suspend fun removeCardAndHandleResponse(
        cardId: Int,
    ) {
        val formBody: FormBody = PaymentOptionsUtils.prepareCardDeleteBody(cardId)
        val response = fetcher.removeCard(formBody)
        dataLoadedState()
        return if (PaymentOptionsUtils.isResponseInvalid(response)) {
            showToast(ResourceUtils.getString(R.string.payments_failed_to_remove_card))
        } else {
            handleRemoveCardResponse(response.body())
        }
    }


    /**
     * Sends the UPI ID number as a string. An invalid response toasts the fixed removal failure
     * text; a valid one goes to handleRemoveVpaResponse.
     */
    suspend fun removeVpaAndHandleResponse(
        vpaId: Int,
    ) {
        val request: FormBody =
            PaymentOptionsUtils.makeRemoveVPARequest(vpaId.toString())
        val response = fetcher.removeVpa(request)
        dataLoadedState()
        return if (PaymentOptionsUtils.isResponseInvalid(response)) {
            showToast(ResourceUtils.getString(R.string.payments_failed_to_remove_vpa))
        } else {
            handleRemoveVpaResponse(response.body())
        }
    }


    /**
     * Sends the wallet id as a string. An invalid response toasts the fixed failure text; a valid
     * one goes to handleRemoveWalletResponse.
     */
    suspend fun removeWalletAndHandleResponse(
        walletId: Int,
    ) {
        val formBody: FormBody = PaymentOptionsUtils.makeRemoveWalletRequest(walletId.toString())
        val response = fetcher.removeWallet(formBody)
        dataLoadedState()
        return if (PaymentOptionsUtils.isResponseInvalid(response)) {
            showToast(ResourceUtils.getString(R.string.payments_failed_to_remove_wallet))
        } else {
            handleRemoveWalletResponse(response.body())
        }
    }


    suspend fun updateBankStatusAndHandleResponse(
        bank: ZBank,
        bankType: String,
        actionType: String,
    ) {
        // The bank id is sent as a string, bankType as given, and any actionType other than "add"
        // as "remove".
        val request = PaymentOptionsUtils.makePaymentPrefOverrideRequest(
            bank.id.toString(),
            bankType,
            if (actionType == "add") "add" else "remove"
        )

        val response = fetcher.updateBankStatusV2(request)
        dataLoadedState()
        return if (PaymentOptionsUtils.isResponseInvalid(response)) {
            // An invalid response posts a toast with no message; a valid one reloads only when its
            // status is "success".
            showToast(null)
        } else {
            handleBankStatusResponse(response.body())
        }
    }
}
