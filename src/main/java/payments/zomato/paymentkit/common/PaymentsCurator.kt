/*
 * Turns server snippet responses into one flat list of recycler items for the payment screens.
 * convertSnippetListTo is the entry point. For each SnippetResponseData it applies the configured
 * corner radii, border, highlight and separators. It then adds the snippet as is, wraps it in a
 * view-layer type, or passes a SnippetItemListResponse to handleSnippetItemListResponse, which
 * chooses a handler by snippet type and layout type (grid, carousel, staggered, multi-scroll) and
 * appends title rows, headers, footers, bottom buttons and collapse buttons around the items. The
 * carousel and grid paths measure text with Paint and ViewUtils2.getMaxLineCount, then write
 * shared line counts and container heights onto every card so cards in a row line up. Input
 * objects are changed in place, and many items take the current output size as their position, so
 * items must be appended in the order the code uses.
 */
package payments.zomato.paymentkit.common

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.helpers.ListHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.getItemAt
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.AtomicConstants
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GameSnippetType1Data
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.AnimatableItem
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.GridItemHolder
import com.zomato.ui.atomiclib.data.interfaces.PositionAware
import com.zomato.ui.atomiclib.data.interfaces.SecondaryActionsHolder
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsAware
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonSnippetData
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonSnippetData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.DummyViewData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ItemWidthUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ListUtils2 as ListUtils
import com.zomato.ui.atomiclib.utils.ScreenUtils
import com.zomato.commons.helpers.StringUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.rv.data.NestedListData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.paginationType
import com.zomato.ui.atomiclib.utils.rv.helper.SpanProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemSpacingHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetRemovable
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.data.DataProvider
import com.zomato.ui.lib.data.TabData
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.config.SwitchColorConfig
import com.zomato.ui.lib.data.connectingLink.ConnectingLinkSnippetType1Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldProvider
import com.zomato.ui.lib.data.textfield.CheckableTextField
import com.zomato.ui.lib.data.textfield.IdentifiableField
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldSnippetData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.separator.textseparator.SeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.AccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.calculation.CalculationItemData
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.SingleCheckBoxSnippetData
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.data.CrystalSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.form.type1.FormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.SectionHeaderType3Data
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.TagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutType5Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.IndicatorPosition
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ZImageTextSnippetType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ImageTextSnippetDataType222
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.V2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.V2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.V2ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.V2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.V2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextSnippetDataType162
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.V2ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.V2ImageTextSnippetType24Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30Item
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetDataType55Converter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.V2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.MuteableSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.V3ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.V3ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.ZV3ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10Data
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10Provider
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3Data
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.inforail.type7.InfoRailType7Data
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.organisms.snippets.inforail.type9.InfoRailType9Data
import com.zomato.ui.lib.organisms.snippets.inputtext.InputTextDataType3
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputTextDataType3
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.models.TabRendererData
import com.zomato.ui.lib.organisms.snippets.models.TabsResponseData
import com.zomato.ui.lib.organisms.snippets.models.TickerSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1VR
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type2.PlanWidgetSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.promo.type1.PromoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.V2RestaurantCardType10Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.ZV2RestaurantCardType10Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType7
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.organisms.snippets.rescards.v2type9.V2RestaurantCardDataType9
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.V2RestaurantCardDataType2
import com.zomato.ui.lib.organisms.snippets.savings.type1.SavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1.StaggeredRvSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.MultiTabSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.TabularSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.TabularSnippetVR
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9VR
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.TimerHelper
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.lib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.zimageloader.ZImageLoader
import java.util.Collections
import kotlin.math.max
import kotlin.math.min
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType6Data

/**
 * Singleton with the conversion helpers. Apart from videoCachingList it keeps no state between
 * calls, so each result depends only on the input lists, the current resources and the current
 * screen width.
 */
object PaymentsCurator {
    /**
     * Type string for the placeholder DummyViewData row added before a list response that has an
     * id. handleSnippetItemListResponse writes the same literal instead of this constant, so the
     * two must be kept equal by hand.
     */
    const val RESPONSE_DUMMY_ID_PLACEHOLDER_TYPE = "response_dummy_id_placeholder_type"
    /**
     * Grows only: preloadVideo appends every non-blank URL, duplicates included. Because it lives
     * on the singleton, it builds up across all conversions for the life of the process.
     */
    private val videoCachingList = mutableListOf<String>()

    /**
     * Appends one full button row built from response.bottomButton. itemId is the snippet type
     * string, and a few types get their own width, corner radius and margins. The only caller runs
     * it after checking that the button text is not empty.
     */
    private fun addBottomButton(
        itemId: String?,
        response: SnippetItemListResponse<*>,
        bgColor: ColorData?,
        curatedList: MutableList<RecyclerItemData>
    ) {
        // Only these two snippet types get a wrap-content button. Every other type gets a
        // match-parent button that fills the row.
        val isCornersEnabled =
            itemId == "image_text_snippet_type_38" || itemId == "v2_image_text_snippet_type_16"
        // The height is always wrap-content. Only the width depends on the snippet type.
        val width = if (isCornersEnabled) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_PARENT
        // When bottomButton is null, every field below falls back: type "solid", size "large",
        // empty text, centred gravity, and no action, icons or colours.
        val data = response?.bottomButton
        // The button takes the background colour passed in. The caller passes the response colour,
        // or null when a white background is being dropped.
        curatedList.add(
            ZButtonSnippetData(
                zButtonData = ZButtonItemData(
                    widthType = width,
                    heightType = LayoutParams.WRAP_CONTENT,
                    buttonType = data?.type ?: "solid",
                    buttonDimension = data?.size ?: "large",
                    text = TextData(data?.text ?: "", null, null),
                    action = data?.clickAction,
                    gravity = when (data?.buttonAlignment) {
                        // Only explicit RIGHT and LEFT alignments change the gravity. A null
                        // alignment or any other value centres the button.
                        ButtonAlignment.RIGHT -> Gravity.END
                        ButtonAlignment.LEFT -> Gravity.START
                        else -> Gravity.CENTER
                    },
                    staticColor = ResourceUtils.getColorFromAttr(R.attr.themeColor500),
                    prefixIcon = data?.prefixIcon,
                    suffixIcon = data?.suffixIcon,
                    buttonColor = data?.color,
                    strokeColor = data?.borderColor,
                    cornerRadius = if (itemId == "v2_image_text_snippet_type_57") {
                        // v2_image_text_snippet_type_57 uses the corner_radius dimension. Every
                        // other snippet type uses v15_corner_radius.
                        R.dimen.corner_radius
                    } else {
                        R.dimen.v15_corner_radius
                    },
                    layoutConfigData = if (itemId == "image_text_snippet_type_38") {
                        // image_text_snippet_type_38 gets vertical margins, a start margin, a
                        // small top padding and zero horizontal padding, so its wrap-content
                        // button sits close to the start edge.
                        LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_macro,
                            marginBottom = R.dimen.sushi_spacing_macro,
                            marginStart = R.dimen.sushi_spacing_base,
                            paddingTop = R.dimen.sushi_spacing_micro,
                            paddingStart = R.dimen.dimen_0,
                            paddingEnd = R.dimen.dimen_0,
                        )
                    } else if (itemId == "v2_image_text_snippet_type_23") {
                        // v2_image_text_snippet_type_23 gets only the vertical margins. No start
                        // margin or padding changes apply.
                        LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_macro,
                            marginBottom = R.dimen.sushi_spacing_macro,
                        )
                    } else {
                        // Every other snippet type uses an empty LayoutConfigData and so keeps the
                        // button's default spacing.
                        LayoutConfigData()
                    }
                ),
                bgColor = bgColor
            ).apply {
                // Copies tracking fields from the bottom button data onto the new button snippet,
                // so tracking follows the row that is shown. Nothing is copied when there is no
                // button data.
                data?.let { extractAndSaveBaseTrackingData(it) }
            }
        )
    }

    // Adds only the tabs of type T, each tagged with its position in the source list.
    private inline fun <reified T : TabSnippetData> addTabSnippet(
        tabsList: List<TabSnippetData>,
        curatedList: MutableList<RecyclerItemData>
    ) {
        // An empty tab list adds nothing.
        tabsList.takeIf { it.isNotEmpty() }?.let {
            for ((index, snippetData) in tabsList.withIndex()) {
                if (snippetData is T) {
                    // The index is the tab's position in the whole source list, not among matching
                    // tabs. For example, in [A, B] where only B is of type T, B gets index 1.
                    snippetData.setTabIndex(index)
                    curatedList.add(snippetData)
                }
            }
        }
    }

    /**
     * Appends a TitleRvData built from the response's header fields: title, subtitle, right
     * button, images, radii, highlight and border. The extra parameters let callers set the
     * background, letter spacing, the live data that hides the right button, layout, offset
     * removal and gradient.
     */
    private fun addTitleRvData(
        response: SnippetItemListResponse<*>,
        curatedList: MutableList<RecyclerItemData>,
        bgColorData: ColorData? = null,
        customLetterSpacing: Float? = null,
        spanned: LiveData<Boolean>? = null,
        layoutConfig: LayoutConfigData? = null,
        config: SnippetConfig? = null,
        snippetSpacingConfig: SnippetResponseData? = null,
        gradientColorData: GradientColorData? = null
    ) {
        // The title is always appended, even when every text field is null. Callers decide
        // beforehand whether a title row is wanted.
        curatedList.add(
            TitleRvData(
                titleData = response?.titleData,
                subtitleData = response?.subtitleData,
                bgColor = bgColorData,
                buttonData = response?.rightButton,
                titleImage = response?.titleImage,
                hideRightButtonLD = spanned,
                letterSpacing = customLetterSpacing ?: if (response?.letterSpacingDisabled == true) {
                    // Reached only when customLetterSpacing is null: letterSpacingDisabled true
                    // gives no spacing, and anything else uses the letter_spacing_2 dimension. A
                    // caller passing 0f, as the list and gallery handlers do, skips this check.
                    0f
                } else {
                    ResourceUtils.getFloatValue(R.dimen.letter_spacing_2)
                },
                verticalSubtitles = response?.verticalSubtitles,
                id = snippetSpacingConfig?.layoutData?.id,
                layoutConfigData = layoutConfig,
                position = curatedList.size,
                bottomTags = response?.bottomTags,
                topImage = response?.topImage,
                bottomImage = response?.bottomImage,
                topRadius = response?.topRadius,
                bottomRadius = response?.bottomRadius,
                highlightData = response?.highlightData,
                border = response?.border,
                shouldRemoveOffset = config?.shouldRemoveOffset,
                gradientColorData = gradientColorData
            )
        )
    }

    /**
     * Calculates the maximum container height required for a list of V2ImageTextSnippetDataType23,
     * accounting for text wrapping and dynamic component visibility.
     * The result is set on each snippet's maxContainerHeight.
     */
    private fun calculateMaxContainerHeight(types: List<V2ImageTextSnippetDataType23>?) {
        // Context used only to read the items-per-screen float for type 23 cards.
        val context = ResourceUtils.getContext()
        val itemsPerScreenValue =
            ViewUtils2.getFloatDimen(
                context,
                R.dimen.items_per_screen_v2_image_text_type_23,
            )

        // Card width for a two-column layout with the configured items per screen. Despite the
        // name, the next line subtracts a pixel dimension from it, so the two are treated as the
        // same unit.
        val screenWidthDp =
            ItemWidthUtils.getItemWidth(
                ResourceUtils.getContext(),
                2,
                itemsPerScreenValue,
            )

        // Subtracting the snippet's horizontal padding gives the wrap width used for the title and
        // subtitle4 line counts.
        val parentHorizontalPadding = ResourceUtils.getDimension(DimenRes.snippetHorizontalPadding)
        val contentWidthPx = screenWidthDp - parentHorizontalPadding

        // If any of the three fonts fails to load, the method returns at once and every snippet
        // keeps its current maxContainerHeight and bufferAdded.
        val regularTypeface = ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_regular) ?: return
        val semiboldTypeface =
            ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_semibold) ?: return
        val mediumTypeface = ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_medium) ?: return

        // Sample text: the first three characters of the first title, or a fixed word when there
        // is none. getTextBounds measures the tight box around these glyphs, so the height of one
        // line depends on the characters chosen.
        val mockText = types?.firstOrNull()?.titleData?.text?.take(3) ?: "carton"

        // Height of one title line: size 400 semibold. Only the height of this Rect is read later.
        val titleTextBounds =
            Rect().apply {
                val paint =
                    Paint().apply {
                        textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_400)
                        typeface = semiboldTypeface
                        style = Paint.Style.FILL
                    }
                paint.getTextBounds(mockText, 0, mockText.length, this)
            }
        // Height of one subtitle2 line: size 300 regular, measured on the same sample text.
        val subtitle2TextBounds =
            Rect().apply {
                val paint =
                    Paint().apply {
                        textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_300)
                        typeface = regularTypeface
                        style = Paint.Style.FILL
                    }
                paint.getTextBounds(mockText, 0, mockText.length, this)
            }
        // Height of one subtitle4 line: size 200 regular.
        val subtitle4TextBounds =
            Rect().apply {
                val paint =
                    Paint().apply {
                        textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_200)
                        typeface = regularTypeface
                        style = Paint.Style.FILL
                    }
                paint.getTextBounds(mockText, 0, mockText.length, this)
            }
        // Subtitle6, subtitle7 and subtitle5 all use size 100 medium, so their three measured
        // heights are equal.
        val subtitle6TextBounds =
            Rect().apply {
                val paint =
                    Paint().apply {
                        textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_100)
                        typeface = mediumTypeface
                        style = Paint.Style.FILL
                    }
                paint.getTextBounds(mockText, 0, mockText.length, this)
            }
        val subtitle7TextBounds =
            Rect().apply {
                val paint =
                    Paint().apply {
                        textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_100)
                        typeface = mediumTypeface
                        style = Paint.Style.FILL
                    }
                paint.getTextBounds(mockText, 0, mockText.length, this)
            }
        val subtitle5TextBounds =
            Rect().apply {
                val paint =
                    Paint().apply {
                        textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_100)
                        typeface = mediumTypeface
                        style = Paint.Style.FILL
                    }
                paint.getTextBounds(mockText, 0, mockText.length, this)
            }

        // Both stay null when there is no list
        val hasAnyImage = types?.any { it.imageData?.url?.isNotEmpty() == true }
        // Blank subtitle4 text does not count, so a list whose only subtitle4 texts are spaces
        // still takes the tighter padding branch below.
        val hasAnyFooterSubtitle = types?.any { it.subtitle4Data?.text?.isNotBlank() == true }

        // Int.MIN_VALUE is the starting point for the running maximum. With a null or empty list
        // the loop below writes nothing, so this value never reaches a snippet.
        var maxHeight = Int.MIN_VALUE

        // Works out each card's height as the larger of its text column and its media column, and
        // keeps the tallest across the list.
        types?.forEach { sc ->
            val leftTagHeight =
                if (sc.leftTag != null) {
                    // A left tag adds one tag height (dimen_15) plus mini spacing. Without a tag
                    // it adds nothing.
                    ResourceUtils.getDimensionPixelSize(R.dimen.dimen_15) + ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                } else {
                    0
                }

            // Title lines are capped at the configured numberOfLines, or 2 when none is set.
            val maxLines = sc.titleData?.numberOfLines ?: 2
            // Measures the normalised title at the content width and caps it. For example, a title
            // that wraps to three lines with no configured cap counts as 2 lines.
            val titleLines =
                ViewUtils2.getMaxLineCount(
                        ResourceUtils.getContext(),
                        listOf(ListUtils2.normalizeText(sc.titleData?.text)),
                        Int.MIN_VALUE.toFloat(),
                        0f,
                        semiboldTypeface,
                        ResourceUtils.getDimension(R.dimen.sushi_textsize_400),
                        contentWidthPx,
                    ).coerceAtMost(maxLines)
            // Line count times the height of one measured line. The padding below is added
            // whatever the count.
            val titleUsedHeight = titleLines * titleTextBounds.height()
            val titlePadding = ResourceUtils.getDimensionPixelSize(R.dimen.size_4)
            val finalTitleHeight = titleUsedHeight + titlePadding

            // Falls back to the regular subtitle when there is no second subtitle
            val finalMaxLinesSubtitle2 =
                if (sc.subtitle2Data != null) {
                    // A blank text counts as 0 lines. Data with null text counts as its
                    // numberOfLines, or 1, because isBlank() == true is false for null.
                    if (sc.subtitle2Data?.text?.isBlank() == true) 0 else sc.subtitle2Data?.numberOfLines ?: 1
                } else {
                    // Used when subtitle2Data is absent: the regular subtitle follows the same
                    // blank, null and default rules.
                    if (sc.subtitleData?.text?.isBlank() == true) 0 else sc.subtitleData?.numberOfLines ?: 1
                }
            val subtitle2Height = finalMaxLinesSubtitle2 * subtitle2TextBounds.height()
            // Spacing is added only when the row has height, so an empty subtitle2 row takes no
            // space at all.
            val subtitle2Padding = if (subtitle2Height == 0) 0 else ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
            val finalSubtitle2Height = subtitle2Height + subtitle2Padding

            // Subtitle4 may wrap to its configured lines, or 2 by default.
            val maxLinesSubtitle4 = sc.subtitle4Data?.numberOfLines ?: 2
            // Text longer than 80 characters after normalising is measured as its first 80 raw
            // characters. Otherwise the normalised text is used, and an empty string when there is
            // none. For example, a 120-character footer is measured from characters 0 to 79.
            val subtitle4Text =
                sc.subtitle4Data?.text?.takeIf { (ListUtils2.normalizeText(it)?.length ?: 0) > 80 }?.take(80)
                    ?: sc.subtitle4Data?.text?.let { ListUtils2.normalizeText(it) }
                    ?: ""
            // Despite the name this is a line count, capped at maxLinesSubtitle4. The next lines
            // turn it into pixels.
            val subtitle4Height =
                ViewUtils2.getMaxLineCount(
                        ResourceUtils.getContext(),
                        listOf(subtitle4Text),
                        Int.MIN_VALUE.toFloat(),
                        0f,
                        regularTypeface,
                        ResourceUtils.getDimension(R.dimen.sushi_textsize_200),
                        contentWidthPx,
                    ).coerceAtMost(maxLinesSubtitle4)
            val subtitle4Padding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            // Macro spacing is always added under subtitle4, even when the subtitle is empty and
            // has 0 lines.
            val finalSubtitle4Height = subtitle4Height * subtitle4TextBounds.height() + subtitle4Padding

            // Secondary tags add a fixed base spacing plus dimen_10. A null or empty tags2 list
            // adds nothing.
            val actionTags2Padding =
                if (sc.tags2.isNullOrEmpty()) {
                    0
                } else {
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base) +
                        ResourceUtils.getDimensionPixelSize(R.dimen.dimen_10)
                }

            // With a rating, the row costs extra plus mini spacing, and dimen_14 more when tags
            // are also present. Tags alone cost micro spacing plus dimen_10. Neither costs
            // nothing.
            val ratingBadgeAndTagsHeight =
                if (sc.ratingData != null) {
                    var totalHeight =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra) +
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)

                    if (!sc.tags.isNullOrEmpty()) {
                        totalHeight += ResourceUtils.getDimensionPixelSize(R.dimen.dimen_14)
                    }

                    totalHeight
                } else if (!sc.tags.isNullOrEmpty()) {
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro) + ResourceUtils.getDimensionPixelSize(R.dimen.dimen_10)
                } else {
                    0
                }

            // Missing subtitle6Data still counts as one line here. Only data whose text is blank
            // gives 0 lines.
            val maxLinesSubtitle6 = sc.subtitle6Data?.numberOfLines ?: 1
            // Null text is not treated as blank, so such a subtitle keeps its numberOfLines or the
            // default of 1.
            val isBlankSubtitle6 = sc.subtitle6Data?.text?.isBlank() == true
            val finalMaxLinesSubtitle6 = if (isBlankSubtitle6) 0 else maxLinesSubtitle6

            val maxLinesSubtitle7 = sc.subtitle7Data?.numberOfLines ?: 1
            val isBlankSubtitle7 = sc.subtitle7Data?.text?.isBlank() == true
            val finalMaxLinesSubtitle7 = if (isBlankSubtitle7) 0 else maxLinesSubtitle7

            val maxLinesSubtitle5 = sc.subtitle5Data?.numberOfLines ?: 1
            val isBlankSubtitle5 = sc.subtitle5Data?.text?.isBlank() == true
            val finalMaxLinesSubtitle5 = if (isBlankSubtitle5) 0 else maxLinesSubtitle5

            // Subtitle6 and subtitle7 each add mini spacing only when their height is above zero.
            val subtitle6Height = finalMaxLinesSubtitle6 * subtitle6TextBounds.height()
            val subtitle6Padding = if (subtitle6Height == 0) 0 else ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            val finalSubtitle6Height = subtitle6Height + subtitle6Padding

            val subtitle7Height = finalMaxLinesSubtitle7 * subtitle7TextBounds.height()
            val subtitle7Padding = if (subtitle7Height == 0) 0 else ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            val finalSubtitle7Height = subtitle7Height + subtitle7Padding

            // Subtitle5 is not part of the text column. It is counted with the media column below.
            val subtitle5Height = finalMaxLinesSubtitle5 * subtitle5TextBounds.height()
            val subtitle5Padding =
                if (subtitle5Height == 0) {
                    0
                } else {
                    // When the card has an image, subtitle5 gets base spacing on top of its macro
                    // spacing.
                    val imagePadding = if (sc.imageData?.url?.isNotEmpty() == true) ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base) else 0
                    imagePadding + ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                }
            val finalSubtitle5Height = subtitle5Height + subtitle5Padding

            // Cards with an image use the shared image media height. Cards without one still
            // reserve size_12, so the media column never drops to zero unless that dimension is
            // zero.
            val mediaHeight = if (sc.imageData?.url?.isNotEmpty() == true) ResourceUtils.getDimensionPixelSize(DimenRes.imageMediaHeight) else ResourceUtils.getDimensionPixelSize(R.dimen.size_12)
            // The media column is the subtitle5 block plus base spacing plus the media height. The
            // zero check only matters if the resolved dimension is zero.
            val paddingForAdditionalMedia =
                if (mediaHeight == 0) {
                    0
                } else {
                    finalSubtitle5Height + ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }

            // Sum of every text row worked out above, plus fixed mini and base spacing at the
            // ends.
            val totalContentHeight =
                leftTagHeight +
                    finalTitleHeight +
                    ratingBadgeAndTagsHeight +
                    finalSubtitle2Height +
                    finalSubtitle4Height +
                    actionTags2Padding +
                    finalSubtitle6Height +
                    finalSubtitle7Height +
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini) +
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

            // A card needs whichever is taller, its text column or its media column.
            val maxHeightForMediaOrText =
                maxOf(
                    totalContentHeight,
                    paddingForAdditionalMedia + mediaHeight,
                )
            maxHeight = maxOf(maxHeight, maxHeightForMediaOrText)
        }

        // Tighter padding applies only when the list is known to have no image and no footer
        // subtitle. A null list makes both flags null, which takes the wider branch, although no
        // snippet then receives it.
        val horizontalPadding =
            if (hasAnyImage == false && hasAnyFooterSubtitle == false) {
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto) +
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            } else {
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base) +
                    ResourceUtils.getDimensionPixelSize(R.dimen.dimen_10)
            }

        // Every card gets the same height, so all cards in the carousel render at equal height.
        // bufferAdded records the padding included so a later step can take it off again.
        types?.forEach { sc ->
            sc.maxContainerHeight = maxHeight + horizontalPadding
            // Mini spacing in the tight case, otherwise the same padding already added to
            // maxContainerHeight. The restaurant card type 10 branch in convertSnippetListTo
            // subtracts this value.
            sc.bufferAdded =
                if (hasAnyImage == false &&
                    hasAnyFooterSubtitle == false
                ) {
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                } else {
                    horizontalPadding
                }
        }
    }

    // Works out the tallest container height needed by a list of V2 type 27 snippets and stores it on each one.
    private fun calculateMaxContainerHeightV2Type27(
        wrappedTypeList: List<V2ImageTextSnippetDataType27>?,
        imageAspectRatio: Float
    ) {

        // Despite its name, this value is the application context passed to ItemWidthUtils.
        val startSpacingV2 = ResourceUtils.getContext()
        // Card width for two columns. The float received here is given to ItemWidthUtils as
        // imageSnippetLayoutConfig; the carousel path supplies the visible card count in it.
        val imageWidth = ItemWidthUtils.getItemWidth(
            startSpacingV2,
            numberOfColumns = 2, imageSnippetLayoutConfig = imageAspectRatio,
            baseImageSnippetType6 = null, outerRecyclerView = null
        )

        // If any font fails to load, the method returns and no item's index is changed.
        val typeface1 = ResourcesCompat.getFont(
            ResourceUtils.getContext(),
            R.font.okra_regular
        ) ?: return

        val typeface2 = ResourcesCompat.getFont(
            ResourceUtils.getContext(),
            R.font.okra_semibold
        ) ?: return

        val typeface3 = ResourcesCompat.getFont(
            ResourceUtils.getContext(),
            R.font.okra_medium
        ) ?: return

        // subtitle paint (color does not matter)
        val titleTextBound = Rect()
        // Each paint's fontMetrics supply the height of one line below. The text bounds measured
        // on these paints are not read again in this method.
        val paint1 = Paint()
        paint1.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_400)
        paint1.typeface = typeface1
        paint1.style = Paint.Style.FILL
        val text1 = "placeholder"
        paint1.getTextBounds(text1, 0, text1.length, titleTextBound)

        // subtitle2 paint (color does not matter)
        val subtitle1TextBound = Rect()
        val paint2 = Paint()
        paint2.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_300)
        paint2.typeface = typeface3
        paint2.style = Paint.Style.FILL
        val text2 = "placeholder"
        paint2.getTextBounds(text2, 0, text2.length, subtitle1TextBound)

        // subtitle3 paint (color does not matter)
        val subtitle3TextBound = Rect()
        val paint3 = Paint()
        paint3.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_400)
        paint3.typeface = typeface2
        paint3.style = Paint.Style.FILL
        val text3 = "placeholder"
        paint3.getTextBounds(text3, 0, text3.length, subtitle3TextBound)

        // subtitle4 paint (color does not matter)
        val subtitle4TextBound = Rect()
        val paint4 = Paint()
        paint4.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_400)
        paint4.typeface = typeface1
        paint4.style = Paint.Style.FILL
        val text4 = "placeholder"
        paint4.getTextBounds(text4, 0, text4.length, subtitle4TextBound)

        // subtitle5 paint (color does not matter)
        val subtitle5TextBound = Rect()
        val paint5 = Paint()
        paint5.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_300)
        paint5.typeface = typeface1
        paint5.style = Paint.Style.FILL
        val text5 = "placeholder"
        paint5.getTextBounds(text5, 0, text5.length, subtitle5TextBound)

        // bottomTitle paint (color does not matter)
        val bottomTitleTextBound = Rect()
        val paint6 = Paint()
        paint6.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_100)
        paint6.typeface = typeface2
        paint6.style = Paint.Style.FILL
        val text6 = "placeholder"
        paint6.getTextBounds(text6, 0, text6.length, bottomTitleTextBound)

        // bottomSubtitle paint (color does not matter)
        val bottomSubtitleTextBound = Rect()
        val paint7 = Paint()
        paint7.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_100)
        paint7.typeface = typeface3
        paint7.style = Paint.Style.FILL
        val text7 = "placeholder"
        paint7.getTextBounds(text7, 0, text7.length, bottomSubtitleTextBound)

        // Check if any image URL exists in the list
        val hasImage = wrappedTypeList?.any { !it.imageData?.url.isNullOrEmpty() }

        // Running maximum over the list. With a null or empty list the final loop writes nothing.
        var maxContainerHeight = Int.MIN_VALUE

        wrappedTypeList?.forEach {

            // Images count only when at least one card in the list has an image URL. Then every
            // card reserves width divided by its aspect ratio, using 0.8 when the ratio is null.
            // For example, width 300 with no ratio gives 375.
            val imageHeight = when {
                hasImage == true -> (imageWidth / (it.imageData?.aspectRatio ?: 0.8f)).toInt()
                else -> 0
            }

            // Calculate the height of the top tag (if available)
            var topTagHeight = it?.topTag?.let {
                // A top tag costs one tag height plus micro spacing.
                ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_15) + ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            } ?: 0

            // Calculate the height of the top left tag (if available)
            var topLeftTagHeight = it?.topLeftTag?.let {
                // A top-left tag costs one tag height plus twice the base spacing. When a top tag
                // also exists, the micro spacing already counted there is taken off.
                val height =
                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_15) + ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base) * 2
                if (topTagHeight != 0) height - ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro) else height
            } ?: 0

            // Calculate the height of tags section (if available)
            val tagsHeight = it?.tags?.let {
                // Any non-null tags value counts, an empty list included, and adds one tag height
                // plus base spacing.
                ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_15) + ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            } ?: 0

            // Width taken by the stepper (if available)
            val stepperSize = it?.stepper?.size?.let { size ->
                when {
                    // Known stepper sizes map to their width constants. Any other size uses the
                    // normal width, and no stepper reserves no width.
                    size.equals(ZStepperV2.StepperSize.SMALL) -> ResourceUtils.getDimension(AtomicConstants.STEPPER_SMALL_WIDTH)
                    size.equals(ZStepperV2.StepperSize.MEDIUM) -> ResourceUtils.getDimension(AtomicConstants.STEPPER_MEDIUM_WIDTH)
                    size.equals(ZStepperV2.StepperSize.LARGE) -> ResourceUtils.getDimension(AtomicConstants.STEPPER_LARGE_WIDTH)
                    else -> ResourceUtils.getDimension(AtomicConstants.STEPPER_NORMAL_WIDTH)
                }
            } ?: 0F

            // The subtitle may wrap to its configured lines, or 2 when unset.
            val lines1 = it?.subtitleData?.numberOfLines ?: 2
            // The subtitle shares its row with the stepper, so it wraps in the card width minus
            // the stepper width.
            val maxAllowedWidth1 =
                (imageWidth - stepperSize).toFloat()

            // Although named like a size, this dimension is passed as the padding argument of the
            // line count.
            val minimumTextSize = ResourceUtils.getDimension(R.dimen.size_44)
            val textSize1 = ResourceUtils.getDimension(R.dimen.sushi_textsize_400)
            // Despite the name this is a line count for the subtitle, capped later with lines1.
            val textWidth1 = ViewUtils2.getMaxLineCount(
                context = ResourceUtils.getContext(),
                strings = listOf(StringUtils.getNonNullString(it?.subtitleData?.text)),
                viewWidth = Int.MIN_VALUE.toFloat(),
                padding = minimumTextSize,
                typeface = typeface1,
                textSize = textSize1,
                itemWidth = maxAllowedWidth1
            )

            // Subtitle2 has a default cap of one line and wraps in the full card width with
            // dimen_20 padding.
            val lines2 = it?.subtitle2Data?.numberOfLines ?: 1
            val maxAllowedWidth2 = imageWidth.toFloat()

            val textWidth2 = ViewUtils2.getMaxLineCount(
                context = ResourceUtils.getContext(),
                strings = listOf(StringUtils.getNonNullString(it?.subtitle2Data?.text)),
                viewWidth = Int.MIN_VALUE.toFloat(),
                padding = ResourceUtils.getDimension(R.dimen.dimen_20),
                typeface = typeface3,
                textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_300),
                itemWidth = maxAllowedWidth2
            )

            // Subtitles 3 to 5 and both bottom-container texts follow one rule: blank or null text
            // gives 0 lines, otherwise numberOfLines or 1.
            val lines3 =
                if (it?.subtitle3?.text.isNullOrBlank()) 0 else (it?.subtitle3?.numberOfLines
                    ?: 1)

            val lines4 =
                if (it?.subtitle4?.text.isNullOrBlank()) 0 else (it?.subtitle4?.numberOfLines
                    ?: 1)

            val lines5 =
                if (it?.subtitle5?.text.isNullOrBlank()) 0 else (it?.subtitle5?.numberOfLines
                    ?: 1)

            val lines6 =
                if (it?.bottomContainer?.titleData?.text.isNullOrBlank()) 0 else (it?.bottomContainer?.titleData?.numberOfLines
                    ?: 1)

            val lines7 =
                if (it?.bottomContainer?.subtitleData?.text.isNullOrBlank()) 0 else (it?.bottomContainer?.subtitleData?.numberOfLines
                    ?: 1)

            // Tag heights are not counted when the list has images
            if (hasImage == true) {
                // Both tag heights are dropped once any card has an image, while tagsHeight is
                // still counted.
                topTagHeight = 0
                topLeftTagHeight = 0
            }

            // Text heights from the font metrics of each paint
            val fontMetrics1 = paint1.fontMetrics
            // One line's height is descent minus ascent, times the capped line count. For example,
            // ascent -20 and descent 5 give 25 px a line, and 3 measured lines with a cap of 2
            // give 50.
            var title1Height =
                (fontMetrics1.descent - fontMetrics1.ascent) * min(textWidth1, lines1)
            val fontMetrics2 = paint2.fontMetrics
            var title2Height =
                (fontMetrics2.descent - fontMetrics2.ascent) * min(textWidth2, lines2)
            val fontMetrics3 = paint3.fontMetrics
            var title3Height =
                (fontMetrics3.descent - fontMetrics3.ascent) * lines3
            val fontMetrics4 = paint4.fontMetrics
            var title4Height =
                (fontMetrics4.descent - fontMetrics4.ascent) * lines4
            val fontMetrics5 = paint5.fontMetrics
            var title5Height =
                (fontMetrics5.descent - fontMetrics5.ascent) * lines5
            val fontMetrics6 = paint6.fontMetrics
            var title6Height =
                (fontMetrics6.descent - fontMetrics6.ascent) * lines6
            val fontMetrics7 = paint7.fontMetrics
            var title7Height =
                (fontMetrics7.descent - fontMetrics7.ascent) * lines7

            // Spacing above each text that is shown
            if (title1Height > 0f) title1Height += ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
            // Each row that ends up with height gets its own top spacing: base for the subtitle,
            // macro or nano for the rest. Rows with zero height get none.
            if (title2Height > 0f) title2Height += ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
            if (title3Height > 0f) title3Height += ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
            if (title4Height > 0f) title4Height += ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano).toFloat()
            if (title5Height > 0f) title5Height += ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
            if (title6Height > 0f) title6Height += ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
            if (title7Height > 0f) title7Height += ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano).toFloat()

            // height margin according to constraints
            val containerImageMarginHeight =
                (if (lines3 == 0 && lines4 != 0)
                    title4Height + ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
                else
                    title4Height)
            // When the bottom title is absent but the bottom subtitle exists, the subtitle gets
            // extra mini spacing. The same rule is applied just above to subtitle3 and subtitle4.
            val bottomTitleMarginHeight =
                (if (lines6 == 0 && lines7 != 0)
                    title7Height + ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
                else
                    title7Height)

            // Calculate the base height without any tag (added later if necessary).
            val type1TitleHeight =
                title1Height + title2Height + title3Height + containerImageMarginHeight + title5Height + title6Height + bottomTitleMarginHeight
            // Adding 1 before toInt rounds any fraction up. Macro spacing is added only when the
            // bottom container has some text, and base spacing is always added.
            val textContainerHeight =
                (type1TitleHeight + 1).toInt() +
                        (if (lines6 == 0 && lines7 == 0) 0 else ResourceUtils.getDimensionPixelOffset(
                            R.dimen.sushi_spacing_macro
                        )) +
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

            // Add the image and tag heights to the base texts height
            var totalHeight =
                textContainerHeight + imageHeight + tagsHeight + topLeftTagHeight + topTagHeight

            // The tallest card wins. Image and tag heights were added to the text block just
            // above.
            maxContainerHeight = maxOf(maxContainerHeight, totalHeight)
        }

        // The shared maximum is stored in each item's index property, which is where this type
        // keeps its container height.
        wrappedTypeList?.forEach {
            it.index = maxContainerHeight
        }
    }

    // Estimates the tallest snippet height and the largest title line count, then applies both to every snippet.
    private fun calculateMaxLengthData(
        finalListData: List<V2ImageTextSnippetDataType16>?,
        snippetWidth: Float,
        leftImgPadding: Float,
        width: Float
    ) {
        try {
            // Room reserved for a left image (size_40) and the gap after it (micro spacing), used
            // only for items that have a leftImage.
            val leftImageContainerSize32 = ResourceUtils.getDimension(R.dimen.size_40)
            val leftImgPadding8 = ResourceUtils.getDimension(R.dimen.sushi_spacing_micro)
            // Card width for two columns with snippetWidth as the items-per-screen value. The
            // other two float parameters are not read in this method.
            val totalImageSize = ItemWidthUtils.getItemWidth(
                ResourceUtils.getContext(),
                2,
                snippetWidth
            )

            // Horizontal padding of 2 × size_8, passed to every line-count call below.
            val padding16 = ResourceUtils.getDimension(R.dimen.size_8) * 2

            val okraBoldTypeface: Typeface? =
                ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_bold)
            val okraMediumTypeface: Typeface? =
                ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_medium)
            val okraSemiBoldTypeface: Typeface? =
                ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_semibold)

            // If any of the three fonts fails to load, the method stops without changing any item.
            if (okraBoldTypeface == null || okraMediumTypeface == null || okraSemiBoldTypeface == null) {
                return
            }

            // Sample text used only to measure single line heights
            val title = finalListData?.firstOrNull()?.titleData?.text?.take(3) ?: "zomato"

            // Each Rect/Paint pair gives the height of one line for a text style. Subtitle3 and
            // subtitle4 both use size 100 bold, and subtitle2 and subtitle5 both use size 300
            // medium.
            val titleBounds = Rect()
            val titlePaint = Paint()
            titlePaint.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_300)
            titlePaint.setTypeface(okraBoldTypeface)
            titlePaint.style = Paint.Style.FILL
            titlePaint.getTextBounds(title, 0, title.length, titleBounds)

            val subtitle1Bounds = Rect()
            val subtitle1Paint = Paint()
            subtitle1Paint.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_100)
            subtitle1Paint.setTypeface(okraMediumTypeface)
            subtitle1Paint.style = Paint.Style.FILL
            subtitle1Paint.getTextBounds(title, 0, title.length, subtitle1Bounds)

            val subtitle2Bounds = Rect()
            val subtitle2Paint = Paint()
            subtitle2Paint.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_300)
            subtitle2Paint.setTypeface(okraMediumTypeface)
            subtitle2Paint.style = Paint.Style.FILL
            subtitle2Paint.getTextBounds(title, 0, title.length, subtitle2Bounds)

            val subtitle3Bounds = Rect()
            val subtitle3Paint = Paint()
            subtitle3Paint.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_100)
            subtitle3Paint.setTypeface(okraBoldTypeface)
            subtitle3Paint.style = Paint.Style.FILL
            subtitle3Paint.getTextBounds(title, 0, title.length, subtitle3Bounds)

            val subtitle4Bounds = Rect()
            val subtitle4Paint = Paint()
            subtitle4Paint.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_100)
            subtitle4Paint.setTypeface(okraBoldTypeface)
            subtitle4Paint.style = Paint.Style.FILL
            subtitle4Paint.getTextBounds(title, 0, title.length, subtitle4Bounds)

            val subtitle5Bounds = Rect()
            val subtitle5Paint = Paint()
            subtitle5Paint.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_300)
            subtitle5Paint.setTypeface(okraMediumTypeface)
            subtitle5Paint.style = Paint.Style.FILL
            subtitle5Paint.getTextBounds(title, 0, title.length, subtitle5Bounds)

            val specialTagBounds = Rect()
            val specialTagPaint = Paint()
            specialTagPaint.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_050)
            specialTagPaint.setTypeface(okraMediumTypeface)
            specialTagPaint.style = Paint.Style.FILL
            specialTagPaint.getTextBounds(title, 0, title.length, specialTagBounds)

            // Running maxima: the tallest item height and the largest measured title line count.
            // Both are written to every item after the loop.
            var final = Int.MIN_VALUE
            var maxTitleLine = 0
            finalListData?.forEach {
                // The configured title cap, 2 by default.
                val titleLines = it.titleData?.numberOfLines ?: 2
                // An item with a left image loses size_40 plus micro spacing of title width.
                // Others lose nothing.
                val leftImagePadding = if (it.leftImage != null) {
                    leftImageContainerSize32
                } else {
                    ResourceUtils.getDimension(R.dimen.dimen_0)
                }
                val leftImagePaddingEnd = if (it.leftImage != null) {
                    leftImgPadding8
                } else {
                    ResourceUtils.getDimension(R.dimen.dimen_0)
                }

                // Title wrap width is the card width minus the left image, its gap and size_8.
                val availableTitleWidth =
                    (totalImageSize - leftImagePadding - leftImagePaddingEnd - ResourceUtils.getDimensionPixelSize(
                        R.dimen.size_8
                    ))

                // Measured title lines, first capped at 2 for everyone, then at the item's own
                // cap. For example, a title wrapping to 3 lines with numberOfLines 1 gives
                // titleHeight 2 but titleLineCount 1.
                var titleHeight = ViewUtils2.getMaxLineCount(
                    ResourceUtils.getContext(),
                    listOf(ListUtils2.normalizeText(it.titleData?.text)),
                    Int.MIN_VALUE.toFloat(),
                    padding16,
                    okraBoldTypeface,
                    ResourceUtils.getDimension(R.dimen.sushi_textsize_300),
                    availableTitleWidth
                )
                titleHeight = minOf(2, titleHeight)
                val titleLineCount = minOf(titleHeight, titleLines)

                // Subtitle rows follow one rule: blank or null text gives 0 lines, otherwise
                // numberOfLines or 1.
                val subtitle2Lines =
                    if (!it.subtitle2?.text.isNullOrBlank()) it.subtitle2?.numberOfLines
                        ?: 1 else 0
                val subtitle3Lines =
                    if (!it.subtitle3?.text.isNullOrBlank()) it.subtitle3?.numberOfLines
                        ?: 1 else 0
                val subtitleLines =
                    if (!it.subtitleData?.text.isNullOrBlank()) it.subtitleData?.numberOfLines
                        ?: 1 else 0
                // Each vertical subtitle entry with texts is measured as its joined texts at the
                // full card width in semibold 300, capped at the largest numberOfLines among its
                // texts (at least 1). The capped counts are then summed. For example, entries
                // measuring 3 lines with cap 2 and 1 line with cap 1 give 3.
                val verticalSubtitlesLines = it.verticalSubtitles?.filter {
                    !it.texts.isNullOrEmpty()
                }?.map {
                    val minLine = (it.texts?.fold(1) { a, b ->
                        maxOf(a, b?.numberOfLines ?: 1)
                    } ?: 1)

                    val totalText = if (it.texts == null) "" else {
                        (it.texts?.fold("") { a, b -> a.plus(b?.text?.let { text -> ListUtils2.normalizeText(text) }) })
                    }
                    minOf(
                        ViewUtils2.getMaxLineCount(
                            ResourceUtils.getContext(),
                            listOf(totalText?.let { text ->
                                ListUtils2.normalizeText(
                                    text
                                )
                            }).toList(),
                            Int.MIN_VALUE.toFloat(),
                            padding16,
                            okraSemiBoldTypeface,
                            ResourceUtils.getDimension(R.dimen.sushi_textsize_300),
                            totalImageSize.toFloat()
                        ),
                        minLine
                    )
                }?.sum() ?: 0
                // Presence flags: a non-blank bottom-container title, a non-blank top-container
                // title and a non-blank stepper size each reserve a fixed block below.
                val bottomContainer3 = !it.bottomContainer?.titleData?.text.isNullOrBlank()
                val topContainer3 = !it.topContainer?.titleData?.text.isNullOrBlank()
                val stepper3 = !it.stepper?.size.isNullOrBlank()

                // Title block: each line is one bold line height plus size_8.
                val titleHeight2 = titleLineCount * (titleBounds.height() + ResourceUtils.getDimensionPixelSize(R.dimen.size_8))
                // Uses the largest title count from the items processed before this one. The first
                // item always gets size_8, and later items get dimen_16 once an earlier item
                // measured more than one title line.
                val titleHeight3 = if (titleHeight2 != 0 && maxTitleLine > 1) {
                    ResourceUtils.getDimensionPixelSize(R.dimen.dimen_16)
                } else {
                    ResourceUtils.getDimensionPixelSize(R.dimen.size_8)
                }
                val totalPaddingHeight1 = (titleHeight2) + titleHeight3

                // The main subtitle uses the medium 100 line height.
                val subtitle1Height = subtitle1Bounds.height() * subtitleLines
                val fixedPadding2 = if (subtitle1Height != 0) {
                    ResourceUtils.getDimensionPixelSize(R.dimen.size_8)
                } else {
                    0
                }
                val totalPaddingHeight2 = (subtitle1Height) + fixedPadding2

                // Subtitle2 uses the line height measured with the medium 300 paint.
                val subtitle2Height = subtitle5Bounds.height() * subtitle2Lines
                val fixedPadding3 = if (subtitle2Height != 0) {
                    ResourceUtils.getDimensionPixelSize(R.dimen.size_8)
                } else {
                    0
                }
                val totalPaddingHeight3 = (subtitle2Height) + fixedPadding3

                // Subtitle3 uses the line height of the smallest text size, 050.
                val subtitle3Height = specialTagBounds.height() * subtitle3Lines
                val fixedPadding4 = if (subtitle3Height != 0) {
                    ResourceUtils.getDimensionPixelSize(R.dimen.size_8)
                } else {
                    0
                }
                val totalPaddingHeight4 = (subtitle3Height) + fixedPadding4

                // Vertical subtitle lines each cost one semibold line height plus size_8.
                val totalPaddingHeight5 =
                    verticalSubtitlesLines * (subtitle2Bounds.height() + ResourceUtils.getDimensionPixelSize(R.dimen.size_8))

                // A bottom container with a title adds one bold 100 line plus dimen_16. The top
                // container below adds one line plus size_8.
                val totalPadding3 =
                    (if (bottomContainer3) 1 else 0) * (subtitle3Bounds.height() + ResourceUtils.getDimensionPixelSize(R.dimen.dimen_16))

                val totalPadding4 =
                    (if (topContainer3) 1 else 0) * (subtitle4Bounds.height() + ResourceUtils.getDimensionPixelSize(R.dimen.size_8))

                // Height of the stepper slot, size_28.
                val stepperHeight = ResourceUtils.getDimensionPixelSize(R.dimen.size_28)
                // Subtitle2 and subtitle3 heights only count here, next to the stepper slot
                val totalPadding5 =
                    (if (stepper3) {
                        // With a stepper, subtitle2 and subtitle3 are not counted and the slot
                        // costs the stepper height plus dimen_10. Without one, for example with
                        // only subtitle2 present, it costs subtitle2's block plus size_4, and with
                        // neither it costs dimen_2.
                        stepperHeight + ResourceUtils.getDimensionPixelSize(R.dimen.dimen_10)
                    } else {
                        if (subtitle3Lines == 0 && subtitle2Lines != 0) {
                            totalPaddingHeight3 + ResourceUtils.getDimensionPixelSize(R.dimen.size_4)
                        } else if (subtitle2Lines == 0 && subtitle3Lines != 0) {
                            totalPaddingHeight4 + ResourceUtils.getDimensionPixelSize(R.dimen.size_4)
                        } else if (subtitle2Lines != 0 && subtitle3Lines != 0) {
                            totalPaddingHeight3 + totalPaddingHeight4 + ResourceUtils.getDimensionPixelSize(R.dimen.dimen_2)
                        } else {
                            ResourceUtils.getDimensionPixelSize(R.dimen.dimen_2)
                        }
                    })

                // Fixed spacing of dimen_11 plus size_8, added to every item.
                val totalPadding6 =
                    ResourceUtils.getDimensionPixelSize(R.dimen.dimen_11) +
                            ResourceUtils.getDimensionPixelSize(R.dimen.size_8)

                // Item height. Subtitle2 and subtitle3 enter only through totalPadding5.
                val total =
                    totalPaddingHeight1 + totalPaddingHeight2 + totalPaddingHeight5 + totalPadding5 + totalPadding6 + totalPadding3 + totalPadding4
                final = maxOf(final, total)
                maxTitleLine = maxOf(maxTitleLine, titleHeight)
            }
            // Everything is written only here, so an exception swallowed by the catch below leaves
            // every item unchanged.
            finalListData?.forEach {
                it.maxContainerHeight = final
                it.titleLineCount = maxTitleLine
            }
        }catch (_:Exception){}
    }
    // Applies shared title and subtitle line counts, capped at the first item's configured line counts.
    private fun calculateMaxLengthDataForType33(
        finalListData: List<V2ImageTextSnippetDataType33>?,
        width: Float
    ) {
        // Any exception is swallowed and the items keep whatever values they had.
        try {
            // width is passed through as the items-per-screen value used for the measuring width.
            val minTitleLines = finalListData?.let { getTitleMinLinesForV2Type33(it, width) }
            var updatedTitleLines = minTitleLines
            // The measured title count is capped at the first item's numberOfLines, or 2. For
            // example, a measured 3 becomes 2 and a measured 1 stays 1.
            if ((minTitleLines ?: 0) > (ListUtils2.getItemAt(finalListData, 0)?.titleData?.numberOfLines ?: 2)) {
                updatedTitleLines = ListUtils2.getItemAt(finalListData, 0)?.titleData?.numberOfLines ?: 2
            }

            // Subtitle lines are measured from subtitleData and capped at the first item's
            // subtitle numberOfLines, or 1.
            val minSubtitleLines = finalListData?.let { getSubtitleMinLines(it, width) }
            var updatedSubtitleLines = minSubtitleLines
            if ((minSubtitleLines ?: 0) > (ListUtils2.getItemAt(finalListData, 0)?.subtitleData?.numberOfLines ?: 1)) {
                updatedSubtitleLines = ListUtils2.getItemAt(finalListData, 0)?.subtitleData?.numberOfLines ?: 1
            }
            // When fonts fail to load the measured value is Int.MIN_VALUE, which passes the cap
            // unchanged and is stored as is. With a null list nothing is written.
            finalListData?.forEach {
                it.titleMinLines = updatedTitleLines ?: Int.MIN_VALUE
                it.subtitleMinLines = updatedSubtitleLines ?: Int.MIN_VALUE
            }

        } catch (_: Exception) {
        }

    }

    /**
     * Works out how many extra lines each card needs so that its title and subtitle blocks match
     * the tallest card in the list. The result goes into subTitleExtraLineCount.
     */
    private fun calculateSubTitleLine(list: List<V2ImageTextSnippetDataType16>?,noOfExtraSpace: Float,imgWidth:Float,gapPx: Float) {
        var maxLineInTitle = 0
        // Wrap width: the screen width divided by noOfExtraSpace, minus twice gapPx and imgWidth.
        // For example, 1080 / 2 − (2 × 48 + 32) = 412.
        val realScreenWidth = getScreenWidth()/noOfExtraSpace - ((2*gapPx) + imgWidth )
        var maxLineInSubTitle = 0
        // First pass: the largest capped title and subtitle line counts across the list. Items
        // with null title or subtitle data do not add to that maximum.
        list?.forEach {
            it.titleData?.let {
                val context = ResourceUtils.getContext()
                var possibleNumber = ViewUtils2.getMaxLineCount(context, it, realScreenWidth, 24)
                possibleNumber = min(possibleNumber, it.numberOfLines ?: 1)
                if (maxLineInTitle<possibleNumber)
                maxLineInTitle= possibleNumber
            }
            it.subtitleData?.let {

                val context = ResourceUtils.getContext()
                var possibleNumber = ViewUtils2.getMaxLineCount(context, it, realScreenWidth, 21)
                possibleNumber = min(possibleNumber, it.numberOfLines ?: 1)
                if (maxLineInSubTitle <possibleNumber){
                    maxLineInSubTitle = possibleNumber
                }
            }
        }
        // Second pass compares each item with those maxima. Here a missing cap defaults to 1.
        var possibleNumber = 1
        list?.forEach {
            val context = ResourceUtils.getContext()
            possibleNumber = ViewUtils2.getMaxLineCount(context, it.titleData, realScreenWidth, 24)
            var titlePossibleNumber = it.titleData?.numberOfLines?:1
            possibleNumber = min(possibleNumber, titlePossibleNumber)
            val context2 = ResourceUtils.getContext()
            var subtitlePossibleNumber = ViewUtils2.getMaxLineCount(context2, it.subtitleData, realScreenWidth, 21)
            titlePossibleNumber = it.subtitleData?.numberOfLines?:1
            subtitlePossibleNumber = min(subtitlePossibleNumber, titlePossibleNumber)
            // The extra lines are the title shortfall plus the subtitle shortfall. For example,
            // maxima of 2 and 2 with an item measuring 1 and 1 give 2.
            val extraLine = (maxLineInTitle-possibleNumber) + (maxLineInSubTitle-subtitlePossibleNumber)
            // The field is written only when the shortfall is positive. Otherwise the item keeps
            // its current value.
            if (extraLine>0)
            it.subTitleExtraLineCount = extraLine
        }

    }

    /**
     * Pushes layoutData.visibleCards, as a float, onto every VisibleCardsAware item of a list
     * response.
     */
    private fun changeDefaultVisibleCardCount(data: SnippetResponseData?) {
        ((data?.snippetData) as? SnippetItemListResponse<*>)?.itemList?.forEach {
            // The response's visibleCards is read inside the loop, so every item gets the same
            // value.
            val cardItemData = (it as? VisibleCardsAware)
            // Items that are not VisibleCardsAware, or a null visibleCards, leave items
            // unchanged.
            data?.layoutData?.visibleCards?.toFloat()?.let { visibleCards ->
                cardItemData?.setVisibleCards(visibleCards)
            }
        }
    }

    /**
     * True when the data, its image or the image URL is null. An empty URL string counts as
     * present.
     */
    private fun isImageUrlMissing(data: TickerSnippetType2Data.TickerItemData?): Boolean{
        return (data?.image?.url == null)
    }

    /**
     * Converts the dp corner radii of a payment type 1 snippet to pixels in place. The conversion
     * is not idempotent: a second call on the same object scales the already-converted values
     * again.
     */
    private fun convertDpToPxForPaymentSnippetType1(paymentSnippetType1Data: PaymentSnippetType1Data?) {
        // Null data is ignored. Null radii stay null because each conversion is chained with safe
        // calls.
        if (paymentSnippetType1Data == null) {
            return
        }

        //top container corner data in px
        paymentSnippetType1Data.topContainerData?.topRadius = paymentSnippetType1Data.topContainerData?.topRadius?.dpToPx()?.toFloat()
        paymentSnippetType1Data.topContainerData?.bottomRadius = paymentSnippetType1Data.topContainerData?.bottomRadius?.dpToPx()?.toFloat()

        // corner data in px
        paymentSnippetType1Data.cornerConfigData?.defaultState?.topRadius = paymentSnippetType1Data.cornerConfigData?.defaultState?.topRadius?.dpToPx()?.toFloat()
        paymentSnippetType1Data.cornerConfigData?.defaultState?.bottomRadius = paymentSnippetType1Data.cornerConfigData?.defaultState?.bottomRadius?.dpToPx()?.toFloat()
        paymentSnippetType1Data.cornerConfigData?.expandedState?.bottomRadius = paymentSnippetType1Data.cornerConfigData?.expandedState?.bottomRadius?.dpToPx()?.toFloat()
        paymentSnippetType1Data.cornerConfigData?.expandedState?.topRadius = paymentSnippetType1Data.cornerConfigData?.expandedState?.topRadius?.dpToPx()?.toFloat()
    }

    /**
     * Used for type 23 carousels: sets shared heights, then makes cards without an image reserve a
     * spacer as tall as the first image in the list. It does nothing unless the first element is
     * of type 23.
     */
    private fun curateDummyDataForV2ImageTextSnippetType23(list: List<out RecyclerItemData>?) {
        // The list must be led by a type 23 card.
        val firstV2ImageTextSnippetData23 = list?.getSafely(0) as? V2ImageTextSnippetDataType23 ?: return
        // Container heights are worked out before the spacer pass.
        calculateMaxContainerHeight(list as? List<V2ImageTextSnippetDataType23>)

        // Runs its body only for the first type 23 card that has an image URL. If no card has one,
        // no spacer flags are set.
        list?.forEach {
            if (it !is V2ImageTextSnippetDataType23 || it.imageData?.url.isNullOrEmpty()) {
                return@forEach
            }
            // The spacer height always comes from the first card in the list that has an image,
            // whichever card triggered the pass.
            val firstImageUrlFromList = (list?.find {
                (it as? V2ImageTextSnippetDataType23)?.imageData?.url.isNullOrEmpty().not()
            } as? V2ImageTextSnippetDataType23)?.imageData

            // The default image size is the fallback when the image gives no width or height.
            val imgHeight = findImagePossibleHeight(
                firstImageUrlFromList,
                ResourceUtils.getDimensionPixelSize(
                    DimenRes.defaultImageSize
                )
            )

            // Cards without an image show a spacer, and all cards store the same spacer height.
            list?.forEach {
                (it as? V2ImageTextSnippetDataType23)?.let {
                    it.showDummySpacingView = it.imageData?.url.isNullOrEmpty()
                    it.dummySpacingViewHeight = imgHeight

                }
            }
            // Returning here keeps the pass from running once per card with an image.
            return
        }
    }

    /**
     * Estimates an image's rendered height: 0 without a URL, otherwise width divided by aspect
     * ratio. Without a usable ratio it falls back to the given height or the fallback value.
     */
    private fun findImagePossibleHeight(imagedata: ImageData?, possibleHeight: Int) : Int {
        if (imagedata?.url.isNullOrEmpty()) {
            return 0
        }
        // Width in pixels from the dp width, or possibleHeight when no width is set. For example,
        // with no width, fallback 100 and aspect ratio 2, the result is 50.
        val realWidth = imagedata?.width?.dpToPx() ?: possibleHeight
        val aspectRatio = imagedata?.aspectRatio?:0f
        // Only a positive aspect ratio divides. Zero or missing ratios use the image height
        // instead.
        if (aspectRatio>0)
        return (realWidth/(aspectRatio)).toInt()
        else return imagedata?.height?.dpToPx() ?: possibleHeight
    }

    /**
     * Decides whether a horizontal subtitle row wraps. The first string joins every subtitle with
     * two spaces. The second joins only the first two, and exists only when there are at least
     * two. Only subtitles_1 is read.
     */
    private fun getHorizontalSubtitlesMinLines(subtitles_1: List<TextData>?,subtitles_2: List<RatingSnippetItemData>?,endCornerPx:Float=0f):Pair<Int,Int>{
        // Each list holds at most one string.
        val firstLineStrings=ArrayList<String>()
        val secondLineStrings=ArrayList<String>()
        // Joining uses the current activity context, while measuring below uses
        // ResourceUtils.getContext().
        subtitles_1?.let {
            val context = ResourceUtils.getCurrentActivityContext()
            firstLineStrings.add(ViewUtils2.getJoinedText(context,it,separator = "  ").toString())
        }
        // The second string exists only for two or more subtitles. With fewer, the second list
        // stays empty.
        subtitles_1?.let {
            if(!it.isNullOrEmpty() && it.size>1)
            {
                val context = ResourceUtils.getCurrentActivityContext()
                secondLineStrings.add(ViewUtils2.getJoinedText(context,it.subList(0,2),separator = "  ").toString())
            }
        }

        // Padding is twice the mini spacing plus endCornerPx, plus macro spacing whenever
        // endCornerPx differs from the zero dimension. For example, a 64-size image adds its width
        // and the macro gap.
        val horizontalPadding = (ResourceUtils.getDimension(R.dimen.sushi_spacing_mini)*2 + endCornerPx) + (if(endCornerPx == ResourceUtils.getDimension(R.dimen.dimen_0) ) ResourceUtils.getDimension(R.dimen.dimen_0) else ResourceUtils.getDimension(R.dimen.sushi_spacing_macro))
        // Wrap width: the screen width minus that padding. The same padding is also passed to the
        // line count as its padding argument.
        val horizontalConstraints = (getScreenWidth() - horizontalPadding).toInt()

        val typeface = ResourcesCompat.getFont(
            ResourceUtils.getContext(),
            R.font.okra_regular
        )

        // Stays Int.MIN_VALUE when the font cannot be loaded, like the second count.
        var firstLineCount = Int.MIN_VALUE
        // coerceAtLeast(Int.MIN_VALUE) leaves each measured count unchanged.
        val secondLineCount = typeface?.let{

            firstLineCount = Int.MIN_VALUE.coerceAtLeast(ViewUtils2.getMaxLineCount(
                ResourceUtils.getContext(),
                firstLineStrings,
                -2.1474836E9f,
                horizontalPadding,
                it,
                ResourceUtils.getDimension(R.dimen.sushi_textsize_200),
                horizontalConstraints.toFloat()
            ))

            Int.MIN_VALUE.coerceAtLeast(ViewUtils2.getMaxLineCount(
                ResourceUtils.getContext(),
                secondLineStrings,
                -2.1474836E9f,
                horizontalPadding,
                it,
                ResourceUtils.getDimension(R.dimen.sushi_textsize_200),
                horizontalConstraints.toFloat()
            ))
        }?: ( Int.MIN_VALUE )

        // first: second line count, second: first line count
        return Pair(secondLineCount,firstLineCount)

    }

    /**
     * Returns a SpacingConfiguration whose four getters resolve the given dimension ids to pixels
     * each time they are called. Sides not given default to the zero dimension.
     */
    private fun getSpacingConfiguration(
        spacingLeft: Int = R.dimen.dimen_0,
        spacingTop: Int = R.dimen.dimen_0,
        spacingRight: Int = R.dimen.dimen_0,
        spacingBottom: Int = R.dimen.dimen_0
    ) = object : SpacingConfiguration{
        // The lookup happens at call time, not when the object is built.
        override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelSize(spacingLeft)
        override fun getRightSpacing(): Int = ResourceUtils.getDimensionPixelSize(spacingRight)
        override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelSize(spacingTop)
        override fun getBottomSpacing(): Int = ResourceUtils.getDimensionPixelSize(spacingBottom)
    }

    /**
     * Largest subtitle2 line count across the list at one card's width. Items that are not
     * ActionDataProvider count as empty text.
     */
    private fun getSubtitle2MinLines(
        list: List<RecyclerItemData>,
        typeAsDimen: Float? = null
    ): Int {
        // One string per item, in list order, with an empty string where there is no subtitle2.
        val subtitleList = mutableListOf<String>()
        list.forEach {
            subtitleList.add((it as? ActionDataProvider)?.subtitle2Data?.text.orEmpty())
        }

        // The page side spacing sets the card width, and twice the page side spacing is passed as
        // the measuring padding.
        val padding = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
        val numOfItemsPerScreen =
            typeAsDimen
                ?: ViewUtils2.getFloatDimen(
                    context = ResourceUtils.getContext(),
                    dimenRes = R.dimen.items_per_screen_image_text_type_3
                )
        // Card width: the screen minus both page margins, divided by items per screen. For
        // example, (1080 − 96) / 2.5 = 393.
        val itemWidth = ((getScreenWidth() - (2 * padding)) / numOfItemsPerScreen).toInt()
        val totalHorizontalPadding =
            ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side) + ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)

        // Without the regular font the result stays Int.MIN_VALUE, and callers store it as is.
        val typeFaces = ResourcesCompat.getFont(
            ResourceUtils.getContext(),
            R.font.okra_regular
        )
        // maxOf with Int.MIN_VALUE simply yields the measured count.
        var subtitleMinLinesOne = Integer.MIN_VALUE
        typeFaces?.let {
            val context = ResourceUtils.getContext()
            subtitleMinLinesOne = maxOf(
                subtitleMinLinesOne,
                ViewUtils2.getMaxLineCount(
                    context = context,
                    strings = subtitleList,
                    viewWidth = Int.MIN_VALUE.toFloat(),
                    padding = totalHorizontalPadding,
                    typeface = it,
                    textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_200),
                    itemWidth = itemWidth.toFloat()
                )
            )
        }
        return subtitleMinLinesOne
    }

    /**
     * Largest subtitle line count across the list at one card's width. destinationList, when
     * non-empty, replaces the subtitleData texts.
     */
    private fun getSubtitleMinLines(
        list: List<RecyclerItemData>,
        typeAsDimen: Float? = null,
        destinationList: ArrayList<String>? = null
    ): Int {
        val subtitleList = mutableListOf<String>()
        // An empty destinationList also falls back to each item's subtitleData text, and items
        // that are not SubtitleProvider count as empty text.
        if (destinationList == null || destinationList.isEmpty()) {
            list.forEach {
                subtitleList.add((it as? SubtitleProvider)?.subtitleData?.text.orEmpty())
            }
        } else {
            subtitleList.addAll(destinationList)
        }

        val padding = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
        val numOfItemsPerScreen =
            typeAsDimen
                ?: ViewUtils2.getFloatDimen(
                    context = ResourceUtils.getContext(),
                    dimenRes = R.dimen.items_per_screen_image_text_type_3
                )
        val itemWidth = ((getScreenWidth() - (2 * padding)) / numOfItemsPerScreen).toInt()
        // Twice the macro spacing is the measuring padding here, smaller than the subtitle2
        // variant's page side spacing.
        val totalHorizontalPadding =
            ResourceUtils.getDimension(R.dimen.sushi_spacing_macro) + ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)

        val typeFaces = ResourcesCompat.getFont(
            ResourceUtils.getContext(),
            R.font.okra_regular
        )
        // Stays Int.MIN_VALUE when the regular font cannot be loaded.
        var subtitleMinLinesOne = Integer.MIN_VALUE
        typeFaces?.let {
            val context = ResourceUtils.getContext()
            subtitleMinLinesOne = maxOf(
                subtitleMinLinesOne,
                ViewUtils2.getMaxLineCount(
                    context = context,
                    strings = subtitleList,
                    viewWidth = Int.MIN_VALUE.toFloat(),
                    padding = totalHorizontalPadding,
                    typeface = it,
                    textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_200),
                    itemWidth = itemWidth.toFloat()
                )
            )
        }
        return subtitleMinLinesOne
    }

    /**
     * Collects every title, with empty text for items that are not TitleProvider, and measures
     * them with the shared overload.
     */
    private fun getTitleMinLines(
        list: List<RecyclerItemData>,
        typeAsDimen: Float? = null
    ): Int {
        val titleList = arrayListOf<String>()
        list.forEach {
            titleList.add((it as? TitleProvider)?.titleData?.text.orEmpty())
        }
        // typeAsDimen, when null, lets the overload read the default items-per-screen dimension.
        return getTitleMinLines(titleList, typeAsDimen)
    }

    /**
     * Largest capped title line count among type 43 cards. Returns 0 for an empty list or when the
     * medium font cannot be loaded.
     */
    private fun getTitleMinLinesForSnippetType43(
        list: List<ImageTextSnippetDataType43>?,
        typeAsDimen: Float? = null
    ): Int {
        // The visible card count from layout data wins. Otherwise the type 43 items-per-screen
        // dimension is used.
        val numOfItemsPerScreen =
            typeAsDimen ?: ViewUtils2.getFloatDimen(
                ResourceUtils.getContext(),
                R.dimen.items_new_per_screen_image_text_type_43
            )
        val context: Context = ResourceUtils.getContext()
        // Card width for two columns at that items-per-screen value.
        val itemWidth = ItemWidthUtils.getItemWidth(context, 2, numOfItemsPerScreen)
        val typeFaces = ResourcesCompat.getFont(
            ResourceUtils.getContext(),
            R.font.okra_medium
        ) ?: return 0

        var titleLines = 0

        // Each card counts min(measured lines, its numberOfLines or 2), and the largest wins. For
        // example, caps of 2 with measured 3 and 1 give 2.
        list?.forEach {
            val numberOfLine = it.titleData?.numberOfLines ?: 2
            titleLines = maxOf(
                titleLines,
                minOf(
                    ViewUtils2.getMaxLineCount(
                        context = ResourceUtils.getContext(),
                        strings = listOf(ListUtils2.normalizeText(it.titleData?.text)),
                        viewWidth = Int.MIN_VALUE.toFloat(),
                        padding = 0f,
                        typeface = typeFaces,
                        textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_200),
                        itemWidth = itemWidth.toFloat()
                    ),
                    numberOfLine
                )
            )
        }
        return titleLines
    }

    /**
     * Largest title line count for v2 type 33 cards, measured in regular size 300 with femto
     * padding. Returns Int.MIN_VALUE when the font cannot be loaded.
     */
    private fun getTitleMinLinesForV2Type33(
        list: List<RecyclerItemData>,
        typeAsDimen: Float? = null
    ): Int {
        val titleList = mutableListOf<String>()
        list.forEach {
            titleList.add((it as? TitleProvider)?.titleData?.text.orEmpty())
        }

        val padding = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
        val numOfItemsPerScreen =
            typeAsDimen
                ?: ViewUtils2.getFloatDimen(
                    context = ResourceUtils.getContext(),
                    dimenRes = R.dimen.items_per_screen_image_text_v2_type_33
                )
        // Card width: the screen minus both page margins, divided by items per screen.
        val itemWidth = ((getScreenWidth() - (2 * padding)) / numOfItemsPerScreen).toInt()

        val typeFaces = ResourcesCompat.getFont(
            ResourceUtils.getContext(),
            R.font.okra_regular
        )
        var titleLines = Integer.MIN_VALUE
        typeFaces?.let {
            val context = ResourceUtils.getContext()
            titleLines = maxOf(
                titleLines,
                ViewUtils2.getMaxLineCount(
                    context = context,
                    strings = titleList,
                    viewWidth = Int.MIN_VALUE.toFloat(),
                    padding = ResourceUtils.getDimension(R.dimen.sushi_spacing_femto),
                    typeface = it,
                    textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_300),
                    itemWidth = itemWidth.toFloat()
                )
            )
        }
        return titleLines
    }

    /**
     * Largest title line count for v2 type 34 cards, measured in medium size 300 in a narrower
     * title column.
     */
    private fun getTitleMinLinesForV2Type34(
        list: List<RecyclerItemData>,
        typeAsDimen: Float? = null
    ): Int {
        val titleList = mutableListOf<String>()
        list.forEach {
            titleList.add((it as? TitleProvider)?.titleData?.text.orEmpty())
        }
        val padding = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
        val horizontalPadding = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
        val numOfItemsPerScreenType34 =
            typeAsDimen
                ?: ViewUtils2.getFloatDimen(
                    context = ResourceUtils.getContext(),
                    dimenRes = R.dimen.items_per_screen_image_text_v2_type_34
                )
        // Title column width: (screen − 2 × page side) / items per screen / 1.9, minus twice the
        // macro spacing. For example, with 1080, 48, 2 items and 24: 492 / 1.9 − 48 ≈ 210.9.
        val widthForType34 =
            ((getScreenWidth().toFloat() - (2 * padding)) / numOfItemsPerScreenType34 / 1.9f - 2 * horizontalPadding)
        // Without the medium font the result stays Int.MIN_VALUE.
        val typeFaces = ResourcesCompat.getFont(
            ResourceUtils.getContext(),
            R.font.okra_medium
        )
        var titleLines = Integer.MIN_VALUE
        typeFaces?.let {
            val context = ResourceUtils.getContext()
            titleLines = maxOf(
                titleLines,
                ViewUtils2.getMaxLineCount(
                    context = context,
                    strings = titleList,
                    viewWidth = Int.MIN_VALUE.toFloat(),
                    padding = ResourceUtils.getDimension(R.dimen.sushi_spacing_femto),
                    typeface = it,
                    textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_300),
                    itemWidth = widthForType34
                )
            )
        }
        return titleLines
    }

    /**
     * Adds an optional title row, then one calculation snippet holding every CalculationItemData
     * of the response.
     */
    private fun handleCalculationSnippetType1(
        response: SnippetItemListResponse<*>,
        currentList: MutableList<RecyclerItemData>
    ) {
        // Items are copied only when itemList is an ArrayList at runtime. Otherwise the snippet is
        // still added, but with no items.
        val calculationSnippetDataType1List = mutableListOf<RecyclerItemData>()
        (response.itemList as? ArrayList<RecyclerItemData>)?.let {
            calculationSnippetDataType1List.addAll(it)
        }
        // A title row is added when there is title text or a title image URL.
        if (response.titleData?.text.isNullOrEmpty().not()
            || response.titleImage?.url.isNullOrEmpty().not()
        ) {
            addTitleRvData(response, currentList, bgColorData = response.bgColor)
        }
        // Items of other types are dropped by the filter.
        ZCalculationsSnippetDataType1(
            calculationSnippetDataType1List.filterIsInstance<CalculationItemData>(),
            bgColor = response.bgColor
        ).let {
            currentList.add(it)
        }
    }

    /**
     * Builds one horizontal carousel row from a list response. Null entries are removed first.
     */
    private fun handleCarouselSnippetItemList(
        list: List<RecyclerItemData?>?,
        response: SnippetItemListResponse<*>,
        liveData: MutableLiveData<Boolean>?,
        currentList: MutableList<RecyclerItemData>,
        ignore: ColorData?,
        ignore1: SnippetResponseData,
        gradientColorData: GradientColorData? = null
    ) {
        // getCarouselSnippetItemList always returns a row, so exactly one item is appended.
        getCarouselSnippetItemList(
            list.orEmpty().filterNotNull(),
            response,
            liveData,
            currentList,
            ignore,
            ignore1,
            gradientColorData
        )?.let { item ->
            currentList.add(item)
        }
    }

    /**
     * Adds an optional title row, then a single type 10 rail built from every
     * InfoRailType10Provider item.
     */
    private fun handleForInfoRailType10(
        response: SnippetItemListResponse<*>,
        currentList: MutableList<RecyclerItemData>,
        tabListSnippetBaseData: MutableLiveData<Boolean>?
    ) {
        // Any one of title, subtitle or right button is enough for a title row. The row's right
        // button can be hidden through the passed live data.
        if (response.titleData != null || response.subtitleData != null || response.rightButton != null) {
            addTitleRvData(
                response,
                currentList,
                bgColorData = response.bgColor,
                spanned = tabListSnippetBaseData
            )
        }

        // With a null item list only the title row, if any, is added.
        response.itemList?.let { rvItem ->
            val items: MutableList<InfoRailType10Provider> =
                rvItem.filterIsInstance<InfoRailType10Provider>().toMutableList()

            // Each provider's holder receives a type 3 rail built from its own title and items.
            items.forEach {
                val holder = it.holder
                holder?.setData(
                    InfoRailType3Data(
                        title = it.holder?.title,
                        infoRailItems = it.holder?.items
                    )
                )
            }

            // Items of other types are dropped by the filter.
            currentList.add(
                InfoRailType10Data(items, bgColorData = response.bgColor)
            )
        }
    }

    /**
     * Adds only the first item of the response, and only when it is a v2 type 63 card. Any later
     * items are not added.
     */
    private fun handleForV2ImageTextSnippetType63Data(
        response: SnippetItemListResponse<*>,
        currentList: MutableList<RecyclerItemData>
    ) {
        response.itemList?.let {
            // ListHelper.getAt returns null for an empty list, so nothing is added.
            ListHelper.getAt(it, 0)?.let {
                if (it is V2ImageTextSnippetType63Data) {
                    // Radii apply only when rounding is requested. The dp radius is converted to
                    // pixels, and extra spacing is used when none is given.
                    if (it.getShouldRoundCorner() == true) {
                        it.setCornerRadius((it.getCornerRadius()?.let { radius ->
                            ViewUtils2.dpToPx(radius)
                        } ?: ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)).toFloat())

                        // The radius is read back after setting it, so the gradient gets the
                        // converted pixel value.
                        val cornerRadius: Float? = it.getCornerRadius()?.toFloat()
                        cornerRadius?.let { radius ->
                            it.getGradientColorData()?.cornerRadius = radius
                        }
                    }
                    // The card is added whether or not rounding was applied.
                    currentList.add(it)
                }
            }
        }
    }


    /**
     * Lays out a grid response in two passes. The first marks every item with grid position flags,
     * radii, borders, gradient and animation id. The second appends the items within the count
     * limits, converting some types to their view-layer forms on the way.
     */
    private fun handleGridSnippetItemList(
        list: List<RecyclerItemData>,
        resultItems: MutableList<RecyclerItemData>,
        maxItems: Int?,
        maxRows: Int?,
        columnCount: Int?,
        snippetConfig: SnippetConfig?,
        titleData: TitleRvData?,
        gradientColorData: GradientColorData?,
        snippetResponse: SnippetResponseData,
    ) {
        // Animation ids and the border come from the snippet's layout data and config.
        val layoutData = snippetResponse.layoutData
        val border = snippetConfig?.border

        // First pass over the whole list, including items beyond the limits that will not be
        // appended.
        list.forEachIndexed { index, item ->
            if (item is GridItemHolder) {
                item.setGridItem(true)
                // First row holds indices below the column count, and last row holds indices from
                // size − columns. For example, 5 items in 2 columns give first row 0–1 and last
                // row 3–4. A null column count is treated as 1.
                item.setFirstRowItem(index < (columnCount ?: 1))
                item.setLastRowItem(list.size - (columnCount ?: 1) <= index)
                // A null column count gives a section count of 0 here, not the 1 used for the row
                // flags.
                item.setTotalGridItems(list.size)
                item.setSectionCount(columnCount ?: 0)
            }
            if (item is PositionAware) {
                // Nothing is appended in this pass, so every item receives the same position: the
                // index the first grid item will take.
                item.setPosition(resultItems.size)
            }
            if (item is DataProvider) {
                // DataProvider items all share the response's background gradient.
                item.gradientColorData = gradientColorData
            }

            if (item is OffsetRemovable) {
                item.shouldRemoveOffset = snippetConfig?.shouldRemoveOffset
            }

            if (item is RvInteractiveItem) {
                // Only the first item gets the top radius, and only when no title row sits above
                // the grid. Only the last item gets the bottom radius.
                item.topRadius = if (index == 0 && titleData == null) snippetConfig?.topRadius?.let { ViewUtils2.dpToPx(it).toFloat() } else null
                item.bottomRadius = if (index == list.size - 1) snippetConfig?.bottomradius?.let { ViewUtils2.dpToPx(it).toFloat() } else null
            }

            // Animation ids are set only when both shouldAnimate and the layout id are present.
            if (layoutData?.shouldAnimate != null && layoutData.id != null) {
                if (item is AnimatableItem) {
                    item.id = layoutData.id
                    item.shouldAnimate = layoutData.shouldAnimate
                }
            }

            // Border edges: left and right are always drawn. Top and bottom come from the config
            // when set, otherwise top only on the first item with no title above it and bottom
            // only on the last item.
            if (border != null && item is BorderConfig) {
                val curBorderConfig = border.config
                val firstCheck = curBorderConfig?.top ?: (index == 0 && titleData == null)
                val endCheck = curBorderConfig?.bottom ?: (index == list.size - 1)
                item.border = Border(
                    width = border.width,
                    colors = border.colors,
                    radius = border.radius,
                    config =
                    Border.Config(
                        true,
                        firstCheck,
                        true,
                        endCheck,
                    ),
                )
            }
        }

        // The title row gets the same border, with a bottom edge only when the grid is empty.
        titleData?.let {
            if (border != null) {
                it.border =
                    Border(
                        width = border.width,
                        colors = border.colors,
                        radius = border.radius,
                        config =
                        Border.Config(
                            true,
                            true,
                            true,
                            list.size == 0,
                        ),
                    )
            }
            // The title row always gets the configured top radius, and gets the bottom radius only
            // when no items follow it.
            titleData.topRadius = snippetConfig?.topRadius?.let { radius -> ViewUtils2.dpToPx(radius).toFloat() }
            titleData.bottomRadius = if (list.size == 0) {
                snippetConfig?.bottomradius?.let { radius -> ViewUtils2.dpToPx(radius).toFloat() }
            } else {
                null
            }
        }

        // Second pass: an item is kept while its index is below both maxItems and maxRows, a null
        // limit meaning no limit. For example, maxItems 4 and maxRows 2 keep only indices 0 and 1.
        list.forEachIndexed { index, rvItem ->
            if (index <= (maxItems ?: Int.MAX_VALUE) - 1 && index <= (maxRows ?: Int.MAX_VALUE) - 1) {
                if (rvItem is RvInteractiveItem) {
                    // When the layout has more than one section, every kept item gets both
                    // configured radii, replacing the first-and-last-only radii from the first
                    // pass.
                    if (snippetResponse.layoutData?.sectionCount ?: 1 > 1) {
                        rvItem.topRadius = snippetResponse.snippetConfig?.topRadius?.let { ViewUtils2.dpToPx(it).toFloat() }
                        rvItem.bottomRadius = snippetResponse.snippetConfig?.bottomradius?.let { ViewUtils2.dpToPx(it).toFloat() }
                    }
                }

                // A form field provider contributes its FormFieldData in its own place and skips
                // the rest of this pass. Providers with no FormFieldData continue through the type
                // checks below.
                if (rvItem is FormFieldProvider) {
                    rvItem.getFormField()?.let { formField ->
                        if (formField is FormFieldData) {
                            resultItems.add(formField)
                            return@forEachIndexed
                        }
                    }
                }

                // Types without a matching branch reach the final else and are added unchanged.
                if (rvItem is TagLayoutItemDataType2) {
                    resultItems.add(ZTagLayoutItemDataType2.fromNetworkData(rvItem))
                } else if (rvItem is V2ImageTextSnippetDataType6) {
                    val item = ZV2ImageTextSnippetDataType6.fromNetworkData(rvItem)
                    resultItems.add(item)
                } else if (rvItem is V2ImageTextSnippetDataType7) {
                    val item = ZV2ImageTextSnippetDataType7.fromNetworkData(rvItem)
                    resultItems.add(item)
                } else if (rvItem is ContentHolder &&
                    rvItem is ClickActionProvider &&
                    rvItem.clickAction?.actionType == "open_gallery" &&
                    (rvItem.clickAction?.payload as? OpenGalleryActionData)?.images.isNullOrEmpty()
                ) {
                    // An open_gallery action without images gets every ContentHolder image that
                    // has a URL. The index is kept from the payload, or set to this item's
                    // position. For example, in [A, B, C] all with images, item B gets images of
                    // A, B, C and index 1.
                    val curPayload = rvItem.clickAction?.payload as? OpenGalleryActionData
                    val newSelectedIndex = curPayload?.index ?: list.indexOf(rvItem)
                    var newImageList: List<ImageData>? = null
                    // An index of −1 leaves the image list null. If the payload is not
                    // OpenGalleryActionData, nothing is filled in.
                    if (newSelectedIndex != -1) {
                        newImageList =
                            list.filter { (it as? ContentHolder)?.imageData?.url.isNullOrEmpty().not() }
                                .mapNotNull { (it as? ContentHolder)?.imageData }
                    }
                    curPayload?.images = newImageList
                    curPayload?.index = newSelectedIndex
                    resultItems.add(rvItem)
                } else if (rvItem is ImageTextSnippetDataType12) {
                    val textData = rvItem.subtitle2Data
                    textData?.text?.let { tempText ->
                        // treat blank text as absent
                        val text = if (tempText.isBlank()) null else tempText
                        text?.let {
                            rvItem.markdownSubtitle2Text = MarkdownParser.parse(it)
                            rvItem.subtitle2Data?.text = ""
                        }
                    }
                    // Type 12 items are kept whether or not a markdown subtitle was built.
                    resultItems.add(rvItem)
                } else if (rvItem is ImageTextSnippetDataType31) {
                    // On the last kept item, when it has no title, shows how many items were cut
                    // off. For example, 7 items with maxItems 4 label the item at index 3 "+3".
                    if (maxItems != null && maxItems == index + 1 && rvItem.titleData == null) {
                        // If maxItems is not null and index is equal to maxItems - 1 and titleData is null
                        val remainingItems = "+" + (list.size - maxItems)
                        // The counter label uses semibold weight 800 in white, centred.
                        val fontData = FontData(type = "semibold", fontWeight = "800")
                        val colorData = ColorData(type = "white")
                        rvItem.titleData = TextData(
                            text = remainingItems,
                            color = colorData,
                            font = fontData,
                            alignment =
                            "center",
                        )
                    }

                    // A type 31 open_gallery action without a payload gets one listing every type
                    // 31 image with a URL, indexed by the item's position in the full list.
                    if (rvItem.actionitemData?.actionType == "open_gallery" && rvItem.actionitemData?.payload == null) {
                        val curIndex = list.indexOf(rvItem)
                        var newImageList: List<ImageData>? = null
                        if (curIndex != -1) {
                            newImageList =
                                list.mapNotNull { (it as? ImageTextSnippetDataType31)?.imageData }
                                    .filter { it.url.isNullOrEmpty().not() }
                        }
                        // The image list is wrapped as unmodifiable before it goes into the
                        // payload.
                        val openGalleryActionData = OpenGalleryActionData(
                            images = Collections.unmodifiableList(newImageList),
                            index = curIndex,
                        )
                        rvItem.actionitemData = ActionItemData(
                            actionType = "open_gallery",
                            payload = openGalleryActionData,
                        )
                    }

                    // Type 31 items are added whether or not their title or action changed.
                    resultItems.add(rvItem)
                } else if (rvItem is SavingSnippetDataType1) {
                    // Saving snippets get page side spacing on the left only. The other sides
                    // default to zero.
                    val offsetSpacingConfig: Int = R.dimen.sushi_spacing_page_side
                    resultItems.add(
                        ZSavingSnippetDataType1.fromNetworkData(
                            rvItem,
                            getSpacingConfiguration(
                                offsetSpacingConfig,
                            ),
                        ),
                    )
                } else if (rvItem is V2ImageTextSnippetDataType24) {
                    resultItems.add(V2ImageTextSnippetType24Data(rvItem))
                } else if (rvItem is V2ImageTextSnippetDataType22) {
                    resultItems.add(ImageTextSnippetDataType222.fromNetworkData(rvItem))
                } else if (rvItem is V2ImageTextSnippetDataType16) {
                    resultItems.add(ImageTextSnippetDataType162.fromNetworkData(rvItem))
                } else if (rvItem is V2ImageTextSnippetDataType27) {
                    resultItems.add(ZV2ImageTextSnippetDataType27.create(rvItem))
                } else if (rvItem is V3ImageTextSnippetDataType13) {
                    // Every type 13 card sets the section identifier on the shared TimerHelper
                    // before starting its own timer, so the identifier ends on the last such card.
                    val timerHelper = TimerHelper.HELPER
                    // The identifier falls back to the snippet type string when the card has no
                    // identification id.
                    val sectionId = rvItem.identificationData?.id ?: "v3_image_text_snippet_type_13"
                    timerHelper.setSectionIdentifier(sectionId)

                    // A timer starts only for a positive duration. Otherwise the converted card
                    // gets null timer data.
                    val timerData = rvItem.topContainer?.timer?.timerDuration?.takeIf { it > 0 }?.let {
                        val timerDuration = it.toLong()
                        val timerInMillis = TimerData(
                            timerDuration = timerDuration,
                        )
                        val timerRequest =
                            TimerHelper.TimerRequest(timerInMillis, timerHelper.getCurrentTime(), sectionId)
                        timerHelper.startTimer(timerRequest)
                    }

                    resultItems.add(ZV3ImageTextSnippetDataType13.fromNetworkData(rvItem, timerData))
                } else if (rvItem is V2ImageTextSnippetDataType41) {
                    // Type 41 and type 78 cards start loading their image before rendering.
                    preloadImage(rvItem)
                    resultItems.add(rvItem)
                } else if (rvItem is V2ImageTextSnippetDataType30) {
                    val responseData = V2ImageTextSnippetDataType30Item.fromNetworkData(rvItem)
                    // A type 30 card with its own background or border gets page side margins on
                    // every side.
                    if (responseData.bgColor != null || responseData.borderColor != null) {
                        val offsetSpacingConfig: Int = R.dimen.sushi_spacing_page_side
                        responseData.layoutConfigData = LayoutConfigData(
                            marginStart = offsetSpacingConfig,
                            marginEnd = offsetSpacingConfig,
                            marginTop = offsetSpacingConfig,
                            marginBottom = offsetSpacingConfig,
                        )
                    }
                    resultItems.add(responseData)
                } else if (rvItem is V2ImageTextSnippetDataType59) {
                    // A gradient turns shouldShowMargin on unless it is explicitly false.
                    if (rvItem.gradientColorData != null) {
                        if (rvItem.shouldShowMargin != false) {
                            rvItem.shouldShowMargin = true
                        }
                    }
                    // Bottom margin is femto when shouldRemoveEndPadding is true, otherwise base.
                    rvItem.layoutConfigData = if (rvItem.shouldRemoveEndPadding == true) {
                        LayoutConfigData(marginBottom = R.dimen.sushi_spacing_femto)
                    } else {
                        LayoutConfigData(marginBottom = R.dimen.sushi_spacing_base)
                    }
                    resultItems.add(rvItem)
                } else if (rvItem is RadioButton3Data) {
                    resultItems.add(rvItem)
                } else if (rvItem is MultilineTextSnippetType4Data) {
                    resultItems.add(rvItem)
                } else if (rvItem is V2ImageTextSnippetDataType38) {
                    resultItems.add(rvItem)
                } else if (rvItem is V2ImageTextSnippetType70Data) {
                    val item = V2ImageTextSnippetType70Data2.fromNetworkData(rvItem)
                    resultItems.add(item)
                } else if (rvItem is V2ImageTextSnippetDataType78) {
                    preloadImage(rvItem)
                    resultItems.add(rvItem)
                } else if (rvItem is V2ImageTextSnippetDataType34) {
                    // Runs for each type 34 item over the whole list, with the column count
                    // (default 2) used as the items-per-screen value.
                    calculateMaxLengthDataForType34(list as MutableList<V2ImageTextSnippetDataType34>, columnCount?.toFloat() ?: 2f)
                    resultItems.add(rvItem)
                } else if (rvItem is V2ImageTextSnippetDataType19) {
                    // Every type 19 card learns whether any card in the list carries a tag.
                    rvItem.shouldTagInvisible = isTagPresent((list as? MutableList<RecyclerItemData>) ?: arrayListOf())
                    resultItems.add(rvItem)
                } else if (rvItem is ImageTextSnippetDataType43) {
                    resultItems.add(rvItem)
                } else {
                    // Type 14 cards learn whether their horizontal subtitles wrap. An image URL
                    // reserves size_64 of width for the measurement.
                    if (rvItem is ImageTextSnippetDataType14) {
                        val textDataList = rvItem.getHorizontalSubtitles()
                        val ratingItemList = rvItem.ratingSnippets
                        val imageData = rvItem.getImageData()
                        val imageWidth = if (imageData?.url != null) {
                            ResourceUtils.getDimension(R.dimen.size_64)
                        } else {
                            ResourceUtils.getDimension(R.dimen.dimen_0)
                        }
                        val subtitlesMaxLines = getHorizontalSubtitlesMinLines(
                            textDataList,
                            ratingItemList,
                            imageWidth,
                        )

                        // The pair's first value is the line count of the first two subtitles, and
                        // the second is that of all subtitles joined.
                        rvItem.isFirstHorizontalSubtitleMultiline = subtitlesMaxLines.first > 1
                        rvItem.isHorizontalSubtitlesInMultiLine = subtitlesMaxLines.second > 1
                    }

                    resultItems.add(rvItem)
                }
            }
        }
    }

    // Turns snippet responses into recycler items.

    private fun handleHeaderData(
        headerData: RecyclerItemData?,
        data: ColorData?,
        list: MutableList<RecyclerItemData>
    ) {
        // A null header adds nothing. Any other header gets the current list size as its position
        // before it is added.
        if (headerData == null) return
        (headerData as? PositionAware)?.setPosition(list.size)
        // The v2 type 4 header is copied with a background and padding. Other header types are
        // added unchanged.
        if (headerData is SnippetHeaderType4DataV2) {
            // The header's own background wins over the one passed in.
            val bgColor = headerData.bgColor ?: data
            // A header with a background gets a little more room on top
            val topSpacing =
                if ((headerData.bgColor ?: data) != null) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_femto
            // Start, end and bottom padding are femto. Only the top padding depends on whether
            // there is a background.
            val sushiSpacingFemto = R.dimen.sushi_spacing_femto
            list.add(
                headerData.copy(
                    bgColor = bgColor,
                    layoutConfigData = LayoutConfigData(
                        paddingStart = sushiSpacingFemto,
                        paddingTop = topSpacing,
                        paddingEnd = sushiSpacingFemto,
                        paddingBottom = sushiSpacingFemto
                    )
                )
            )
        } else {
            list.add(headerData)
        }
    }

    /**
     * Shares subtitle4 visibility, rating visibility and the longest bottom-container title across
     * every type 36 card, then adds a title row and one nested list holding the cards.
     */
    private fun handleImageTextCarouselType36(
        response: SnippetItemListResponse<*>,
        list: MutableList<RecyclerItemData>,
        data: MutableLiveData<Boolean>?
    ) {
        val itemListData: MutableList<ImageTextSnippetDataType36> = ArrayList()
        // Both visibility values are worked out once from the whole list and copied to every card.
        val subTitle4Visibility = ZImageTextSnippetType36.getSubTitle4Visibility(response.itemList)
        val shouldShowRatingView = ZImageTextSnippetType36.shouldShowRatingView(response.itemList)
        // Title text of the item with the longest title
        val imageTextSubTitleLongestText =
            response.itemList?.maxByOrNull { (it as? ImageTextSnippetDataType36)?.bottomContainer?.titleData?.text?.length ?: 0 }
                ?.let {
                    (it as? ImageTextSnippetDataType36)?.bottomContainer?.titleData?.text
                } ?: ""
        // Items of other types are skipped and do not appear in the nested list.
        response.itemList?.forEach {
            (it as? ImageTextSnippetDataType36)?.let { imageTextSnippetData ->
                imageTextSnippetData.subTitle4Visibility = subTitle4Visibility
                imageTextSnippetData.shouldShowRatingView = shouldShowRatingView
                imageTextSnippetData.longestTitleText = imageTextSubTitleLongestText
                itemListData.add(imageTextSnippetData)
            }

        }
        // The title row is added even when the response has no title text.
        addTitleRvData(response,list,spanned = data)
        list.add(
            NestedListData(
                itemListData
            )
        )
    }

        /**
         * Wraps every type 1 card in a multi-scroll item keyed by its snippet type and adds one
         * multi-scroll row. Other item types are dropped.
         */
        private fun handleMultiScrollCarouselSnippetItemList(response: SnippetItemListResponse<*>, data: SnippetResponseData, list: MutableList<RecyclerItemData>) {
        var items : MutableList<ZMultiScrollViewRvDataItem> = ArrayList()
        response.itemList?.forEach {
            (it as? ImageTextSnippetDataType1)?.let { imageTextSnippetDataType1 ->
                items.add(ZMultiScrollViewRvDataItem("image_text_snippet_type_1", imageTextSnippetDataType1))
            }

        }
            // Auto scroll comes from the layout data, and the section count defaults to 1.
            list.add(
                ZMultiScrollViewRvData(
                    data = items,
                    shouldAutoScroll = data.layoutData?.shouldAutoScroll,
                    sectionCount = (data.layoutData?.sectionCount ?: 1)
                )
            )
    }

    /**
     * Adds an optional title row with a page side top margin, then the response's items unchanged.
     */
    private fun handleMultilineTextSnippetType3(
        response: SnippetItemListResponse<*>,
        list: MutableList<RecyclerItemData>
    ) {
        // The title row depends only on titleData being non-null, not on its text.
        response.titleData?.let {
            addTitleRvData(
                response,
                list,
                bgColorData = response.bgColor,
                layoutConfig = LayoutConfigData().apply {
                    marginTop = R.dimen.sushi_spacing_page_side
                }
            )
        }
        response.itemList?.takeIf { it.isNotEmpty() }?.let { list.addAll(it) }
    }

    /**
     * Adds an optional title row, then one radio button snippet per RadioButtonData. The response
     * id is passed to each, and items of other types are dropped.
     */
    private fun handleRadioButtonType1(
        response: SnippetItemListResponse<*>,
        list: MutableList<RecyclerItemData>
    ) {
        response.titleData?.let {
            addTitleRvData(
                response,
                list,
                bgColorData = response.bgColor,
                layoutConfig = LayoutConfigData(
                    paddingBottom = R.dimen.sushi_spacing_page_side,
                    paddingTop = R.dimen.sushi_spacing_extra
                )
            )
        }

        // An empty or null list gives no radio rows.
        val items = response.itemList?.takeIf { it.isNotEmpty() }?.mapNotNull {
            (it as? RadioButtonData)?.let { data ->
                RadioButtonSnippetData.from(data, response.id).apply {
                    this.applyLayoutConfigData(
                        layoutData = LayoutConfigData(
                            marginBottom = R.dimen.sushi_spacing_mini,
                            marginStart = R.dimen.sushi_spacing_macro,
                            marginEnd = R.dimen.sushi_spacing_page_side
                        )
                    )
                }
            }
        }
            ?: emptyList<RadioButtonSnippetData>()
        list.addAll(items)
    }

    /**
     * For a type 5 rail whose bottom item holds a list response, works out shared subtitle extra
     * lines and container heights for that nested list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleRailItemTextMaxLineForRailType5(data: InfoRailType5Data?) {
        (data?.bottomItem?.snippetData as? SnippetItemListResponse<*>)?.let {
            // The title and subtitle text sizes and the content width are passed by position.
            // calculateSubTitleLine receives them as its items-per-screen divisor, image width and
            // gap. calculateMaxLengthData receives the content width as its items-per-screen
            // value.
            val maxTitleLine = ResourceUtils.getDimension(DimenRes.titleTextSize)
            val maxSubTitle = ResourceUtils.getDimension(DimenRes.subtitleTextSize)
            val contentWidth = ViewUtils2.getContentWidth(ResourceUtils.getContext(), DimenRes.contentSideSpacing)
            // The item list is passed on as it is, also when it is null
            calculateSubTitleLine(
                it.itemList as List<Nothing>?,
                contentWidth,
                maxTitleLine,
                maxSubTitle
            )
            calculateMaxLengthData(
                it.itemList as List<Nothing>?,
                contentWidth,
                maxTitleLine,
                maxSubTitle
            )
        }
    }

    /**
     * Adds a separator row: a text separator when the config has a title, otherwise the configured
     * separator object itself, after setting its colour and background.
     */
    private fun handleSeparator(
        list: MutableList<RecyclerItemData>,
        separator: SnippetConfigSeparator?
    ) {
        // No config, or no separator type, adds nothing.
        if (separator == null) return
        val newSeparator = separator.separatorType ?: return

        // A non-empty title makes a separator with text that carries the whole config.
        if (!separator.title?.text.isNullOrEmpty()) {
            list.add(SeparatorWithTextData(separator))
        } else {
            // The separator object held by the config is changed and added directly, so processing
            // the same config twice adds the same instance twice.
            newSeparator.apply {
                this.setColor(separator.colorData)
                this.bgColor = separator.bgColor
            }
            list.add(newSeparator)
        }
    }

    /*region Curators */
    private fun handleSnippetItemListResponse(
        snippetType: String?,
        response: SnippetItemListResponse<*>,
        data: SnippetResponseData,
        list: MutableList<RecyclerItemData>,
        index: Int,
        populateAnimationModels: Boolean = true,
        whiteSpaceIfWhiteBg: Boolean = false
    ): Boolean {
        // Border configured for the snippet, applied below to the title and to the items.
        val border = data.snippetConfig?.border
        // Item spacing from the config is copied to every item that accepts it.
        response.itemList?.forEach {
            if (it is ItemSpacingHolder) {
                it.itemSpacing = data.snippetConfig?.itemSpacing
            }
        }
        var shouldUseOffset = true //'one' is added due to the added title
        if (response.titleData != null) {
            // With a title row, the response carries the top radius, highlight and a border
            // without a bottom edge.
            response.topRadius = data.snippetConfig?.topRadius?.let { dpToPx(it).toFloat() }
            response.highlightData = data.snippetConfig?.highlightData
            if (border != null) {
                response.border = Border(
                    width = border.width,
                    colors = border.colors,
                    radius = border.radius,
                    config = Border.Config(left = border.config?.left, top = border.config?.top, right = border.config?.right, bottom = false)
                )
            }
        } else {
            shouldUseOffset = false
            // Without a title, the first item takes the top radius, highlight and open-bottom
            // border instead.
            val firstItem = response.itemList?.getItemAt(0) as? BaseSnippetData
            firstItem?.run {
                topRadius = data.snippetConfig?.topRadius?.let { dpToPx(it).toFloat() }
                highlightData = data.snippetConfig?.highlightData
                if (border != null) {
                    this.border = Border(
                        width = border.width,
                        colors = border.colors,
                        radius = border.radius,
                        config = Border.Config(
                            left = border.config?.left,
                            top = border.config?.top,
                            right = border.config?.right,
                            bottom = false
                        )
                    )
                }
            }
        }

        // Middle items get left and right edges only. The last item is skipped, and so is the
        // first when there is no title. For example, four items without a title change indices 1
        // and 2.
        response.itemList?.forEachIndexed { rIndex, it ->
            if (rIndex == (response.itemList?.size?.minus(1) ?: -1) || (!shouldUseOffset && rIndex == 0)) return@forEachIndexed
            if (it is BorderConfig && border != null) {
                it.border = Border(
                    width = border.width,
                    colors = border.colors,
                    radius = border.radius,
                    config = Border.Config(left = border.config?.left, top = false, right = border.config?.right, bottom = false)
                )
            }
        }
        (response.itemList?.getItemAt((response.itemList?.size ?: 0) - 1) as? BaseSnippetData)?.apply {
            // The last item gets the bottom radius. Its border keeps any edge already set on it
            // (such as the first-item edges when the list has one item), takes the configured edge
            // otherwise, and always takes the configured bottom.
            bottomRadius = data.snippetConfig?.bottomradius?.let { dpToPx(it).toFloat() }
            // Inside apply the local border shadows the item's own property, so this block runs
            // only when the snippet config has a border.
            border?.also {
                this.border = Border(
                    width = it.width,
                    colors = it.colors,
                    radius = it.radius,
                    config = Border.Config(
                        left = this.border?.config?.left ?: it.config?.left,
                        top = this.border?.config?.top ?: it.config?.top,
                        right = this.border?.config?.right ?: it.config?.right,
                        bottom = it.config?.bottom
                    )
                )
            }
        }
        //Nested setting of id for snippets.
        response.id?.also { snippetId ->
            response.itemList?.filterIsInstance<IdentifiableField>()?.forEach { it.id = snippetId }
        }

        // Visible card counts are pushed onto the items before any handler builds rows from them.
        changeDefaultVisibleCardCount(data)
        // One live data is made only when there is a list action. The title row and the list
        // action both get it, so the title's right button can be hidden.
        val liveData =
            if (response.listAction != null) MutableLiveData<Boolean>() else null

        // The callers pass shouldAddDivider here, so the placeholder row for the response id
        // appears only when that flag is true.
        if (response.id != null && populateAnimationModels) {
            list.add(
                DummyViewData(
                    type = "response_dummy_id_placeholder_type",
                    snippetId = response.id,
                )
            )
        }

        // When led by a v2 type 40 card, every such card becomes visible only if some card has a
        // bottom-container title or a top-container bottom separator.
        if(response.itemList.getItemAt(0) is V2ImageTextSnippetDataType40) {
            response.itemList?.firstNotNullOfOrNull {
                (it as? V2ImageTextSnippetDataType40)?.bottomContainer?.titleData
                    ?: (it as? V2ImageTextSnippetDataType40)?.topContainer?.bottomSeparator
            }.run {
                val isVisible = this != null
                response.itemList?.forEach {
                    (it as? V2ImageTextSnippetDataType40)?.visible = isVisible
                }
            }
        }

        // Named snippet types go to dedicated handlers and the method returns false afterwards.
        // Any other type uses the layout-type path in the else branch.
        when (snippetType) {
            "image_text_snippet_type_16" -> handleForCarouselGallerySnippet(
                response,
                data,
                list,
                liveData
            )
            "image_text_snippet_type_19" -> handleForCarouselGallerySnippet(
                response,
                data,
                list,
                liveData
            )
            "image_text_snippet_type_36" -> handleImageTextCarouselType36(
                response,
                list,
                liveData
            )
            "info_rail_type_3" -> handleForInfoRailType3(
                response,
                data,
                list
            )

            "info_rail_type_8" -> handleForCarouselGallerySnippet(
                response,
                data,
                list,
                liveData
            )

            "v2_image_text_snippet_type_63" -> handleForV2ImageTextSnippetType63Data(
                response,
                list
            )
            "v2_image_text_snippet_type_67" -> handleV2ImageTextSnippetType67Data(
                response,
                data,
                list
            )
            "v2_image_text_snippet_type_55" -> {
                (response.itemList?.getItemAt(0) as? V2ImageTextSnippetDataType55)?.let {
                    // Only the first item is converted, and only when it is a v2 type 55 card.
                    list.add(V2ImageTextSnippetDataType55Converter.fromData(it))
                }
            }
            "info_rail_type_10" -> handleForInfoRailType10(response, list, liveData)

            "media_snippet_type_1" -> handleForCarouselGallerySnippet(
                response,
                data,
                list,
                liveData
            )

            "multi_line_text_snippet_type_1" -> handleMultiLineTextSnippetType1(
                response,
                list
            )

            "multi_line_text_snippet_type_3" -> handleMultilineTextSnippetType3(
                response,
                list
            )

            "ticker_snippet_type_1" -> handleTickerSnippetType1(response, list)

            "tag_layout_type_1" -> handleTagLayout1(
                response,
                list,
                liveData
            )

            "v2_image_text_snippet_type_26" -> response.itemList?.apply {
                // v2 type 26 items are added unchanged, without a title or any other row.
                list.addAll(this as Collection<RecyclerItemData>)
            }

            "calculation_snippet_type_1" -> handleCalculationSnippetType1(
                response,
                list
            )

            "radio_button_snippet_type_1" -> handleRadioButtonType1(
                response,
                list
            )
            else -> {
                //Transform items from various providers
                transformSnippetDataUsingProviders(data, response)
                // Types starting with the type 12 or type 13 prefix, in a carousel layout with a
                // paging config, are built as a gallery carousel instead of a plain list.
                val shouldHandleAsStackedPagerCarousel =
                    when {
                        snippetType?.startsWith("image_text_snippet_type_12") == true
                        || snippetType?.startsWith("image_text_snippet_type_13") == true -> {
                            // Both the carousel layout type and a non-null paging config are
                            // required. Anything else yields false.
                            data.layoutData?.layoutType?.startsWith("carousel")?.takeIf { it }?.let {
                                data.layoutData?.pagingConfig?.let {
                                    handleForCarouselGallerySnippet(
                                        response,
                                        data,
                                        list,
                                        liveData
                                    )
                                    true
                                }
                            } ?: false
                        }
                        else -> {
                            false
                        }
                    }

                // The gallery row is already added, so no title, footer or buttons are added here.
                if (shouldHandleAsStackedPagerCarousel) {
                    //The handling is already done above
                    return false
                }
                else {
                    // With the flag set, a white background (type compared case-insensitively) is
                    // dropped. The dropped colour also decides the return value.
                    val bgColor = if (whiteSpaceIfWhiteBg && "white".equals(response.bgColor?.type, true)) {
                        null
                    } else {
                        response.bgColor
                    }
                    val itemList = response.itemList
                    // With no item list, no rows are added and the method still returns whether a
                    // background colour is in use.
                    if (itemList != null) {
                        // A title row needs title text or a title image URL, and gets zero letter
                        // spacing and the list action's live data.
                        if (!TextUtils.isEmpty(response.titleData?.text) || !TextUtils.isEmpty(
                                response.titleImage?.url
                            )
                        ) {
                            response.letterSpacingDisabled == true
                            addTitleRvData(
                                response = response,
                                curatedList = list,
                                bgColorData = bgColor,
                                customLetterSpacing = 0.0f,
                                spanned = liveData,
                                config = data.snippetConfig,
                                snippetSpacingConfig = data,
                                gradientColorData = response.bgGradient
                            )

                            // The response separator is added only when it has a background
                            // colour.
                            response.separator?.bgColor?.let {
                                handleSeparator(list, response.separator)
                            }
                        }
                        // A header is added after the title row and before the items.
                        if (response.header?.data != null) {
                            handleHeaderData(
                                response.header?.data as? RecyclerItemData,
                                response.bgColor,
                                list
                            )
                        }
                        // Layout types other than these four add no item rows, although title,
                        // footer and buttons still follow.
                        when (data.layoutData?.layoutType) {
                            "staggered" -> handleStaggeredSnippetItemList(
                                itemList,
                                list,
                                response.bgColor,
                                data.layoutData
                            )
                            "grid" -> handleGridSnippetItemList(
                                list = itemList,
                                resultItems = list,
                                maxItems = response.maxCount,
                                maxRows = data.layoutData?.collapsedCount,
                                columnCount = data.layoutData?.sectionCount,
                                snippetConfig = data.snippetConfig,
                                titleData = list.lastOrNull() as? TitleRvData,
                                gradientColorData = response.bgGradient,
                                snippetResponse = data
                            )
                            "carousel" -> handleCarouselSnippetItemList(
                                itemList,
                                response,
                                liveData,
                                list,
                                bgColor,
                                data,
                                gradientColorData = response.bgGradient
                            )
                            "multi_scroll_carousel" -> handleMultiScrollCarouselSnippetItemList(
                                response,
                                data,
                                list
                            )
                        }
                        // The bottom button is added only when its text is not empty.
                        response.bottomButton?.let {
                            if (!TextUtils.isEmpty(it.text)) {
                                addBottomButton(snippetType, response, bgColor, list)
                            }
                        }
                        //Setting the bottom tag data
                        val bottomTagData = response.bottomTag
                        //Checking for a valid bottom tag data
                        if (bottomTagData != null) {
                            // The bottom tag becomes a type 5 tag layout with mini vertical and
                            // base horizontal padding on the response background.
                            val miniPadding = R.dimen.sushi_spacing_mini
                            val basePadding = R.dimen.sushi_spacing_base
                            //Initializing the layout data for the bottom data
                            val bottomTagLayout = LayoutConfigData(
                                paddingTop = miniPadding,
                                paddingBottom = miniPadding,
                                paddingStart = basePadding,
                                paddingEnd = basePadding
                            )
                            //Creating a tag layout type 5
                            val bottomTagLayoutData = TagLayoutType5Data(data = bottomTagData, layoutConfigData = bottomTagLayout, bgColorData = response.bgColor)
                            //Adding to the item list
                            list.add(bottomTagLayoutData)
                        }
                        // A type 2 footer gets its layout rebuilt when the first item is a v2 type
                        // 16 card or a radio button type 3 card. Other footers are added as they
                        // are.
                        var footer: RecyclerItemData? = response.footer?.data as? RecyclerItemData
                        if (footer != null) {
                            //If the footer is of type 2
                            if ((response.footer?.data as? FooterSnippetType2Data) != null) {
                                //If the provided card is v2 type 16
                                if (response.itemList.getItemAt(0) is V2ImageTextSnippetDataType16) {
                                    //Casting to FooterSnippetType2Data
                                    val footerData = response.footer?.data as FooterSnippetType2Data
                                    //Setting all the padding to femto
                                    val padding = R.dimen.sushi_spacing_femto
                                    // For v2 type 16 lists the footer text has all spacing set to
                                    // femto, and the container adds extra bottom and base start
                                    // padding.
                                    val textLayoutConfigData = LayoutConfigData(
                                        marginTop = padding,
                                        marginBottom =  padding,
                                        marginStart = padding,
                                        marginEnd = padding,
                                        paddingTop = padding,
                                        paddingBottom = padding,
                                        paddingStart = padding,
                                        paddingEnd = padding,
                                    )
                                    //Creating a copy with the new layout config data
                                    footer = footerData.copy(
                                        layoutConfigData = LayoutConfigData(
                                            marginTop = padding,
                                            marginBottom =  padding,
                                            marginStart = padding,
                                            marginEnd = padding,
                                            paddingTop = padding,
                                            paddingBottom = R.dimen.sushi_spacing_extra,
                                            paddingStart = R.dimen.sushi_spacing_base,
                                            paddingEnd = padding,
                                        ), textLayoutConfigData = textLayoutConfigData)
                                }
                                //If the provided card is a radio button type 3
                                else if (response.itemList.getItemAt(0) is RadioButton3Data) {
                                    //Casting to FooterSnippetType2Data
                                    val footerData = response.footer?.data as FooterSnippetType2Data
                                    //Setting all the padding to femto
                                    val padding = R.dimen.sushi_spacing_femto
                                    //top padding should be base for the text
                                    val topPadding = R.dimen.sushi_spacing_base
                                    // For radio button lists the footer text gets base top, bottom
                                    // and start padding, and nano drawable padding.
                                    val textLayoutConfigData = LayoutConfigData(
                                        marginTop = padding,
                                        marginBottom =  padding,
                                        marginStart = padding,
                                        marginEnd = padding,
                                        paddingTop = topPadding,
                                        paddingBottom = topPadding,
                                        paddingStart = topPadding,
                                        paddingEnd = padding,
                                    )
                                    //Creating a copy with the new layout config data
                                    footer = footerData.copy(
                                        layoutConfigData = LayoutConfigData(
                                            marginTop = padding,
                                            marginBottom =  padding,
                                            marginStart = padding,
                                            marginEnd = padding,
                                            paddingTop = padding,
                                            paddingBottom = padding,
                                            paddingStart = padding,
                                            paddingEnd = padding,
                                        ), textLayoutConfigData = textLayoutConfigData,
                                        drawablePadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                                    )
                                }
                            }
                            (footer as? BaseTrackingData)?.also { footerBaseTrackingData ->
                                (response.footer?.data as? BaseTrackingData)?.also { baseTrackingData ->
                                    footerBaseTrackingData.extractAndSaveBaseTrackingData(baseTrackingData)
                                }
                            }

                            //if the footer data is an implementation of the interactive item interface,
                            //it takes over the bottom radius of the last item in the list
                            (footer as? RvInteractiveItem)?.also { footerItem ->
                                (list.lastOrNull() as? RvInteractiveItem)?.also { lastItem ->
                                    footerItem.bottomRadius = lastItem.bottomRadius
                                    // The footer takes over the bottom radius from the last row,
                                    // so only the footer shows rounded bottom corners.
                                    lastItem.bottomRadius = null
                                }
                            }
                            list.add(footer)
                        }
                        // A collapsed count adds a see more/see less button. Its tracking id is
                        // the response id, or the snippet's index as text.
                        if (data.layoutData?.collapsedCount != null && list != null) {
                            val actionData = ActionItemData()
                            actionData.trackingId = response.id ?: index.toString()
                            val zCollapseData = ZCollapsibleButtonData(
                                bgColor = response.bottomButton?.bgColor,
                                borderColor = response.bottomButton?.borderColor,
                                actionData = actionData
                            )
                            // Change Colors
                            response.bottomButton?.color?.also {
                                // Texts are set only when the bottom button has a colour. Without
                                // one, the collapse button keeps its default texts.
                                zCollapseData.seeLessData?.color = it
                                zCollapseData.seeLessData?.text = AtomicLibInit.getString(R.string.see_less)
                                zCollapseData.seeMoreData?.color = it
                                zCollapseData.seeMoreData?.text = AtomicLibInit.getString(R.string.see_more)
                            }
                            list.add(zCollapseData)
                        }
                    }
                    // True tells the caller a background colour was kept for this snippet.
                    return bgColor != null
                }
            }

        }
        // Reached after every named snippet-type handler.
        return false
    }

    /*endregion*/

    private fun handleStaggeredSnippetItemList(
        items: List<RecyclerItemData?>,
        rvList: MutableList<RecyclerItemData>,
        bgColor: ColorData?,
        staggeredRvConfig: LayoutData?,
    ) {
        // Only lists led by an image-text type 3 card are turned into staggered rows. Other lists
        // add nothing.
        val firstItem = ListUtils2.getItemAt(items, 0)
        if (firstItem is ImageTextSnippetDataType3) {
            // Items are grouped into rows of sectionCount. A partial last group is dropped, and a
            // null section count never closes a group. For example, 7 items with sectionCount 3
            // give two rows.
            val data = mutableListOf<List<RecyclerItemData?>>()
            var group = mutableListOf<RecyclerItemData?>()
            run {
                items.forEach {
                    group.add(it)
                    if (group.size == staggeredRvConfig?.sectionCount) {
                        data.add(group)
                        group = mutableListOf()
                    }
                }
            }

            // All groups go into one staggered row with span count 1 and the configured scroll
            // speed settings.
            rvList.add(
                StaggeredRvSnippetData(
                    items = data,
                    bgColor = bgColor,
                    spanCount = 1,
                    horizontalScrollSpeedRatio = staggeredRvConfig?.horizontalScrollSpeedRatio,
                    maxHorizontalScrollSpeed = staggeredRvConfig?.maxScrollOffset?.toFloat(),
                    initialScrollPosition = 1073741823,
                ),
            )
        }
    }

    /**
     * Adds an optional title row, then one type 1 tag layout holding every TagLayoutItemDataType1
     * item.
     */
    private fun handleTagLayout1(
        response: SnippetItemListResponse<*>,
        rvList: MutableList<RecyclerItemData>,
        isLoadingLiveData: MutableLiveData<Boolean>?,
    ) {
        // Items are copied only when itemList is an ArrayList at runtime.
        val rvItems: MutableList<Any> = mutableListOf()
        (response.itemList as? ArrayList<*>)?.let {
            rvItems.addAll(it)
        }

        val titleData = response.titleData
        // Any one of title, subtitle or right button is enough for a title row.
        if (titleData != null || response.subtitleData != null || response.rightButton != null) {
            addTitleRvData(
                response,
                rvList,
                response.bgColor,
                spanned = isLoadingLiveData,
            )
        }
        val tagList = TagLayoutDataType1(
            data = rvItems.filterIsInstance<TagLayoutItemDataType1>(),
            bgColor = response.bgColor,
        )
        rvList.add(tagList)
    }

    /**
     * Builds one ticker row from the items that are ResBottomContainer. A null item list gives
     * null items.
     */
    private fun handleTickerSnippetType1(
        response: SnippetItemListResponse<*>,
        rvList: MutableList<RecyclerItemData>,
    ) {
        TickerSnippetType1Data(items = response.itemList?.filterIsInstance<ResBottomContainer>()).apply {
            rvList.add(this)
        }
    }

    /**
     * Turns v2 type 67 cards into either one carousel row or plain rows. Each card's nested list
     * response supplies its sub cards, and its title and subtitle become white single-line texts.
     */
    private fun handleV2ImageTextSnippetType67Data(
        response: SnippetItemListResponse<*>,
        snippetData: SnippetResponseData,
        rvList: MutableList<RecyclerItemData>,
    ) {
        val layoutData = snippetData.layoutData
        val carouselConfig = layoutData?.pagingConfig
        val items = response.itemList
        val rvLayoutType = snippetData.layoutData?.layoutType
        // Fixed false here, so the carousel auto-scrolls only when shouldAutoScroll is true and
        // there are at least two items.
        val hasVideo = false
        // A null item list adds nothing, not even the title.
        items ?: return
        // A title row is added for title text, or for a title image when there is no text.
        if (TextUtils.isEmpty(response.titleData?.text)) {
            if (!TextUtils.isEmpty(response.titleImage?.url)) {
                addTitleRvData(response, rvList)
            }
        } else {
            addTitleRvData(response, rvList)
        }
        (response.header?.data as? RecyclerItemData)?.let {
            rvList.add(it)
        }
        // Items that are not type 67 are left unchanged but are still added below.
        items.forEach { item ->
            (item as? V2ImageTextSnippetType67Data)?.let {
                // Sub cards get a title background gradient only when their parent card has a
                // title.
                val areSubCardsPresent = it.titleData != null
                // A card whose nested snippet is a list response takes that list as its sub cards,
                // and each mutable sub card gets mute handling and click scaling.
                if (it.item?.snippetData is SnippetItemListResponse<*>) {
                    it.items =
                        (it.item?.snippetData as? SnippetItemListResponse<*>)?.itemList
                    it.items?.forEach { subItem ->
                        (subItem as? MuteableSnippetData)?.let {
                            it.shouldHandleMuteIcon = true
                            it.shouldScaleOnClick = true
                            it.shouldShowTitleBgGradient = areSubCardsPresent
                        }
                    }
                }
                // Builds white single-line top and bottom texts from the card's title and
                // subtitle. Null data leaves them null.
                it.topTextData = it.titleData?.let { topTextData ->
                    TextData2.TextDataBuilder.create(
                        type = 57,
                        textData = topTextData,
                        colorResId = R.color.sushi_white,
                        maxLines = 1,
                    )
                }
                it.bottomTextData = it.subtitleData?.let { bottomTextData ->
                    TextData2.TextDataBuilder.create(
                        type = 35,
                        textData = bottomTextData,
                        colorResId = R.color.sushi_white,
                        maxLines = 1,
                    )
                }
                // Layout config is made from the card after its texts are set.
                it.layoutConfig =
                    V2ImageTextSnippetType67Data.FACTORY.createFromSnippetData(snippetData = it)
            }
        }
        // A paging config gives one carousel row. Without it the cards are added unchanged.
        if (carouselConfig != null) {
            /* Initialize variables for pagination config and auto-scroll */
            val shouldAutoScroll = layoutData?.shouldAutoScroll ?: false
            // Auto scroll needs both the flag and more than one item.
            val enableCarouselOnLayout =
                shouldAutoScroll && items.size > 1 || hasVideo // Enable carousel if auto-scroll is true and items size > 1
            // Indicators show unless the config explicitly hides them.
            val showIndicatorsOnCarousel =
                carouselConfig.shouldHideIndicator != true // Show carousel indicators unless explicitly hidden in pagination config
            // The last item's corner radius, or 16, sets the carousel's bottom overlap. An empty
            // list also uses 16.
            val curveRadius =
                (items.lastOrNull() as? V2ImageTextSnippetType67Data)?.cornerRadius ?: 16

            /* Create and add carousel data to the list */
            rvList.add(
                V2ImageTextSnippetType67Data.FACTORY.createFromItemsWithDefaults(
                    items = items,
                    containerLayoutData = layoutData,
                    shouldAutoScroll = enableCarouselOnLayout,
                    shouldShowIndicatorsOnCarousel = showIndicatorsOnCarousel,
                    carouselBottomOverlap = curveRadius,
                    isCyclic = "cyclic_carousel" == rvLayoutType,
                ),
            )
        } else {
            /* add list data when pagination config is null */
            @Suppress("UNCHECKED_CAST")
            rvList.addAll(items as Collection<RecyclerItemData>)
        }
    }

    /**
     * True when any item is a SecondaryActionsHolder with non-null tag data.
     */
    private fun isTagPresent(
        rvList: List<RecyclerItemData?>,
    ): Boolean = rvList.any { (it as? SecondaryActionsHolder)?.tagData != null }

    /**
     * Only ContentHolder items with image data are loaded.
     */
    private fun preloadImage(item: RecyclerItemData?) {
        (item as? ContentHolder)?.imageData?.let { preloadImage(it) }
    }

    /**
     * Only a non-blank URL is recorded in videoCachingList.
     */
    private fun preloadVideo(videoData: NetworkVideoData?) {
        val videoURL = videoData?.getUrl()
        if (!videoURL.isNullOrBlank()) {
            videoCachingList.add(videoURL)
        }
    }

    /**
     * Before list layout: each SpanCountProvider gets a span config from the section count, and
     * the response background is pushed onto colourable items.
     */
    private fun transformSnippetDataUsingProviders(
        snippetResponseData: SnippetResponseData,
        originalData: SnippetItemListResponse<*>,
    ) {
        val layoutData = snippetResponseData.layoutData
        val pageBgColor = originalData.bgColor
        // Each item is changed in place.
        originalData.itemList?.forEach { item ->
            layoutData?.let { (item as? SpanCountProvider)?.spanLayoutConfig = SpanLayoutConfig.create(layoutData.sectionCount) }
            // Nothing is overwritten when the response has no background colour.
            pageBgColor?.let { (item as? BackgroundColorable)?.bgColor = pageBgColor }
            pageBgColor?.let { (item as? ImageTextSnippetType32Data)?.bgColor = pageBgColor }
        }
    }

    /**
     * Shortens each vertical subtitle text in place so it fits maxLines at the computed width.
     */
    private fun truncateVerticalSubtitlesTextData(
        subtitleData: List<VerticalSubtitleListingData?>?,
        startPadding: Float = 0f,
        endPadding: Float = 0f,
        fontScale: Float = 1f,
        maxLines: Int,
    ) {
        // Width is the screen minus twice the start and end padding, divided by fontScale. The
        // caller passes items per screen as fontScale. For example, (1080 − 64) / 2 = 508.
        val maxWidthForText =
            ((getScreenWidth() - (2 * (startPadding + endPadding))) / fontScale).toInt()
        // Null entries and null texts are skipped.
        subtitleData?.forEach { vertData ->
            vertData?.texts?.filterNotNull()?.forEach { textData ->
                val truncatedText = ViewUtils2.truncateText(
                    ResourceUtils.getContext(),
                    textData,
                    maxWidthForText,
                    maxLines,
                )
                // The truncated string replaces the text on the data object itself.
                textData.text = truncatedText
            }
        }
    }

    /**
     * For v2 type 69 carousels, works out the tallest card height and the largest capped title
     * line count, and writes them to every card's leftSpacing and rightSpacing.
     */
    fun calculateMaxLengthDataForSnippet69(list: List<V2ImageTextSnippetDataType69>?, f: Float) {
        try {
            // Sample text measured to get the height of a single rendered line
            var maxTitle = "amount"
            // Card width for two columns at f items per screen.
            val width = ItemWidthUtils.getItemWidth(ResourceUtils.getContext(), 2, f)
            // Horizontal padding of twice size_8 for every line count.
            val dimen8 = ResourceUtils.getDimension(R.dimen.size_8) * 2
            // If either font fails to load, nothing is written.
            val semiBold = ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_semibold)
            val medium = ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_medium)
            if (semiBold == null || medium == null) {
                return
            }

            val textSizeTitle = ResourceUtils.getDimension(R.dimen.sushi_textsize_400)
            // The sample text becomes the first three characters of the first title, when there is
            // one.
            list?.firstOrNull()?.let {
                val text = it.titleData?.text
                if (text != null) {
                    maxTitle = text.take(3)
                }
            }

            // Line height of a title in semibold size 400.
            var cachedBounds = Rect()
            var cachedPaint = Paint()
            cachedPaint.textSize = textSizeTitle
            cachedPaint.typeface = semiBold
            cachedPaint.style = Paint.Style.FILL
            cachedPaint.getTextBounds(maxTitle, 0, maxTitle.length, cachedBounds)

            // Height of one title line, used for every card.
            val maxTitleTextHeight = cachedBounds.height()

            val textSizeSubtitle =
                ResourceUtils.getDimension(R.dimen.sushi_textsize_300)

            cachedBounds = Rect()
            cachedPaint = Paint()
            cachedPaint.textSize = textSizeSubtitle
            cachedPaint.typeface = semiBold
            cachedPaint.style = Paint.Style.FILL
            cachedPaint.getTextBounds(maxTitle, 0, maxTitle.length, cachedBounds)

            // First value for the subtitle line height. The loop replaces it with the measured
            // height plus dimen_2.
            var maxSubtitleTextHeight = cachedBounds.height()

            // Tallest snippet height and largest title line count across all items
            var maxSnippetHeight = Integer.MIN_VALUE
            // Running maxima. Both stay Int.MIN_VALUE with an empty list, but the final loop then
            // writes nothing.
            var maxMinLinesTitleData = Integer.MIN_VALUE
            var maxMinLinesSubtitleData = Integer.MIN_VALUE

            // Title lines are measured in semibold size 300 at the card width and capped at
            // numberOfLines or 2.
            list?.forEach { item ->
                val maxLinesTitle = min(
                    ViewUtils2.getMaxLineCount(
                        context = ResourceUtils.getContext(),
                        strings = listOf(StringUtils.getNonNullString(item.titleData?.text)),
                        viewWidth = -Integer.MAX_VALUE.toFloat(),
                        padding = dimen8,
                        typeface = semiBold,
                        textSize = ResourceUtils.getDimension(
                            R.dimen.sushi_textsize_300
                        ),
                        itemWidth = width.toFloat()
                    ),
                    item.titleData?.numberOfLines ?: 2
                )

                // Title block: lines × (line height + size_4), then dimen_12 when non-zero, and
                // size_4 more for two or more lines. For example, with 30, 8 and 24 px, two lines
                // give 76 + 24 + 8 = 108.
                var minTitleHeight = (maxTitleTextHeight + ResourceUtils.getDimensionPixelSize(R.dimen.size_4)) *
                                        maxLinesTitle

                if (minTitleHeight != 0) {
                    minTitleHeight += ResourceUtils.getDimensionPixelSize(R.dimen.dimen_12)
                }

                if (maxLinesTitle > 1) {
                    minTitleHeight += ResourceUtils.getDimensionPixelSize(R.dimen.size_4)
                }
                // Markdown subtitles always count as a single line
                val maxLinesSubtitle =
                    item.verticalSubtitles?.filter { it.texts.isNullOrEmpty()
                        .not() }?.sumOf { verticalSubtitleListingData ->
                        val maxLinesAllowedForText = verticalSubtitleListingData.texts
                            ?.let { ListUtils2.getItemAtIndex(it, 0) }?.numberOfLines ?: 2
                        // Non-markdown vertical subtitles are measured from their first text and
                        // capped at that text's numberOfLines or 2. The counts are summed across
                        // entries.
                        if (verticalSubtitleListingData.texts
                                ?.let { ListUtils2.getItemAtIndex(it, 0) }?.isMarkdown != 1)
                            min(
                                ViewUtils2.getMaxLineCount(
                                    context = ResourceUtils.getContext(),
                                    strings = listOf(
                                        StringUtils.getNonNullString(
                                            verticalSubtitleListingData.texts
                                                ?.let { ListUtils2.getItemAtIndex(it, 0) }?.text
                                        )
                                    ),
                                    viewWidth = -Integer.MAX_VALUE.toFloat(),
                                    padding = dimen8,
                                    typeface = semiBold,
                                    textSize = ResourceUtils.getDimension(
                                        R.dimen.sushi_textsize_300
                                    ),
                                    itemWidth = width.toFloat()
                                ), maxLinesAllowedForText
                            ) else 1
                    } ?: 0

                // Largest capped title line count so far.
                maxMinLinesTitleData = max(maxLinesTitle, maxMinLinesTitleData)
                maxSubtitleTextHeight =
                    (cachedBounds.height() + ResourceUtils.getDimensionPixelSize(R.dimen.dimen_2))
                // After these two lines the value equals this card's own subtitle line count. The
                // running maximum is carried by maxSnippetHeight instead.
                maxMinLinesSubtitleData = maxLinesSubtitle
                maxMinLinesSubtitleData = max(maxLinesSubtitle, maxMinLinesSubtitleData)
                // Card height is the title block plus subtitle lines × line height plus dimen_12,
                // and the tallest card is kept.
                maxSnippetHeight = max(
                    maxSnippetHeight,
                    minTitleHeight + (maxMinLinesSubtitleData * maxSubtitleTextHeight
                                            + ResourceUtils.getDimensionPixelSize(R.dimen.dimen_12))
                )
            }

            // leftSpacing carries the shared height and rightSpacing the shared title line count.
            list?.forEach {
                it.leftSpacing = maxSnippetHeight
                it.rightSpacing = maxMinLinesTitleData
            }
        } catch (e: Exception) {
        }
    }

    /**
     * For v2 type 34 cards, works out shared line counts for title and subtitles 1 to 4, each
     * capped at the first card's numberOfLines. Also sets whether any card has a second image,
     * then writes everything to every card.
     */
    fun calculateMaxLengthDataForType34(list: List<V2ImageTextSnippetDataType34>?, f: Float) {
        try {
            // Each line count is capped at the first item's configured number of lines
            val getTitleFontSizeForType34 = list?.let { getTitleMinLinesForV2Type34(it, f) }
            // For example, a measured title count of 3 with the first card's cap of 2 gives 2, and
            // a measured count of 1 stays 1.
            var maxLinesTitle =
                if ((getTitleFontSizeForType34 ?: 0) > (ListUtils2.getItemAtIndex(
                        list,
                        0
                    )?.titleData?.numberOfLines ?: 2)
                ) ListUtils2.getItemAtIndex(list, 0)?.titleData?.numberOfLines ?: 2 else getTitleFontSizeForType34

            // The subtitle count is capped at the first card's subtitle numberOfLines, or 1.
            val getSubtitleFontSize = list?.let { getSubtitleMinLines(it, f) }
            var maxLinesSubtitle =
                if ((getSubtitleFontSize ?: 0) > (ListUtils2.getItemAtIndex(
                        list,
                        0
                    )?.subtitleData?.numberOfLines ?: 1)
                ) ListUtils2.getItemAtIndex(list, 0)?.subtitleData?.numberOfLines ?: 1 else getSubtitleFontSize

            // These lists are never empty when the list has items, so getSubtitleMinLines measures
            // the subtitle2 texts rather than subtitleData. The same holds for subtitles 3 and 4.
            val getSubtitle2FontSize = list?.let {
                getSubtitleMinLines(
                    it,
                    f,
                    it.mapTo(ArrayList<String>()) { item ->
                        (item as? V2ImageTextSnippetDataType34)?.subtitle2Data?.text ?: ""
                    }
                )
            }
            val maxLinesSubtitle2 =
                if ((getSubtitle2FontSize ?: 0) > (ListUtils2.getItemAtIndex(
                        list,
                        0
                    )?.subtitle2Data?.numberOfLines ?: 1)
                ) ListUtils2.getItemAtIndex(list, 0)?.subtitle2Data?.numberOfLines
                    ?: 1 else getSubtitle2FontSize

            val getSubtitle3FontSize = list?.let {
                getSubtitleMinLines(
                    it,
                    f,
                    it.mapTo(ArrayList<String>()) { item ->
                        (item as? V2ImageTextSnippetDataType34)?.subtitle3Data?.text ?: ""
                    }
                )
            }
            val maxLinesSubtitle3 =
                if ((getSubtitle3FontSize ?: 0) > (ListUtils2.getItemAtIndex(
                        list,
                        0
                    )?.subtitle3Data?.numberOfLines ?: 1)
                ) ListUtils2.getItemAtIndex(list, 0)?.subtitle3Data?.numberOfLines
                    ?: 1 else getSubtitle3FontSize

            val getSubtitle4FontSize = list?.let {
                getSubtitleMinLines(
                    it,
                    f,
                    it.mapTo(ArrayList<String>()) { item ->
                        (item as? V2ImageTextSnippetDataType34)?.subtitle4Data?.text ?: ""
                    }
                )
            }
            val maxLinesSubtitle4 =
                if ((getSubtitle4FontSize ?: 0) > (ListUtils2.getItemAtIndex(
                        list,
                        0
                    )?.subtitle4Data?.numberOfLines ?: 1)
                ) ListUtils2.getItemAtIndex(list, 0)?.subtitle4Data?.numberOfLines
                    ?: 1 else getSubtitle4FontSize

            // True when any card has a second image. Every card then shows the same layout.
            val shouldShowImage2 = list?.firstOrNull { it.image2Data != null } != null

            // Null counts, such as from a null list, are stored as Int.MIN_VALUE. Any exception is
            // swallowed, leaving fields as far as they were written.
            if (list != null) {
                for (item in list) {
                    item.titleMinLines = maxLinesTitle ?: Integer.MIN_VALUE
                    item.subtitleMinLines = maxLinesSubtitle ?: Integer.MIN_VALUE
                    item.subtitle2MinLines = maxLinesSubtitle2 ?: Integer.MIN_VALUE
                    item.subtitle3MinLines = maxLinesSubtitle3 ?: Integer.MIN_VALUE
                    item.subtitle4MinLines = maxLinesSubtitle4 ?: Integer.MIN_VALUE
                    item.shouldShowImage2 = shouldShowImage2
                }
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Entry point: returns a new list of recycler items for the given snippet responses.
     * shouldAddDivider controls the id placeholder rows, isFirstSnippetHavingTopPadding drops
     * white backgrounds of list responses, and itemsProvider handles types this method does not
     * build.
     */
    fun convertSnippetListTo(
        list: List<SnippetResponseData>?,
        shouldAddDivider: Boolean = false,
        itemsProvider: ((SnippetResponseData) -> List<RecyclerItemData>?)? = null,
        tabSnippet: TabSnippetData? = null,
        tabSnippetType3List: List<TabSnippetData>? = null,
        isFirstSnippetHavingTopPadding: Boolean = false,
        interactionStates: HashMap<String, RecyclerItemData>? = null
    ): List<RecyclerItemData> {
        // Holds the output. Its size at each step gives positions to the rows being added.
        val snippetRvItems: MutableList<RecyclerItemData> = ArrayList()

        // Each snippet adds its top separator, optional tab title, its rows and then its bottom
        // separator, in that order.
        list?.forEachIndexed { index: Int, item: SnippetResponseData ->

            val snippetData = item.snippetData
            // The layout snippet type picks the list-response handler and the tab branches below.
            val layoutId: String? = item.layoutData?.snippetType

            // Single snippets that are not list responses take the config radii (dp converted to
            // pixels), highlight, and the config border when they have none of their own.
            if (snippetData !is SnippetItemListResponse<*>) {
                (snippetData as? RvInteractiveItem)
                    ?.topRadius = item.snippetConfig?.topRadius?.let { ViewUtils2.dpToPx(it).toFloat() }
                (snippetData as? RvInteractiveItem)
                    ?.bottomRadius = item.snippetConfig?.bottomradius?.let { ViewUtils2.dpToPx(it).toFloat() }
                (snippetData as? HighlightDataHolder)?.highlightData = item.snippetConfig?.highlightData
                (snippetData as? BorderConfig)?.border = (snippetData as? BorderConfig)?.border ?: item.snippetConfig?.border
            }

            // Converts payment type 1 radii every time this snippet is processed, so the same data
            // object must not be converted twice.
            convertDpToPxForPaymentSnippetType1(snippetData as? PaymentSnippetType1Data)
            (snippetData as? PositionAware)?.setPosition(snippetRvItems.size)

            // The top separator is added only when it has data.
            if (item.snippetConfig?.topSeparator?.data != null) {
                handleSeparator(snippetRvItems, item.snippetConfig?.topSeparator)
            }

            // Tab snippets with a title get a title row above them
            (snippetData as? TabSnippetData)?.titleData
                ?.takeIf { !it.text.isNullOrEmpty() }
                ?.let {
                    // The tab title row gets extra top spacing and the tab's right button.
                    val tabData = snippetData as TabSnippetData
                    snippetRvItems.add(
                        TitleRvData(
                            tabData.titleData,
                            null,
                            buttonData = tabData.getRightButton(),
                            position = snippetRvItems.size,
                            spacingConfiguration = getSpacingConfiguration(spacingTop = R.dimen.sushi_spacing_extra)
                        )
                    )
                }

            when {
                // Branches are tried in order and the first match wins. The string-keyed tab
                // branches further down run only for data that matched none of the type checks
                // above them.
                snippetData is PaymentSnippetType5Data -> {
                    // Bottom padding is turned off when the snippet has a top separator.
                    snippetData.shouldNotApplyBottomPadding = snippetData.topSeparatorData != null
                    snippetRvItems.add(snippetData)
                }

                snippetData is PaymentSnippetType2Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is PaymentSnippetType3Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is PaymentSnippetType4Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is PaymentSnippetType1Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is PaymentSnippetType6Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TooltipSnippetType1Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is GameSnippetType1Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TooltipSnippetType2Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is EmptySnippetData -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is ConnectingLinkSnippetType1Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is AccordionSnippetType2Data -> {
                    // Child snippets are converted recursively and always added right after the
                    // accordion header, whatever the expanded flag. Null items add nothing.
                    snippetData.items?.let { items ->
                        val childItems = convertSnippetListTo(items).toMutableList()

                        // Both flags default to false when the layout data does not set them.
                        val isExpanded = item.layoutData?.isExpanded ?: false
                        val isCollapsable = item.layoutData?.isCollapsible ?: false
                        // The header carries the number of child rows that follow it.
                        val mainItemData = AccordionType2Data(
                            isExpanded = isExpanded,
                            isCollapsible = isCollapsable,
                            image = snippetData.image,
                            title = ZTextData.create(36, snippetData.title),
                            subtitle = ZTextData.create(13, snippetData.subtitle),
                            bottomButton = snippetData.bottomButton,
                            childCount = childItems.size,
                            trackingDataList = snippetData.trackingDataList
                        )
                        snippetRvItems.add(mainItemData)
                        snippetRvItems.addAll(childItems)
                    }
                }

                snippetData is FormFieldDataType2 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is FooterSnippetType1Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TimelineDataType2 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is SnippetItemListResponse<*> -> {
                    // The returned background flag is not used here.
                    handleSnippetItemListResponse(
                        layoutId,
                        snippetData,
                        item,
                        snippetRvItems,
                        index,
                        shouldAddDivider,
                        isFirstSnippetHavingTopPadding
                    )
                }

                snippetData is ImageTextSnippetDataType20 -> {
                    // Type 20 gets page side spacing on all four sides.
                    val pageSide = R.dimen.sushi_spacing_page_side
                    snippetData.spacingConfiguration = getSpacingConfiguration(pageSide, pageSide, pageSide, pageSide)
                    snippetRvItems.add(snippetData)
                }

                snippetData is VideoTextSnippetDataType2 -> {
                    // Video text type 2 gets extra spacing at the bottom only.
                    snippetData.spacingConfiguration = getSpacingConfiguration(spacingBottom = R.dimen.sushi_spacing_extra)
                    snippetRvItems.add(snippetData)
                }

                snippetData is VideoShowcaseSnippetData -> {
                    // The showcase data is copied into a view-layer wrapper, and the wrapper is
                    // added.
                    val showcaseData = ZVideoShowcaseSnippetData()
                    showcaseData.setShowcaseData(snippetData)
                    snippetRvItems.add(showcaseData)
                }

                snippetData is V3ImageTextSnippetType8Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is SnippetHeaderType3Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is SnippetHeaderType4DataV2 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is ViewPagerSnippetType1Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is CrystalSnippetDataType7 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is ViewPagerSnippetType2Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is ViewPagerSnippetType6Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is PlanWidgetSnippetType2Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is SimpleRestaurantCardType1 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2RestaurantCardType10Data -> {
                    // The nested response is converted on its own, and the card keeps the result
                    // as its nested list.
                    val children = snippetData.snippetResponseData
                        ?.let { convertSnippetListTo(listOf(it)) }

                    // When the first nested row is a NestedListData, each type 23 card inside has
                    // the buffer that calculateMaxContainerHeight added taken back off its height.
                    if (children?.getOrNull(0) is NestedListData) {
                        (children.getOrNull(0) as? NestedListData)
                            ?.items
                            ?.forEach { nestedItem ->
                                if (nestedItem is V2ImageTextSnippetDataType23) {
                                    nestedItem.maxContainerHeight = nestedItem.maxContainerHeight - nestedItem.bufferAdded
                                }
                            }
                    }

                    val zSnippet = ZV2RestaurantCardType10Data.from(snippetData)
                    zSnippet.setNestedList(children)
                    snippetRvItems.add(zSnippet)
                }

                snippetData is V2RestaurantCardDataType1 -> {
                    preloadImage(snippetData)
                    snippetRvItems.add(snippetData)
                }

                snippetData is MultilineTextSnippetDataType5 -> {
                    snippetData.bgColor = snippetData.cardBgColor
                    snippetRvItems.add(snippetData)
                }

                snippetData is VideoSnippetDataType7 -> {
                    // Collects playback paths. Each local name is matched against the file names
                    // at the assets root, and the network URL is appended last, after any local
                    // match.
                    val localFileNames = ResourceUtils
                        .getContext()
                        .assets.list("")
                    // Number of asset names. It is 0 when listing returns null.
                    val oo = localFileNames?.size ?: 0
                    val li = snippetData.video?.localNames
                    li?.filterNotNull()?.forEach { localName ->
                        try {
                            // The part before the first dot is the match key. A name without a dot
                            // throws here and is skipped by the catch below.
                            val fileNameWithoutExtension =
                                localName.substring(0, localName.indexOf('.'))

                            for (i in 0 until oo) {
                                val localFileName = localFileNames?.getOrNull(i)
                                // The first asset whose name contains the key is used. For
                                // example, key "intro" matches "intro_v2.webm", and directoryHost
                                // plus that name is added.
                                if (localFileName != null && localFileName.contains(fileNameWithoutExtension)) {
                                    snippetData.mediaFilePaths += snippetData.directoryHost + localFileName
                                    break
                                }
                            }
                        } catch (e: StringIndexOutOfBoundsException) {
                            // names without a '.' cannot be matched to a local file
                        }
                    }
                    snippetData.video
                        ?.getUrl()
                        ?.let { snippetData.mediaFilePaths += it }
                    snippetRvItems.add(snippetData)
                }

                snippetData is CounterSnippetDataType1 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is MultilineTextSnippetDataType7 -> {
                    // Multiline type 7 gets extra horizontal and bottom padding, macro top
                    // padding, and zero outer spacing.
                    snippetData.layoutConfigData = LayoutConfigData(
                            paddingStart = R.dimen.sushi_spacing_extra,
                            paddingTop = R.dimen.sushi_spacing_macro,
                            paddingEnd = R.dimen.sushi_spacing_extra,
                            paddingBottom = R.dimen.sushi_spacing_extra
                        )
                    snippetData.spacingConfiguration = object : SpacingConfiguration {
                        override fun getLeftSpacing(): Int = 0
                        override fun getTopSpacing(): Int = 0
                        override fun getRightSpacing(): Int = 0
                        override fun getBottomSpacing(): Int = 0
                    }
                    snippetRvItems.add(snippetData)
                }

                snippetData is MultiLineTextSnippetDataType6 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is CrystalSnippetDataType1 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2RestaurantCardDataType2 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is InfoRailType4Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is InfoRailType9Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2ImageTextSnippetDataType77 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is PromoSnippetDataType1 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TextSnippetType10Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2ImageTextSnippetDataType55 -> {
                    snippetRvItems.add(
                        ZV2ImageTextSnippetDataType55.from(snippetData)
                    )
                }

                snippetData is V2RestaurantCardDataType8 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2RestaurantCardDataType4 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2RestaurantCardDataType7 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2RestaurantCardDataType9 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is InfoRailSnippetDataType1 -> {
                    // Each rail image learns its index within the rail.
                    snippetData.railImages
                        ?.forEachIndexed { railIndex, railItemsData ->
                            railItemsData?.position = railIndex
                        }
                    snippetRvItems.add(snippetData)
                }

                snippetData is ImageTextSnippetDataType28 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TimerSnippetDataType2 -> {
                    // The timer gets page side spacing on the left, top and right, and always
                    // shows its background overlay.
                    snippetData.spacingConfiguration = getSpacingConfiguration(
                            spacingLeft = R.dimen.sushi_spacing_page_side,
                            spacingTop = R.dimen.sushi_spacing_page_side,
                            spacingRight = R.dimen.sushi_spacing_page_side
                        )
                    snippetData.shouldShowBGOverlay = true
                    snippetRvItems.add(snippetData)
                }

                snippetData is SectionHeaderData -> {
                    // add section header snippet
                    val sectionHeaderRvData = SectionHeaderVR.Data(
                        snippetData,
                        position = snippetRvItems.size,
                        bgColor = snippetData.bgColor,
                        shouldRemoveOffset = item.snippetConfig?.shouldRemoveOffset,
                        id = snippetData.id
                    )
                    // Tracking fields are copied from the section header data onto its row.
                    sectionHeaderRvData.extractAndSaveBaseTrackingData(snippetData as BaseTrackingData)
                    snippetRvItems.add(sectionHeaderRvData)
                }

                snippetData is SectionHeaderType3Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TextButtonSnippetDataType3 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2ImageTextSnippetDataType15 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is StickySnippetType1Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TabsResponseData -> {
                    // One renderer per tab that has snippets. Each tab's snippets are converted
                    // recursively, and tabs with null snippets are skipped.
                    val tabRendererList: ArrayList<TabRendererData> = ArrayList()

                    snippetData.tabs?.forEach { tab ->
                        tab?.snippets?.let { tabSnippets ->
                            val tabRenderer = TabRendererData()
                            tabRenderer.titleData = tab.titleData
                            tabRenderer.items = convertSnippetListTo(tabSnippets)
                            tabRenderer.button = tab.rightButton
                            tabRendererList.add(tabRenderer)
                        }
                    }

                    // index of the selected tab, -1 when none is selected
                    val activeIndex =
                        snippetData.tabs?.indexOfFirst { tabResponseData ->
                            tabResponseData?.isSelected == true
                        } ?: 0

                    // Switch colours are fixed and do not come from the response.
                    val switchColorConfig = SwitchColorConfig(
                        ColorData("grey", "100"),
                        ColorData("grey", "700"),
                        ColorData("black", null),
                        ColorData("grey", "100"),
                        ColorData("white", null)
                    )
                    // The tab bar row comes first, followed by the rows of the selected tab only.
                    snippetRvItems.add(
                        TabData(
                            activeIndex,
                            tabRendererList,
                            switchColorConfig
                        )
                    )
                    // only the items of the selected tab are shown
                    tabRendererList.getOrNull(activeIndex)?.items?.let {
                        // When no tab is selected, the index is −1, getOrNull returns null and no
                        // tab rows are added.
                        snippetRvItems.addAll(it)
                    }
                }

                snippetData is TabSnippetDataType4 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is ActionSnippetType3Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is ActionSnippetType4Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is ActionSnippetType2Data -> {
                    // No row is added when the snippet has no button.
                    snippetData.button?.let { buttonData ->
                        val buttonItemData = ZButtonItemData(
                            widthType = ViewGroup.LayoutParams.MATCH_PARENT,
                            heightType = ViewGroup.LayoutParams.WRAP_CONTENT,
                            buttonType = buttonData.type,
                            buttonDimension = buttonData.size,
                            text = TextData(buttonData.text ?: "", null, null),
                            prefixIcon = buttonData.prefixIcon,
                            suffixIcon = buttonData.suffixIcon,
                            action = buttonData.clickAction,
                            buttonColor = buttonData.color ?: ColorData("theme", "500"),
                            strokeColor = null,
                            subtext = TextData(buttonData.subtext ?: ""),
                            gradientColorData = buttonData.gradientColorData
                        )
                        // The button takes tracking fields from its button data, and the row takes
                        // them from the snippet.
                        buttonItemData.extractAndSaveBaseTrackingData(buttonData)
                        // The row carries the snippet's background and radii.
                        val buttonSnippetData = ZButtonSnippetData(buttonItemData, snippetData.bgColor)
                        buttonSnippetData.extractAndSaveBaseTrackingData(snippetData as BaseTrackingData)
                        buttonSnippetData.topRadius = snippetData.topRadius
                        buttonSnippetData.bottomRadius = snippetData.bottomRadius
                        snippetRvItems.add(buttonSnippetData)
                    }
                }

                snippetData is TextSnippetType1Data -> {
                    // Alignment strings become gravity values, and start is the default for both
                    // texts.
                    val titleGravity = snippetData.titleData?.alignment
                        ?.let { ViewUtils2.getGravity(it) } ?: Gravity.START
                    val subtitleGravity = snippetData.subtitle1Data?.alignment
                        ?.let { ViewUtils2.getGravity(it) } ?: Gravity.START
                    val titleItemData = ZTextViewItemData(
                        ZTextData.create(25, snippetData.titleData),
                        snippetData.titleData,
                        R.attr.color_text_default,
                        layoutConfigData = LayoutConfigData(layoutGravity = titleGravity, gravity = titleGravity)
                    )
                    val subtitleItemData = ZTextViewItemData(
                        ZTextData.create(13, snippetData.subtitle1Data),
                        snippetData.subtitle1Data,
                        R.attr.color_text_default,
                        layoutConfigData = LayoutConfigData(
                            marginStart = R.dimen.sushi_spacing_macro,
                            marginTop = R.dimen.sushi_spacing_macro,
                            layoutGravity = subtitleGravity,
                            gravity = subtitleGravity
                        )
                    )
                    // The offset removal flag from the snippet config wins over the snippet's own
                    // value.
                    snippetRvItems.add(
                        ZTextViewSnippetData(
                            titleItemData,
                            subtitleItemData = subtitleItemData,
                            bgZColor = snippetData.bgColor?.let { ZColorData.from(it) },
                            bgColor = snippetData.bgColor,
                            id = snippetData.id,
                            snippetId = snippetData.id,
                            identificationData = snippetData.identificationData,
                            topRadius = snippetData.topRadius,
                            bottomRadius = snippetData.bottomRadius,
                            border = snippetData.border,
                            shouldRemoveOffset = item.snippetConfig?.shouldRemoveOffset
                                ?: snippetData.shouldRemoveOffset
                        )
                    )
                }

                snippetData is TextSnippetType2Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TextButtonSnippetDataType2 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TextSnippetType5Data -> {
                    // Several text snippet types are converted through their renderer's from
                    // method before being added.
                    snippetRvItems.add(TextSnippetType5VR.from(snippetData))
                }

                snippetData is TextSnippetType6Data -> {
                    snippetRvItems.add(ZTextSnippetType6Data.fromNetworkData(snippetData))
                }

                snippetData is TextSnippetType7Data -> {
                    snippetRvItems.add(TextSnippetType7VR.from(snippetData))
                }

                snippetData is TextSnippetType9Data -> {
                    snippetRvItems.add(TextSnippetType9VR.from(snippetData))
                }

                snippetData is TextSnippetType11Data -> {
                    snippetRvItems.add(TextSnippetType11VR.from(snippetData))
                }

                snippetData is AccordionSnippetDataType1 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is ProgressSnippetType1Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is VideoTextSnippetDataType3 -> {
                    // Builds up to three rows: a title row with letter spacing, an auto-playing
                    // video on a black background, and a secondary-coloured description.
                    if (!TextUtils.isEmpty(snippetData.title?.text)) {
                        snippetRvItems.add(
                            TitleRvData(
                                snippetData.title,
                                null,
                                null,
                                letterSpacing = ResourceUtils.getFloatValue(R.dimen.letter_spacing_2)
                            )
                        )
                    }
                    snippetData.media?.let {
                        val videoData = VideoAllControlsType1Data(it)
                        videoData.shouldAutoPlayVideo = true
                        videoData.bgColorRes = R.color.sushi_black
                        snippetRvItems.add(videoData)
                    }

                    if (!TextUtils.isEmpty(snippetData.description?.text)) {
                        val descriptionItemData = ZTextViewItemData(
                            ZTextData.create(13, snippetData.description),
                            textColorAttr = R.attr.color_text_secondary
                        )
                        snippetRvItems.add(ZTextViewSnippetData(descriptionItemData))
                    }
                }

                snippetData is FormSnippetDataType1 -> {
                    val formData = ZFormSnippetDataType1.from(snippetData)
                    // Form and share snippets get page side spacing on the left and right only.
                    formData.setSpacingConfiguration(
                        getSpacingConfiguration(
                            spacingLeft = R.dimen.sushi_spacing_page_side,
                            spacingRight = R.dimen.sushi_spacing_page_side
                        )
                    )
                    snippetRvItems.add(formData)
                }

                snippetData is ShareSnippetDataType1 -> {
                    val shareData = ZShareSnippetDataType1.from(snippetData)
                    shareData.setSpacingConfiguration(
                        getSpacingConfiguration(
                            spacingLeft = R.dimen.sushi_spacing_page_side,
                            spacingRight = R.dimen.sushi_spacing_page_side
                        )
                    )
                    snippetRvItems.add(shareData)
                }

                snippetData is TextSnippetType3Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TextSnippetType4Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TextSnippetType13Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TextSnippetType15Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is AccordionSnippetDataType8 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2ImageTextSnippetDataType72 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is SingleCheckBoxSnippetData -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is ImageTextCheckBox3Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is CheckBoxSnippetType5Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TextFieldData -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TextFieldType2Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is ImageTextSnippetDataType13 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2ImageTextSnippetDataType15 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V3ImageTextSnippetDataType10 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TickerSnippetType3Data -> {
                    // Null ticker items are removed from the snippet's own list before it is
                    // wrapped.
                    snippetData.items?.removeAll { it == null }
                    snippetRvItems.add(
                        ZTickerSnippetType3Data(
                            snippetData,
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_loose),
                            ResourceUtils.getDimensionPixelSize(R.dimen.size_48)
                        )
                    )
                }

                snippetData is AccordionSnippetDataType3 -> {
                    // Child rows are always converted and stored on the accordion, but added to
                    // the output only when it starts expanded.
                    val childItems = convertSnippetListTo(snippetData.data)
                    val zData = ZAccordionSnippetDataType3.fromNetworkData(snippetData)
                    zData.curatedExpandedSnippets = childItems
                    snippetRvItems.add(zData)
                    if (zData.expanded) {
                        snippetRvItems.addAll(childItems)
                    }
                }

                snippetData is AccordionSnippetDataType7 -> {
                    val childItems = convertSnippetListTo(snippetData.items)
                    snippetData.curatedExpandedSnippets = childItems
                    snippetRvItems.add(snippetData)
                    if (snippetData.expanded) {
                        snippetRvItems.addAll(childItems)
                    }
                }

                snippetData is TipsSnippetDataType1 -> {
                    snippetRvItems.add(ZTipsSnippetDataType1.from(snippetData))
                }

                snippetData is InputTextDataType3 -> {
                    snippetRvItems.add(ZInputTextDataType3.from(snippetData))
                }

                snippetData is InputTextDataType4 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is OrderHistorySnippetType1Data -> {
                    snippetRvItems.add(OrderHistorySnippetType1VR.from(snippetData))
                }

                snippetData is OrderHistorySnippetType2Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TabularSnippetDataType1 -> {
                    snippetRvItems.add(TabularSnippetVR.from(snippetData))
                }

                snippetData is TabularSnippetDataType2 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2ImageTextSnippetType32Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is AccordionSnippetDataType5 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is CartDeliveryInstructionData -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is MultilineTextSnippetDataType2 -> {
                    if (!TextUtils.isEmpty(snippetData.titleData?.text)) {
                        snippetRvItems.add(
                            TitleRvData(snippetData.titleData, null, null)
                        )
                    }
                    snippetRvItems.add(snippetData)
                }

                "tab_snippet".equals(layoutId, ignoreCase = true) && tabSnippet != null -> {
                    // The single tab snippet passed in is always given index 0.
                    tabSnippet.setTabIndex(0)
                    snippetRvItems.add(tabSnippet)
                }

                "tab_snippet_type_3".equals(layoutId, ignoreCase = true) && tabSnippetType3List != null -> {
                    // Each tab of the matching type gets its position in the full list passed in.
                    // Tabs of other types are skipped.
                    if (tabSnippetType3List.isNotEmpty()) {
                        tabSnippetType3List.forEachIndexed { tabIndex, tab ->
                            if (tab is TabSnippetType3Data) {
                                tab.setTabIndex(tabIndex)
                                snippetRvItems.add(tab)
                            }
                        }
                    }
                }

                "tab_snippet_type_4".equals(layoutId, ignoreCase = true) && tabSnippetType3List != null -> {
                    if (tabSnippetType3List.isNotEmpty()) {
                        tabSnippetType3List.forEachIndexed { tabIndex, tab ->
                            if (tab is TabSnippetDataType4) {
                                tab.setTabIndex(tabIndex)
                                snippetRvItems.add(tab)
                            }
                        }
                    }
                }

                "tab_snippet_type_5".equals(layoutId, ignoreCase = true) && tabSnippetType3List != null -> {
                    if (tabSnippetType3List.isNotEmpty()) {
                        tabSnippetType3List.forEachIndexed { tabIndex, tab ->
                            if (tab is TabSnippetType5Data) {
                                tab.setTabIndex(tabIndex)
                                snippetRvItems.add(tab)
                            }
                        }
                    }
                }

                "tab_snippet_type_6".equals(layoutId, ignoreCase = true) && tabSnippetType3List != null -> {
                    if (tabSnippetType3List.isNotEmpty()) {
                        tabSnippetType3List.forEachIndexed { tabIndex, tab ->
                            if (tab is MultiTabSnippetDataType6) {
                                tab.setTabIndex(tabIndex)
                                snippetRvItems.add(tab)
                            }
                        }
                    }
                }

                "order_item_card_type_1".equals(layoutId, ignoreCase = true) -> {
                    // Order item cards are built entirely by itemsProvider, and nothing is added
                    // without one.
                    if (itemsProvider != null) {
                        itemsProvider(item)?.let {
                            snippetRvItems.addAll(
                                it
                            )
                        }
                    }
                }

                snippetData is V2ImageTextSnippetDataType59 -> {
                    // The gradient is applied when present, unless shouldShowGradient is
                    // explicitly false.
                    if (snippetData.gradientColorData != null && snippetData.shouldShowGradient != false) {
                        snippetData.isGradientApplied = true
                    }
                    // A compact card gets femto bottom padding, and all others base.
                    val layoutConfigData = if (snippetData.isCompact == true) {
                        LayoutConfigData(paddingBottom = R.dimen.sushi_spacing_femto)
                    } else {
                        LayoutConfigData(paddingBottom = R.dimen.sushi_spacing_base)
                    }
                    snippetData.layoutConfigData = layoutConfigData
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2ImageTextSnippetType60Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is InfoRailType5Data -> {
                    // Shared line counts for the rail's nested list are worked out before the rail
                    // is added.
                    handleRailItemTextMaxLineForRailType5(snippetData)
                    snippetRvItems.add(snippetData)
                }

                snippetData is InfoRailType7Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2ImageTextSnippetType63Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TicketSnippetType3Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is MultilineTextSnippetType4Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is FooterSnippetType2Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2ImageTextSnippetDataType15 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TextSnippetType14Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is DeliveryInstructionsV2Data -> {
                    // The snippet config identifier becomes the instructions' id, and the data is
                    // marked as embedded.
                    snippetData.id = item.snippetConfig?.identifier
                    snippetData.isEmbedded = true
                    snippetData.curatedValue = true
                    snippetRvItems.add(snippetData)
                }

                // Any other non-null snippet is handed to itemsProvider. Without a provider it is
                // dropped.
                snippetData != null && itemsProvider != null -> {
                    itemsProvider(item)?.let {
                        snippetRvItems.addAll(
                            it
                        )
                    }
                }
            }

            // The bottom separator is added after the snippet's rows.
            if (item.snippetConfig?.bottomSeparator?.data != null) {
                handleSeparator(snippetRvItems, item.snippetConfig?.bottomSeparator)
            }
        }

        // Items nested inside the snippets, such as tab and accordion children, are converted by
        // recursive calls and added here in place.
        return snippetRvItems
    }

    /**
     * Runs the v2 type 27 height pass when the list is led by a type 27 card. screenWidth is
     * passed on as the pass's second float.
     */
    fun curateDummyDataForV2ImageTextSnippetType27(
        rvList: List<RecyclerItemData>?,
        screenWidth: Float
    ) {
        // A null list or any other first item makes this a no-op.
        if (rvList?.getOrNull(0) !is V2ImageTextSnippetDataType27) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        calculateMaxContainerHeightV2Type27(rvList as List<V2ImageTextSnippetDataType27>, screenWidth)
    }

    /**
     * Builds one horizontal carousel row. The type of the first item decides which shared height
     * or line-count pass runs. Each item is then converted to its view-layer form, a list action
     * is appended when present, type-specific flags are shared across the cards, and everything is
     * wrapped in a HorizontalOverlayRvData.
     */
    fun getCarouselSnippetItemList(
        list: List<RecyclerItemData>,
        snippetData: SnippetItemListResponse<*>,
        toggleLiveData: MutableLiveData<Boolean>?,
        universalList: List<RecyclerItemData>,
        snippetItemColors: ColorData?,
        snippetResponseData: SnippetResponseData,
        prepaidStoryDataGradient: GradientColorData?
    ): RecyclerItemData {
        val oldArrayList = list
        val newSnippetDataList: MutableList<RecyclerItemData> = ArrayList()

        // The first element decides the whole list's treatment. Later items of other types are not
        // checked.
        val topData = ListUtils.getOrNull(oldArrayList, 0)
        if (topData is V2ImageTextSnippetDataType27) {
            val snippetLayoutData = snippetResponseData.layoutData
            // visibleCards from layout data wins. Otherwise the type 16 items-per-screen dimension
            // is used.
            val visibleCards = snippetLayoutData?.visibleCards ?: ViewUtils2.getFloatDimen(
                ResourceUtils.getContext(),
                R.dimen.items_per_screen_image_text_v2_type_16
            )
            curateDummyDataForV2ImageTextSnippetType27(oldArrayList, visibleCards.toFloat())
        } else if (topData is V2ImageTextSnippetDataType23) {
            curateDummyDataForV2ImageTextSnippetType23(oldArrayList)
        } else if (topData is V2ImageTextSnippetDataType16) {
            // For v2 type 16, the items-per-screen value, the extra spacing and the page margin
            // are passed by position to both line-count passes.
            val page_side_margin = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
            val spaceBwItem = ResourceUtils.getDimension(R.dimen.sushi_spacing_extra)

            val itemsPerScreen = ViewUtils2.getFloatDimen(
                ResourceUtils.getContext(),
                R.dimen.items_per_screen_image_text_v2_type_16
            ).toFloat()

            calculateSubTitleLine(
                oldArrayList as List<V2ImageTextSnippetDataType16>,
                itemsPerScreen,
                spaceBwItem,
                page_side_margin
            )
            calculateMaxLengthData(
                oldArrayList as List<V2ImageTextSnippetDataType16>,
                itemsPerScreen,
                spaceBwItem,
                page_side_margin
            )
        } else if (topData is V2ImageTextSnippetDataType69) {
            val itemCount = ViewUtils2.getFloatDimen(
                ResourceUtils.getContext(),
                R.dimen.items_per_screen_image_text_v2_type_69
            ).toFloat()
            calculateMaxLengthDataForSnippet69(
                oldArrayList as List<V2ImageTextSnippetDataType69>, itemCount
            )
        } else if (topData is V2ImageTextSnippetDataType33) {
            val itemCount = ViewUtils2.getFloatDimen(
                ResourceUtils.getContext(),
                R.dimen.items_per_screen_image_text_v2_type_33
            ).toFloat()
            // Type 33 and type 34 get their shared line counts measured at their own
            // items-per-screen values.
            calculateMaxLengthDataForType33(oldArrayList as? MutableList<V2ImageTextSnippetDataType33>, itemCount)
        } else if (topData is V2ImageTextSnippetDataType34) {
            val itemCount = ViewUtils2.getFloatDimen(
                ResourceUtils.getContext(),
                R.dimen.items_per_screen_image_text_v2_type_34
            ).toFloat()
            calculateMaxLengthDataForType34(oldArrayList as? MutableList<V2ImageTextSnippetDataType34>, itemCount)
        }

        // Known network types are converted to their view-layer forms. Everything else is added
        // unchanged.
        for (data in oldArrayList) {
            if (data is V2ImageTextSnippetDataType6) {
                val item = ZV2ImageTextSnippetDataType6.fromNetworkData(data)
                newSnippetDataList.add(item)
            } else if (data is V2ImageTextSnippetDataType7) {
                val item = ZV2ImageTextSnippetDataType7.fromNetworkData(data)
                newSnippetDataList.add(item)
            } else if (data is V2ImageTextSnippetDataType16) {
                val item = ImageTextSnippetDataType162.fromNetworkData(data)
                newSnippetDataList.add(item)
            } else if (data is TagLayoutItemDataType2) {
                val item: ZTagLayoutItemDataType2 = ZTagLayoutItemDataType2.fromNetworkData(data)
                newSnippetDataList.add(item)
            } else if (data is SavingSnippetDataType1) {
                val sa: ZSavingSnippetDataType1 =
                    ZSavingSnippetDataType1.fromNetworkData(data)
                newSnippetDataList.add(sa)
            } else if (data is V2ImageTextSnippetDataType22) {
                val item: ImageTextSnippetDataType222 =
                    ImageTextSnippetDataType222.fromNetworkData(
                        data,
                        LayoutConfigData(
                            R.dimen.sushi_spacing_nano
                        )
                    )
                newSnippetDataList.add(item)
            } else if (data is V2ImageTextSnippetDataType30) {
                val item: ZV2ImageTextSnippetDataType30 =
                    ZV2ImageTextSnippetDataType30.fromNetworkData(data)
                // A type 30 card with a background or border gets the page side dimension in four
                // of the LayoutConfigData slots.
                if (item.bgColor != null || item.borderColor != null) {
                    item.setLayoutConfigData(
                        LayoutConfigData(
                            0,
                            0,
                            0,
                            0,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side,
                            0,
                            0
                        )
                    )
                }
                newSnippetDataList.add(item)
            } else if (data is V2ImageTextSnippetDataType27) {
                val item: ZV2ImageTextSnippetDataType27 =
                    ZV2ImageTextSnippetDataType27.create(data)
                newSnippetDataList.add(item)
            } else if (data is V2ImageTextSnippetType65Data) {
                val cs: ZV2ImageTextSnippetType65Data =
                    ZV2ImageTextSnippetType65Data.convert(data)
                newSnippetDataList.add(cs)
            } else if (data is V2ImageTextSnippetType70Data) {
                val cs: V2ImageTextSnippetType70Data2 =
                    V2ImageTextSnippetType70Data2.fromNetworkData(data)
                newSnippetDataList.add(cs)
            } else if (data is VideoSnippetData) {
                val networkData =
                    data.media?.getData() as? NetworkVideoData

                // The network video URL is recorded before the card is added.
                preloadVideo(networkData)
                newSnippetDataList.add(data)
            } else {
                newSnippetDataList.add(data)
            }
        }
        // The list action goes at the end of the carousel and shares the toggle live data with the
        // title row.
        val listingAction: ZHorizontalListActionData? = snippetData.listAction
        if (listingAction != null) {
            val horizontalListingData: ZHorizontalListActionData? =
                snippetData.listAction
            horizontalListingData?.liveData = toggleLiveData
            newSnippetDataList.add(listingAction)
        }
        val item = ListUtils.getOrNull(oldArrayList, 0)
        // Type 19 cards share a tag-visibility flag and the largest capped line counts for title,
        // subtitle and subtitle2.
        if (item is V2ImageTextSnippetDataType19) {
            // Measuring uses the list itself when it is mutable at runtime, and falls back to an
            // empty list otherwise.
            val itemList: MutableList<RecyclerItemData> = if (oldArrayList is MutableList<RecyclerItemData>) {
                oldArrayList
            } else {
                ArrayList()
            }
            val tagPresent = isTagPresent(itemList)
            var minTitleLines = Int.MIN_VALUE
            var minSubtitleLines = Int.MIN_VALUE
            var minDenominationLines = Int.MIN_VALUE

            val itemsCountHorizontal = ViewUtils2.getFloatDimen(
                ResourceUtils.getContext(),
                R.dimen.items_per_screen_image_text_v2_type_19
            )
            // Measured once for the whole list at the type 19 items-per-screen value.
            val fixedTitleLines = getTitleMinLines(itemList, itemsCountHorizontal.toFloat())
            val fixedSubtitleLines = getSubtitleMinLines(itemList, itemsCountHorizontal.toFloat())
            val fixedDenominationLines = getSubtitle2MinLines(itemList, itemsCountHorizontal.toFloat())

            for (model in oldArrayList) {
                val snippet = model as? V2ImageTextSnippetDataType19
                // Each card caps the measured count at its own numberOfLines, and the largest
                // capped value wins. For example, measured 3 with caps 2 and none gives max(2, 3)
                // = 3.
                minTitleLines = Math.max(
                    Math.min(fixedTitleLines, snippet?.titleData?.numberOfLines ?: fixedTitleLines),
                    minTitleLines
                )
                minSubtitleLines = Math.max(
                    Math.min(
                        fixedSubtitleLines,
                        snippet?.subtitleData?.numberOfLines ?: fixedSubtitleLines
                    ),
                    minSubtitleLines
                )
                minDenominationLines = Math.max(
                    Math.min(
                        fixedDenominationLines,
                        snippet?.subtitle2Data?.numberOfLines ?: fixedDenominationLines
                    ),
                    minDenominationLines
                )
            }
            // Every type 19 card receives the same values.
            for (model in oldArrayList) {
                val snippet = model as? V2ImageTextSnippetDataType19
                snippet?.shouldTagInvisible = tagPresent
                snippet?.titleMinLines = minTitleLines
                snippet?.subtitleMinLines = minSubtitleLines
                snippet?.subtitle2MinLines = minDenominationLines
            }
        }
        // Type 43 cards share the largest capped title line count, measured at visibleCards or the
        // default items per screen.
        if (ListUtils.getOrNull(oldArrayList, 0) is ImageTextSnippetDataType43) {
            val rawDataList = if (oldArrayList is MutableList<RecyclerItemData>) oldArrayList else null

            val itemList: List<RecyclerItemData> =
                rawDataList ?: ArrayList<RecyclerItemData>()

            val maxLines1 = getTitleMinLinesForSnippetType43(
                itemList.filterIsInstance<ImageTextSnippetDataType43>(),
                snippetResponseData.layoutData?.visibleCards
            )

            for (o in oldArrayList) {
                val item = o as? ImageTextSnippetDataType43
                item?.titleMinLines = maxLines1
            }
        }

        // For type 3 lists, each card gets the subtitle line count of the whole list, measured
        // again for each card.
        if (ListUtils.getOrNull(oldArrayList, 0) is ImageTextSnippetDataType3) {
            val cleanOldData: MutableList<RecyclerItemData>? =
                if (oldArrayList is MutableList<RecyclerItemData>) oldArrayList else null

            // Stays null when the list is not mutable at runtime. The title comparisons below then
            // treat it as 0.
            var maxLinesForType3: Int? = null
            if (cleanOldData != null) {
                maxLinesForType3 = getTitleMinLines(
                    cleanOldData,
                    snippetResponseData.layoutData?.visibleCards
                )
            }

            for (item in oldArrayList) {
                val snippet3 = item as? ImageTextSnippetDataType3

                if (snippet3 != null) {
                    val usableList: MutableList<RecyclerItemData> =
                        if (oldArrayList is MutableList<RecyclerItemData>) oldArrayList else ArrayList<RecyclerItemData>()
                    snippet3.subtitleMinLines = getSubtitleMinLines(usableList)
                }

                // A card's own title cap. 0 means no cap is set.
                val maxTitleLines = snippet3?.titleData?.numberOfLines ?: 0

                // Only items that are also ImageTextSnippetDataType41 receive titleMinLines. A cap
                // below the shared count gives Int.MIN_VALUE, otherwise the shared count is used.
                // For example, cap 1 against shared 2 gives Int.MIN_VALUE.
                if (maxTitleLines != 0 && maxTitleLines < (maxLinesForType3 ?: 0)) {
                    (item as? ImageTextSnippetDataType41)?.titleMinLines = Int.MIN_VALUE
                } else {
                    (item as? ImageTextSnippetDataType41)?.titleMinLines = maxLinesForType3 ?: 0
                }
            }
        }
        // Type 41 cards all get the title line count of the whole list, measured again for each
        // card.
        if (ListUtils.getOrNull(oldArrayList, 0) is ImageTextSnippetDataType41) {
            for (data in oldArrayList) {
                val snippet = data as? ImageTextSnippetDataType41
                val itemList: MutableList<RecyclerItemData> =
                    if (oldArrayList is MutableList<RecyclerItemData>) {
                        oldArrayList
                    } else {
                        ArrayList()
                    }
                snippet?.titleMinLines = getTitleMinLines(itemList)
            }
        }

        val itemPadding16dp = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
        // For type 65 carousels, works out the tallest middle container and stores it on every
        // card, so the info rows line up.
        if (ListUtils.getOrNull(
                newSnippetDataList,
                0
            ) is ZV2ImageTextSnippetType65Data
        ) {
            val itemCount = ViewUtils2.getFloatDimen(
                ResourceUtils.getContext(),
                R.dimen.items_per_screen_image_text_v2_type_65
            )
            // Card width: the screen minus both page margins, divided by the type 65 items per
            // screen. Titles wrap in that width minus size_40.
            val width = ((getScreenWidth() - 2 * itemPadding16dp) / itemCount).toInt()
            val titleWidth = width - ResourceUtils.getDimension(R.dimen.size_40)
            val bounds: Rect = Rect()
            val paint: Paint = Paint()
            paint.setTextSize(ResourceUtils.getDimension(R.dimen.sushi_textsize_400))
            paint.setTypeface(ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_bold))
            paint.setStyle(Paint.Style.FILL)
            // Only the heights of the sample texts are read.
            val testSmallText = "title"
            paint.getTextBounds(testSmallText, 0, testSmallText.length, bounds)

            val subtitle: Rect = Rect()
            val subtitlePaint: Paint = Paint()
            subtitlePaint.setTextSize(ResourceUtils.getDimension(R.dimen.sushi_textsize_100))
            subtitlePaint.setTypeface(ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_medium))
            subtitlePaint.setStyle(Paint.Style.FILL)
            val testSmallText1 = "subtitle"
            subtitlePaint.getTextBounds(testSmallText1, 0, testSmallText1.length, subtitle)
            var maxVal = 0
            for (data in newSnippetDataList) {
                val snippet = data as? ZV2ImageTextSnippetType65Data
                var middleContainer = 0
                val infoItemsList: List<ZV2ImageTextSnippetType65Data.InfoItemData>? =
                    snippet?.middleContainer?.infoItems
                if (infoItemsList != null) {
                    for (dataObject in infoItemsList) {
                        // Each info item costs twice the macro spacing, one title line (the count
                        // is capped at 1) with macro spacing, and one subtitle line plus size_7
                        // when subtitle1 or subtitle3 has text.
                        middleContainer += ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro) * 2
                        middleContainer += Math.min(
                            ViewUtils2.getTextLineCount(
                                dataObject.titleData?.text?.toString() ?: "title",
                                titleWidth,
                                paint
                            ), 1
                        ) * (bounds.height() + ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro))

                        if (!dataObject.subtitle1Data?.text.isNullOrEmpty()
                            || !dataObject.subtitle3Data?.text.isNullOrEmpty()
                        ) {
                            middleContainer += subtitle.height() + ResourceUtils.getDimensionPixelSize(R.dimen.size_7)
                        }
                    }
                }
                // Tallest middle container across the cards.
                maxVal = Math.max(middleContainer, maxVal)
            }
            for (data in newSnippetDataList) {
                val snippet = data as? ZV2ImageTextSnippetType65Data
                snippet?.middleContainer?.maxContainerHeight = maxVal
            }
        }
        // Type 29 cards share existence flags: once any card has a middle subtitle, info
        // container, info items or bottom subtitle3, every card reserves that part.
        if (ListUtils.getOrNull(newSnippetDataList, 0) is ImageTextSnippetDataType29) {
            var subtitleExists = false
            var infoContainerExists = false
            var infoItemsExists = false
            var subtitle3Exists = false
            for (data in newSnippetDataList) {
                val snippet = data as? ImageTextSnippetDataType29
                val middleContainer = snippet?.middleContainer
                if (middleContainer != null) {
                    if (!middleContainer.subtitle1Data?.text.isNullOrEmpty()) {
                        subtitleExists = true
                    }
                    if (middleContainer.infoContainer != null) {
                        infoContainerExists = true
                    }
                    if (!middleContainer.infoItems.isNullOrEmpty()) {
                        infoItemsExists = true
                    }
                }
                val bottomContainer = snippet?.bottomContainer
                if (bottomContainer != null) {
                    if (!bottomContainer.subtitle3Data?.text.isNullOrEmpty()) {
                        subtitle3Exists = true
                    }
                }
            }
            for (data in newSnippetDataList) {
                val snippet = data as? ImageTextSnippetDataType29
                val middleContainer = snippet?.middleContainer
                if (middleContainer != null) {
                    middleContainer.subtitleExists = subtitleExists
                    middleContainer.infoContainerExists = infoContainerExists
                    middleContainer.infoItemsExists = infoItemsExists
                }
                snippet?.bottomContainer?.subtitle3Exists = subtitle3Exists
            }
        }

        // When any type 10 card has subtitle3 text, every card shows its right info. Otherwise the
        // flags are left as they are.
        if (ListUtils.getOrNull(oldArrayList, 0) is ImageTextSnippetDataType10) {
            if (oldArrayList.firstOrNull { item ->
                    val snippet = item as? ImageTextSnippetDataType10
                    snippet?.subtitle3?.text?.isNotEmpty() == true
                } != null)
            {
                for (data in oldArrayList) {
                    val snippet = data as? ImageTextSnippetDataType10
                    snippet?.isRightInfoVisible = true
                }
            }
        }
        // Text field cards become checkable according to the response, defaulting to false.
        if (ListUtils.getOrNull(oldArrayList, 0) is TextFieldSnippetData) {
            for (data in oldArrayList) {
                val snippet = data as? TextFieldSnippetData
                (snippet as? CheckableTextField)?.setCheckable(snippetData.checkable ?: false)
            }
        }
        // Type 9 cards all get the title line count of the whole list, measured again for each
        // card.
        if (ListUtils.getOrNull(
                oldArrayList,
                0
            ) is ImageTextSnippetDataType9
        ) {
            for (data in oldArrayList) {
                val snippet = data as? ImageTextSnippetDataType9
                snippet?.setTitleMinLines(getTitleMinLines(oldArrayList as MutableList<RecyclerItemData>))
            }
        }
        // v2 type 1 cards default items per screen from resources. Their vertical subtitles are
        // truncated with base start padding, scaled by items per screen, with 21 passed as the
        // maximum line count.
        if (ListUtils.getOrNull(
                oldArrayList,
                0
            ) is V2ImageTextSnippetDataType1
        ) {
            for (data in oldArrayList) {
                val snippet = data as? V2ImageTextSnippetDataType1
                snippet?.let {
                    if (it.noOfItemsHorizontal == null) {
                        it.noOfItemsHorizontal =
                            ResourceUtils.getFloatValue(R.dimen.items_per_screen_image_text_v2_type_1)
                                .toDouble()
                    }
                    val dataList = it.verticalSubtitles
                    val spaceBwItem = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                    val limit = 21
                    val noOfItemsHorizontal = it.noOfItemsHorizontal
                    truncateVerticalSubtitlesTextData(
                        dataList,
                        spaceBwItem,
                        0f,
                        noOfItemsHorizontal?.toFloat()
                            ?: ResourceUtils.getFloatValue(R.dimen.items_per_screen_image_text_v2_type_1),
                        limit
                    )
                }
            }
        }
        if (ListUtils.getOrNull(newSnippetDataList, 0) is ZTagLayoutItemDataType2) {
            (ListUtils.getOrNull(
                newSnippetDataList,
                0
            ) as? SpanProvider)?.getSpanLayoutConfig()?.spanCount?.toInt()
        }

        // The converted cards, the response's background and footer layouts, the colours, the
        // gradient and the snippet response are wrapped in one overlay row.
        val carouselData: HorizontalOverlayRvData = BaseRenderer.createHorizontalOverlayRvData(
            null,
            snippetData.bgLayout,
            snippetData.footerLayout,
            null,
            newSnippetDataList,
            snippetItemColors,
            prepaidStoryDataGradient,
            null,
            null,
            null,
            null,
            snippetResponseData
        )
        // The row's position is the caller's current list size, the index it will take when
        // appended.
        carouselData.position = universalList.size
        return carouselData
    }

    /**
     * Screen width in pixels from the current display metrics.
     */
    fun getScreenWidth(): Int = ResourceUtils.getDisplayMetrics().widthPixels

    /**
     * Builds a gallery for image and media snippets. A carousel layout gives one gallery row with
     * an item per recognised card. Otherwise a single recognised card is added alone.
     */
    fun handleForCarouselGallerySnippet(
        snippetData: SnippetItemListResponse<*>,
        snippetResponseData: SnippetResponseData,
        universalList: MutableList<RecyclerItemData>,
        mld: MutableLiveData<Boolean>?
    ) {
        // The gallery items, in the order of the response list.
        val list: MutableList<ZCarouselGalleryRvDataItem> = ArrayList()

        val layoutData = snippetResponseData.layoutData
        val pagingConfigData = layoutData?.pagingConfig
        // Paging type comes from the paging config, 0 without one. A media item later forces 1.
        var pagingType = 0
        if (pagingConfigData != null) {
            pagingType = pagingConfigData.paginationType
        }
        // Auto scroll is on only when the layout data says true.
        var initialScrollEnabled = false
        if (layoutData != null) {
            initialScrollEnabled = layoutData.shouldAutoScroll == true
        }
        val data = snippetData.titleData
        val titleImageData: ImageData? = snippetData.titleImage
        // A title row needs title text or a title image. The item separator is added only together
        // with the title.
        if (!TextUtils.isEmpty(data?.text) || !TextUtils.isEmpty(titleImageData?.url)) {

            addTitleRvData(
                snippetData,
                universalList,
                null,
                0f,
                mld
            )
            val separatorConfigData = snippetData.itemSeparator
            if ((separatorConfigData != null) && (separatorConfigData.separatorType != null)) {
                PaymentsCurator.handleSeparator(
                    universalList,
                    snippetData.itemSeparator
                )
            }
        }
        // Only an exact "carousel" layout type builds the gallery row.
        if (layoutData?.layoutType == "carousel") {
            val rvDataList = snippetData.itemList
            var imageItems: List<ImageData?>? = null
            if (rvDataList != null) {
                val snippetImageItems = ArrayList<Any?>()
                // Collects the items that count as images: type 19, type 16, type 13, and media
                // items whose content is a non-null image.
                for (itemData in rvDataList) {
                    var isSnippetImage = false
                    when (itemData) {
                        is ImageTextSnippetDataType19 -> {
                            isSnippetImage = true
                        }
                        is ImageTextSnippetDataType16 -> {
                            isSnippetImage = true
                        }
                        is ImageTextSnippetDataType13 -> {
                            isSnippetImage = true
                        }
                        is MediaSnippetType1Data -> {
                            itemData.mediaContent?.let {
                                isSnippetImage =
                                    it.getMediaType() == "image" && (it.getData() != null)
                            }
                        }
                    }
                    if (isSnippetImage) {
                        snippetImageItems.add(itemData)
                    }
                }
                // type_16 items count as images but contribute no image data
                imageItems = snippetImageItems.map {
                    // Image data in the same order as those items. Type 16 contributes null, so
                    // indices still line up with the collected items.
                    when (it) {
                        is ImageTextSnippetDataType19 -> it.imageData
                        is ImageTextSnippetDataType13 -> it.imageData
                        else -> (it as? MediaSnippetType1Data)?.mediaContent?.getData() as? ImageData
                    }
                }
            }
            var isCarousel = false
            val itemList = snippetData.itemList
            if (itemList != null) {
                // Each recognised item becomes a gallery item with its view type. Type 13 items
                // carry no data.
                for (itemData in itemList) {
                    var viewType: String? = null
                    var type12ItemData: Any? = null
                    when (itemData) {
                        is ImageTextSnippetDataType19 -> {
                            viewType = "type_19"

                            itemData.let {
                                // An open_gallery action without a payload is replaced by a copy
                                // whose payload holds all gallery images. The index is the first
                                // image equal to this card's image, and tracking fields are copied
                                // to the copy.
                                type12ItemData = if (it.clickAction?.actionType == "open_gallery" && it.clickAction?.payload == null)
                                    it.copy(clickAction = ActionItemData("open_gallery", OpenGalleryActionData(Collections.unmodifiableList(imageItems), imageItems?.indexOf(it.imageData)))).apply {
                                        extractAndSaveBaseTrackingData(it)
                                    }
                                else it
                            }
                        }
                        is ImageTextSnippetDataType16 -> {
                            viewType = "type_16"

                            itemData.let {
                                type12ItemData = if (it.clickAction?.actionType == "open_gallery" && it.clickAction?.payload == null)
                                    it.copy(clickAction = ActionItemData("open_gallery", OpenGalleryActionData(Collections.unmodifiableList(imageItems), imageItems?.indexOf(it.imageData)))).apply {
                                        extractAndSaveBaseTrackingData(it)
                                    }
                                else it
                            }
                        }
                        is ImageTextSnippetDataType13 -> {
                            // type_13 items are added without data
                            viewType = "type_13"
                            // Type 13, media and type 12 items move the page indicator outside the
                            // gallery.
                            isCarousel = true
                        }
                        is MediaSnippetType1Data -> {
                            viewType = when (itemData.mediaContent?.getMediaType()) {
                                "video" -> "media_video_1"
                                "image" -> "media_image_1"
                                else -> null
                            }
                            isCarousel = true
                            // Any media item forces paging type 1, whatever the config said.
                            pagingType = 1

                            itemData.let {
                                // Media items get a filled gallery action only for image content
                                // whose data is ImageData.
                                type12ItemData = if (it.clickAction?.actionType == "open_gallery" && it.clickAction?.payload == null && it.mediaContent?.getMediaType() == "image" && it.mediaContent?.getData() is ImageData)
                                    it.copy(clickAction = ActionItemData("open_gallery", OpenGalleryActionData(Collections.unmodifiableList(imageItems), imageItems?.indexOf(it.mediaContent?.getData() as? ImageData)))).apply {
                                        extractAndSaveBaseTrackingData(it)
                                    }
                                else it
                            }
                        }
                        is InfoRailType8Data -> {
                            viewType = "type_8_info_rail"
                            type12ItemData = itemData
                        }
                        is ImageTextSnippetDataType12 -> {
                            viewType = "type_12"
                            isCarousel = true
                            type12ItemData = itemData
                        }
                    }

                    // Items of other types, and media of other kinds, are left out of the gallery.
                    if (viewType == null) continue
                    val item = ZCarouselGalleryRvDataItem(viewType, type12ItemData)
                    list.add(item)
                }
            }
            // paging type 2 led by a type_19 item, or paging type 0 led by a type_12 item, uses the narrow side spacing
            var hasSpecialItemAtFront = false
            // Only paging types 0 and 2 look at the first gallery item.
            val firstType = if (pagingType != 2 && pagingType != 0) null else list.getOrNull(0)
            if (pagingType == 2) {
                hasSpecialItemAtFront = firstType?.type == "type_19"
            } else if (pagingType == 0) {
                hasSpecialItemAtFront = firstType?.type == "type_12"
            }
            // Indicators sit outside for carousel-like content and inside otherwise.
            val position =
                if (isCarousel) IndicatorPosition.outside else IndicatorPosition.inside
            val topSeparatorVisibility = universalList.size
            val tagData: TagData? = snippetData.bottomRightTag
            val bgColor = snippetData.bgColor
            val snippetConfig = snippetResponseData.snippetConfig
            val border: Border? = snippetConfig?.border
            // Config radii are converted from dp to pixels. Null stays null.
            val topRadius: Float? = snippetConfig?.topRadius?.let { ViewUtils2.dpToPx(it).toFloat() }
            val bottomRadius: Float? =
                snippetConfig?.bottomradius?.let { ViewUtils2.dpToPx(it).toFloat() }
            val positionId = snippetData.retainedPositionId
            // layoutData is known non-null here because its layoutType matched "carousel".
            val scrollDurationInMillis = layoutData.autoScrollDuration?.toLong()
            val initialScrollDelayInMillis = layoutData.initialAutoScrollDelay?.toLong()
            // A special first item uses femto page margins. Otherwise page side margins apply.
            val carouselScrollingType = if (hasSpecialItemAtFront)
                R.dimen.sushi_spacing_femto
            else R.dimen.sushi_spacing_page_side
            // Paging, indicators, tag, border, radii and scroll timings all go into the single
            // gallery row.
            val carousel = ZCarouselGalleryRvData(
                list,
                initialScrollEnabled,
                pagingType,
                position,
                positionId,
                bgColor,
                pagingConfig = pagingConfigData,
                bottomRightTagData = tagData,
                marginPageSideDimenRes = carouselScrollingType,
                border = border,
                topRadius = topRadius,
                bottomRadius = bottomRadius,
                autoScrollTime = scrollDurationInMillis,
                initialAutoScrollDelay = initialScrollDelayInMillis
            )
            universalList.add(carousel)

        } else {
            // Without a carousel layout, only a one-item list adds anything. Its card is added
            // directly when it is type 16, type 19, a type 8 rail or type 12.
            val snippetList =
                snippetData.itemList
            val firstItem = snippetList?.firstOrNull()
            if (firstItem != null) {
                // Lists with two or more items add no rows here.
                if (snippetList?.size == 1) {
                    (firstItem as? ImageTextSnippetDataType16)?.let { universalList.add(it) }
                    (firstItem as? ImageTextSnippetDataType19)?.let { universalList.add(it) }
                    (firstItem as? InfoRailType8Data)?.let {
                        universalList.add(it)
                    }
                    (firstItem as? ImageTextSnippetDataType12)?.let {
                        // A non-blank subtitle3 on a type 12 card is parsed as markdown, and the
                        // plain text is emptied.
                        val subtitleText = it.subtitle3Data?.text
                        if (subtitleText != null && subtitleText.isNotBlank()) {
                            it.markdownSubtitle3Text = MarkdownParser.parse(subtitleText)
                            it.subtitle3Data?.text = ""
                        }
                        universalList.add(it)
                    }
                }
            }
        }

    }

    /**
     * Wraps every type 3 rail item, with the layout's visible card count, into one rail row. Other
     * item types are dropped.
     */
    fun handleForInfoRailType3(
        snippetData: SnippetItemListResponse<*>,
        snippetResponseData: SnippetResponseData,
        universalList: MutableList<RecyclerItemData>
    ) {
        // A null visibleCards is passed on as is.
        val itemCount = snippetResponseData.layoutData?.visibleCards
        val list = ArrayList<InfoRailType3>()
        snippetData.itemList?.forEach {
            (it as? InfoRailType3)?.let {
                list.add(it)
            }
        }
        // One row is added even when no items match.
        universalList.add(InfoRailType3Data(itemCount, list))
    }

    /**
     * Gives every multiline type 1 item the response background. Adds an optional title row with
     * page side margins, then the item separator and the items.
     */
    fun handleMultiLineTextSnippetType1(
        snippetData: SnippetItemListResponse<*>,
        universalList: MutableList<RecyclerItemData>
    ) {
        // Items of other types are not added.
        val list = ArrayList<MultilineTextSnippetDataType1>()
        snippetData.itemList?.forEach {
            (it as? MultilineTextSnippetDataType1)?.let {
                it.bgColor = snippetData.bgColor
                list.add(it)
            }
        }
        // A title row needs non-empty title text or a title image URL.
        if (snippetData.titleData?.text?.isNotEmpty() == true
            || snippetData.titleImage?.url?.isNotEmpty() == true
        ) {
                addTitleRvData(
                    response = snippetData,
                    curatedList = universalList,
                    bgColorData = snippetData.bgColor,
                    layoutConfig = LayoutConfigData().apply {
                        marginTop = R.dimen.sushi_spacing_page_side
                        marginBottom = R.dimen.sushi_spacing_page_side
                    }
                )
        }

        // The item separator is added only when it has a separator type, before the items.
        snippetData.itemSeparator?.apply {
            if (separatorType != null) {
                handleSeparator(universalList, snippetData.itemSeparator)
            }
        }
        // The items go after the title and separator rows.
        universalList.addAll(list)
    }

    /**
     * Starts loading the image URL through the image loader with the application context. A null
     * URL is passed through unchanged.
     */
    private fun preloadImage(imageData: ImageData) {
        ZImageLoader.loadImageContext(ResourceUtils.getContext(), imageData.url, null, null)
    }

    // Line count the given texts need when one item is as wide as its share of the screen.
    private fun getTitleMinLines(subtitlesList: ArrayList<String>, parsedItemsCount: Float? = null): Int {
        // Card width: the screen minus both page margins, divided by items per screen, which
        // defaults to the image-text type 3 dimension. For example, (1080 − 96) / 2.5 = 393.
        val defaultSpacing = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
        val itemsCount = parsedItemsCount ?: ViewUtils2.getFloatDimen(
            ResourceUtils.getContext(),
            R.dimen.items_per_screen_image_text_type_3
        )
        // The page side spacing dimension is also the measuring padding, and titles are measured
        // in medium size 300.
        val width = ((getScreenWidth() - 2 * defaultSpacing) / itemsCount).toInt()
        val dimen = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
        val typeface = ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_medium)
        // Stays Int.MIN_VALUE when the medium font cannot be loaded. Callers store that value
        // unchanged.
        var lines = Int.MIN_VALUE
        if (typeface != null) {
            lines = Math.max(
                Int.MIN_VALUE,
                ViewUtils2.getMaxLineCount(
                    ResourceUtils.getContext(),
                    subtitlesList,
                    Int.MIN_VALUE.toFloat(),
                    dimen,
                    typeface,
                    ResourceUtils.getDimension(R.dimen.sushi_textsize_300),
                    width.toFloat()
                )
            )
        }
        return lines
    }
}
