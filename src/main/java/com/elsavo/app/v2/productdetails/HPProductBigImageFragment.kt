/*
 * Shows a product's media full screen in a ViewPager2, with a horizontal strip of thumbnail
 * widgets below it, both fed by the activity-scoped HPProductDetailsVM. onCreateView inflates the
 * binding. onViewCreated then attaches the adapters and page callback, gets the view model and
 * subscribes to its four LiveData streams. Last, it reports the clicked position from the
 * arguments. Page selections go back to the view model through handleProductBigImageSwipe, and the
 * index streams it emits move the pager and scroll the thumbnails.
 */
package com.elsavo.app.v2.productdetails

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.elsavo.app.databinding.ProductBigImageBinding
import com.elsavo.app.hpuikit.utilities.setClickAction
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.ProductMedia
import com.elsavo.app.v2.utilities.ScreenUtils
import com.elsavo.app.v2.utilities.copyList
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpproductimage.HPProductImageWidgetConfig
import kotlinx.parcelize.Parcelize

class HPProductBigImageFragment : BaseHPFragment() {

    private lateinit var binding: ProductBigImageBinding
    private lateinit var viewModel: HPProductDetailsVM

    private val imageAdapter: HPProductDetailsFragment.MediaPagerAdapter by lazy {
        HPProductDetailsFragment.MediaPagerAdapter(
            this,
            true,
            true
        )
    }

    private val widgetAdapter: HPWidgetAdapter by lazy {
        HPWidgetAdapter()
    }

    /**
     * A getter, not a stored value, so each read builds a new LinearLayoutManager; setupViews
     * reads it once, so the RecyclerView holds a single instance.
     */
    private val layoutManager: LinearLayoutManager
        get() = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)

    /**
     * Lazy, so one scroller instance is reused; scrollThumbnailsTo sets its targetPosition before
     * every start.
     */
    private val smoothScroller : BigImageSmoothScroller by lazy {
        BigImageSmoothScroller(this.context)
    }

    class BigImageSmoothScroller(context: Context?): LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Ignores snapPreference and returns the offset between the box centre and the view
            // centre, so the target ends up centred. For example, box 0..1000 and view 1200..1300
            // give 500 - 1250 = -750; integer division truncates odd widths.
            return ((boxStart + (boxEnd - boxStart) / 2) -
                (viewStart + (viewEnd - viewStart) / 2))
        }
    }

    companion object {

        val TAG: String? = HPProductBigImageFragment::class.java.canonicalName

        /**
         * The bundle key must match the one read in onViewCreated, or the clicked position is
         * never reported.
         */
        fun newInstance(productInfo: HPProductImageBigInfo): HPProductBigImageFragment {
            return HPProductBigImageFragment().apply {
                this.arguments = Bundle().also {
                    it.putParcelable("PRODUCT_BIG_IMAGE_INFO", productInfo)
                }
            }
        }
    }

    /**
     *  Arguments of HPProductBigImageFragment: the position of the clicked image
     */
    @Parcelize
    data class HPProductImageBigInfo(
        val clickedPosition: Int
    ): Parcelable

    private fun observeViewModel() {
        viewModel.mediaLiveData.observe(viewLifecycleOwner) {
            this.updateImages(it)
        }

        viewModel.mediaIndexLiveData.observe(viewLifecycleOwner) {
            this.scrollToPage(it)
        }

        viewModel.widgetListLiveData.observe(viewLifecycleOwner) {
            this.submitWidgets(it)
        }

        viewModel.imageIndexLiveData.observe(viewLifecycleOwner) {
            this.scrollThumbnailsDelayed(it)
        }
    }

    private fun updateImages(list: List<ProductMedia>?) {
        // A full notifyDataSetChanged follows, so every page is rebound whatever submitMedia does
        // with the list, null included.
        imageAdapter.submitMedia(list)
        imageAdapter.notifyDataSetChanged()
    }

    private fun scrollToPage(integer: Int?) {
        integer?.let {
            binding.imagesVp.apply {
                // Posting defers setCurrentItem until queued layout work has run, so the pager can
                // reach pages from a list that was just submitted; a null index does nothing.
                post {
                    setCurrentItem(it, true)
                }
            }
        }
    }

    private fun submitWidgets(list: List<HPWidgetConfig>?) {
        // Every image widget config has its size set to 97dp in pixels before submission; a null
        // list is passed to submitList as null.
        val widgets = list?.copyList()?.also {
            it.filterIsInstance<HPProductImageWidgetConfig>().forEach { config ->
                config.size = ScreenUtils.dpToPx(requireContext(), 97f)
            }
        }
        widgetAdapter.submitList(widgets)
    }

    private fun setupViews() {
        binding.closeHiv.setClickAction(this::onCloseClicked)

        binding.imagesVp.adapter = imageAdapter
        // onPageSelected also fires when scrollToPage changes the page, so moves made in code are
        // reported as well as user swipes.
        binding.imagesVp.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    viewModel.handleProductBigImageSwipe(position)
                }
            })

        binding.thumbnailsRv.apply {
            layoutManager = this@HPProductBigImageFragment.layoutManager
            adapter = widgetAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    private fun onCloseClicked(view: View) {
        // Closing is a back press; if the fragment is detached, activity is null and nothing
        // happens.
        activity?.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = ProductBigImageBinding.inflate(inflateWithTheme(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Activity scope means the same view model instance is returned to anything else in this
        // activity that asks for it.
        this.viewModel =
            ViewModelProvider(requireActivity()).get(HPProductDetailsVM::class.java)
        observeViewModel()
        // Runs after the observers exist, so whatever the view model emits in response to the
        // clicked position reaches the pager and thumbnails.
        arguments?.getParcelable<HPProductImageBigInfo?>("PRODUCT_BIG_IMAGE_INFO")?.apply {
            viewModel.handleProductBigImageSwipe(this.clickedPosition)
        }
    }

    private fun scrollThumbnailsDelayed(integer: Int?) {
        integer?.let { position ->
            binding.thumbnailsRv.postDelayed({
                scrollThumbnailsTo(position)
            }, 500)
        }
    }

    private fun scrollThumbnailsTo(integer: Int) {
        // The delayed call can arrive after the screen is gone, so it stops when isActivityAlive
        // reports false.
        if (!isActivityAlive()) {
            return
        }

        smoothScroller.targetPosition = integer
        val layoutManager = binding.thumbnailsRv.layoutManager
        // The scroll is started only if the list's manager is a LinearLayoutManager; a null or
        // different manager skips it.
        if (layoutManager is LinearLayoutManager) {
            layoutManager.startSmoothScroll(smoothScroller)
        }
    }
}
