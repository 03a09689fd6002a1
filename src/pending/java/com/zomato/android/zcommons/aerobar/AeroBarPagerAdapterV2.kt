/*
 * Feeds aerobar pages to a ViewPager from a private list that setItems replaces. For each position
 * it builds or reuses one of several item views. Every item view gets the shared weakly held
 * interaction. Because every page reports POSITION_NONE, each notifyDataSetChanged makes the pager
 * drop and re-instantiate all pages.
 */
package com.zomato.android.zcommons.aerobar

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zomato.ui.atomiclib.utils.ListUtils2 as ListUtils
import java.lang.ref.WeakReference

class AeroBarPagerAdapterV2 : PagerAdapter() {
  private var items = ArrayList<AeroBarData>()
  /**
   * Held weakly so the adapter does not keep the interaction's owner alive. It is passed to each
   * view as it is created.
   */
  private var interaction: WeakReference<AeroBarInteraction>? = null

  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    container.removeView(obj as View)
  }

  override fun getCount(): Int = items.size

  /**
   * POSITION_NONE tells the ViewPager that no existing page is still valid, so setItems refreshes
   * every page rather than only the changed ones.
   */
  override fun getItemPosition(`object`: Any): Int {
    return POSITION_NONE
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    // An out-of-range position yields null and falls through to the plain wrapper with no data
    // set.
    val data = ListUtils.getItemAt(items, position)
    if (data != null && data.getMultiCardData() != null) {
      // A view already in the container whose tag equals this position, as an Integer, is reused
      // when its type matches.
      val itemView = (container.findViewWithTag<View>(position) as? MultiCardAeroBarView)
        ?: MultiCardAeroBarView(container.context, interaction = interaction)
      itemView.tag = position
      itemView.setData(MultiCardAeroBarData().buildFrom(data))
      container.addView(itemView)
      return itemView
    } else {
      val itemView = (container.findViewWithTag<View>(position) as? V2AeroBarItemViewWrapper)
        ?: when {
          // The CTA check runs first, so a CTA item of type 9 still gets the CTA view. Only
          // non-CTA type 9 items get the shortcut view.
          data?.isCtaAeroBar() == true -> CtaAeroBarItemView(container.context)
          data?.type == 9 -> ShortcutAeroBarItemView(container.context)
          else -> V2AeroBarItemViewWrapper(container.context)
        }.apply { setInteraction(interaction) }
      itemView.tag = position
      // When data is null, the view is added without any data.
      data?.let { itemView.setData(it) }
      container.addView(itemView)
      return itemView
    }
  }

  /**
   * Pages are the views themselves, as returned by instantiateItem.
   */
  override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

  /**
   * Copies the entries into the adapter's own list, so later changes to the caller's list are not
   * seen until the next call.
   */
  fun setItems(arrayList: ArrayList<AeroBarData>) {
    items.clear()
    items.addAll(arrayList)
    notifyDataSetChanged()
  }

  fun setInteraction(interaction: WeakReference<AeroBarInteraction>?) {
    this.interaction = interaction
  }
}
