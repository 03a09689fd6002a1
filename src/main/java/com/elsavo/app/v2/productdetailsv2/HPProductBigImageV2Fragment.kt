/*
 * Shows a product's media full-screen in a horizontal pager, with a strip of thumbnail widgets
 * below it. Both are driven by LiveData from the same HPProductDetailsV2VM instance the host
 * activity uses, and page swipes are reported back through onMediaPageSelected. The view model is
 * lateinit, so it has to be assigned before observeViewModel runs.
 */
package com.elsavo.app.v2.productdetailsv2

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.elsavo.app.databinding.ProductBigImageBinding
import com.elsavo.app.hpuikit.utilities.setDebouncedClickListener
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.ProductMedia
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ScreenUtils
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpproductimage.HPProductImageWidgetConfig

class HPProductBigImageV2Fragment : BaseHPFragment() {

    private lateinit var binding: ProductBigImageBinding
    private lateinit var viewModel: HPProductDetailsV2VM

    /**
     * The pager reuses the details screen's media adapter, with the zoomable and big-image flags
     * turned on.
     */
    private val detailsAdapter by lazy {
        HPProductDetailsV2Fragment.ProductMediaAdapter(
            this,
            isZoomable = true,
            isBigImage = true
        )
    }

    private val widgetAdapter by lazy { HPWidgetAdapter() }

    private val layoutManager by lazy {
        LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }

    /**
     * One scroller instance is reused for every thumbnail scroll, and its target position is
     * reassigned before each start.
     */
    private val smoothScroller by lazy { CenteredSmoothScroller(context) }

    private fun updateImages(media: List<ProductMedia>?) {
        // A null list is swapped for an empty one, so the adapter always gets a non-null list, and
        // notifyDataSetChanged then rebinds every page.
        detailsAdapter.setMedia(media ?: ArrayList())
        detailsAdapter.notifyDataSetChanged()
    }

    private fun scrollToPage(page: Int?) {
        // A null page is ignored. Posting runs the page change after the current message, so
        // pending adapter updates are handled first, and the pager animates to the page.
        page?.let { binding.imagesVp.apply { post { setCurrentItem(it, true) } } }
    }

    private fun submitWidgets(list: List<HPWidgetConfig>?) {
        // The sizes are set on the list returned by HeaderUtils.copyList, not on the observed
        // list. Only image widget configs are resized to 97 dp; other widgets pass through
        // unchanged, and a null list is submitted as null.
        val widgets = list?.let { HeaderUtils.copyList(it) }
        widgets
            ?.filterIsInstance<HPProductImageWidgetConfig>()
            ?.forEach { it.size = ScreenUtils.dpToPx(requireContext(), 97f) }
        widgetAdapter.submitList(widgets)
    }

    private fun scrollThumbnailsTo(selectedIndex: Int?) {
        selectedIndex?.let { position ->
            binding.thumbnailsRv.postDelayed({
                // The 500 ms delay can run after the screen is gone, so the scroll is skipped when
                // isActivityAlive reports false.
                if (!isActivityAlive()) return@postDelayed
                // CenteredSmoothScroller centres the target. With a box of 0..1000 (centre 500)
                // and an item at 800..900 (centre 850), it scrolls by -350.
                smoothScroller.targetPosition = position
                (binding.thumbnailsRv.layoutManager as? LinearLayoutManager)
                    ?.startSmoothScroll(smoothScroller)
            }, 500)
        }
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed, even
     * though the view model is scoped to the activity and outlives it.
     */
    private fun observeViewModel() = viewModel.run {
        mediaList.observe(viewLifecycleOwner, ::updateImages)
        selectedMediaPosition.observe(viewLifecycleOwner, ::scrollToPage)
        widgets.observe(viewLifecycleOwner, ::submitWidgets)
        scrollToWidgetPosition.observe(viewLifecycleOwner, ::scrollThumbnailsTo)
    }

    private fun setupViews() {
        binding.closeHiv.setDebouncedClickListener { activity?.onBackPressed() }
        binding.imagesVp.adapter = detailsAdapter

        binding.imagesVp.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.onMediaPageSelected(position)
            }
        })
        binding.thumbnailsRv.apply {
            layoutManager = this@HPProductBigImageV2Fragment.layoutManager
            setAdapter(widgetAdapter)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProductBigImageBinding.inflate(inflateWithTheme(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // The activity-scoped provider returns the same view model instance that the host activity
        // and its other fragments use.
        viewModel =
            ViewModelProvider(requireActivity()).get(HPProductDetailsV2VM::class.java)

        observeViewModel()

        arguments?.getParcelable<HPProductImageBigInfo>(INFO_TAG)
    }

    /**
     * This class is parcelled by hand. The single int is written and read back in the same order,
     * so the two methods must stay in step.
     */
    data class HPProductImageBigInfo(
        private val clickedPosition: Int
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(clickedPosition)
        }

        override fun describeContents(): Int {
            return 0
        }


        /**
         * Android looks up a Parcelable's creator by the field name CREATOR, so this companion
         * object has to keep that name.
         */
        companion object CREATOR : Parcelable.Creator<HPProductImageBigInfo> {
            override fun createFromParcel(parcel: Parcel): HPProductImageBigInfo {
                return HPProductImageBigInfo(parcel.readInt())
            }

            override fun newArray(size: Int): Array<HPProductImageBigInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object {
        private const val INFO_TAG = "PRODUCT_BIG_IMAGE_INFO"
        /**
         * The activity uses this tag to check whether the big-image fragment is already added.
         */
        val TAG = HPProductBigImageV2Fragment::class.java.canonicalName

        fun newInstance(
            info: HPProductImageBigInfo
        ) = HPProductBigImageV2Fragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    INFO_TAG, info
                )
            }
        }
    }
}
