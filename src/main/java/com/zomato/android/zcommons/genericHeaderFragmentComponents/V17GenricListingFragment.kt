/*
 * A listing fragment that extends HomeListGenericHeaderFragment by adding two decorations to its
 * recycler view and padding the list. The first decoration is spacing built from the adapter. The
 * second is a sticky decoration that asks the adapter, position by position, for background
 * colour, corner radii and highlight styling. newInstance puts the creation parameters into a
 * Bundle under fixed string keys, adds the commons tag, and sets that Bundle as the fragment's
 * arguments.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.os.Bundle
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListApiData as ApiActionData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataHolder as SnippetHighlightable
import com.zomato.ui.lib.organisms.snippets.helper.SpacingStickeyDecoration
import com.zomato.ui.lib.utils.BaseSpacingConfigurationProvider as ItemSpacing

class V17GenricListingFragment : HomeListGenericHeaderFragment() {

    override fun addItemDecoration() {
        getBaseRecyclerView()?.addItemDecoration(
            SpacingItemDecoration(
                ItemSpacing(adapter)
            )
        )
        // Each provider method fetches the item with getSafely and casts it to the interface it
        // needs. It returns null when the position is out of range or the item does not implement
        // that interface.
        getBaseRecyclerView()?.let { recyclerView ->
            // Supplies per-item background colour, corner radii and highlight styling
            val backgroundProvider = object : SpacingStickeyDecoration.BackgroundProvider {
                override fun getBackgroundColor(i: Int): Int? {
                    val item = adapter.getItems().getSafely(i) as? BackgroundColorable
                    val bgColor = item?.bgColor ?: return null
                    // Also returns null when the fragment has no context, for example while it is
                    // detached.
                    return this@V17GenricListingFragment.context?.getColorFromData(bgColor)
                }

                override fun getBottomCornerRadius(i: Int): Float? {
                    val item = adapter.getItems().getSafely(i) as? RvInteractiveItem
                    return item?.bottomRadius
                }

                override fun getSnippetHighlightAlignment(i: Int): String? {
                    val item = adapter.getItems().getSafely(i) as? SnippetHighlightable
                    return item?.highlightData?.alignment
                }

                override fun getSnippetHighlightColor(i: Int): Int? {
                    val item = adapter.getItems().getSafely(i) as? SnippetHighlightable
                    val color = item?.highlightData?.color ?: return null
                    return this@V17GenricListingFragment.context?.getColorFromData(color)
                }

                override fun getTopCornerRadius(i: Int): Float? {
                    val item = adapter.getItems().getSafely(i) as? RvInteractiveItem
                    return item?.topRadius
                }
            }
            // The pixel offset and the secondary background colour are passed to the sticky
            // decoration along with the provider.
            val dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.listing_decoration_offset)
            val context = context
            // requireContext throws when no context is attached, whereas the context captured on
            // the line above may be null.
            val backgroundColor = requireContext().getColorFromToken(ColorToken.COLOR_BACKGROUND_SECONDARY)
            recyclerView.addItemDecoration(
                SpacingStickeyDecoration(
                    backgroundProvider,
                    dimensionPixelOffset,
                    backgroundColor,
                    context
                )
            )
        }
    }

    override fun onListSetup() {
        super.onListSetup()
        // Left, top and right all use listing_padding, and the bottom uses listing_bottom_padding.
        // This runs after the superclass setup.
        getBaseRecyclerView()?.setPadding(
            ResourceUtils.getDimensionPixelSize(R.dimen.listing_padding),
            ResourceUtils.getDimensionPixelSize(R.dimen.listing_padding),
            ResourceUtils.getDimensionPixelSize(R.dimen.listing_padding),
            ResourceUtils.getDimensionPixelSize(R.dimen.listing_bottom_padding)
        )
    }

    companion object {
        /**
         * Every argument, including any that are null, goes into the Bundle under the keys below.
         */
        fun newInstance(extraParams: HashMap<String, String>?,
                        subTabPageType: String,
                        apiActionData: ApiActionData?,
                        shouldShowBackArrow: Boolean?,
                        commonsKitTag: String): V17GenricListingFragment {
            val fragment = V17GenricListingFragment()
            val args = Bundle().apply {
                putSerializable("key_extra_params", extraParams)
                putString("sub_tab_page_type", subTabPageType)
                putSerializable("api_action_data", apiActionData)
                // The nullable Boolean is stored with putSerializable, so a null value goes into
                // the Bundle as null, unlike putBoolean, which takes a non-null boolean.
                putSerializable("should_show_back_arrow", shouldShowBackArrow)
            }
            // The commons tag is written into the same Bundle before it becomes the fragment's
            // arguments.
            BaseCommonsKitLazyStubFragment.putCommonsTag(commonsKitTag, args)
            fragment.arguments = args
            return fragment
        }
    }
}
