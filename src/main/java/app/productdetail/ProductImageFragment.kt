/*
 * Shows product images full screen, with a ViewPager2 of large images above a horizontal thumbnail
 * list. Both views are driven by a ProductDetailsViewModel scoped to the hosting activity.
 * newInstance stores the tapped image index in the arguments, and onViewCreated passes it to the
 * view model's onPageSelected once the views and observers are ready. Four LiveData streams then
 * fill the pager, scroll it, rebuild the thumbnails and centre the thumbnail list. Swipes are
 * reported back through handleProductBigImageSwipe, and tapping the image view navigates back.
 */
package app.productdetail

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseHPFragment
import app.databinding.ViewPagerBinding2
import app.widgets.productimage.ProductImageWidgetConfig
import app.text.onClickListener
import app.utilities.ViewUtils as DisplayUtils
import app.elsavo.utilities.copyList
import app.widgets.BaseConfig
import app.widgets.ConfigAdapter

/**
 * A fragment to show product Images in a large format. The clicked product image is shown in a ViewPager
 * and the other images are in a RecyclerView at the bottom.
 */
class ProductImageFragment : BaseHPFragment() {

    companion object Factory {
        val logTag = ProductImageFragment::class.java.canonicalName

        fun newInstance(productInfo: HPProductImageBigInfo): ProductImageFragment {
            val result = ProductImageFragment()
            val args = Bundle()
            // This key must match the one read in onViewCreated, or no initial image is selected.
            args.putParcelable("PRODUCT_BIG_IMAGE_INFO", productInfo)
            result.arguments = args
            return result
        }
    }

    private lateinit var binding: ViewPagerBinding2
    private lateinit var viewModel: ProductDetailsViewModel

    //region View and ViewModel
    private val imagePagerAdapter by lazy { ProductDetailsFragment.ImagesPagerAdapter(this, true) }
    private val thumbnailAdapter by lazy { ConfigAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }

    // scrolls the target thumbnail to the center of the list
    private val snapHelper by lazy {
        object : LinearSmoothScroller(context) {
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                // Moves the target so its centre meets the list's centre. For a box of 0..1000 and
                // a view at 100..200, this gives 500 - 150 = 350.
                return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
            }
        }
    }
    //endregion

    //region Overridden Methods
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewPagerBinding2.inflate(cloneInflater(inflater), parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are bound first because the observers below write straight into the adapters and
        // the binding.
        setupViews()

        // get view model
        viewModel = ViewModelProvider(requireActivity()).get(ProductDetailsViewModel::class.java)
        observeViewModel()

        // Without the argument, no initial page is selected.
        arguments?.getParcelable<HPProductImageBigInfo>("PRODUCT_BIG_IMAGE_INFO")?.let {
            viewModel.onPageSelected(it.clickedPosition)
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            getSuggestions().observe(viewLifecycleOwner, Observer { updateImageUrls(it) })
            // The value from getQuantity is used as the pager index.
            getQuantity().observe(viewLifecycleOwner, Observer { scrollPagerTo(it) })
            getImageSelection().observe(viewLifecycleOwner, Observer { updateThumbnails(it) })
            getSelectedImageIndex().observe(viewLifecycleOwner, Observer { scrollThumbnailsTo(it) })
        }
    }
    //endregion

    //region Initialization
    private fun setupViews() {
        // Tapping the image delegates to the activity's back handling and does nothing if the
        // fragment is detached.
        binding.image.onClickListener { activity?.onBackPressed() }

        // bind image view pager
        binding.viewPager.adapter = imagePagerAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every page change is reported, including the ones caused by scrollPagerTo's
                // setCurrentItem.
                viewModel.handleProductBigImageSwipe(position)
            }
        })

        // bind recycler view
        binding.recyclerView.apply {
            layoutManager = this@ProductImageFragment.layoutManager
            adapter = thumbnailAdapter
            (itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
        }
    }
    //endregion

    //region Handle Image Pager
    private fun updateImageUrls(imageUrls: List<String>?) {
        imagePagerAdapter.setImages(imageUrls)
        // The whole pager is redrawn after the image list is replaced.
        imagePagerAdapter.notifyDataSetChanged()
    }

    private fun scrollPagerTo(index: Int?) {
        index?.also {
            val pager = binding.viewPager
            // Posting defers the smooth scroll until the pager has handled its pending work, such
            // as an adapter update.
            pager.post {
                pager.setCurrentItem(it, true)
            }
        }
    }
    //endregion

    //region Thumbnail Recycler View Handling
    private fun updateThumbnails(imageSelectionList: List<BaseConfig>?) {
        // A null input gives a null list, which clears the adapter. Only ProductImageWidgetConfig
        // items get a size, taken from 97dp converted to pixels, and other configs pass through
        // unchanged.
        val thumbnails: MutableList<BaseConfig>? = imageSelectionList?.copyList()?.toMutableList()?.apply {
            filterIsInstance<ProductImageWidgetConfig>().forEach {
                // set the thumbnail size
                it.size = DisplayUtils.dpToPx(requireContext(), 97f)
            }
        }
        thumbnailAdapter.submitList(thumbnails)
    }

    private fun scrollThumbnailsTo(index: Int?) {
        index?.also {
            // The scroll runs after a delay and is skipped when isActivityActive returns false at
            // that time.
            binding.recyclerView.postDelayed({
                if (!isActivityActive()) return@postDelayed

                // One scroller instance is reused, so its target is reset on every call.
                snapHelper.targetPosition = it
                (binding.recyclerView.layoutManager as? LinearLayoutManager)?.startSmoothScroll(snapHelper)
            }, 500L)
        }
    }
    //endregion

    /**
     * A class to store and convey information while opening [ProductImageFragment].
     *
     * @property clickedPosition The index of tapped image.
     * @constructor Create the required model.
     */
    data class HPProductImageBigInfo(val clickedPosition: Int) : Parcelable {
        /**
         * Reads the single int in the same order writeToParcel writes it.
         */
        constructor(parcel: Parcel) : this(parcel.readInt())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(clickedPosition)
        }

        override fun describeContents(): Int {
            // Returns 0 because the parcel holds no file descriptors.
            return 0
        }

        /**
         * Parcelable needs this CREATOR so the Bundle can rebuild the object in onViewCreated.
         */
        companion object CREATOR : Parcelable.Creator<HPProductImageBigInfo> {
            override fun createFromParcel(parcel: Parcel): HPProductImageBigInfo {
                return HPProductImageBigInfo(parcel)
            }

            override fun newArray(size: Int): Array<HPProductImageBigInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
