/*
 * Shows a refund's progress in a bottom sheet. A JSON string is passed through newInstance and
 * parsed with Gson into RefundJourneyData when the view is created. setData renders an icon, a
 * heading and subheading, a timeline of detail rows, and a footer with a copyable value and a
 * nudge. setListeners then wires both close controls to dismiss. onCreateDialog forces the sheet
 * open in its expanded state.
 */
package com.elsavo.app.v2.orderdetails

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import com.elsavo.app.ThemeIds
import com.elsavo.app.databinding.RefundJourneyBinding
import com.elsavo.app.databinding.RefundJourneyItemBinding
import com.zomato.android.zcommons.utils.ActivityUtils2
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.utilities.setCornerRadiiStrokeBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.RefundJourneyData
import com.elsavo.app.v2.utilities.HeaderUtils.dpToPx
import com.elsavo.network.HPNetworkUtil

class RefundJourneyPopup : BaseHPBottomSheetFragment() {
    private lateinit var binding: RefundJourneyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RefundJourneyBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * The cast requires the base class to return a BottomSheetDialog; any other dialog type throws
     * here. Setting STATE_EXPANDED opens the sheet fully instead of at its peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val bottomSheet = dialog as BottomSheetDialog
        bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return bottomSheet
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setData()
        setListeners()
    }

    override fun getTheme(): Int {
        return ThemeIds.bottomSheetDialogTheme
    }

    private fun setListeners() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnDismiss.setOnClickListener { dismiss() }
    }

    private fun setData() {
        val popupData = arguments?.getString(INTENT_POPUP_REFUND_DATA)
        // Malformed JSON is caught and logged, giving null. The rest of setData still runs with
        // refundData null, so text fields are bound with null values.
        val refundData: RefundJourneyData? = try {
            HPNetworkUtil.getGson().fromJson<RefundJourneyData>(
                popupData,
                object : TypeToken<RefundJourneyData>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // The first four radius values are 24 dp and the last four are 0. Fill and stroke share
        // the same colour, with a stroke width of 1.
        binding.clRoot.setCornerRadiiStrokeBackground(
            Color.parseColor("#F4F6FB"),
            floatArrayOf(
                dpToPx(24f), dpToPx(24f), dpToPx(24f), dpToPx(24f),
                dpToPx(0f), dpToPx(0f), dpToPx(0f), dpToPx(0f)
            ),
            Color.parseColor("#F4F6FB"),
            1
        )

        if (context != null && refundData?.icon != null) {
            Glide.with(requireContext()).load(refundData.icon).into(binding.ivIcon)
        }
        binding.tvHeading.bindText(refundData?.heading, isHtml = true, isVisible = true)
        binding.tvSubHeading.bindText(
            refundData?.subHeading,
            isHtml = true,
            isVisible = !refundData?.subHeading.isNullOrBlank()
        )

        // Clearing the container first stops rows from piling up if setData runs again.
        binding.llDetailsContainer.removeAllViews()
        // Each row is inflated straight into the container. The first row hides its top line and
        // the last row hides its bottom line, so with three rows the line joins only rows 0 to 2.
        // With a single row, both of its lines are hidden.
        refundData?.details?.forEachIndexed { index, detailsList ->
            val detailsBinding = RefundJourneyItemBinding.inflate(layoutInflater, binding.llDetailsContainer, true)
            // This return leaves setData entirely, not just this iteration. The row just inflated
            // stays, and the footer and nudge are never bound.
            if (context == null) return
            if (index == 0) detailsBinding.viewTopLine.visibility = View.INVISIBLE
            if (index == refundData.details.size - 1) detailsBinding.viewBottomLine.visibility = View.INVISIBLE

            // The status icon is loaded only when an image URL is present.
            if (!detailsList.image.isNullOrEmpty()) {
                Glide.with(requireContext()).load(detailsList.image).into(detailsBinding.ivStatusIcon)
            }
            detailsBinding.tvText.bindText(detailsList.text, isHtml = true, isVisible = true)
            detailsBinding.tvValue.bindText(detailsList.value, isHtml = true, isVisible = true)
        }

        val footerDetails = refundData?.footer
        // The footer block is hidden when the data has no footer.
        binding.clFooter.visibility = (footerDetails != null).toVisibility()
        binding.tvFooterLabel.bindText(footerDetails?.label, isHtml = true, isVisible = true)
        binding.tvFooterValue.bindText(footerDetails?.value, isHtml = true, isVisible = true)
        // The click copies the footer value captured at bind time, then shows a confirmation
        // toast.
        binding.ivCopy.setOnClickListener {
            ActivityUtils2.copyToClipboard(requireContext(), footerDetails?.value, null)
            showToast(
                HPToastPOJO("Copied to clipboard")
            )
        }

        val nudge = footerDetails?.nudge
        // The title and start icon are set first, then bindText shows the view only when the title
        // is non-empty. The background falls back to #F2F4F7 when there is no nudge or it has no
        // bgColor.
        binding.tvNudge.setIconTextData(nudge?.title, startIconUrl = nudge?.imageURL, applyBackground = false)
        binding.tvNudge.bindText(
            nudge?.title,
            isHtml = true,
            isVisible = !nudge?.title.isNullOrEmpty()
        )
        binding.tvNudge.setBackgroundColor(Color.parseColor(nudge?.bgColor ?: "#F2F4F7"))
    }

    companion object {
        private const val INTENT_POPUP_REFUND_DATA = "INTENT_POPUP_REFUND_DATA"
        val TAG: String? = RefundJourneyPopup::class.java.canonicalName

        /**
         * Only the raw string is stored here; it is parsed later, in setData.
         */
        fun newInstance(popupData: String): RefundJourneyPopup {
            val fragment = RefundJourneyPopup()
            val bundle = Bundle()
            bundle.putString(INTENT_POPUP_REFUND_DATA, popupData)
            fragment.arguments = bundle
            return fragment
        }
    }
}
