package payments.zomato.paymentkit.wallets.viewmodel

import androidx.lifecycle.LiveData
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6.InteractiveSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType8.InteractiveSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigData
import com.zomato.ui.lib.organisms.snippets.password.PasswordSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.rv.data.NestedSnippetContainer
import java.lang.ref.WeakReference
import android.widget.ImageView
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.a0
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Data
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6Model
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.video.VideoPlayable
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.PositionSelectionData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonDataType7
import com.zomato.ui.lib.data.ztextview.ZTextViewData
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetType24Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetType48Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.MuteableSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetDataType50
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2BottomContainer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioButtonType9Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetItem
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import androidx.media3.common.VideoSize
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
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.snippets.SnippetAction
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.checkbox.type8.CheckboxSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.HorizontalSliderSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutType5Data
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ImageTextSnippetDataType222
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8.ZV4ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type13.TicketSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetData
import com.zomato.ui.lib.utils.ToolTipHelper
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.atomiclib.data.filters.base.FilterItemData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type11.CrystalSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.password.PasswordSnippet
import okhttp3.Request
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Model
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistoryType2Data
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextSnippetDataType162
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.ToggleItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.ZV3ImageTextSnippetDataType37

/**
 * View model for linking a wallet on top of the payment options view model. Each member redeclared
 * below without a body is abstract here, so an implementer writes it itself even where
 * PaymentOptionsVM gives a default body.
 */
interface LinkWalletVM : PaymentOptionsVM {

    // Emits when the wallet linking screen should close.
    val finishLD: LiveData<Unit>

    /**
     * Returns nothing, so callers observe the outcome through exposed LiveData such as finishLD.
     */
    fun fetchLinkWalletStatus()

    override fun onFirstButtonClicked(item: CrystalSnippetDataType2)

    override fun onLeftImageClicked(item: CrystalSnippetDataType1)

    /**
     * Overloads onLeftImageClicked above, and Kotlin picks between them at compile time by the
     * argument's static type. A value typed as a common supertype of the two crystal data classes
     * matches neither and will not compile until it is cast.
     */
    override fun onLeftImageClicked(item: CrystalSnippetDataType2)

    override fun onFooterType3Clicked(actionData: ActionItemData?)

    override fun onFormFieldType2PasswordEditTextFocusChange(
        view: View?,
        data: PasswordSnippetData?,
        hasFocus: Boolean
    )

    override fun onFormFieldType2TextboxEditTextFocusChange(
        view: View?,
        data: TextBoxSnippet?,
        hasFocus: Boolean
    )

    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, newText: CharSequence, view: View)

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1)

    /**
     * The clicked item comes with the whole snippetDataList, so an implementer can read the other
     * fields' state in the same call. viewId is typed as ActionItemData and may be null.
     */
    override fun onFormFieldType2SnippetInteracted(item: FormFieldDataType2, viewId: ActionItemData?, snippetDataList: List<FormFieldDataType2>)

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean)

    override fun onFormFieldType2FocusClear(hasFocus: Boolean)

    override fun onFormFieldType3SnippetInteracted(item: FormFieldDataType3)

    /**
     * First of three onItemClicked overloads. Only the V3ImageTextSnippetDataType2 one takes a
     * nullable parameter, so a bare null argument resolves there and nowhere else.
     */
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem)

    override fun onItemClicked(item: RailItemsData)

    override fun onItemClicked(item: V3ImageTextSnippetDataType2?)

    override fun onHorizontalRVBottomTagClicked(actionData: ActionItemData)

    override fun onIconTextViewCliked(actionItemData: ActionItemData?)

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?)

    override fun onFilterType1RadioBoxClicked(radioData: FilterType1RadioItemData, filterId: String)

    override fun onFilterType1Clicked(filterData: FilterDataType1?)

    override fun onFilterType1RightButtonClicked(actionData: ActionItemData?)

    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, filterData: FilterDataType7)

    override fun onFocusChange(hasFocus: Boolean)

    override fun onIsPlayingChanged(isPlaying: Boolean)

    override fun onHorizontalRailImpression(scrollContainer: NestedSnippetContainer, scrollContentView: View)

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?)

    override fun onImageVideoSnippetMuteIconClick(isMuted: Boolean)

    override fun onImageVideoSnippetSnippetClick(data: ImageVideoPlayerSnippetData?)

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?)

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?)

    override fun onHorizontalRVItemInteraction(itemId: String, scrollContainer: NestedSnippetContainer)

    /**
     * Unlike the decrement and tap callbacks that follow, this one returns a Boolean to the
     * caller, so every implementation has to choose one.
     * onMetadataInterfaceAddStepperActionAllowed below also returns a Boolean and takes no item.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(item: BackgroundColorProvider): Boolean

    override fun onMetadataInterfaceStepperDecrementClicked(item: BackgroundColorProvider)

    override fun onMetadataInterfaceStepperTapped(item: BackgroundColorProvider)

    override fun onMaxQuantityAdded(item: BackgroundColorProvider)

    /**
     * When the argument's static type is V2ImageTextSnippetDataType69, Kotlin picks this overload
     * as the more specific one. A value typed only as BackgroundColorProvider goes to the overload
     * above, even if at run time it is a type-69 item.
     */
    override fun onMaxQuantityAdded(item: V2ImageTextSnippetDataType69)

    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean

    override fun onImageTextType21Impression(item: ImageTextSnippetDataType21?)

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33)

    override fun onImageTextType18Impression(item: ImageTextSnippetDataType18?)

    override fun onImageTextType18OverlayImageClick(item: ImageTextSnippetDataType18?)

    override fun onImageTextType22Impression(item: ImageTextSnippetDataType22?)

    override fun onGiftCardsTransactionClicked(item: TransactionItemData?)

    override fun onHeaderSnippetType6BottomContainerButtonClicked(item: HeaderSnippetDataType6)

    override fun onHeaderSnippetType7BottomContainerButtonClicked(item: HeaderSnippetDataType7)

    override fun onHeaderSnippetType9BottomContainerClicked(item: HeaderSnippetDataType9)

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(item: ButtonData)

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?)

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?)

    override fun onInfoRailType3Clicked(data: ActionItemData?, trackable: Trackable)

    /**
     * positionData is non-null while data may be null, so a playback position is always passed
     * even when no video data is.
     */
    override fun onFullScreenClicked(data: BaseVideoData?, positionData: PlaybackInfo)

    override fun onImageTextType30RightIconClick(actionData: ActionItemData?)

    override fun onInstructionParamsUpdated(instructionId: String)

    override fun onInfoRailType7BottomViewClick(item: V2RestaurantCardDataType4)

    override fun onImageTextType30RightButtonClick(item: ImageTextSnippetDataType30)

    override fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3)

    override fun onInfoRailType4RightIconClicked(actionData: ActionItemData)

    override fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType2)

    override fun onImageTextType10BottomButtonClick(item: ImageTextSnippetDataType10)

    override fun onImageTextType1V2Click(item: V2ImageTextSnippetDataType1?)

    override fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?)

    override fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2)

    override fun onInteractiveSnippetType4DropdownClicked(actionData: ActionItemData?)

    override fun onInteractiveSnippetType3DropdownClicked(actionData: ActionItemData?)

    override fun onInteractiveSnippetType8Clicked(
        data: InteractiveSnippetDataType8,
        actionItemData: ActionItemData?
    )

    override fun onHeaderSnippetType14ButtonClicked(data: HeaderSnippetDataType14)

    override fun onImageTextSnippetType33Clicked(item: ImageTextSnippetDataType33)

    override fun onInteractiveType7SliderPointSelected(
        index: Int,
        actionData: ActionItemData?,
        item: InteractiveSnippetDataType7?
    )

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26)

    override fun onImageTextType33ButtonClick(actionData: ActionItemData?)

    override fun onImageTextType16Click(item: ImageTextSnippetDataType16)

    override fun onInteractiveType7TriggerClickAction(
        actionItemData: ActionItemData?,
        item: InteractiveSnippetDataType7?
    )

    override fun onImageTextType8Click(item: ImageTextSnippetDataType8)

    override fun onImageTextType41Click(item: ImageTextSnippetDataType41)

    override fun onImageTextType22Click(item: ImageTextSnippetDataType22)

    override fun onImageTextType17Click(item: ImageTextSnippetDataType17)

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?)

    override fun onImageTextType35Click(item: ImageTextSnippetDataType35)

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData)

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)

    /**
     * item is always supplied but actionItemData may be null, so a tap on an item that has no
     * action still reaches this callback.
     */
    override fun onInteractiveSnippetType6ItemClicked(
        actionItemData: ActionItemData?,
        item: InteractiveSnippetDataType6
    )

    override fun onImageTextType31Click(item: ImageTextSnippetDataType31)

    override fun onImageTextType23Click(item: ImageTextSnippetDataType23?)

    override fun onImageTextSnippetType33TopRightButtonClicked(item: ImageTextSnippetDataType33?)

    override fun onImageTextType18Click(item: ImageTextSnippetDataType18)

    override fun onMenuItemDescriptionExpanded(item: ImageTextSnippetDataType36?)

    /**
     * Both onMenuItemDescriptionExpanded overloads take nullable parameters, so a bare null
     * argument matches both and is ambiguous. The caller has to give the null an explicit type,
     * for example `null as ImageTextSnippetDataType38?`.
     */
    override fun onMenuItemDescriptionExpanded(item: ImageTextSnippetDataType38?)

    /**
     * The empty message means callers get a deprecation warning with no replacement hint.
     * onIsLoadingChanged below takes the same Boolean and has no such mark, so an implementer
     * keeps both bodies while this one is declared.
     */
    @Deprecated("")
    override fun onLoadingChanged(isLoading: Boolean)

    override fun onIsLoadingChanged(isLoading: Boolean)

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long)

    /**
     * mediaItem is nullable, so a transition may arrive with no item. reason is a plain Int, and
     * with Media3 it carries one of the Player.MEDIA_ITEM_TRANSITION_REASON constants. Compare it
     * against those constants rather than against literal numbers.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int)

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata)

    override fun onMediaHeaderWithUIConfigIconClicked(actionData: ActionItemData?, id: String?)

    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData)

    override fun onImageTextType26ItemViewed(data: ImageTextSnippetDataType26?)

    override fun onInfoRailType4Clicked(data: ActionItemData?)

    /**
     * As with the item click above, item is always supplied while actionItemData may be null, so a
     * toggle with no action still arrives here.
     */
    override fun onInteractiveSnippetType6ToggleClicked(
        actionItemData: ActionItemData?,
        item: InteractiveSnippetDataType6
    )

    override fun onMetadata(metadata: Metadata)

    override fun onInteractiveType7PreferenceCheckBoxClicked(
        isChecked: Boolean,
        actionData: ActionItemData?,
        item: InteractiveSnippetDataType7?
    )

    override fun onInfoRailType5AnimationFinished(item: InfoRailType5Data)

    override fun onInfoRailType5ButtonClicked(itemData: InfoRailType5Data?)

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data)

    override fun onImageTimerSnippetType1Clicked(actionData: ActionItemData?)

    /**
     * The map itself, each of its keys and each of its values may be null. A lookup with get
     * therefore cannot tell a missing key from a key stored with a null value unless containsKey
     * is also checked.
     */
    override fun onInfoRailType16FilterItemClicked(
        filterActionData: ActionItemData?,
        infoMap: Map<String?, String?>?
    )

    /**
     * Same nullability as the filter callback above: the map, its keys and its values may all be
     * null, and itemActionData may be null on its own.
     */
    override fun onInfoRailType17ItemClicked(
        itemActionData: ActionItemData?,
        infoMap: Map<String?, String?>?
    )

    override fun onImageTextType7V10ActionClick(item: V2ImageTextSnippetDataType10?)

    override fun onInfoRailType10TabChanged(tab: InfoRailType10Data?)

    override fun onImageTextType9V2Click(item: V2ImageTextSnippetDataType9?)

    override fun onImageTextType9Click(item: ImageTextSnippetDataType9)

    override fun onImageTextType7Click(item: ImageTextSnippetDataType7)

    override fun onImageTextType15V2RightActionClick(item: V2ImageTextSnippetDataType15)

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15)

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15)

    /**
     * actionData here is a ButtonData, not an ActionItemData as in onImageTextType43Click below,
     * and it may be null while snippetData is always given.
     */
    override fun onImageTextType43ButtonClick(
        actionData: ButtonData?,
        snippetData: ImageTextSnippetDataType43
    )

    override fun onImageTextType43Click(
        actionData: ActionItemData?,
        data: ImageTextSnippetDataType43
    )

    override fun onImageTextType14V2Impression(item: V2ImageTextSnippetDataType14?)

    override fun onImageTextType21Click(item: ImageTextSnippetDataType21?)

    override fun onImageTextType3Click(item: ImageTextSnippetDataType3)

    override fun onImageTextType5Click(item: ImageTextSnippetDataType5)

    /**
     * The referent of vrContextRef can be cleared by the garbage collector at any time, so get()
     * may return null even when the reference itself is non-null. The reference may also be null,
     * and its type argument is unchecked, so any use needs a null check and a cast.
     */
    override fun onImageTextType5TopRightIconClick(
        actionItemData: ActionItemData?,
        vrContextRef: WeakReference<*>?
    )

    override fun onImageTextType6Click(item: ImageTextSnippetDataType6)

    override fun onImageTextType6V2Click(item: ZV2ImageTextSnippetDataType6?)

    override fun onImageTextType2V2Click(item: V2ImageTextSnippetDataType2?)

    override fun onImageTextType7V2Click(item: ZV2ImageTextSnippetDataType7?)

    override fun onImageTextType25Click(item: ImageTextSnippetDataType25)

    override fun onImageTextType1Click(item: ImageTextSnippetDataType1)

    override fun onImageTextType4Click(item: ImageTextSnippetDataType4?)

    override fun onImageTextType14V2RightActionClick(item: V2ImageTextSnippetDataType14?)

    override fun onImageTextType42Click(item: ImageTextSnippetDataType42?)

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?)

    /**
     * Both the button data and additionalInfo may be null, independently of each other.
     */
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, additionalInfo: String?)

    override fun onImageTextType2Click(item: ImageTextSnippetDataType2)

    override fun onImageTextSnippet55RightButtonClicked(data: V2ImageTextSnippetDataType55)

    override fun onImageTextSnippet55BottomButtonClicked(data: V2ImageTextSnippetDataType55)

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34)

    override fun onImageTextSnippetDataType34BottomContainerClicked(item: V2ImageTextSnippetDataType34BottomContainer)

    override fun onImageTextSnippetDataType32Clicked(currentWithMessageData: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType32Image2Clicked(currentWithMessageData: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType32ActionButtonClicked(currentWithMessageData: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetType11Click(currentWithMessageData: ImageTextSnippetDataType11)

    override fun onMetdataInterfaceItemViewed(data: BackgroundColorProvider?)

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2?)

    override fun onMultiImageClicked(actionItemData: ActionItemData?)

    override fun onMultiLineTextSnippetType10BottomTagClicked(actionItemData: ActionItemData?)

    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10?)

    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11?)

    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?)

    override fun onMultilineButtonClicked(actionItemData: ActionItemData?, data: MultilineTextSnippetDataType1?)

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)

    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetDataType3?)

    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?)

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?)

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?)

    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?)

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?)

    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?)

    /**
     * The onMuteButtonClicked overloads differ only in the nullable type of their first parameter,
     * so the static type of the argument picks the overload. A bare null as the first argument
     * matches all seven and fails to compile, so cast it to the intended type. The Boolean-only
     * overload below carries no snippet data at all.
     */
    override fun onMuteButtonClicked(data: VideoPlayable?, isMuted: Boolean)

    override fun onMuteButtonClicked(data: MuteableSnippetData?, isMuted: Boolean)

    override fun onMuteButtonClicked(data: V3ImageTextSnippetDataType50?, isMuted: Boolean)

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isMuted: Boolean)

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14?, isMuted: Boolean)

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15?, isMuted: Boolean)

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMuted: Boolean)

    override fun onMuteButtonClicked(isMuted: Boolean)

    override fun onNudgeVisible(view: View?, nudgeInfoData: NudgeInfoData?)

    override fun onOrderHistoryType1SnippetBottomContainerClicked(actionItemData: ActionItemData?)

    override fun onOrderHistoryType1SnippetClicked(data: OrderHistorySnippetType1Data?)

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItemData: ActionItemData?)

    override fun onOrderHistoryType1SnippetStatusClicked(data: OrderHistorySnippetType1Data?)

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: OrderHistorySnippetType1Data?)

    override fun onOrderHistoryType2BottomLeftButtonClicked(buttonData: ButtonData?)

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?)

    override fun onOrderHistoryType2HandleCLickAction(actionItemData: ActionItemData?)

    /**
     * This declaration sets no range on rating, and either object argument may be null.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
        rating: Int
    )

    override fun onOrderHistoryType2RightIconClicked(id: String?, actionItemData: ActionItemData?, view: View?)

    override fun onOrderHistoryType2SnippetBottomContainerClicked(bottomContainer: OrderHistorySnippetType2BottomContainer?)

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?)

    /**
     * Both arguments are nullable, so an implementation cannot rely on the snippet data or the
     * action being present.
     */
    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    )

    override fun onOtpTextChange(index: Int, count: Int)

    override fun onOverlayAnimationClick(data: RecyclerItemData?)

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?)

    override fun onPillClicked(data: GenericPillData?)

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?)

    /**
     * tag is nullable, so a click on the pill itself can arrive with no tag.
     */
    override fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?)

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?)

    /**
     * text is nullable and may be null rather than empty.
     */
    override fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, text: String?)

    override fun onPlanWidgetSnippetType3Click(view: View?, data: PlanWidgetSnippetType3Data?)

    override fun onPlanWidgetSnippetType4BottomButtonImpression(view: View?, tooltipData: ZTooltipDataContainer?)

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int)

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters)

    override fun onPlaybackStateChanged(playbackState: Int)

    /**
     * This overload and the single-Int onPlaybackStateChanged above are distinct members, and each
     * must be implemented. Every argument here except playbackState is nullable, including the
     * player and the media source.
     */
    override fun onPlaybackStateChanged(
        imageView: ImageView?,
        playerView: PlayerView?,
        data: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: a0?,
        playbackState: Int
    )

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int)

    /**
     * error is non-null here, while onPlayerErrorChanged below declares it nullable, so that
     * callback must handle a null error.
     */
    override fun onPlayerError(error: PlaybackException)

    override fun onPlayerErrorChanged(error: PlaybackException?)

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int)

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata)

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int)

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    )

    /**
     * previousPosition is passed alongside position, so the change can be handled without the
     * implementer tracking the earlier selection itself.
     */
    override fun onPositionSelected(position: Int, previousPosition: Int, data: PositionSelectionData?)

    override fun onPreferenceCheckBoxClick(
        isChecked: Boolean,
        actionItemData: ActionItemData?,
        data: V3ImageTextSnippetDataType43?
    )

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?)

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?)

    override fun onProviderCleared()

    override fun onRadioButtonSnippet3ButtonClicked(data: RadioButton3Data?)

    override fun onRadioButtonSnippet3SelectedChanged(data: RadioButton3Data?)

    override fun onRadioButtonSnippet4SelectedChanged(data: RadioButton4Data?)

    override fun onRadioButtonSnippet5ButtonClicked(data: RadioButton5Data?)

    override fun onRadioButtonSnippet5SelectedChanged(data: RadioButton5Data?)

    override fun onRadioButtonSnippet6SelectedChanged(data: RadioButton6Model?)

    override fun onRadioButtonSnippet7SelectedChanged(data: RadioButtonDataType7?)

    override fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonType9Data?)

    override fun onRadioButtonSnippet8TitleClicked(data: RadioButtonType9Data?)

    override fun onRatingInfoClicked(actionItemData: ActionItemData?)

    /**
     * ratingText and actionItemData may be null even though rating is always supplied as a plain
     * Int.
     */
    override fun onRatingSelected(rating: Int, ratingText: String?, actionItemData: ActionItemData?)

    override fun onRenderedFirstFrame()

    override fun onRepeatModeChanged(repeatMode: Int)

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?)

    override fun onResTopHeaderViewed(data: ResTopHeaderData?)

    override fun onResV2Type7BottomItemClicked(actionItemData: ActionItemData?)

    /**
     * sourceData is nullable, so the resend action may come with no source attached.
     */
    override fun onResendOtpButtonClicked(actionItemData: ActionItemData?, sourceData: ActionSourceData?)

    override fun onResetTipButtonClicked(data: TipsSnippetDataType3?)

    override fun onRestaurantClick(
        data: ResCardSnippetItem?,
        actionItemData: ActionItemData?,
        secondaryActionItemData: ActionItemData?
    )

    override fun onRetryClicked()

    override fun onRightActionClicked(data: SectionHeaderVR.RightActionData?)

    /**
     * The two onRightButtonClicked overloads both take a single nullable argument, so a null
     * literal must be cast to ButtonData or CrystalSnippetDataType1.
     */
    override fun onRightButtonClicked(buttonData: ButtonData?)

    override fun onRightButtonClicked(data: CrystalSnippetDataType1?)

    override fun onRightButtonInteracted(buttonData: ButtonData?)

    /**
     * This onRightIconClicked overload takes two parameters. The IconData and
     * DeliveryInstructionsV2Data overloads below take one each, so a lone null argument is
     * ambiguous between those two.
     */
    override fun onRightIconClicked(view: View?, data: ZTextViewData?)

    override fun onRightIconClicked(iconData: IconData?)

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?)

    override fun onRightItemClicked(actionItemData: ActionItemData?, data: CrystalSnippetDataType1?)

    override fun onRightTextTapped(actionItemData: ActionItemData?)

    override fun onSavingsSnippetBottomContainerClicked(actionItemData: ActionItemData?, data: ZSavingSnippetDataType1?)

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?)

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)

    override fun onSearchBarSnippetType1Tapped(actionItemData: ActionItemData?)

    override fun onSecondButtonClicked(data: CrystalSnippetDataType2?, sourceData: ActionSourceData?)

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long)

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long)

    override fun onShareButtonTapped(data: ShareSnippetType1Data?)

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean)

    override fun onSingleImageClicked(actionItemData: ActionItemData?)

    override fun onSingleTagItemClicked(actionItemData: ActionItemData?)

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean)

    override fun onSlotSelectionMade()

    override fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?)

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetType37Data?)

    /**
     * The onSnippetClicked overloads all take a single nullable argument, so a bare null is
     * ambiguous and needs a cast. The ActionItemData overload is a separate member from the
     * typed-snippet ones, and implementing one does not cover the others.
     */
    override fun onSnippetClicked(actionItemData: ActionItemData?)

    override fun onSnippetClicked(data: ImageTextSnippetDataType12?)

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?)

    override fun onSnippetClicked(data: ImageTextSnippetType24Data?)

    override fun onSnippetDismissed(data: ImageTextSnippetType24Data?)

    override fun onSnippetHeaderClicked(actionItemData: ActionItemData?)

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetType32Data?)

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetType32Data?)

    override fun onSnippetType32Clicked(data: ImageTextSnippetType32Data?)

    override fun onSnippetType37Clicked(actionItemData: ActionItemData?, data: ImageTextSnippetType37Data?)

    override fun onSnippetType37RightButtonClicked(
        actionItemData: ActionItemData?,
        data: ImageTextSnippetType37Data?
    )

    override fun onSnippetType37TimerEnd(actionItemData: ActionItemData?)

    /**
     * callback is nullable, so a toggle can arrive with no callback to invoke. Its type is used
     * exactly as declared.
     */
    override fun onSnippetType37ToggleButtonClicked(
        toggleButtonData: ToggleButtonData?,
        callback: kotlin.jvm.functions.l_2?
    )

    override fun onSnippetType48Clicked(actionItemData: ActionItemData?, data: ImageTextSnippetType48Data?)

    override fun onSnippetViewClicked(actionItemData: ActionItemData?)

    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?)

    override fun onStart()

    override fun onStarted()

    override fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?)

    override fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?)

    override fun onSubItemButtonClicked(actionItemData: ActionItemData?)

    override fun onSubtitleIconClicked(actionItemData: ActionItemData?)

    override fun onSuccess(response: ApiCallActionResponse?)

    override fun onSuffixButtonClicked(textData: TextData?)

    override fun onSurfaceSizeChanged(width: Int, height: Int)

    override fun onSwitchClicked(view: View?, data: ActionSnippetType4Data?)

    /**
     * scrollData may be null even when data is present.
     */
    override fun onTab8ScrollStateChanged(
        data: TabSnippetData?,
        scrollData: RecyclerViewScrollData?
    )

    override fun onTabLayoutScrolled(position: Int)

    /**
     * position is Int?, so a tab click may arrive without a position. The item and the snippet
     * data may also be null.
     */
    override fun onTabSnippetItemClicked(
        data: TabSnippetData?,
        item: TabItemData?,
        position: Int?
    )

    override fun onTabSnippetItemUnSelected(
        data: TabSnippetData?,
        item: TabItemData?
    )

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)

    override fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?)

    override fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?)

    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?)

    override fun onTextChanged(text: String?)

    override fun onTextClicked(view: View?, data: ZTextViewData?)

    override fun onTextFieldFocusChange(hasFocus: Boolean)

    override fun onTextFieldType5SnippetItemClicked(actionItemData: ActionItemData?)

    override fun onTextParentClicked(view: View?, data: ZTextViewData?)

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data?)

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?)

    override fun onTextSnippetType15BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?)

    override fun onTextSnippetType15RightButton2Clicked(data: TextSnippetType15Data?)

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?)

    override fun onTextSnippetType15TitleButtonClicked(actionItemData: ActionItemData?)

    /**
     * tooltipText is nullable, separate from the action, and either may be absent.
     */
    override fun onTextSnippetType15TooltipButtonClicked(actionItemData: ActionItemData?, tooltipText: String?)

    override fun onTextSnippetType16Clicked(actionItemData: ActionItemData?)

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?)

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?)

    override fun onTextSnippetType21Clicked(actionItemData: ActionItemData?)

    override fun onTextSnippetType21RightIconClicked(actionItemData: ActionItemData?)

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

    /**
     * Tracking events are dropped unless an implementer overrides this. The map argument is a
     * List, not a key-value map, and is ignored too.
     */
    override fun pushTrackingEvent(trackingId: String, map: List<Any>) {}

    override fun onZImageCollectionSnippetType1ContainerClicked(actionItemData: ActionItemData?) {}

    override fun onZVideoSnippetType4AdapterImpression(videoSnippetDataType4: VideoSnippetData?) {}

    override fun onZV3ImageTextSnippetType10Clicked(actionItemData: ActionItemData?) {}

    override fun onZV2ImageTextSnippetType18Clicked(snippetData: V2ImageTextSnippetDataType18?) {}

    override fun onZPlanWidgetSnippetType2ItemSelected(id: String?, groupId: String?) {}

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        actionItem: ActionItemData?,
        id: String?,
        groupId: String?,
    ) {

    }
    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {}

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {

        return super.onZHorizontalSliderProgressValueChanged(data)
    }
    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {

        return super.onZInfoRailType18Clicked(data)
    }
    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {

        return super.onZInfoRailType18RightButtonClicked(data)
    }
    override fun onZInfoRailType19RatingItemClicked(data: ActionItemData?) {

        return super.onZCheckBoxType8CheckboxToggled(isChecked, checkBoxSnippetType8Data)
    }
    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {

    override fun onZInputType3TimerEnd(actionItemData: ActionItemData?) {}

    override fun onZV4ImageTextSnippetType1Click(actionItemData: ActionItemData?) {}

    override fun onZV4ImageTextSnippetType1ButtonClick(
        buttonData: ButtonData?,
        position: Int?,
    ) {

    }
    override fun onZV4ImageTextSnippetType1RatingChanged(
        newRating: Int,
        actionItemData: ActionItemData?,
    ) {

    }
    override fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?) {

    }
    override fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?) {

    }
    override fun onZV4ImageTextSnippetType8Clicked(data: ZV4ImageTextSnippetDataType8?) {}

    override fun onZV4ImageTextSnippetType6RightButtonClicked(data: ZV4ImageTextSnippetDataType6?) {

    }
    override fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?) {}

    override fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?) {}

    /**
     * Spelled showToolTip, with a capital T, this is a separate member from the showTooltip
     * overloads below. Overriding one spelling does not catch calls made through the other.
     */
    override fun showToolTip(
        text: String,
        view: View,
        cta: ZTooltipDataContainer,
        callback: ToolTipHelper.Callback?,
    ) {

    }
    override fun showToolTipOnOrderHistorySnippetType2(
        text: String,
        view: View,
        cta: ZTooltipDataContainer,
    ) {

        return super.onZV3ImageTextSnippetType13ButtonClick(data)
    }
    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {

    override fun onZV3ImageTextSnippetType13ButtonClick(actionItemData: ActionItemData?) {

    }
    override fun onZV2RestaurantCardType17BottomButtonClicked(actionItemData: ActionItemData?) {

    }
    /**
     * Every id answers false here, and the completion and "shown" setters below store nothing. An
     * implementer that wants checkbox animations has to override this query and those setters
     * together, or the query keeps answering from no state.
     */
    override fun shouldAnimateCheckboxAnimation(id: String): Boolean {

        return false
    }
    override fun setCheckboxAnimationComplete(id: String) {

    }
    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(value: Boolean) {

    }
    override fun setShownSaveTipCheckboxAnimation(shown: Boolean) {

    }
    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(shown: Boolean) {

    }
    override fun setShownPureVegFleetCheckboxAnimation(shown: Boolean) {

    }
    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {

    }
    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) {

        return super.onZV3ImageTextSnippetType37Click(data)
    }
    override fun onZV3ImageTextSnippetType42TagClicked(type: ZV3ImageTextSnippetDataType42?) {

        return super.onZV3ImageTextSnippetType13Click(data)
    }
    override fun onZV3ImageTextSnippetType25Clicked(type: ZV3ImageTextSnippetDataType25?) {

    override fun onZV2ResType12TopContainerClicked(actionData: ActionItemData?) {}

    override fun onZV2ResType12RightButtonClicked(
        actionData: ActionItemData?,
        view: View?,
    ) {

    }
    override fun onZV2ResType12AdditionalInfoClicked(actionData: ActionItemData?) {}

    override fun onZV2ResType12SubtitleClicked(actionData: ActionItemData?) {}

    override fun onZV2ResType12BottomContainerClicked(actionData: ActionItemData?) {}

    override fun onZV2ResType12Impression(
        view: View?,
        data: ZTooltipDataContainer?,
    ) {

        return super.onZV2ResType13BottomItemImpression(view, container)
    }
    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {

        return super.onZV2ResType12Impression(view, container)
    }
    override fun onZV2ResType13BottomItemButtonClicked(data: ActionItemData?) {

    override fun onZV2ResType13BottomItemImpression(
        view: View?,
        data: ZTooltipDataContainer?,
    ) {

    }
    override fun onZV2ResType16NudgeVisible(
        view: View?,
        data: NudgeInfoData?,
    ) {

    }
    override fun onZV2ResType16Impression(actionItemData: ActionItemData?) {

        return super.onZV2ImageTextSnippetType40ButtonClicked(data, button)
    }
    override fun onZV2ResCardType18Click(type: ZV2ResCardDataType18?) {

    override fun onZV2ResType16InfoContainerClicked(actionItemData: ActionItemData?) {

    }
    override fun onZV2ResType16LeftTagContainerClicked(actionItemData: ActionItemData?) {

    }
    override fun onZV2ResType16RightButtonClicked(actionItemData: ActionItemData?) {

    }
    override fun onZV2ResType16TitleClicked(actionItemData: ActionItemData?) {

    }
    override fun onZV2ResType16SubtitleClicked(actionItemData: ActionItemData?) {

    }
    override fun onZV2ResType16FloatingContainerClicked(actionItemData: ActionItemData?) {

    }
    override fun onZV2ResType16FloatingContainerDismissed(actionItemData: ActionItemData?) {

    }
    override fun onZCheckBoxType8CheckboxToggled(
        isChecked: Boolean,
        data: CheckboxSnippetType8Data?,
    ) {

    }
    /**
     * All four flags are ignored, so no button or tip pill state is kept between calls.
     */
    override fun saveButtonState(isToggled: Boolean, data: ZTipPillViewData?, checkState: Boolean, isRedButton: Boolean) {

    }
    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {

    }
    /**
     * This overload takes TooltipActionData with a corner radius and anchor; the one below takes a
     * ZTooltipDataContainer. They are independent defaults, so overriding one leaves the other
     * doing nothing.
     */
    override fun showTooltip(
        data: TooltipActionData?,
        cornerRadius: Int,
        anchorView: View,
    ) {

    }
    override fun showTooltip(
        view: View,
        data: ZTooltipDataContainer,
    ) {

    }
    override fun checkingToToggleTip(checkedState: Boolean) {

    }
    override fun onZRadioButtonChecked(
        data: RadioButtonData?,
        position: Int,
    ) {

    }
    override fun updateButtonState(state: Boolean) {

        return super.onZTicketSnippetType13Clicked(data)
    }
    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {}

    override fun onZTagLayout6Clicked(data: TagLayoutDataType6?) {

        return super.onZTextFieldType6RightIconClicked(data)
    }
    override fun onZTicketSnippetType13Clicked(data: TicketSnippetType13Data?) {

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {}

    override fun onZV2ImageTextSnippetType19Clicked(
        data: V2ImageTextSnippetDataType19?,
        view: View?,
    ) {

    }
    override fun onZV2ImageTextSnippetType19ImageClicked(
        image: ActionItemData?,
        data: V2ImageTextSnippetDataType19?,
    ) {

    }
    override fun titleButtonClicked(data: TitleRvData?) {

    }
    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?) {}

    override fun onZViewPagerSnippetType2ItemSelected(
        usp1: String?,
        usp2: String?,
    ) {

    }
    override fun onZViewPagerSnippetType2ButtonTapped(
        type: ActionItemData?,
        string: String?,
        id: String?,
    ) {

    }
    override fun toggleCarouselAutoScroll(data: ActionItemData?) {

    }
    override fun onZTagLayout5Clicked(data: TagLayoutType5Data?) {

    }
    override fun onZTickerSnippetType2Click(data: TickerSnippetType2Data?) {

    }
    override fun onZV3ImageTextSnippetType43ButtonClickHandled(
        data: V3ImageTextSnippetDataType43?,
        loaderId: String?,
    ) {

    }
    override fun onZV3ImageTextSnippetType43FocusChanged(
        focus: Boolean,
        data: V3ImageTextSnippetDataType43?,
    ) {

    }
    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(
        flag: Boolean,
        data: ActionItemData?,
    ) {

    }
    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        check: Boolean,
        data: V3ImageTextSnippetDataType43?,
        loaderId: String?,
    ) {

    }
    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(loaderId: String?) {

    }
    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        data: V3ImageTextSnippetDataType43?,
        currentId: String?,
        selectedItem: SnippetAction?,
    ) {

    }
    override fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?) {

    }
    override fun onZV3ImageTextSnippetType43TitleClicked(actionItemData: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?) {}

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) {}

    override fun onZV3ImageTextSnippetType46Clicked(actionItemData: ActionItemData?) {}

    override fun onZV2ImageTextSnippetType20Clicked(
        view: View?,
        data: V2ImageTextSnippetDataType20?,
    ) {

        return super.onZV2ResType16TitleClicked(data)
    }
    override fun onZV3ImageTextSnippetType12Clicked(type: ZV3ImageTextSnippetDataType12?) {

    /**
     * The switcher position is not stored, so later reads elsewhere cannot depend on it unless
     * this is overridden.
     */
    override fun updateCurrentSwitcherPosition(
        updatedPosition: Int,
        data: String?,
    ) {

    }
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {

    }
    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {}

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {}

    /**
     * This overload and the two below share the Type57 prefix. Both
     * onZV3ImageTextSnippetType57Click overloads take a nullable parameter, so passing a bare null
     * is ambiguous and needs a typed value or a cast.
     */
    override fun onZV3ImageTextSnippetType57Click(actionItemData: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?) {}

    /**
     * Both arguments are typed Any?, so the compiler accepts anything here; the default ignores
     * whatever is passed.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(
        type: Any?,
        data: Any?,
    ) {

    }
    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57?) {}

    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?) {}

    override fun onZInputType5FocusChanged(focusValue: Boolean?) {

    }
    override fun onZInputType5TextChanged(
        value: String?,
        actionItemData: ActionItemData?,
        data: InputTextSnippetType5Data?,
    ) {

    }
    override fun onZV2ImageTextSnippetType22Clicked(data: ImageTextSnippetDataType222?) {

        return super.onZTextFieldType6PillClicked(index, data)
    }
    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {

    override fun onZTextFieldType6PillClicked(
        index: Int?,
        data: TextFieldSnippetType6Data.PillData?,
    ) {

        return super.onZTagLayout6Clicked(type)
    }
    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {

    override fun onZTextButtonSnippetType6RightButtonClicked(actionItemData: ActionItemData?) {

    }
    override fun onZTextButtonSnippetType6TitleClicked(actionItemData: ActionItemData?) {}

    override fun onZTextButtonSnippetType6LeftButtonClicked(actionItemData: ActionItemData?) {

    }
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData?) {

    }
    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {}

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {

    }
    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {

    }
    override fun onZV2ImageTextSnippetType41ButtonClicked(buttonData: ButtonData?) {

    }
    override fun onZV2ImageTextType52Click(actionItemData: ActionItemData?) {}

    override fun onZV2ImageTextSnippetType40ButtonClicked(
        actionItemData: ActionItemData?,
        buttonData: ButtonData?,
    ) {

    }
    /**
     * Unlike most handlers in this interface, the parameter is non-null, so a caller must already
     * hold the snippet data before invoking it.
     */
    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45) {}

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View?,
        data: V2ImageTextSnippetDataType40?,
    ) {

    }
    override fun updateLeftButtonEnabledState(isEnabled: Boolean) {

    }
    /**
     * A null count is accepted and, like any other count, ignored.
     */
    override fun updateCampaignTabLottieCount(count: Int?) {

    }
    override fun updateCarousalGalleryCurrentItemId(id: String, isSelectedInitially: Boolean?) {

    }
    /**
     * Every tab answers false by default. An implementer enabling the animation should also
     * override updateCampaignTabLottieCount, which keeps no count.
     */
    override fun shouldAnimateCampaignTab(currentData: TabSnippetItemDataType8): Boolean {

        return false
    }
    override fun onZV2ImageTextSnippetType74Clicked(
        view: View?,
        data: V2ImageTextSnippetDataType74?,
    ) {

    }
    /**
     * Duration is a nullable Double and is discarded along with the tracking data;
     * trackAudioDeleted below behaves the same way.
     */
    override fun trackAudioSaved(
        currentData: TrackingData?,
        duration: Double?,
    ) {

    }
    override fun onZV2ResType16SecondarySubtitleIconClicked(actionItemData: ActionItemData?) {

    }
    override fun onZV2ResType16SecondarySubtitleClicked(actionItemData: ActionItemData?) {

    }
    override fun trackAudioDeleted(currentData: TrackingData?) {

    }
    override fun resetOfferPositionsOnCollapse(singleOfferData: CrystalOfferSnippetData?) {

    }
    override fun onZV2RestaurantCardType10BottomButtonClicked(actionItemData: ActionItemData?) {

    }
    /**
     * When the permission-granted path reaches this default, the item's action is not performed.
     * dialogTitle is non-null, so callers must supply a title even though it goes unused.
     */
    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        item: ActionItemData?,
        dialogTitle: String,
    ) {

    }
    /**
     * Overload resolution: a null argument can only match the ActionItemData? overload below,
     * because this one takes a non-null ZV3ImageTextSnippetDataType33.
     */
    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33) {

    }
    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {

    }
    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33) {

    }
    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {

    }
    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {

    }
    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45) {

    }
    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37?) {

    }
    /**
     * The video tracking defaults from here to trackCrystalVideoSnippetType1 discard timestamps
     * and positions, which are passed as Long. Lag time arrives as a nullable String rather than a
     * number.
     */
    override fun trackSoundToggle(mData: BaseVideoData?, isMuted: Boolean, currentPosition: Long) {

    }
    override fun trackVideoLag(mData: BaseVideoData?, currentTimeStamp: Long, lagTime: String?) {

    }
    override fun trackPause(mData: BaseVideoData?, currentTimeStamp: Long, currentPosition: Long, showControls: Boolean, isAutoPlay: Boolean) {

    }
    override fun trackPlay(mData: BaseVideoData?, currentTimeStamp: Long, currentPosition: Long, showControls: Boolean, isAutoPlay: Boolean) {

    }
    override fun trackError(mData: BaseVideoData?) {

    }
    override fun trackVideoShowcaseClicked(mData: List<Any?>, index: Long) {

    }
    /**
     * Reports that playback has not ended, for any caller and at any time, until overridden.
     */
    override fun videoPlaybackEnded(): Boolean {

        return false
    }
    /**
     * The view is left unchanged; zooming is not enabled unless this is overridden.
     */
    override fun setImageZoomable(touchView: View) {

    }
    override fun trackCrystalVideoSnippetType1(message: String, item: List<Any?>) {

    }
    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58) {

    }
    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59) {

    }
    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59) {

    }
    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59) {

    }
    /**
     * The parameter is a non-null ActionItemData here, while most click handlers in this interface
     * accept null.
     */
    override fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData) {

    }
    /**
     * Reports a non-dark theme unless overridden.
     */
    override fun isDarkTheme(): Boolean {

        return false
    }
    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62) {}

    override fun v2ImageTextSnippetType56SnippetClick(snippetData: V2ImageTextSnippetDataType56) {}

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData) {}

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) {}

    override fun v2ImageTextSnippetType44SnippetClick(snippetData: V2ImageTextSnippetDataType44) {}

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {}

    /**
     * Reports the banner as not closed, with no state remembered between calls.
     */
    override fun isClubBannerClosed(): Boolean {

        return false
    }
    /**
     * A selected saved VPA is ignored unless an implementer overrides this. The parameter is
     * non-null.
     */
    override fun onPaytmItemSelected(data: SavedVpaData) {}

    /**
     * The left and right icon clicks and the selection callback are separate hooks. Overriding
     * onConfirmationButtonSelection alone does not catch icon clicks, and the reverse holds as
     * well.
     */
    override fun onRightConfirmationButtonIconClick(data: ActionItemData?) {}

    override fun onLeftConfirmationButtonIconClick(data: ActionItemData?) {}

    override fun onConfirmationButtonSelection(data: ActionItemData?, isLeftSelected: Boolean) {}

    /**
     * The parameter is non-null, matching the other v2ImageTextSnippet handlers that take their
     * snippet data directly.
     */
    override fun v2ImageTextSnippetType68Clicked(data: MuteableSnippetData) {}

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

        super.onFilterType1Clicked(data)
    }
    /**
     * The parent id may be null, for example when the radio item has no enclosing filter. It is
     * forwarded without a lookup.
     */
    override fun onFilterType1RadioBoxClicked(interactiveType1Data: FilterType1RadioItemData?, parentId: String?) {

        super.onFilterType1RightButtonClicked(data)
    }
    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, data: FilterDataType7?) {

        super.onFirstButtonClicked(data)
    }
    /**
     * The root view and the password snippet are non-null here. The focus flag reports both
     * gaining and losing focus.
     */
    override fun onFormFieldType2PasswordEditTextFocusChange(root: View, passwordView: PasswordSnippet, fieldHasFocus: Boolean) {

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

        super.onIconTextViewCliked(data)
    }
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {

        super.onImageTextSnippetType33Impression(data)
    }
    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {

        super.onImageTextType16Click(dataType16)
    }
    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {

        super.onImageTextType17Click(data)
    }
    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {

        super.onImageTextType18OverlayImageClick(data)
    }
    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {

        super.onImageTextType21Impression(data)
    }
    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {

    // Both the WeakReference and its referent may be null when this runs. It is handed on without
    // being dereferenced, so nothing here can fail on a collected view.
    override fun onImageTextType5TopRightIconClick(data: ActionItemData?, view: WeakReference<View>?) {

        // Calling super from an interface compiles only because PaymentOptionsVM gives this member
        // a body. Every override in this interface relies on the same thing and adds no behaviour
        // of its own.
        super.onImageTextType5TopRightIconClick(data, view)
    }
    override fun onImageTextType43Click(
        actionItemData: ActionItemData?,
        imageTextSnippetDataType43: ImageTextSnippetDataType43?
    ) {

        super.onImageTextType43Click(actionItemData, imageTextSnippetDataType43)
    }
    override fun onImageTextType43ButtonClick(
        buttonData: ButtonData?,
        imageTextSnippetDataType43: ImageTextSnippetDataType43?
    ) {

        super.onImageTextType33ButtonClick(actionItemData)
    }
    override fun onImageTextType31Click(imageTextSnippetDataType31: ImageTextSnippetDataType31?) {

        super.onImageTextType30RightIconClick(actionItemData)
    }
    override fun onImageTextType30RightButtonClick(imageTextSnippetDataType30: ImageTextSnippetDataType30?) {

        super.onImageTextType30RightButtonClick(imageTextSnippetDataType30)
    }
    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {

        super.onImageTextType9Click(data)
    }
    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {

        super.onImageVideoSnippetMuteIconClick(isMuted)
    }
    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {

        super.onImageTextType7Click(data)
    }
    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {

        super.onOverlayLottieAnimationComplete(data)
    }
    // The map, each list in it and each list entry may all be null. The whole structure is passed
    // on without filtering or copying here.
    override fun onInfoRailType17ItemClicked(
        actionItemData: ActionItemData?,
        extraTrackingData: Map<String, List<RecyclerItemData?>?>?
    ) {

        super.onInfoRailType17ItemClicked(actionItemData, extraTrackingData)
    }
    override fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?) {

        super.onMetdataInterfaceItemViewed(data)
    }
    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {

        super.onImageTextType3Click(data)
    }
    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {

        super.onImageTextType2Click(data)
    }
    override fun onInstructionParamsUpdated(text: String?) {

        super.onResTopHeaderViewed(typeData)
    }
    override fun onImageTextType35Click(imageTextSnippetDataType35: ImageTextSnippetDataType35?) {

        super.onOrderHistoryType1SnippetBottomContainerClicked(actionItemData)
    }
    override fun onPaymentSnippetType1SubtitleButtonClicked(buttonData: ButtonData?) {

        super.onPaymentSnippetType1SubtitleButtonClicked(buttonData)
    }
    override fun onMaxQuantityAdded(data: BackgroundColorProvider?) {

        super.onOrderHistoryType2BottomLeftButtonClicked(buttonData)
    }
    override fun onOrderHistoryType2SnippetBottomContainerClicked(data: OrderHistoryType2Data?) {

        super.onInteractiveSnippetType4DropdownClicked(clickData)
    }
    override fun onMetadataInterfaceStepperTapped(data: BackgroundColorProvider?) {

        super.onMetadataInterfaceStepperTapped(data)
    }
    override fun onMetadataInterfaceStepperDecrementClicked(data: BackgroundColorProvider?) {

        super.onMetadataInterfaceStepperDecrementClicked(data)
    }
    // Returns the inherited Boolean unchanged. A body here that returned a constant instead would
    // replace whatever PaymentOptionsVM decides for every implementer.
    override fun onMetadataInterfaceStepperIncrementClicked(item: BackgroundColorProvider?): Boolean {

        super.onResendOtpButtonClicked(actionItemData, actionSource)
    }
    override fun onPaymentsSnippetBottomContainerButtonClicked(buttonData: ButtonData?) {

        super.onPaymentsSnippetBottomContainerButtonClicked(buttonData)
    }
    // clickAction is non-null in this signature, unlike most callbacks here, so Kotlin rejects a
    // null argument at the call site. The snippet data may still be null.
    override fun onInteractiveType7TriggerClickAction(
        clickAction: ActionItemData,
        interactiveSnippetDataType7: InteractiveSnippetDataType7?
    ) {

        super.onInteractiveType7PreferenceCheckBoxClicked(isChecked, actionItemData, interactiveSnippetDataType7)
    }
    override fun onInteractiveSnippetType8Clicked(
        interactiveSnippetDataType8: InteractiveSnippetDataType8?,
        actionItemData: ActionItemData?
    ) {

        super.onInteractiveSnippetType3DropdownClicked(data)
    }
    override fun onInteractiveSnippetType3Clicked(type: InteractiveSnippetDataType3?) {

        super.onRatingSelected(rating, id, actionItemData)
    }
    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?) {

        super.onMultilineTextSnippetType3ButtonClicked(type)
    }
    override fun onInteractiveSnippetType6ToggleClicked(
        commonActionData: ActionItemData?,
        interactivePrimarySnippetDataType6: InteractiveSnippetDataType6?
    ) {

        super.onInteractiveSnippetType6ToggleClicked(commonActionData, interactivePrimarySnippetDataType6)
    }
    override fun onInteractiveSnippetType6ItemClicked(
        commonActionData: ActionItemData?,
        interactivePrimarySnippetDataType6: InteractiveSnippetDataType6?
    ) {

        super.onPillSnippetType2Clicked(actionType, pillSnippetType2Tag)
    }
    // text is non-null while data may be null. Both pass through unchanged, so an empty string
    // reaches PaymentOptionsVM as is.
    override fun onPillSnippetType2TextChanged(
        data: PillSnippetType2Data?,
        text: String
    ) {

        super.onLeftImageClicked(data)
    }
    // Non-null data as well; no null handling is needed or done at this layer.
    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {

        super.onImageTextType4Click(data)
    }
    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {

        super.onMuteButtonClicked(videoPlayable, isMuted)
    }
    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {

        super.onRadioButtonSnippet6SelectedChanged(type)
    }
    override fun onRadioButtonSnippet5ButtonClicked(snippetData: RadioButton5Model?) {

        super.onRadioButtonSnippet5ButtonClicked(snippetData)
    }
    override fun onRadioButtonSnippet5SelectedChanged(type: RadioButton5Model?) {

    /**
     * Both arguments are nullable and reach the parent unchanged. Any null handling for the pill
     * data or the entered amount happens there.
     */
    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, text: ActionItemData?) {

        super.onTipsSnippetType3CustomCardAmountEntered(data, text)
    }
    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, isSelected: Boolean) {

        super.onTipsSnippetType3CustomCardTipClicked(data, isSelected)
    }
    override fun onTipsSnippetType3SuffixIconClicked(clickAction: ActionItemData?) {

        super.onTipsSnippetType3SuffixIconClicked(clickAction)
    }
    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isSelected: Boolean) {

        super.onTipsSnippetType3TipClicked(data, isSelected)
    }
    /**
     * The view is non-null while the snippet data may be null. Keyboard visibility is passed
     * through as given.
     */
    override fun onTipsSnippetType3ToggleKeyboard(visible: Boolean, view: View, snippet: TipsSnippetDataType3?) {

        super.onTipsSnippetType3ToggleKeyboard(visible, view, snippet)
    }
    /**
     * sourceId is a non-null String, unlike most ids in this interface, so callers must supply one
     * even when there is no source.
     */
    override fun onToggleInteracted(ctaData: ToggleButtonData?, sourceId: String, view: View?) {

        super.onToggleInteracted(ctaData, sourceId, view)
    }
    override fun onToggleSnippetTittleClicked(data: ActionItemData?) {

        super.onToggleSnippetTittleClicked(data)
    }
    override fun onToggleSnippetType1Toggled(data: ToggleSnippetDataType1?) {

        super.onToggleSnippetType1Toggled(data)
    }
    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {

        super.onTooltipSnippetType1Clicked(data)
    }
    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) {

        super.onTooltipSnippetType2Clicked(data)
    }
    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) {

        super.onTooltipSnippetType3Clicked(data)
    }
    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {

        super.onTooltipSnippetType4Clicked(data)
    }
    /**
     * anchorView is non-null so the parent always has a view to anchor to. The type and icon data
     * may both be null.
     */
    override fun onTopRightCircularIconClicked(type: String?, anchorView: View, iconData: IconData?) {

        super.onTopRightCircularIconClicked(type, anchorView, iconData)
    }
    override fun onTopRightIconClicked(type: String?, actionData: ActionItemData?) {

        super.onTopRightIconClicked(type, actionData)
    }
    override fun onTopRightImageClicked(actionData: ImageData?) {

        super.onTopRightImageClicked(actionData)
    }
    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) {

        super.onType27ButtonClicked(data)
    }
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {

        super.onType28ItemClicked(data)
    }
    override fun onType29ButtonClicked(data: ActionItemData?) {

        super.onType29ButtonClicked(data)
    }
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {

        super.onType29ItemClicked(data)
    }
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {

        super.onType39InfoClicked(data)
    }
    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {

        super.onType39ItemClicked(data)
    }
    override fun onType39RightButtonClicked(
        item: ImageTextSnippetDataType39?,
        actionSource: ActionSourceData?
    ) {

        super.onType39RightButtonClicked(item, actionSource)
    }
    /**
     * The view arrives inside a WeakReference and is forwarded as that same reference. This layer
     * never holds a strong reference to the view while reporting the impression.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {

        super.onType39ViewImpression(view, data)
    }
    override fun onType47ItemButtonClicked(actionItemData: ActionItemData?) {

        super.onType47ItemButtonClicked(actionItemData)
    }
    override fun onType6TimerComplete(actionItemData: ActionItemData?) {

        super.onType6TimerComplete(actionItemData)
    }
    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {

        super.onV2ImageTextSnippetType10StepperIncrement(data)
    }
    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {

        super.onV2ImageTextSnippetType10TopButtonClicked(data)
    }
    override fun onV2ImageTextSnippetType16StepperIncrement(data: ImageTextSnippetDataType162?) {

        super.onV2ImageTextSnippetType16StepperIncrement(data)
    }
    override fun onV2ImageTextSnippetType37RightButtonClicked(
        data: V2ImageTextSnippetDataType37?,
        actionItemData: ActionItemData?
    ) {

        super.onV2ImageTextSnippetType37RightButtonClicked(data, actionItemData)
    }
    override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?) {

        super.onV2ImageTextSnippetType37SnippetClicked(actionItemData)
    }
    override fun onV2ImageTextSnippetType60RightButtonClicked(actionData: ButtonData?, actionSource: ActionSourceData?) {

        super.onV2ImageTextSnippetType60RightButtonClicked(actionData, actionSource)
    }
    /**
     * The page position is passed through unchanged. Whether it is checked against the data's page
     * count is left to the parent.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {

        super.onV2ImageTextSnippetType67PageSelected(position, data)
    }
    override fun onV2ImageTextSnippetType69ItemViewed(item: V2ImageTextSnippetDataType69?) {

        super.onV2ImageTextSnippetType69ItemViewed(item)
    }
    override fun onV2ImageTextSnippetType70Clicked(v2ImageTextSnippetDataType70: V2ImageTextSnippetType70Data2?) {

        super.onV2ImageTextSnippetType70Clicked(v2ImageTextSnippetDataType70)
    }
    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {

        super.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }
    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {

        super.onV2ImageTextSnippetType79RightIconClicked(data)
    }
    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {

        super.onV2ImageTextSnippetType79RightImageClicked(data)
    }
    override fun onV2Res10HeaderContainerClicked(actionItemData: ActionItemData?) {

        super.onV2Res10HeaderContainerClicked(actionItemData)
    }
    /**
     * This has the same shape as onTopRightCircularIconClicked, but it is a separate callback.
     * Changing one does not affect the other.
     */
    override fun onV2Res10TopRightCircularIconClicked(type: String?, anchorView: View, iconData: IconData?) {

        super.onV2Res10TopRightCircularIconClicked(type, anchorView, iconData)
    }
    override fun onV2Res15TopLeftImageClicked(actionItemData: ActionItemData?) {

        super.onV2Res15TopLeftImageClicked(actionItemData)
    }
    /**
     * This is another separate circular-icon callback with the same parameters. The three variants
     * are dispatched independently.
     */
    override fun onV2Res17TopRightCircularIconClicked(type: String?, anchorView: View, iconData: IconData?) {

        super.onV2Res17TopRightCircularIconClicked(type, anchorView, iconData)
    }
    override fun onV2ResCardType8TimerComplete(actionItemData: ActionItemData?) {

        super.onV2ResCardType8TimerComplete(actionItemData)
    }
    override fun onV2ResCardType8TimerTagClicked(actionItemData: ActionItemData?) {

        super.onV2ResCardType8TimerTagClicked(actionItemData)
    }
    override fun onV2ResCartType8BottomTagClicked(actionItemData: ActionItemData?) {

        super.onV2ResCartType8BottomTagClicked(actionItemData)
    }
    override fun onV2Snippet39ButtonClicked(data: ToggleItem?) {

        super.onV2Snippet39ButtonClicked(data)
    }
    override fun onV2Snippet39ButtonTimerCompleted(data: ToggleItem?) {

        super.onV2Snippet39ButtonTimerCompleted(data)
    }
    /**
     * This carries no data, so the parent cannot tell from this call alone which toggle item
     * started its timer.
     */
    override fun onV2Snippet39ButtonTimerStarted() {

        super.onV2Snippet39ButtonTimerStarted()
    }
    override fun onV2Snippet39Clicked(data: ToggleItem?) {

        super.onV2Snippet39Clicked(data)
    }
    /**
     * The callback is handed to the parent as is. Whether and when it runs with true or false is
     * decided there, not here.
     */
    override fun onV2SnippetType39VoteButtonClick(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {

        super.onV2SnippetType39VoteButtonClick(data, callBack)
    }
    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?) {

        super.onV2TextSnippetType83Interaction(data)
    }
    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?) {

        super.onV2TitleSubtitleSnippetType84Interacted(data)
    }
    /**
     * The id is nullable and forwarded alongside the button data without being checked.
     */
    override fun onV2Type13RightButtonClicked(actionData: ButtonData?, id: String?) {

        super.onV2Type13RightButtonClicked(actionData, id)
    }
    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) {

        super.onV2Type28ItemClicked(data)
    }
    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {

        super.onV2Type29ItemClicked(data)
    }
    override fun onV2Type68BottomRightIconClicked(iconData: IconData?) {

        super.onV2Type68VideoStateChange(isVideoPlaying)
    }
    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {

        super.onV2Type72BottomButtonClicked(data)
    }
    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {

        super.onV2Type72RightIconClicked(actionData)
    }
    override fun onV2Type72TagClicked(data: V2ImageTextSnippetDataType72?) {

        super.onV2Type72TagClicked(data)
    }
    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {

        super.onV3ImageTextSnippetType16ButtonClick(data)
    }
    override fun onV3ImageTextSnippetType21Clicked(data: V3ImageTextSnippetDataType21?, isChecked: Boolean) {

        super.onV3ImageTextSnippetType21Clicked(data, isChecked)
    }
    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {

        super.onV3ImageTextSnippetType21Decremented(data)
    }
    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {

        super.onV3ImageTextSnippetType21IncrementFailed(data)
    }
    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) {

        super.onV3ImageTextSnippetType22StepperDecrease(data)
    }
    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) {

        super.onV3ImageTextSnippetType22StepperIncrease(data)
    }
    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) {

        super.onV3ImageTextSnippetType30Clicked(item, isChecked)
    }
    /**
     * The nullable item matches the other decrement and increment-failure callbacks, which may
     * fire without snippet data.
     */
    override fun onV3ImageTextSnippetType30Decremented(item: V3ImageTextSnippetDataType30?) {

        super.onV3ImageTextSnippetType30Decremented(item)
    }
    override fun onV3ImageTextSnippetType30IncrementFailed(item: V3ImageTextSnippetDataType30?) {

        return super.onV4ImageTextSnippetType30Clicked(data)
    }
    override fun onV4ImageTextSnippetType4Clicked(type: V4ImageTextSnippetDataType4?) {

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

        return super.onVideoPlaybackEnded(url)
    }
    override fun onVideoShowcaseButtonClicked(data: ActionItemData?, showcaseData: ZVideoShowcaseSnippetData?) {

        return super.onViewPagerSnippetType6BottomContainerButtonClicked(data, showcaseData)
    }
    override fun onZAccordionSnippetType10ContainerClicked(type: AccordionSnippetDataType10?) {

        return super.onZAccordionSnippetType10TitleClicked(data)
    }
    override fun onZAccordionSnippetType10Toggled(type: AccordionSnippetDataType10?) {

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

        return super.onZV2ResType16LeftTagContainerClicked(data)
    }
    /**
     * Both arguments are non-null, unlike the other type-16 callbacks, so the default can anchor
     * on anchorView without a null check.
     */
    override fun onZV2ResType16NudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) {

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

}
