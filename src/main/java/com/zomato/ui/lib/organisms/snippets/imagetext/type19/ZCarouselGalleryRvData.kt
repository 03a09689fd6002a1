/*
 * Holds the whole configuration of a paged carousel snippet in one object: the item list plus the
 * settings for auto-scroll, the page indicator, corner radii, margins, video playback and layout.
 * The shared list-item, background, border, span-size and identity interfaces read their bgColor,
 * topRadius, bottomRadius, border, spanLayoutConfig and id values straight from constructor
 * arguments. Properties declared as var, such as currentSelectedPage, position and
 * currentItemIdBeingViewed, can be changed after the object is built, so one instance can carry
 * paging state along with its setup.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import androidx.annotation.DimenRes
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.DataSerializable
import com.zomato.ui.atomiclib.utils.rv.data.PagingConfig
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SerializableDataMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.Dimens

import java.io.Serializable
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider

data class ZCarouselGalleryRvData(
    val data: List<ZCarouselGalleryRvDataItem>? = null,
    var shouldAutoScroll: Boolean? = true,
    var indicatorType: Int = 0,
    var indicatorPosition: IndicatorPosition = IndicatorPosition.inside,
    var currentItemIdBeingViewed: String? = null,
    override var bgColor: ColorData? = null,
    var crossIconData: IconData? = null,
    var pagingConfig: PagingConfig? = null,
    var position: Int = Int.MIN_VALUE,
    val bottomRightTagData: TagData? = null,
    var shouldScaleAnimate: Boolean = false,
    @DimenRes val radiusDimenRes: Int = Dimens.carouselRadius,
    @DimenRes val marginPageSideDimenRes: Int = Dimens.carouselPageSideMargin,
    var currentSelectedPage: Int? = null,
    val smoothScroll: Boolean = true,
    val isInfinitePagerEnabled: Boolean = false,
    var onlyTopEdgesRounded: Boolean = false,
    val initialAnimatedAutoScrollDelay: Long? = null,
    val initialAutoScrollDelay: Long? = null,
    val autoScrollTime: Long? = null,
    val carouselScrollSpeed: Int? = null,
    var shouldAdjustLayoutParams: Boolean = true,
    val shouldShowBottomDotsIndicatorBg: Boolean = false,
    val shouldShowIndicatorView: Boolean = true,
    var resCardRadius: Int? = null,
    @DimenRes val extraSideMargin: Int = Dimens.carouselExtraSideMargin,
    @DimenRes val bottomDotsIndicatorMargin: Int = Dimens.carouselBottomDotsMargin,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    val shouldShowFullWidth: Boolean? = false,
    override val id: String? = null,
    val shouldShowVideoControls: Int? = null,
    val shouldAutoPlayVideo: Int? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val shouldOverrideWithChildBackground: Boolean? = false,
    val layoutConfigData:LayoutConfigData? = null,
    val viewPagerShadowLayoutConfigData: LayoutConfigData? = null,
    val bottomRightImageData: ImageData? = null,
    override var border: Border? = null,
    val shouldClipView: Boolean = false,
    val overlayTopRightImage: ImageData? = null,
    var rankValue : Int? = null
) : BaseTrackingData(), RecyclerItemData, SerializableDataMarker, BackgroundColorable, BorderHolder, RvInteractiveItem, Identifiable,
    SpanSizeProvider, BorderConfig, DataSerializable , Serializable
{
    // This is declared in the class body, not the constructor, so the generated equals, hashCode,
    // toString and copy ignore it. A copy() therefore always resets it to false, whatever the
    // source instance held.
    var shouldRetainState = false
}
