/*
 * Shows a consent bottom sheet that cannot be cancelled, built from a Parcelable
 * GSTConsentPopupData passed through the fragment arguments. When the view is created, setupView
 * styles the container and calls bindGstConsentData. That method fills the images, texts and two
 * CTAs, and falls back to fixed colours where fields are missing. Each CTA posts a fragment result
 * to parentFragmentManager under one shared request key, carrying the action of the tapped button,
 * and then dismisses. The caller tells the choices apart by that action, and must register its
 * listener on the same fragment manager.
 */
package com.elsavo.app.v2.popup

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.text.parseColorOrNull
import com.bumptech.glide.Glide
import com.elsavo.app.ColorRes
import com.elsavo.app.ThemeIds
import com.elsavo.app.databinding.UniversalBottomSheetBinding
import com.elsavo.app.hpuikit.utilities.onClickCallback as setClickAction
import com.elsavo.app.hpuikit.utilities.setRippleBackground
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.setRoundedStrokeBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.GSTConsentPopupData
import com.elsavo.app.v2.utilities.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat as dpToPxF
import com.elsavo.app.v2.utilities.validOrNull as nonBlankOrNull

class UniversalBottomSheet : BaseHPBottomSheetFragment() {

    private lateinit var binding: UniversalBottomSheetBinding

    private fun bindGstConsentData() {
        // The safe cast gives null when the argument is missing or is a different Parcelable type.
        // Every data?. read below then yields null, leaving the texts empty and using the fallback
        // colours.
        val data = arguments?.getParcelable<Parcelable>("HP_UNIVERSAL_BS_DATA_KEY") as? GSTConsentPopupData
        // The argument is kept, so a recreated view binds the same data again.

        data?.headerImage.nonBlankOrNull()?.let {
            binding.headerImage.visibility = true.toVisibility()
            Glide.with(requireContext()).load(it).thumbnail(0.01f).into(binding.headerImage)
        }

        data?.headerBackgroundImage.nonBlankOrNull()?.let {
            binding.headerBackground.visibility = true.toVisibility()
            Glide.with(requireContext()).load(it).into(binding.headerBackground)
        }

        binding.heading.text = data?.heading
        binding.subHeading.text = data?.subHeading

        val positiveCTA = binding.positiveCtaHitv
        positiveCTA.text = data?.cta?.text
        // A missing, blank or malformed colour falls back to white text on the given red background.
        positiveCTA.setTextColor(data?.cta?.textColor.parseColorOrNull() ?: Color.parseColor("#FFFFFF"))
        positiveCTA.setRoundedBackground(data?.cta?.bgColor.parseColorOrNull() ?: Color.parseColor("#EF4F5F"), 12f.dpToPxF())

        val negativeCtaText = data?.secondaryCta?.text
        val negativeCtaPrefixImageUrl = data?.secondaryCta?.imageUrl
        // The prefix image is shown only when imageUrl is not blank. For example, " " gives false.
        val isNegativeCTAVisible = !negativeCtaPrefixImageUrl.isNullOrBlank()
        // The red default applies only when textColor is null. A blank or invalid string is passed
        // to bindData as it is.
        val negativeCTATextColor = data?.secondaryCta?.textColor ?: "#EF4F5F"

        binding.negativeCta.bindData(
            text = negativeCtaText,
            textColor = negativeCTATextColor,
            prefixImageURL = data?.secondaryCta?.imageUrl,
            isPrefixImageVisible = isNegativeCTAVisible
        )

        // The outline always uses these fixed colours, with a white fill, a red 1dp border and a
        // 12dp corner radius, whatever the payload says.
        binding.negativeCtaContainer.setRoundedStrokeBackground(
            bgColor = Color.parseColor("#FFFFFF"),
            borderRadius = 12f.dpToPxF(),
            borderColor = Color.parseColor("#EF4F5F"),
            borderWeight = 1f.dpToPx()
        )

        // The result bundle can hold a null action when the payload has no cta, so the listener
        // must allow a null parcelable.
        positiveCTA.setClickAction {
            parentFragmentManager.setFragmentResult(
                "fragment_result_universal_bs_request_key",
                Bundle().apply { putParcelable("fragment_result_universal_bs_data_key", data?.cta?.action) }
            )
            dismiss()
        }

        // This uses the same request key as the positive CTA. Only the secondaryCta action in the
        // bundle tells the two results apart.
        binding.negativeCta.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                "fragment_result_universal_bs_request_key",
                Bundle().apply { putParcelable("fragment_result_universal_bs_data_key", data?.secondaryCta?.action) }
            )
            dismiss()
        }
    }

    @Suppress("KDocUnresolvedCodeInspection")
    /**
     * -- Sets up the UI elements and data binding for the GST consent bottom sheet.
     * This function perform following major tasks. -->
     * - Configures the background and appearance of the bottom sheet container.
     * - Initializes text views and buttons and displays data from the [GSTConsentPopupData] object.
     * - Binds click listeners to the 'Positive','Negative' buttons, which send the result
     * back to the calling fragment and dismiss the sheet.
     */
    fun setupView() {
        val bgColor = ContextCompat.getColor(requireContext(), ColorRes.bottomSheetBackground)
        val radius = 24f.dpToPxF()
        // Eight corner-radius values are passed: the first four are 24dp and the last four are
        // zero. The ripple colour matches the background colour.
        binding.container.setRippleBackground(
            bgColor,
            floatArrayOf(radius, radius, radius, radius, 0f.dpToPxF(), 0f.dpToPxF(), 0f.dpToPxF(), 0f.dpToPxF()),
            ContextCompat.getColor(requireContext(), ColorRes.bottomSheetBackground),
            1
        )

        bindGstConsentData()
    }

    override fun getTheme(): Int {
        return ThemeIds.universalBottomSheetTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With isCancelable false, a back press or a touch outside the sheet does not close it.
        // The CTA handlers close it by calling dismiss().
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UniversalBottomSheetBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    companion object {
        private val TAG = UniversalBottomSheet::class.java.canonicalName

        /**
         * The class's canonical name is the tag callers use when they show or look up this sheet.
         */
        fun getTag() = TAG

        fun newInstance(data: GSTConsentPopupData?): UniversalBottomSheet {
            return UniversalBottomSheet().apply {
                // Stored under the key that bindGstConsentData reads as a Parcelable.
                arguments = bundleOf("HP_UNIVERSAL_BS_DATA_KEY" to data)
            }
        }
    }
}
