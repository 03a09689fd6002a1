package com.elsavo.app.v2.productdetails

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import androidx.core.widget.NestedScrollView
import com.elsavo.app.databinding.FragmentHpProductDetailsBinding
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.utilities.toPx
import com.elsavo.app.v2.utilities.toPxF

class ScrollChangeListener(
    private val binding: FragmentHpProductDetailsBinding,
    private val fragment: HPProductDetailsFragment
) : NestedScrollView.OnScrollChangeListener {

        @SuppressLint("RestrictedApi")
        override fun onScrollChange(v: NestedScrollView, x: Int, y: Int, oldX: Int, oldY: Int) {
            // The offset is read from contentNsv rather than from the y argument.
            val verticalScrollOffset: Int = binding.contentNsv.computeVerticalScrollOffset()
            ResponseParser.currentMode() == ResponseParser.Mode.Default
            val viewModel = (fragment.viewModel.sharedInteractor() as HPProductDetailsInteractor)
            val appModeInfo = viewModel.productDetailsResponse?.appModeInfo
            var gradientDrawable: GradientDrawable? = null
            // With no nudge banner data the header background is set to null.
            appModeInfo?.nudgeBannerData?.let {
                gradientDrawable = it.toGradientDrawable(this.fragment.requireContext())
            }
            // Past 4f.toPx() pixels of scroll the header gets elevation. At or above the top it
            // sits flat with zero elevation.
            if (verticalScrollOffset > 4f.toPx()) {
                binding.headerContainer.background = gradientDrawable
                binding.headerContainer.elevation = 4f.toPxF()
            } else {
                binding.headerContainer.background = gradientDrawable
                binding.headerContainer.elevation = 0f.toPxF()
            }
        }
    }
