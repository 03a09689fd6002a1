/*
 * On every scroll of the product details NestedScrollView, restyles the header. It builds a
 * GradientDrawable filled with the nudge banner's card colour and sets the header's elevation from
 * how far the content has scrolled. If there is no response, app mode info or banner data, the
 * drawable stays null and the header background is cleared.
 */
package com.elsavo.app.v2.productdetails

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import androidx.core.widget.NestedScrollView
import com.elsavo.app.databinding.FragmentHpProductDetailsBinding
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.v2.utilities.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat

class ScrollChangeListener(
    private val binding: FragmentHpProductDetailsBinding,
    private val fragment: HPProductDetailsFragment
) : NestedScrollView.OnScrollChangeListener {

        @SuppressLint("RestrictedApi")
        override fun onScrollChange(v: NestedScrollView, x: Int, y: Int, oldX: Int, oldY: Int) {
            // The offset is read from contentNsv itself rather than from the y argument.
            val verticalScrollOffset: Int = binding.contentNsv.computeVerticalScrollOffset()
            val viewModel = fragment.viewModel.interactor
            val appModeInfo = viewModel.productDetailsResponse?.appModeInfo
            var gradientDrawable: GradientDrawable? = null
            appModeInfo?.nudgeBannerData?.let {
                // If the colour string does not parse, the drawable is still set as the
                // background, just with no colour applied.
                gradientDrawable = GradientDrawable().apply { it.cardBgColor.parseColorOrNull()?.let { color -> setColor(color) } }
            }
            // Past 4f.dpToPx() pixels of scroll the header gets elevation. At or above the top it
            // sits flat with zero elevation.
            if (verticalScrollOffset > 4f.dpToPx()) {
                binding.headerContainer.background = gradientDrawable
                binding.headerContainer.elevation = 4f.dpToPxFloat()
            } else {
                binding.headerContainer.background = gradientDrawable
                binding.headerContainer.elevation = 0f.dpToPxFloat()
            }
        }
    }
