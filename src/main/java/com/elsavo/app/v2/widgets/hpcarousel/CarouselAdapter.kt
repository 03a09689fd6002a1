package com.elsavo.app.v2.widgets.hpcarousel

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.elsavo.app.AppIds
import com.elsavo.app.v2.widgets.hpadbanner.AdBannerWidgetView
import com.elsavo.app.v2.widgets.hpadbanner.HPAdBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerWidgetView
import com.elsavo.app.v2.widgets.hptextimagetype8.HpTextImageType8Widget
import com.elsavo.app.v2.widgets.hptextimagetype8.HpTextImageType8WidgetConfig
import com.zomato.ui.atomiclib.utils.applyPadding

/**
 * Pages of the carousel, one per list item: a media banner, an ad banner or a text-image type 8
 * page, each tagged "carousel" + its index so that the carousel view finds it. When a page becomes
 * the current one, onPlaybackChanged(true) lets the carousel start that page's video.
 */
class CarouselAdapter(
    private val config: HPCarouselWidgetConfig,
    private val onPlaybackChanged: (Boolean) -> Unit
) : PagerAdapter() {

    private var itemMargins: IntArray? = null
    private var primaryPosition = -1

    /** The number of items in the list; the pager's positions are reduced modulo this. */
    fun realCount(): Int = config.carouselData?.list?.size ?: 0

    override fun getCount(): Int = realCount()

    /** Kept for pages bound later, applied as padding on an ad banner's container. */
    fun setItemMargins(left: Int, top: Int, right: Int, bottom: Int) {
        itemMargins = intArrayOf(left, top, right, bottom)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemData = config.carouselData?.list?.getOrNull(position)?.itemData
        val context = container.context
        val page: View = when (itemData) {
            is HPMediaBannerWidgetConfig -> HPMediaBannerWidgetView(context).apply { bind(itemData) }
            is HPAdBannerWidgetConfig -> AdBannerWidgetView(context).apply {
                bind(itemData)
                itemMargins?.let { m ->
                    findViewById<View>(AppIds.ad_banner_container)
                        ?.applyPadding(m[0], m[1], m[2], m[3])
                }
            }
            is HpTextImageType8WidgetConfig -> HpTextImageType8Widget(context).apply { bind(itemData) }
            else -> View(context)
        }
        page.tag = "carousel$position"
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        if (position != primaryPosition) {
            primaryPosition = position
            onPlaybackChanged(true)
        }
    }
}
