/*
 * Declares a view-model contract that extends PaymentOptionsVM with one close signal, finishLD,
 * and one no-argument status fetch, and otherwise restates inherited callbacks for snippet clicks,
 * impressions, form and focus events, stepper and checkbox changes, tooltip requests, tracking
 * calls and video-player events. Eleven player callbacks keep bodies that only forward to super,
 * so implementers may skip them. Apart from finishLD no state is declared and no call order is
 * imposed. Every method returns Unit except six that hand a Boolean back to their caller.
 */
package payments.zomato.paymentkit.wallets.viewmodel

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Model
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Model
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Model
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6Model
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.SnippetPayload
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
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonDataType7
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.data.ztextview.ZTextViewData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type17.AccordionSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type8.CheckboxSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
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
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType9BottomContainerData
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.HorizontalSliderSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextSnippetDataType162
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.ToggleItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetType55Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.MuteableSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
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
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type13.TicketSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.TooltipUtils
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.jvm.functions.Function1
import okhttp3.Request
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM

/**
 * View model for linking a wallet on top of the payment options view model. Each member redeclared
 * below without a body is abstract here, so an implementer writes it itself even where
 * PaymentOptionsVM gives a default body. The player callbacks that PaymentsOptionsViewModelImpl
 * leaves to the provider's defaults keep those defaults here (their bodies call super).
 */
interface LinkWalletVM : PaymentOptionsVM {

    // Emits when the wallet linking screen should close.
    val finishLD: LiveData<Unit>

    /**
     * Takes nothing and returns nothing, so whatever it learns can reach the screen only through
     * side effects. The one observable this interface adds is finishLD. LiveData hands its latest
     * value to each new active observer, so an observer that attaches after an emission still
     * receives that Unit.
     */
    fun fetchLinkWalletStatus()

    /**
     * One of three callbacks on the same snippet type, alongside onMiddleButtonClicked and
     * onSecondButtonClicked. Only the second-button variant also receives an ActionSourceData, and
     * that argument is non-null.
     */
    override fun onFirstButtonClicked(data: CrystalSnippetDataType2?)

    /**
     * Overloaded with the CrystalSnippetDataType2? version below. Both parameters are nullable, so
     * a bare onLeftImageClicked(null) is an overload-resolution ambiguity and will not compile. A
     * caller with no data must write null as CrystalSnippetDataType1? (or Type2?) to pick one.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1?)

    override fun onLeftImageClicked(data: CrystalSnippetDataType2?)

    override fun onFooterType3Clicked(actionData: ActionItemData?)

    /**
     * The view and the focus flag are always supplied, but the password snippet may be null. The
     * implementer therefore cannot rely on reaching the snippet's own data just because focus
     * changed.
     */
    override fun onFormFieldType2PasswordEditTextFocusChange(
        view: View,
        snippet: PasswordEditTextSnippet?,
        hasFocus: Boolean,
    )

    /**
     * The second argument is a CharSequence, not a String. Kotlin's == falls back to equals, and
     * String.equals returns false for any non-String. So "done" == SpannableString("done") is
     * false; compare with toString() or contentEquals instead. The third argument is a View
     * despite its name.
     */
    override fun onFormActionButtonClicked(
        data: ZFormSnippetDataType1,
        action: CharSequence,
        actionType: View,
    )

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1)

    /**
     * triggerItemList is star-projected, so each element reads as Any? and needs a cast or type
     * check before use. The list itself is non-null, but it may be empty.
     */
    override fun onFormFieldType2SnippetInteracted(
        data: FormFieldDataType2,
        actionItemData: ActionItemData?,
        triggerItemList: List<*>,
    )

    /**
     * Carries only the new focus state and no reference to the field or snippet that changed.
     */
    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean)

    /**
     * The single Boolean is passed straight through. This interface gives no rule on what true or
     * false asks the implementer to do.
     */
    override fun onFormFieldType2FocusClear(clearFocus: Boolean)

    override fun onFormFieldType3SnippetInteracted(data: FormFieldDataType3)

    /**
     * One of three onItemClicked overloads, for ZMultiScrollViewRvDataItem?, RailItemsData? and
     * V3ImageTextSnippetDataType2?. All three parameters are nullable, so onItemClicked(null) is
     * ambiguous. Dispatch follows the argument's static type, not its runtime type.
     */
    override fun onItemClicked(data: ZMultiScrollViewRvDataItem?)

    override fun onItemClicked(data: RailItemsData?)

    override fun onItemClicked(actionData: V3ImageTextSnippetDataType2?)

    override fun onHorizontalRVBottomTagClicked(itemActionData: ActionItemData?)

    override fun onIconTextViewCliked(itemActionData: ActionItemData?)

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?)

    /**
     * Both the radio item and the group id may be null. Any grouping logic keyed on groupId has to
     * decide what a null group means.
     */
    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, groupId: String?)

    override fun onFilterType1Clicked(data: FilterDataType1?)

    override fun onFilterType1RightButtonClicked(actionData: ActionItemData?)

    /**
     * The Boolean comes first and the data is non-null. This order is the reverse of
     * onZV3ImageTextSnippetType43CheckboxToggled's data-last layout, so check positions when
     * forwarding between them.
     */
    override fun onFilterType7CheckBoxChanged(
        isChecked: Boolean,
        data: FilterDataType7,
    )

    /**
     * Carries only the new focus flag. Unlike the form-field focus callbacks, it does not say
     * which field changed.
     */
    override fun onFocusChange(isFocussed: Boolean)

    /**
     * Forwards to PaymentOptionsVM's inherited body. That super call compiles only because the
     * inherited member has a body. Deleting this override changes nothing, but leaving the
     * signature without a body would make every implementer write it. In Media3's Player.Listener
     * this signature reports isPlaying, which is true only when the state is READY, playWhenReady
     * is set and nothing suppresses playback.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        return super.onIsPlayingChanged(isPlaying)
    }

    /**
     * Both the container and the rail view may be null. An implementer that measures visibility
     * from the view must tolerate receiving none.
     */
    override fun onHorizontalRailImpression(
        container: NestedSnippetContainer?,
        horizontalRailRv: View?,
    )

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?)

    /**
     * Only the mute state arrives, with no snippet data. Use onImageVideoSnippetSnippetClick when
     * the snippet itself is needed.
     */
    override fun onImageVideoSnippetMuteIconClick(isMuted: Boolean)

    /**
     * Unlike most callbacks here, the snippet data is non-null.
     */
    override fun onImageVideoSnippetSnippetClick(data: ImageVideoPlayerSnippetData)

    /**
     * This click callback receives nullable header data, while its right-button sibling
     * onHeaderType2RightButtonClicked below always receives non-null data.
     */
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?)

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data)

    /**
     * The id and the container may each be null independently.
     */
    override fun onHorizontalRVItemInteraction(id: String?, horizontalSnippetData: NestedSnippetContainer?)

    /**
     * The one stepper callback in this group that returns a Boolean. Decrement and tap return
     * Unit. The value goes back to whoever raised the increment and is fully the implementer's
     * choice, since there is no default here.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(addQuantity: BackgroundColorProvider?) : Boolean

    override fun onMetadataInterfaceStepperDecrementClicked(quantity: BackgroundColorProvider?)

    override fun onMetadataInterfaceStepperTapped(quantity: BackgroundColorProvider?)

    /**
     * Overloaded with a V2ImageTextSnippetDataType69? version. Both are nullable, so a null
     * argument needs an explicit cast. When the argument's static type fits both overloads, Kotlin
     * picks the more specific one.
     */
    override fun onMaxQuantityAdded(data: BackgroundColorProvider?)

    override fun onMaxQuantityAdded(snippetData: V2ImageTextSnippetDataType69?)

    /**
     * Takes no arguments yet returns a Boolean. The answer must come from the implementer's own
     * state, since nothing about the request is passed in.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed() : Boolean

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33?)

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33?)

    /**
     * This takes V2ImageTextSnippetDataType33. onImageTextSnippetType33Clicked further down takes
     * ImageTextSnippetDataType33. They are separate methods with separate types, not overloads.
     */
    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33?)

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?)

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?)

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?)

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?)

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?)

    /**
     * The container data is non-null here, while the right-button callback below only receives a
     * nullable ButtonData.
     */
    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetType9BottomContainerData)

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?)

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?)

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetType5Data)

    /**
     * Receives a Trackable next to the action, so tracking data can be read without digging into
     * the action. Either argument may be null.
     */
    override fun onInfoRailType3Clicked(itemActionData: ActionItemData?, trackable: Trackable?)

    /**
     * Both arguments are non-null. PlaybackInfo is the toro media type, not a Media3 class.
     */
    override fun onFullScreenClicked(baseVideoData: BaseVideoData, playbackInfo: PlaybackInfo)

    override fun onImageTextType30RightIconClick(actionData: ActionItemData?)

    /**
     * The text may be null. Treat null as distinct from an empty update if the difference matters
     * downstream.
     */
    override fun onInstructionParamsUpdated(updatedText: String?)

    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?)

    override fun onImageTextType30RightButtonClick(data: ImageTextSnippetDataType30?)

    override fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3?)

    override fun onInfoRailType4RightIconClicked(itemActionData: ActionItemData?)

    override fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType2?)

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?)

    /**
     * The V2 variants take non-null data, while the plain onImageTextType1Click further down takes
     * a nullable ImageTextSnippetDataType1.
     */
    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1)

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3)

    override fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2?)

    override fun onInteractiveSnippetType4DropdownClicked(item: ActionItemData?)

    override fun onInteractiveSnippetType3DropdownClicked(item: ActionItemData?)

    /**
     * The snippet data is guaranteed, but the action that accompanies it may be absent.
     */
    override fun onInteractiveSnippetType8Clicked(data: InteractiveSnippetDataType8, actionData: ActionItemData?)

    override fun onHeaderSnippetType14ButtonClicked(headerSnippetType14Data: HeaderSnippetDataType14?)

    override fun onImageTextSnippetType33Clicked(snippetData: ImageTextSnippetDataType33?)

    /**
     * selectedIndex is a raw Int with no range check here, so an implementer indexing into the
     * slider's points must bound it itself. The snippet data is non-null.
     */
    override fun onInteractiveType7SliderPointSelected(
        selectedIndex: Int,
        actionData: ActionItemData?,
        data: InteractiveSnippetDataType7,
    )

    override fun onImageTextType26ItemClicked(itemData: ImageTextSnippetDataType26?)

    override fun onImageTextType33ButtonClick(actionData: ActionItemData?)

    override fun onImageTextType16Click(data: ImageTextSnippetDataType16?)

    /**
     * Same non-null snippet data as the slider callback above, but without an index.
     */
    override fun onInteractiveType7TriggerClickAction(
        actionData: ActionItemData?,
        data: InteractiveSnippetDataType7,
    )

    override fun onImageTextType8Click(data: ImageTextSnippetType8Data)

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?)

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?)

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?)

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?)

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?)

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)

    /**
     * The toggle variant onInteractiveSnippetType6ToggleClicked has exactly this shape. Keep their
     * handling apart, because only the method name tells a toggle from an item click.
     */
    override fun onInteractiveSnippetType6ItemClicked(actionData: ActionItemData?, data: InteractiveSnippetDataType6)

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31)

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?)

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33?)

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?)

    /**
     * Overloaded with an ImageTextSnippetDataType38? version. Both are nullable, so null needs a
     * cast to choose one.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?)

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)

    /**
     * Forwards to the inherited body, so implementers need not write it. In Media3 this callback
     * is deprecated in favour of onIsLoadingChanged, which is restated just below with the same
     * forwarding.
     */
    @Deprecated("")
    override fun onLoadingChanged(isLoading: Boolean) {
        return super.onLoadingChanged(isLoading)
    }

    /**
     * Forwards to super. The super call compiles only because the inherited member has a body, so
     * this override can be removed without changing behaviour.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
        return super.onIsLoadingChanged(isLoading)
    }

    /**
     * Forwards to super. In Media3's Player.Listener this reports, in milliseconds, the largest
     * position at which seeking to previous still jumps to the prior item rather than restarting
     * the current one.
     */
    override fun onMaxSeekToPreviousPositionChanged(positionMs: Long) {
        return super.onMaxSeekToPreviousPositionChanged(positionMs)
    }

    /**
     * Forwards to super. In Media3 the item is null when the timeline becomes empty, and reason is
     * one of the Player MEDIA_ITEM_TRANSITION_REASON constants.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        return super.onMediaItemTransition(mediaItem, reason)
    }

    /**
     * Forwards to super. The MediaMetadata parameter is non-null here, unlike the nullable one
     * taken by onPlaylistMetadataChanged.
     */
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        return super.onMediaMetadataChanged(mediaMetadata)
    }

    /**
     * flowDocType is a non-null String, while the action may be null. The implementer gets the
     * String even when no action exists.
     */
    override fun onMediaHeaderWithUIConfigIconClicked(
        mappedItemData: ActionItemData?,
        flowDocType: String,
    )

    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?)

    override fun onImageTextType26ItemViewed(itemData: ImageTextSnippetDataType26?)

    override fun onInfoRailType4Clicked(itemActionData: ActionItemData?)

    /**
     * Same shape as onInteractiveSnippetType6ItemClicked. Only the name tells the toggle from an
     * item click.
     */
    override fun onInteractiveSnippetType6ToggleClicked(actionData: ActionItemData?, data: InteractiveSnippetDataType6)

    /**
     * Forwards to super. In Media3 this delivers timed metadata found in the stream at the current
     * playback position.
     */
    override fun onMetadata(metadata: Metadata) {
        return super.onMetadata(metadata)
    }

    /**
     * Unlike the other Type7 callbacks above, the snippet data here is nullable. A handler shared
     * with them must add a null check.
     */
    override fun onInteractiveType7PreferenceCheckBoxClicked(
        checked: Boolean,
        item: ActionItemData?,
        data: InteractiveSnippetDataType7?,
    )

    /**
     * Start, finish and button events for InfoRailType5 arrive as three separate calls, each with
     * nullable data. Nothing here ties a finish to a preceding start.
     */
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?)

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?)

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?)

    override fun onImageTimerSnippetType1Clicked(actionData: ActionItemData?)

    /**
     * loggingMap is star-projected and nullable, so keys and values read as Any? and the whole map
     * may be absent.
     */
    override fun onInfoRailType16FilterItemClicked(
        itemActionData: ActionItemData?,
        loggingMap: Map<*, *>?,
    )

    /**
     * Same shape as the filter-item callback above: a nullable action plus a nullable
     * star-projected map.
     */
    override fun onInfoRailType17ItemClicked(
        itemClickedAction: ActionItemData?,
        loggingMap: Map<*, *>?,
    )

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10)

    /**
     * The tab data is non-null, unlike most InfoRail callbacks here.
     */
    override fun onInfoRailType10TabChanged(data: InfoRailType10TabData)

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)

    override fun onImageTextType9Click(data: ImageTextSnippetType9Data)

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?)

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)

    /**
     * Pairs with onImageTextType43Click below. Both pass the snippet data second, one with the
     * button and one with the action, and every argument may be null.
     */
    override fun onImageTextType43ButtonClick(
        buttonData: ButtonData?,
        data: ImageTextSnippetDataType43?,
    )

    override fun onImageTextType43Click(
        actionData: ActionItemData?,
        data: ImageTextSnippetDataType43?,
    )

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?)

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?)

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)

    /**
     * The reference is star-projected and nullable. get() returns Any?, which is null if no
     * reference was passed or once its target has been collected. The result needs a type check
     * before use.
     */
    override fun onImageTextType5TopRightIconClick(
        actionData: ActionItemData?,
        imageTextRef: WeakReference<*>?,
    )

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?)

    /**
     * The V2 image-text variants in this run, 6, 2 and 7, all take non-null data.
     */
    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6)

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2)

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7)

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?)

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?)

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?)

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)

    override fun onInfoRailType9ButtonClick(button1Data: ButtonData?)

    /**
     * The id is a non-null String, while the button data may be null.
     */
    override fun onInfoRailType8ButtonClick(data: ButtonData?, id: String)

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?)

    /**
     * The right-button and bottom-button callbacks for type 55 both receive the full non-null
     * snippet data.
     */
    override fun onImageTextSnippet55RightButtonClicked(data: V2ImageTextSnippetType55Data)

    override fun onImageTextSnippet55BottomButtonClicked(data: V2ImageTextSnippetType55Data)

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?)

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?)

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32?)

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32?)

    /**
     * The action-button callback receives non-null data, while the click and image-2 callbacks
     * above may receive null.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)

    override fun onMetdataInterfaceItemViewed(data: BackgroundColorProvider?)

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2?)

    override fun onMultiImageClicked(data: ActionItemData?)

    override fun onMultiLineTextSnippetType10BottomTagClicked(actionData: ActionItemData?)

    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10?)

    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11?)

    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?)

    /**
     * The action comes first and the snippet data second. onMultilineTextSnippet1Clicked below
     * passes only the data.
     */
    override fun onMultilineButtonClicked(
        actionData: ActionItemData?,
        data: MultilineTextSnippetDataType1?
    )

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)

    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetDataType3?)

    override fun onMultilineTextSnippetType7Button1Click(
        data: MultilineTextSnippetDataType7?
    )

    override fun onMultilineTextSnippetType7Button2Click(
        data: MultilineTextSnippetDataType7?
    )

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?)

    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?)

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?)

    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?)

    /**
     * First of eight onMuteButtonClicked overloads. Seven pair a data type with the mute flag;
     * this VideoPlayable? one is the only two-argument form whose data may be null. So
     * onMuteButtonClicked(null, true) resolves here. For a non-null argument, Kotlin picks the
     * most specific matching overload.
     */
    override fun onMuteButtonClicked(
        data: VideoPlayable?,
        mute: Boolean
    )

    override fun onMuteButtonClicked(
        data: MuteableSnippetData,
        mute: Boolean
    )

    override fun onMuteButtonClicked(
        data: V3ImageTextSnippetDataType50,
        mute: Boolean
    )

    override fun onMuteButtonClicked(
        data: ZV2ResCardVideoData11,
        mute: Boolean
    )

    override fun onMuteButtonClicked(
        data: ZV2ResCardVideoData14,
        mute: Boolean
    )

    override fun onMuteButtonClicked(
        data: ZV2ResCardVideoData15,
        mute: Boolean
    )

    override fun onMuteButtonClicked(
        data: ZV2ResCardVideoData3,
        mute: Boolean
    )

    /**
     * The one-argument overload carries no snippet, only the mute flag.
     */
    override fun onMuteButtonClicked(isMuted: Boolean)

    /**
     * The view here is non-null, while onZV2ResType16NudgeVisible further down takes a nullable
     * view.
     */
    override fun onNudgeVisible(
        view: View,
        data: NudgeInfoData?
    )

    override fun onOrderHistoryType1SnippetBottomContainerClicked(actionData: ActionItemData?)

    override fun onOrderHistoryType1SnippetClicked(data: OrderHistorySnippetType1Data?)

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?)

    override fun onOrderHistoryType1SnippetStatusClicked(data: OrderHistorySnippetType1Data?)

    /**
     * A long-press on the title container gets its own callback, separate from the ordinary clicks
     * above.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(
        data: OrderHistorySnippetType1Data?
    )

    override fun onOrderHistoryType2BottomLeftButtonClicked(buttonData: ButtonData?)

    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?
    )

    override fun onOrderHistoryType2HandleCLickAction(actionData: ActionItemData?)

    /**
     * rating is a plain Int with no bounds enforced here.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        item: ActionItemData?,
        rating: Int
    )

    /**
     * The action arrives as a nullable String and the view as nullable, beside the item.
     */
    override fun onOrderHistoryType2RightIconClicked(
        action: String?,
        item: ActionItemData?,
        view: View?
    )

    override fun onOrderHistoryType2SnippetBottomContainerClicked(
        data: OrderHistorySnippetType2BottomContainerData?
    )

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        buttonData: ActionItemData?
    )

    /**
     * Two positional Ints with no range check here. Named arguments at call sites keep index and
     * length from being swapped unnoticed.
     */
    override fun onOtpTextChange(
        index: Int,
        length: Int
    )

    /**
     * The data is always present here.
     */
    override fun onOverlayAnimationClick(data: RecyclerItemData)

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?)

    override fun onPillClicked(data: GenericPillData?)

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?)

    /**
     * Both the pill data and its tag are non-null.
     */
    override fun onPillSnippetType2Clicked(
        data: PillSnippetType2Data,
        tag: PillSnippetType2Tag
    )

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data)

    /**
     * The pill data and the text are both non-null, so the text may be empty but never absent.
     */
    override fun onPillSnippetType2TextChanged(
        data: PillSnippetType2Data,
        text: String
    )

    override fun onPlanWidgetSnippetType3Click(view: View?, data: PlanWidgetSnippetType3Data?)

    /**
     * The first parameter is a View despite its name, and the tooltip container is non-null.
     */
    override fun onPlanWidgetSnippetType4BottomButtonImpression(
        actionData: View,
        data: ZTooltipDataContainer
    )

    /**
     * Forwards to super. In Media3 reason is one of the PLAY_WHEN_READY_CHANGE_REASON constants.
     */
    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int
    ) {
        return super.onPlayWhenReadyChanged(playWhenReady, reason)
    }

    /**
     * Forwards to super. PlaybackParameters carries playback speed and pitch.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        return super.onPlaybackParametersChanged(playbackParameters)
    }

    /**
     * This shares a name with Media3's one-Int onPlaybackStateChanged but is a separate overload
     * taking two views, the snippet data, the player and the media source. Its last argument is an
     * Int. Only the snippet data may be null.
     */
    override fun onPlaybackStateChanged(
        image: ImageView,
        videoPlayer: PlayerView,
        snippetData: VideoSnippetDataType7?,
        player: ExoPlayer,
        mediaSource: MediaSource,
        playWhenReady: Int
    )

    /**
     * Abstract here, unlike the forwarded player callbacks. In Media3 the Int is a Player
     * playback-suppression-reason constant.
     */
    override fun onPlaybackSuppressionReasonChanged(reason: Int)

    /**
     * The error is non-null. In Media3's Player.Listener the player's state is STATE_IDLE
     * immediately after this callback.
     */
    override fun onPlayerError(error: PlaybackException)

    /**
     * The nullable counterpart of onPlayerError. Media3 passes null here once the player's error
     * is cleared.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?)

    /**
     * Deprecated yet still abstract, so implementers must write a body and callers get a
     * deprecation warning. Media3 replaces it with onPlaybackStateChanged and
     * onPlayWhenReadyChanged.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int
    )

    /**
     * The metadata is nullable in this signature, so handle null.
     */
    override fun onPlaylistMetadataChanged(playlistMetaData: MediaMetadata?)

    /**
     * Deprecated and abstract. Media3's replacement takes the old and new position info together
     * with the reason.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int)

    /**
     * Both positions are raw Ints with no relation enforced, so previousPosition may equal
     * position.
     */
    override fun onPositionSelected(
        position: Int,
        previousPosition: Int,
        data: PositionSelectionData
    )

    /**
     * The checked flag comes first. The action and the snippet data may both be null.
     */
    override fun onPreferenceCheckBoxClick(
        checked: Boolean,
        actionData: ActionItemData?,
        data: V3ImageTextSnippetDataType43?
    )

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?)

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?)

    /**
     * A no-argument notification. Any cleanup it triggers depends only on the implementer's own
     * state.
     */
    override fun onProviderCleared()

    override fun onRadioButtonSnippet3ButtonClicked(model: RadioButton3Model)

    override fun onRadioButtonSnippet3SelectedChanged(model: RadioButton3Model)

    override fun onRadioButtonSnippet4SelectedChanged(model: RadioButton4Model)

    override fun onRadioButtonSnippet5ButtonClicked(model: RadioButton5Model)

    override fun onRadioButtonSnippet5SelectedChanged(model: RadioButton5Model)

    override fun onRadioButtonSnippet6SelectedChanged(model: RadioButton6Model)

    override fun onRadioButtonSnippet7SelectedChanged(data: RadioButtonDataType7)

    /**
     * Both this and the title callback below take RadioButtonType9Data, and both receive it
     * non-null.
     */
    override fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonType9Data)

    override fun onRadioButtonSnippet8TitleClicked(data: RadioButtonType9Data)

    override fun onRatingInfoClicked(actionData: ActionItemData?)

    /**
     * rating is a raw Int, and the id and action may each be null.
     */
    override fun onRatingSelected(
        rating: Int,
        id: String?,
        actionData: ActionItemData?
    )

    /**
     * Abstract here. In Media3 this fires when a frame is first rendered after the surface or
     * stream changes.
     */
    override fun onRenderedFirstFrame()

    /**
     * In Media3 the Int is REPEAT_MODE_OFF, REPEAT_MODE_ONE or REPEAT_MODE_ALL.
     */
    override fun onRepeatModeChanged(repeatMode: Int)

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?)

    override fun onResTopHeaderViewed(data: ResTopHeaderData?)

    override fun onResV2Type7BottomItemClicked(actionData: ActionItemData?)

    /**
     * Here the source data is nullable, unlike onSecondButtonClicked, where it is not.
     */
    override fun onResendOtpButtonClicked(
        actionData: ActionItemData?,
        source: ActionSourceData?
    )

    override fun onResetTipButtonClicked(data: TipsSnippetDataType3?)

    /**
     * All three arguments are nullable, so a card click may arrive with neither a primary nor a
     * secondary action.
     */
    override fun onRestaurantClick(
        restaurantData: ResCardSnippetItem?,
        primaryActionData: ActionItemData?,
        secondaryActionData: ActionItemData?
    )

    /**
     * Carries no context, so the implementer must know from its own state what to retry.
     */
    override fun onRetryClicked()

    /**
     * Takes the nested Data type of SectionHeaderVR.
     */
    override fun onRightActionClicked(item: SectionHeaderVR.Data?)

    /**
     * Overloaded with a CrystalSnippetDataType1? version. Both parameters are nullable, so null
     * needs a cast to choose one.
     */
    override fun onRightButtonClicked(buttonData: ButtonData?)

    override fun onRightButtonClicked(data: CrystalSnippetDataType1?)

    override fun onRightButtonInteracted(buttonData: ButtonData?)

    /**
     * The onRightIconClicked overloads differ in arity, so this two-argument form and the
     * one-argument IconData? form never clash, even on null.
     */
    override fun onRightIconClicked(
        view: View,
        data: ZTextViewData
    )

    override fun onRightIconClicked(data: IconData?)

    override fun onRightItemClicked(actionData: ActionItemData?, data: CrystalSnippetDataType1?)

    override fun onRightTextTapped(actionData: ActionItemData?)

    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        extractedContent: ZSavingSnippetDataType1?
    )

    override fun onScratchCardSnippetType1ButtonClicked(actionData: ScratchCardSnippetDataType1?)

    override fun onScratchCardSnippetType1Clicked(actionData: ScratchCardSnippetDataType1?)

    override fun onSearchBarSnippetType1Tapped(actionData: ActionItemData?)

    /**
     * The source is non-null here, unlike onResendOtpButtonClicked and onType39RightButtonClicked.
     */
    override fun onSecondButtonClicked(
        data: CrystalSnippetDataType2?,
        source: ActionSourceData
    )

    /**
     * Abstract here. In Media3 the increment is in milliseconds, as is
     * onSeekForwardIncrementChanged's.
     */
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long)

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long)

    override fun onShareButtonTapped(actionData: ShareSnippetType1Data?)

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean)

    override fun onSingleImageClicked(actionData: ActionItemData?)

    override fun onSingleTagItemClicked(actionData: ActionItemData?)

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean)

    /**
     * A no-argument notice. It does not say which slot was picked.
     */
    override fun onSlotSelectionMade()

    override fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?)

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetType37Data)

    /**
     * First of four onSnippetClicked overloads, taking ActionItemData?,
     * ImageTextSnippetDataType12?, ImageTextSnippetDataType15? and ImageTextSnippetType24Data?.
     * With every parameter nullable, onSnippetClicked(null) is ambiguous and needs a cast.
     */
    override fun onSnippetClicked(actionData: ActionItemData?)

    override fun onSnippetClicked(data: ImageTextSnippetDataType12?)

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?)

    override fun onSnippetClicked(data: ImageTextSnippetType24Data?)

    /**
     * Dismissal of the type-24 snippet has its own callback, separate from the type-24 click
     * overload above.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetType24Data?)

    override fun onSnippetHeaderClicked(actionData: ActionItemData?)

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetType32Data?)

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetType32Data?)

    override fun onSnippetType32Clicked(data: ImageTextSnippetType32Data?)

    /**
     * The action comes first and the snippet data second, and both may be null.
     */
    override fun onSnippetType37Clicked(
        item: ActionItemData?,
        timerSnippetDataType3: ImageTextSnippetType37Data?
    )

    override fun onSnippetType37RightButtonClicked(
        action: ActionItemData?,
        item: ImageTextSnippetType37Data?
    )

    override fun onSnippetType37TimerEnd(buttonData: ActionItemData?)

    /**
     * The listener is a star-projected Function1, so its input is typed Nothing. It cannot be
     * invoked with any real argument without an unchecked cast. Compare
     * onV2SnippetType39VoteButtonClick, whose callback takes a String.
     */
    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData,
        switchStateChangeListener: Function1<*, *>
    )

    override fun onSnippetType48Clicked(
        action: ActionItemData?,
        item: ImageTextSnippetType48Data?
    )

    override fun onSnippetViewClicked(actionData: ActionItemData?)

    override fun onStaggeredRvSnippetType1itemClicked(actionData: ActionItemData?)

    /**
     * onStart and onStarted below are distinct no-argument methods, and implementers must write
     * both.
     */
    override fun onStart()

    override fun onStarted()

    override fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?)

    override fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?)

    override fun onSubItemButtonClicked(actionData: ActionItemData?)

    override fun onSubtitleIconClicked(actionData: ActionItemData?)

    /**
     * The response is nullable, so success may be reported without any body.
     */
    override fun onSuccess(response: ApiCallActionResponse?)

    override fun onSuffixButtonClicked(extractedContent: TextData?)

    /**
     * In Media3 these are pixel sizes, reported as -1 (C.LENGTH_UNSET) when unknown and 0 when
     * video is not rendered onto a surface.
     */
    override fun onSurfaceSizeChanged(
        width: Int,
        height: Int
    )

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?)

    override fun onTab8ScrollStateChanged(
        data: TabSnippetData?,
        lastVisibleItem: RecyclerViewScrollData?
    )

    /**
     * Only the vertical offset arrives, as an Int.
     */
    override fun onTabLayoutScrolled(y: Int)

    /**
     * The position is a nullable Int, so a click may arrive without one. Do not unbox it without a
     * check.
     */
    override fun onTabSnippetItemClicked(
        data: TabSnippetData?,
        item: TabItemData?,
        position: Int?
    )

    /**
     * The tab snippet data is non-null, while the deselected item may be null.
     */
    override fun onTabSnippetItemUnSelected(baseTabSnippetData: TabSnippetData, tabItemData: TabItemData?)

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)

    override fun onTextButtonSnippetType5Clicked(buttonData: ActionItemData?)

    override fun onTextButtonType3ButtonClicked(actionData: ActionItemData?)

    override fun onTextButtonType3Clicked(actionData: ActionItemData?)

    /**
     * The text may be null, so null and an empty string can both arrive and be told apart.
     */
    override fun onTextChanged(text: String?)

    /**
     * Same signature as onTextParentClicked below. Only the name tells a click on the text from a
     * click on its parent.
     */
    override fun onTextClicked(
        view: View,
        data: ZTextViewData?
    )

    override fun onTextFieldFocusChange(focused: Boolean)

    /**
     * The click action here is non-null.
     */
    override fun onTextFieldType5SnippetItemClicked(clickAction: ActionItemData)

    override fun onTextParentClicked(
        view: View,
        data: ZTextViewData?
    )

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data?)

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?)

    override fun onTextSnippetType15BottomButtonClicked(actionData: ActionItemData?)

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?)

    override fun onTextSnippetType15RightButton2Clicked(data: TextSnippetType15Data?)

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?)

    override fun onTextSnippetType15TitleButtonClicked(actionData: ActionItemData?)

    /**
     * Both the action and the page id may be null.
     */
    override fun onTextSnippetType15TooltipButtonClicked(
        actionData: ActionItemData?,
        pageId: String?
    )

    override fun onTextSnippetType16Clicked(actionData: ActionItemData?)

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?)

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?)

    override fun onTextSnippetType21Clicked(data: ActionItemData?)

    override fun onTextSnippetType21RightIconClicked(data: ActionItemData?)

    /**
     * Returns a Boolean to the reporter of the ended video. Separate from onVideoPlaybackEnded,
     * which takes a non-null id and returns Unit, and from videoPlaybackEnded, which takes
     * nothing.
     */
    override fun onVideoEnded(videoId: String?) : Boolean

    override fun onVideoPlaybackEnded(videoId: String)

    /**
     * The first String is nullable and the video id is not.
     */
    override fun onVideoCompleted(
        context: String?,
        videoId: String,
    )

    /**
     * Identical in parameters to onVideoCarouselPositionChange below. Only the name decides which
     * runs. seekTo is a Long.
     */
    override fun onVideoCarouselPositionUpdate(
        videoId: String,
        autoPlay: Boolean,
        seekTo: Long,
    )

    override fun onVideoCarouselPositionChange(
        videoId: String,
        autoPlay: Boolean,
        seekTo: Long,
    )

    override fun onVideoThresholdReached(actionItemData: ActionItemData?)

    /**
     * Same shape as onV3ImageTextSnippetType30StepperClicked below, with data first and a Boolean
     * second, so the method name alone separates the two paths.
     */
    override fun onV3ImageTextSnippetType30Clicked(
        data: V3Type30SnippetData,
        isAddClick: Boolean,
    )

    override fun onV3ImageTextSnippetType30Decremented(data: V3Type30SnippetData)

    /**
     * An increment failure is reported apart from the click, with the same non-null data.
     */
    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3Type30SnippetData)

    override fun onV3ImageTextSnippetType30LeftButtonClicked(data: V3Type30SnippetData)

    override fun onV3ImageTextSnippetType30RightButtonClicked(data: V3Type30SnippetData)

    override fun onV3ImageTextSnippetType30StepperClicked(
        data: V3Type30SnippetData,
        addClick: Boolean,
    )

    /**
     * One of several type-72 callbacks. The checkbox-or-snippet, bottom-button and tag ones
     * receive the full data, while the right-icon one receives only a nullable action.
     */
    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72)

    override fun onV2Type71ButtonClick(actionItemData: ActionItemData?)

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71)

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72)

    override fun onV2Type72RightIconClicked(actionItemData: ActionItemData?)

    override fun onV2Type72TagClicked(data: V2ImageTextSnippetDataType72)

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16)

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?)

    override fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?)

    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?)

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?)

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16)

    override fun onV4ImageTextSnippetType16ButtonClick(actionItemData: ButtonData?)

    override fun onV4ImageTextSnippetType16StepperIncrease(data: V4ImageTextSnippetDataType16)

    override fun onV4ImageTextSnippetType16StepperIncrementFail(data: V4ImageTextSnippetDataType16)

    override fun onV4ImageTextSnippetType16StepperDecrease(data: V4ImageTextSnippetDataType16)

    /**
     * Carries only the new mute state, like the one-argument onMuteButtonClicked.
     */
    override fun onVideoSoundToggled(isMuted: Boolean)

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24)

    override fun onV3ImageTextSnippetType24BottomButtonClick(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24)

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24)

    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?)

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22)

    override fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22)

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22)

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22)

    /**
     * Click and button callbacks for ZV3 type 32 share one shape: a nullable action and non-null
     * data.
     */
    override fun onV3ImageTextSnippetType32Click(
        actionItemData: ActionItemData?,
        data: ZV3ImageTextSnippetDataType32,
    )

    override fun onV3ImageTextSnippetType32ButtonClick(
        actionItemData: ActionItemData?,
        data: ZV3ImageTextSnippetDataType32,
    )

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32)

    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32)

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32)

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35)

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17)

    override fun onV3ImageTextSnippetType54ButtonClicked(
        actionItemData: ActionItemData?,
        data: V3ImageTextSnippetDataType54,
    )

    /**
     * parentId is a non-null String on every type-34 callback that names a parent.
     */
    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
        data: V3Type34BottomContainerItemData?,
        parentId: String,
    )

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data)

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data)

    /**
     * The checked flag comes first and the snippet data is non-null.
     */
    override fun onV3ImageTextSnippetType34CheckboxChecked(
        isChecked: Boolean,
        data: V3ImageTextSnippetType34Data,
    )

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data)

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data)

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data)

    /**
     * The only type-34 callback that also receives the view, and it is non-null.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        data: V3Type34BottomContainerItemData?,
        parentId: String,
        view: View,
    )

    override fun onV3ImageTextSnippetType34SwitchItemClicked(
        data: V3Type34SwitchItemData,
        parentId: String,
    )

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data)

    override fun onV3ImageTextSnippetType28Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?)

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?)

    override fun onV3ImageTextSnippetType31Clicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12)

    override fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4?)

    /**
     * The text is non-null, while the action may be null.
     */
    override fun onV4ImageTextSnippetType5Clicked(
        actionItemData: ActionItemData?,
        text: String,
    )

    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7)

    override fun onV3ImageTextSnippetType80Click(data: StepperSnippetData?)

    override fun onV3ImageTextSnippetType80ButtonClick(buttonData: ButtonData?)

    override fun onV3ImageTextSnippetType80RightButtonClicked(data: StepperSnippetData?)

    override fun onV3ImageTextSnippetType80StepperIncrease(data: StepperSnippetData?)

    override fun onV3ImageTextSnippetType80StepperDecrease(data: StepperSnippetData?)

    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: StepperSnippetData?)

    override fun onV3ImageTextSnippetType81ButtonClicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType15Click(data: V3Type15SnippetData)

    override fun onV3ImageTextSnippetType8ItemClicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType8ItemButtonClicked(buttonData: ButtonData?)

    /**
     * Both the button action and the snippet data may be null.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(
        buttonActionItemData: ActionItemData?,
        snippetData: V3ImageTextSnippetType6Data?,
    )

    override fun onV3Type47Clicked(actionItemData: ActionItemData?)

    /**
     * isAddClicked arrives with non-null data. Decrement and increment failure come through the
     * two callbacks below.
     */
    override fun onV3ImageTextSnippetType21Clicked(
        data: V3ImageTextSnippetDataType21,
        isAddClicked: Boolean,
    )

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21)

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21)

    override fun onV4ImageTextSnippetType15BottomButtonClick(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType15BottomTagClick(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType15RightTagClick(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType15Click(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType11Clicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType19LeftImageClicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType19ButtonClicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType19Clicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38)

    override fun onV3ImageTextSnippetType38RightIconClicked(data: V3ImageTextSnippetDataType38)

    override fun onZCheckBoxType3SnippetClicked(actionItemData: ActionItemData?)

    override fun onZCheckBoxType3BottomButtonClicked(actionData: ActionItemData?)

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18)

    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18)

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data)

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data)

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data)

    override fun onV4ImageTextSnippetType23Clicked(data: V4ImageTextSnippetDataType23)

    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82)

    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82)

    /**
     * Only a buffering flag arrives, with no video id.
     */
    override fun onV2Type68VideoStateChange(isBuffering: Boolean)

    /**
     * Same layout as the type-21 and type-30 click callbacks: non-null data and an add flag.
     */
    override fun onV3ImageTextSnippetType49Clicked(
        data: V3ImageTextSnippetDataType49,
        addClick: Boolean,
    )

    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49)

    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49)

    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?)

    override fun onV4ImageTextSnippetDataType20Clicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetDataType20BottomTagClicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType30Clicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType30BottomRightTagClicked(actionItemData: ActionItemData?)

    override fun onZAccordionSnippetType17ContainerClicked(data: AccordionSnippetDataType17?)

    override fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26)

    override fun onV3ImageTextType26BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextType26AddIconClick(actionItemData: ActionItemData?)

    override fun onZCheckBoxType5SuffixIconClicked(actionItemData: ActionItemData?)

    override fun onZCheckBoxType5CheckboxToggled(boxData: CheckBoxSnippetType5Data?)

    override fun onZCheckBoxType5Clicked(actionItemData: ActionItemData?)

    override fun onZCheckBoxType6Clicked(container: CheckBoxSnippetType6Data?)

    override fun onZCheckBoxType6Toggled(toggledData: CheckBoxSnippetType6Data?)

    override fun onZCheckBoxType4Clicked(snippetData: CheckBoxSnippetType4Data?)

    override fun onZCheckBoxType7CheckboxToggled(actionItemData: ActionItemData)

    override fun onZCheckBoxType7Clicked(actionItemData: ActionItemData)

    override fun onZCheckBoxType7RightButtonClicked(actionItemData: ActionItemData)

    override fun onV4ImageTextSnippetType23RightIconClicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType40Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41)

    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74)

    override fun onV3ImageTextSnippetType66Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType67Click(actionItemData: ActionItemData?)

    /**
     * Forwards to super. The VideoSize is nullable here. In Media3, VideoSize.UNKNOWN has 0 width
     * and height, so any ratio computed from it has to guard against dividing by zero.
     */
    override fun onVideoSizeChanged(aspectRatio: VideoSize?) {
        return super.onVideoSizeChanged(aspectRatio)
    }

    /**
     * collectionId is Any?, so the implementer must cast. decayDimen is a plain Int.
     */
    override fun onV3VideoTextSnippetType45CollectionInteracted(
        collectionId: Any?,
        decayDimen: Int,
    )

    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74)

    /**
     * The parameter named actionItemData is typed ZV3ImageTextSnippetDataType51?, not
     * ActionItemData.
     */
    override fun onV3Type51StepperIncrementClicked(
        actionItemData: ZV3ImageTextSnippetDataType51?,
        isAddClicked: Boolean,
    )

    override fun onV3Type51StepperIncrementFailedClicked(actionItemData: ZV3ImageTextSnippetDataType51?)

    override fun onV3Type51StepperDecrementClicked(actionItemData: ZV3ImageTextSnippetDataType51?)

    override fun onV3Type60Clicked(actionItemData: ActionItemData?)

    override fun onV3Type60BottomButtonClicked(
        actionItemData: ActionItemData?,
        data: ZV3ImageTextSnippetDataType60,
    )

    override fun onV3ImageTextSnippetType44Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45)

    override fun onV3ImageTextSnippetType48Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType48BottomButtonClick(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType77Clicked(actionItemData: ActionItemData?)

    /**
     * The snippet id is non-null here, though the action may be null.
     */
    override fun onV3ImageTextSnippetType77ButtonClicked(
        actionItemData: ActionItemData?,
        snippetId: String,
    )

    /**
     * Like the collection callback above, the first argument is Any? and must be cast.
     */
    override fun onV3VideoTextSnippetType45FavInteracted(
        isFav: Any?,
        decayDimen: Int,
    )

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45)

    /**
     * Forwards to super. In Media3 the volume runs from 0, silence, to 1, unity gain.
     */
    override fun onVolumeChanged(volume: Float) {
        return super.onVolumeChanged(volume)
    }

    /**
     * Impression and click for video type 4 share this exact signature, so a misrouted call still
     * compiles.
     */
    override fun onVideoSnippetType4Impression(
        actionItemData: ActionItemData?,
        videoId: String?,
    )

    override fun onVideoSnippetType4Clicked(
        actionItemData: ActionItemData?,
        videoId: String?,
    )

    /**
     * The container action may be null, while the item data is non-null.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        container: ActionItemData?,
        itemData: ViewPagerSnippetType6Data,
    )

    override fun onV3Type71ButtonClick(actionItemData: ActionItemData?)

    override fun onV3Type51ButtonClicked(actionItemData: ActionItemData?)

    override fun onV3Type51Clicked(actionItemData: ActionItemData?)

    override fun onV3Type50Clicked(data: V3ImageTextSnippetDataType50?)

    override fun onV3Type50ButtonClicked(actionItemData: ActionItemData?)

    /**
     * Two positional Booleans follow the date, so named arguments at call sites guard against
     * swapping them. The date and the widget data may both be null.
     */
    override fun onZCalendarSnippetDateChanged(
        date: Date?,
        widgetData: CalendarSnippetDataType1?,
        isStartDate: Boolean,
        isLongClick: Boolean,
    )

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?)

    /**
     * keyValuePairs is star-projected, so its elements read as Any?, and the list itself may be
     * null.
     */
    override fun pushTrackingEvent(eventName: String?, keyValuePairs: List<*>?)

    override fun onZImageCollectionSnippetType1ContainerClicked(actionItemData: ActionItemData?)

    override fun onZVideoSnippetType4AdapterImpression(snippetData: VideoSnippetData?)

    override fun onZV3ImageTextSnippetType10Clicked(snippetData: ActionItemData?)

    override fun onZV2ImageTextSnippetType18Clicked(actionItemData: V2ImageTextSnippetDataType18?)

    /**
     * The plan-widget and view-pager type-2 callbacks share key and itemId shapes, so a handler
     * can serve both only if it does not need to know the source.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(
        key: String?,
        itemId: String?
    )

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData?,
        key: String?,
        itemId: String?
    )

    override fun onZInfoRailType14Clicked(snippetData: InfoRailType14Data?)

    override fun onZInfoRailType14BottomContainerClicked(snippetData: InfoRailType14Data?)

    override fun onZInfoRailType18Clicked(snippetData: ZInfoRailType18Data?)

    override fun onZInfoRailType18RightButtonClicked(snippetData: ZInfoRailType18Data?)

    override fun onZInfoRailType19RatingItemClicked(actionItemData: ActionItemData?)

    override fun onZHorizontalSliderProgressValueChanged(sliderData: HorizontalSliderSnippetData?)

    override fun onZInputType3TimerEnd(actionItemData: ActionItemData?)

    override fun onZV4ImageTextSnippetType1Click(snippetData: ActionItemData?)

    /**
     * The position is a nullable Int.
     */
    override fun onZV4ImageTextSnippetType1ButtonClick(
        buttonData: ButtonData?,
        position: Int?
    )

    /**
     * The rating comes first as a plain Int.
     */
    override fun onZV4ImageTextSnippetType1RatingChanged(
        rating: Int,
        itemData: ActionItemData?
    )

    override fun onZV4ImageTextSnippetType6ButtonClicked(snippetData: ZV4ImageTextSnippetDataType6?)

    override fun onZV4ImageTextSnippetType6Clicked(snippetData: ZV4ImageTextSnippetDataType6?)

    override fun onZV4ImageTextSnippetType8Clicked(snippetData: ZV4ImageTextSnippetDataType8?)

    override fun onZV4ImageTextSnippetType6RightButtonClicked(snippetData: ZV4ImageTextSnippetDataType6?)

    override fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?)

    override fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?)

    /**
     * The callback is non-null, while the position, view and container may all be null. A call
     * that shows nothing still has the callback available.
     */
    override fun showToolTip(
        position : String?,
        view : View?,
        clientViewTag : ZTooltipDataContainer?,
        callback : TooltipUtils.Callback
    )

    /**
     * Same first three parameters as showToolTip above, without a callback.
     */
    override fun showToolTipOnOrderHistorySnippetType2(position : String?, view : View?, clientViewTag : ZTooltipDataContainer?)

    override fun onZV3ImageTextSnippetType13Click(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType13ButtonClick(buttonActionData : ActionItemData?)

    override fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?)

    /**
     * Returns a Boolean chosen by the implementer. It and setCheckboxAnimationComplete below both
     * key on a nullable String, so a null id reaches both.
     */
    override fun shouldAnimateCheckboxAnimation(buttonId: String?) : Boolean

    override fun setCheckboxAnimationComplete(id: String?)

    /**
     * One of four Boolean setters for animation flags. Each carries only the flag, with no id.
     */
    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(isAnimating : Boolean)

    override fun setShownSaveTipCheckboxAnimation(isAnimating: Boolean)

    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(isAnimating: Boolean)

    override fun setShownPureVegFleetCheckboxAnimation(isAnimating : Boolean)

    /**
     * The data may be null.
     */
    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?)

    override fun onZV3ImageTextSnippetType42Clicked(snippetData: ZV3ImageTextSnippetDataType42?)

    override fun onZV3ImageTextSnippetType42TagClicked(snippetData: ZV3ImageTextSnippetDataType42?)

    override fun onZV3ImageTextSnippetType25Clicked(snippetData: ZV3ImageTextSnippetDataType25?)

    override fun onZV2ResType12TopContainerClicked(actionItemData: ActionItemData?)

    /**
     * The type-12 right-button callback receives a nullable view along with the action.
     */
    override fun onZV2ResType12RightButtonClicked(
        actionItemData: ActionItemData?,
        view: View?
    )

    override fun onZV2ResType12AdditionalInfoClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType12SubtitleClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType12BottomContainerClicked(actionItemData: ActionItemData?)

    /**
     * Impressions for ZV2 res types 12 and 13 both pass a nullable view and a nullable tooltip
     * container.
     */
    override fun onZV2ResType12Impression(view: View?, data: ZTooltipDataContainer?)

    override fun onZV2ResType13RightButtonClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType13BottomItemButtonClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType13BottomItemImpression(view: View?, data: ZTooltipDataContainer?)

    /**
     * The view is nullable here, unlike onNudgeVisible.
     */
    override fun onZV2ResType16NudgeVisible(view: View?, nudgeInfoData: NudgeInfoData?)

    /**
     * The impression action is non-null.
     */
    override fun onZV2ResType16Impression(impressionActionData: ActionItemData)

    override fun onZV2ResCardType18Click(actionItemData: ZV2ResCardDataType18?)

    override fun onZV2ResType16InfoContainerClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16LeftTagContainerClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16RightButtonClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16TitleClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16SubtitleClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16FloatingContainerClicked(actionItemData: ActionItemData?)

    /**
     * Dismissal of the floating container is a separate call from the click on it.
     */
    override fun onZV2ResType16FloatingContainerDismissed(dismissData: ActionItemData?)

    /**
     * The selection flag comes first, and the snippet data may be null.
     */
    override fun onZCheckBoxType8CheckboxToggled(
        isSelected: Boolean,
        clickTrackingData: CheckboxSnippetType8Data?
    )

    /**
     * Three Booleans travel here, so named arguments help at call sites. The pill data may be
     * null.
     */
    override fun saveButtonState(positiveExecute: Boolean, kwargs: ZTipPillViewData?, hasFocus: Boolean, stopAnimation: Boolean)

    override fun startCountryCodeSelection(selectCountryCodeActionData: SelectCountryCodeActionData?)

    /**
     * The two showTooltip overloads differ in arity and type, so null arguments do not clash.
     * Kotlin is case-sensitive, so both are separate from showToolTip above.
     */
    override fun showTooltip(data: TooltipActionData?, clientViewTag: Int, view: View)

    override fun showTooltip(view: View, data: ZTooltipDataContainer?)

    /**
     * The position is a plain Int, and the radio data may be null.
     */
    override fun onZRadioButtonChecked(radiobuttonData: RadioButtonData?, position: Int)

    /**
     * updateButtonState and updateLeftButtonEnabledState further down are separate methods, each
     * taking only an enabled flag.
     */
    override fun updateButtonState(isEnabled: Boolean)

    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?)

    override fun onZTicketSnippetType2BottomButtonClicked(actionItemData: TicketSnippetType2Data?)

    override fun onZTagLayout6Clicked(tagData: TagLayoutDataType6?)

    override fun onZTicketSnippetType13Clicked(ticketType13Data: TicketSnippetType13Data?)

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?)

    /**
     * Type 19 passes the data before the view, while type 20 further down passes the view first.
     * With both nullable, (null, null) compiles for either, so check the order.
     */
    override fun onZV2ImageTextSnippetType19Clicked(
        data: V2ImageTextSnippetDataType19?,
        view: View?
    )

    override fun onZV2ImageTextSnippetType19ImageClicked(
        clickAction: ActionItemData?,
        data: V2ImageTextSnippetDataType19?
    )

    override fun titleButtonClicked(bottomButtonData: TitleRvData?)

    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?)

    /**
     * Mirrors onZPlanWidgetSnippetType2ItemSelected: a nullable key and item id.
     */
    override fun onZViewPagerSnippetType2ItemSelected(key: String?, itemId: String?)

    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData?, key: String?, itemId: String?)

    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?)

    override fun onZTagLayout5Clicked(tagData: TagLayoutType5Data?)

    override fun onZTickerSnippetType2Click(snippetData: TickerSnippetType2Data?)

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(data: V3ImageTextSnippetDataType43?, buttonId: String)

    override fun onZV3ImageTextSnippetType43FocusChanged(
        boolean: Boolean,
        hasFocus: V3ImageTextSnippetDataType43?
    )

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(
        positiveExecute: Boolean,
        kwargs: ActionItemData?
    )

    /**
     * The payload String is non-null, while the snippet data may be null.
     */
    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        boolean: Boolean,
        forwardButtonData: V3ImageTextSnippetDataType43?,
        forwardButtonPayload: String
    )

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(
        buttonId: String
    )

    /**
     * The last parameter is a nullable SnippetPayload and the middle one a non-null String.
     */
    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        buttonData: V3ImageTextSnippetDataType43?,
        forwardButtonId: String,
        cancelButtonId: SnippetPayload?
    )

    override fun onZV3ImageTextSnippetType43KeyboardCancel(cancelData: V3ImageTextSnippetDataType43?)

    override fun onZV3ImageTextSnippetType43TitleClicked(forwardButtonPayload: ActionItemData?)

    override fun onZV3ImageTextSnippetType53Clicked(snippetData: ZV3ImageTextSnippetDataType53?)

    override fun onZV3ImageTextSnippetType45Clicked(snippetData: ZV3ImageTextSnippetDataType45?)

    override fun onZV3ImageTextSnippetType46Clicked(snippetData: ActionItemData?)

    override fun onZV2ImageTextSnippetType20Clicked(view: View?, data: V2ImageTextSnippetDataType20?)

    override fun onZV3ImageTextSnippetType12Clicked(snippetData: ZV3ImageTextSnippetDataType12?)

    /**
     * The position is a plain Int, and the key may be null.
     */
    override fun updateCurrentSwitcherPosition(
        newPosition: Int,
        optionCodeKey: String?
    )

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)

    override fun onZV2ImageTextSnippetType27StepperDecrease(stepperData: ZV2ImageTextSnippetDataType27?)

    override fun onZV2ImageTextSnippetType27StepperIncrease(stepperData: ZV2ImageTextSnippetDataType27?)

    override fun onZV3ImageTextSnippetType57Click(snippetData: ActionItemData?)

    override fun onZV3ImageTextSnippetType57ButtonClick(actionItemData: ZV3ImageTextSnippetDataType57?)

    /**
     * Both parameters are Any?, so the implementer must check types before use.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(snippetData: Any?,    keyValuePairs:  Any?)

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(snippetData: ZV3ImageTextSnippetDataType57?)

    override fun onZV3ImageTextSnippetType57Click(snippetData: ZV3ImageTextSnippetDataType57?)

    /**
     * A nullable Boolean has three states. if (hasFocus) will not compile, so test hasFocus ==
     * true, which treats null as not focused.
     */
    override fun onZInputType5FocusChanged(hasFocus: Boolean?)

    /**
     * The text, footer action and snippet data may each be null.
     */
    override fun onZInputType5TextChanged(
        text: String?,
        footer: ActionItemData?,
        inputType5Data: InputTextSnippetType5Data?
    )

    override fun onZV2ImageTextSnippetType22Clicked(actionItemData: ImageTextSnippetDataType222?)

    override fun onZTextFieldType6RightIconClicked(snippetData: TextFieldSnippetType6Data?)

    /**
     * The position is a nullable Int. PillData is nested in TextFieldSnippetType6Data.
     */
    override fun onZTextFieldType6PillClicked(position: Int?, pillData: TextFieldSnippetType6Data.PillData?)

    override fun onZTextFieldType6InputFieldFocusChange(snippetData: TextFieldSnippetType6Data?)

    override fun onZTextButtonSnippetType6RightButtonClicked(actionItemData: ActionItemData?)

    override fun onZTextButtonSnippetType6TitleClicked(actionItemData: ActionItemData?)

    override fun onZTextButtonSnippetType6LeftButtonClicked(actionItemData: ActionItemData?)

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData?)

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?)

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?)

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?)

    override fun onZV2ImageTextSnippetType41ButtonClicked(bottomButtonData: ButtonData?)

    override fun onZV2ImageTextType52Click(actionItemData: ActionItemData?)

    override fun onZV2ImageTextSnippetType40ButtonClicked(actionItemData: ActionItemData?, buttonData: ButtonData?)

    override fun onZV2ImageTextSnippetType45Clicked(actionItemData: V2ImageTextSnippetDataType45?)

    override fun onZV2ImageTextSnippetType40Clicked(view: View?, data: V2ImageTextSnippetDataType40?)

    override fun updateLeftButtonEnabledState(isEnabled: Boolean)

    /**
     * The count may be null.
     */
    override fun updateCampaignTabLottieCount(items: Int?)

    /**
     * tooltipState is a nullable Boolean, so compare with == true or == false rather than using it
     * directly as a condition.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String?, tooltipState: Boolean?)

    /**
     * Returns a Boolean chosen by the implementer. The tab data may be null.
     */
    override fun shouldAnimateCampaignTab(tabData: TabSnippetItemDataType8?) : Boolean

    override fun onZV2ImageTextSnippetType74Clicked(view: View?, snippetData: V2ImageTextSnippetDataType74?)

    /**
     * The play position is a nullable Double.
     */
    override fun trackAudioSaved(data: TrackingData?, playPosition: Double?)

    override fun onZV2ResType16SecondarySubtitleIconClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16SecondarySubtitleClicked(actionItemData: ActionItemData?)

    override fun trackAudioDeleted(trackingData: TrackingData?)

    override fun resetOfferPositionsOnCollapse(offerData: CrystalOfferSnippetData)

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?)

    /**
     * Both the item and the click-action String may be null.
     */
    override fun triggerClickActionOnPermissionGrantedForV2Type72(itemData: ActionItemData?, currentClickAction: String?)

    /**
     * Overloaded with an ActionItemData? version. Both are nullable, so null needs a cast to
     * choose one.
     */
    override fun onZV3ImageTextSnippetType33Click(snippetData: ZV3ImageTextSnippetDataType33?)

    override fun onZV3ImageTextSnippetType33Click(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(snippetData: ZV3ImageTextSnippetDataType33?)

    override fun onZV3ImageTextSnippetType33ButtonClick(bottomButtonData: ActionItemData?)

    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionItemData: ActionItemData?)

    override fun onZV3VideoTextSnippetType45Clicked(snippetData: ZV3VideoTextSnippetDataType45?)

    override fun onZV3ImageTextSnippetType37Click(snippetData: ImageTextSnippetDataType37?)

    /**
     * The second parameter is a Boolean and the third a Long. Pass them by name to avoid mix-ups.
     */
    override fun trackSoundToggle(progress: BaseVideoData?, previousPosition: Boolean, currentPosition: Long)

    /**
     * The last parameter is a nullable String, unlike the Long positions in trackPause and
     * trackPlay.
     */
    override fun trackVideoLag(progress: BaseVideoData?, previousPosition: Long, currentPosition: String?)

    /**
     * trackPause and trackPlay below share this exact five-parameter layout, two Longs then two
     * Booleans, so only the name separates them.
     */
    override fun trackPause(progress: BaseVideoData?, previousPosition: Long, currentPosition: Long, playPosition: Boolean, trackingPosition: Boolean)

    override fun trackPlay(progress: BaseVideoData?, previousPosition: Long, currentPosition: Long, playPosition: Boolean, trackingPosition: Boolean)

    override fun trackError(progress: BaseVideoData?)

    /**
     * The list is star-projected and nullable, and the position is a Long.
     */
    override fun trackVideoShowcaseClicked(cartItems: List<*>?, position: Long)

    /**
     * Takes no arguments and returns a Boolean, unlike onVideoEnded, which takes an id.
     */
    override fun videoPlaybackEnded(): Boolean

    /**
     * The view may be null.
     */
    override fun setImageZoomable(zoomData: View?)

    override fun trackCrystalVideoSnippetType1(eventName: String?, cartItems: List<*>?)

    override fun onZV3ImageTextSnippetType58Clicked(snippetData: ImageTextSnippetDataType58?)

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?)

    override fun onZV3ImageTextSnippetType59Clicked(snippetData: V3ImageTextSnippetDataType59?)

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(snippetData: V3ImageTextSnippetDataType59?)

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(actionItemData: ActionItemData?)

    override fun v2ImageTextSnippetType56SnippetClick(snippetData: V2ImageTextSnippetDataType56?)

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?)

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?)

    override fun v2ImageTextSnippetType44SnippetClick(snippetData: V2ImageTextSnippetDataType44?)

    /**
     * Takes non-null MuteableSnippetData, the same type as one of the onMuteButtonClicked
     * overloads.
     */
    override fun v2ImageTextSnippetType68Clicked(data: MuteableSnippetData)

    override fun onCouponSnippetType1Clicked(data: CouponSnippetData?)

    override fun onCrystalHeaderBannerRightIconClicked(actionData: ActionItemData?)

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionData: ActionItemData?)

    override fun onCrystalHeaderBannerSnippetType1Clicked(actionData: ActionItemData?)

    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, actionData: ActionItemData?)

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?)

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1?)

    /**
     * Same shape as onCrystalSnippet1RatingViewClicked below, except that the first parameter is
     * PostOrderReviewActionData? rather than ActionItemData?.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        actionData: PostOrderReviewActionData?,
        data: CrystalSnippetDataType1?,
        rating: Int,
    )

    override fun onCrystalSnippet1RatingViewClicked(
        actionData: ActionItemData?,
        data: CrystalSnippetDataType1?,
        rating: Int,
    )

    override fun onCrystalSnippet1RightIconClicked(actionData: ActionItemData?)

    override fun onCrystalSnippetType10ImageClicked(actionData: ActionItemData?)

    override fun onCrystalSnippetType11Clicked(data: CrystalSnippetType11Data?)

    override fun onCrystalSnippetType5Clicked(actionData: ActionItemData?)

    /**
     * isExpanded is a nullable Boolean, so null is a third state to handle.
     */
    override fun onCrystalSnippetType5ExpandCollapseClick(data: CrystalSnippetDataType5?, isExpanded: Boolean?)

    override fun onCrystalSnippetType5ImageExpanded(actionData: ActionItemData?)

    override fun onCrystalSnippetType5TitleClicked(actionData: ActionItemData?)

    override fun onCrystalSnippetType6BottomButtonClicked(actionData: ActionItemData?)

    override fun onCrystalSnippetType6BottomContainerClicked(actionData: ActionItemData?)

    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?)

    override fun onCrystalSnippetType6ImpressionActionTriggered(actionData: ActionItemData?)

    override fun onCrystalSnippetType6RightItemClicked(actionData: ActionItemData?, data: CrystalSnippetDataType6?)

    override fun onCrystalSnippetType6StoryImageClicked(actionData: ActionItemData?)

    override fun onCrystalSnippetType9ButtonClicked(actionData: ActionItemData?)

    override fun onCrystalSnippetType9Clicked(actionData: ActionItemData?)

    /**
     * The rating comes first as a plain Int.
     */
    override fun onCrystalSnippetType9RatingClicked(rating: Int, actionData: ActionItemData?)

    override fun onCrystalSnippetV2Type1RightButton1Clicked(data: CrystalSnippetDataType1?)

    override fun onCrystalSnippetV2Type2Clicked(actionData: ActionItemData?)

    override fun onCrystalSnippetV2Type2RightIconClick(actionData: ActionItemData?)

    override fun onCrystalVideoSnippetType1Clicked(actionData: ActionItemData?)

    /**
     * Same three-parameter shape as onCustomCardTipAmountFocusChanged below. Only the name
     * separates them.
     */
    override fun onCustomCardEditTextFocusChanged(
        hasFocus: Boolean,
        pillData: ZTipPillViewData?,
        data: TipsSnippetDataType3?,
    )

    override fun onCustomCardTipAmountFocusChanged(
        hasFocus: Boolean,
        pillData: ZTipPillViewData?,
        data: TipsSnippetDataType3?,
    )

    override fun onCustomIconViewClicked(actionData: ActionItemData?)

    /**
     * The form-field data and the action may each be null.
     */
    override fun onDropdownItemClicked(data: FormFieldDataType2?, actionData: ActionItemData?)

    override fun onEndContainerClicked(actionData: ActionItemData?, data: NestedSnippetContainer?)

    override fun onErrorButtonClicked(buttonData: ButtonData?)

    override fun onErrorStateChanged(showError: Boolean)

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?)

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?)

    override fun onExpandableFormSnippetType1RightButtonClicked(actionData: ActionItemData?)

    /**
     * Both the error response and the OkHttp request that produced it may be null.
     */
    override fun onFailure(errorMessage: ApiCallActionResponse?, requestObject: Request?)

    /**
     * data is Any?, so it needs a type check. The position is a plain Int.
     */
    override fun onFavInteracted(data: Any?, position: Int)

    /**
     * The rating is a nullable Int, so feedback may arrive without one.
     */
    override fun onFeedbackButtonClicked(actionData: ActionItemData?, rating: Int?)

    override fun onFilterSnippetItemClicked(data: FilterItemData?)

    override fun onPaymentSnippetType1SubtitleButtonClicked(buttonData: ButtonData?)

    override fun onPaymentsSnippetBottomContainerButtonClicked(buttonData: ButtonData?)

    /**
     * Both the pill data and data1 may be null.
     */
    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, data1: ActionItemData?)

    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, isChecked: Boolean)

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?)

    /**
     * Same shape as onTipsSnippetType3CustomCardTipClicked above: pill data and a checked flag.
     */
    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isChecked: Boolean)

    /**
     * The view is non-null, while the snippet data may be null.
     */
    override fun onTipsSnippetType3ToggleKeyboard(isChecked: Boolean, view: View, type: TipsSnippetDataType3?)

    /**
     * The source id is non-null, while the toggle data and view may be null.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?)

    override fun onToggleSnippetTittleClicked(data: ActionItemData?)

    override fun onToggleSnippetType1Toggled(type: ToggleSnippetDataType1?)

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?)

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?)

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?)

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?)

    /**
     * The anchor view is non-null, while the text and icon data may be null.
     */
    override fun onTopRightCircularIconClicked(text: String?, anchorView: View, data: IconData?)

    override fun onTopRightIconClicked(text: String?, data: ActionItemData?)

    /**
     * The image data is non-null.
     */
    override fun onTopRightImageClicked(imageData: ImageData)

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?)

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?)

    override fun onType29ButtonClicked(data: ActionItemData?)

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?)

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?)

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?)

    /**
     * The source data is nullable here, unlike onSecondButtonClicked's.
     */
    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, sourceData: ActionSourceData?)

    /**
     * The view arrives inside a WeakReference.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?)

    override fun onType47ItemButtonClicked(data: ActionItemData?)

    override fun onType6TimerComplete(itemData: ActionItemData?)

    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?)

    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?)

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ImageTextSnippetDataType162?)

    override fun onV2ImageTextSnippetType37RightButtonClicked(type: V2ImageTextSnippetDataType37?, data: ActionItemData?)

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?)

    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, sourceData: ActionSourceData?)

    /**
     * The page position is a plain Int, and the snippet data may be null.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?)

    override fun onV2ImageTextSnippetType69ItemViewed(type: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType70Clicked(data: V2ImageTextSnippetType70Data2?)

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?)

    override fun onV2Res10HeaderContainerClicked(data: ActionItemData?)

    /**
     * The res-10 and res-17 circular-icon callbacks share one signature with all three arguments
     * non-null.
     */
    override fun onV2Res10TopRightCircularIconClicked(id: String, v: View, iconData: IconData)

    override fun onV2Res15TopLeftImageClicked(item: ActionItemData)

    override fun onV2Res17TopRightCircularIconClicked(id: String, v: View, iconData: IconData)

    /**
     * The res-card type-8 callbacks all receive a non-null ActionItemData.
     */
    override fun onV2ResCardType8TimerComplete(item: ActionItemData)

    override fun onV2ResCardType8TimerTagClicked(item: ActionItemData)

    override fun onV2ResCartType8BottomTagClicked(item: ActionItemData)

    /**
     * The Snippet39 callbacks all take non-null ToggleItem. onV2SnippetType39VoteButtonClick below
     * is a separate method with a different name.
     */
    override fun onV2Snippet39ButtonClicked(data: ToggleItem)

    override fun onV2Snippet39ButtonTimerCompleted(item: ToggleItem)

    /**
     * This carries no data, so the call alone does not tell which toggle item started its timer.
     */
    override fun onV2Snippet39ButtonTimerStarted()

    override fun onV2Snippet39Clicked(data: ToggleItem)

    /**
     * The callback is typed (String) -> Unit, so the implementer can invoke it directly with a
     * String result.
     */
    override fun onV2SnippetType39VoteButtonClick(data: ToggleButtonData, onClick: (String) -> Unit)

    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83)

    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84)

    /**
     * The payload arrives as a nullable String, so it must be null-checked before any parsing.
     */
    override fun onV2Type13RightButtonClicked(
        buttonData: ButtonData?,
        jsonPayload: String?,
    )

    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28)

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29)

    /**
     * The icon data may be null.
     */
    override fun onV2Type68BottomRightIconClicked(iconData: IconData?)
}
