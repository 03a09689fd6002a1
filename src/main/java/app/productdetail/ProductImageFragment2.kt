/*
 * Shows one product image in a zoomable photo view. `newInstance` packs an `HPProductImageInfo`
 * into the fragment arguments. `onViewCreated` reads it back, applies the zoom flag, loads the URL
 * with Glide behind a placeholder, and makes a tap report the image's position to a
 * `ProductDetailsViewModel`. That view model is scoped to the host activity, so every fragment of
 * that activity shares it.
 */
package app.productdetail

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.R
import app.base.BaseHPFragment
import app.databinding.PhotoViewBinding as FragmentHpProductImageBinding
import app.text.onClickListener
import com.bumptech.glide.Glide
import kotlinx.android.parcel.Parcelize

class ProductImageFragment2 : BaseHPFragment() {

    private lateinit var binding: FragmentHpProductImageBinding
    private lateinit var viewModel: ProductDetailsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached to `container` here, because the fragment manager adds the
        // returned root itself.
        binding = FragmentHpProductImageBinding.inflate(cloneInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity scope is what lets a tap in this fragment reach the same view model other
        // screens of the activity use.
        viewModel = ViewModelProvider(requireActivity()).get(ProductDetailsViewModel::class.java)

        arguments?.let {
            // If the arguments or this entry are missing, nothing is bound: no image, no zoom
            // setting and no click handler.
            it.getParcelable<HPProductImageInfo>("PRODUCT_IMAGE_INFO")?.let { productImageInfo ->
                binding.photoView.setZoomable(productImageInfo.isZoomable)
                Glide.with(requireContext()).load(productImageInfo.url)
                    .placeholder(R.drawable.chefs_logo)
                    .into(binding.photoView)
                // For example, tapping the image whose info has position 3 calls
                // `setScrollPosition(3)`.
                binding.rootLayout.onClickListener {
                    viewModel.setScrollPosition(productImageInfo.position)
                }
            }
        }
    }


    /**
     * The value carried in the arguments `Bundle`; `position` is the index handed to
     * `setScrollPosition` on tap.
     */
    @Parcelize
    data class HPProductImageInfo(
        val url: String,
        val position: Int,
        val isZoomable: Boolean
    ) : Parcelable

    companion object {
        fun newInstance(productInfo: HPProductImageInfo): ProductImageFragment2 {
            val fragment = ProductImageFragment2()
            fragment.arguments = Bundle().apply {
                // The key must match the one `onViewCreated` reads, or the fragment shows nothing.
                putParcelable("PRODUCT_IMAGE_INFO", productInfo)
            }
            return fragment
        }
    }
}
