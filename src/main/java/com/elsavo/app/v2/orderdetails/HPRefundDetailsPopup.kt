/*
 * Shows a refund's details in a centred popup dialog: a heading plus a vertical list with one
 * widget per refund entry. newInstance places the RefundDetails parcelable in the fragment
 * arguments. onViewCreated styles the dialog window, re-constrains the content view, and only then
 * reads that argument and binds it. onStart later stretches the dialog window to the display size.
 * The binding is set in onCreateView, so every later step depends on that call having run first.
 */
package com.elsavo.app.v2.orderdetails

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.AppIds
import com.elsavo.app.databinding.RefundDetailsBinding
import com.elsavo.app.hpuikit.AnimationStyles
import com.elsavo.app.hpuikit.HPConstraintSet
import com.elsavo.app.hpuikit.ScreenUtils
import com.elsavo.app.v2.base.BaseHPDialogFragment
import com.elsavo.app.v2.beans.RefundDetails
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpordereditemrefund.HPOrderedItemEvleDexConfig

class HPRefundDetailsPopup : BaseHPDialogFragment() {
    private lateinit var binding: RefundDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RefundDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Gives the window a transparent background so only the wrapper's own content is drawn, and
     * dims whatever is behind it by half. If the fragment is detached, it returns before the
     * layout and data steps run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.attributes?.windowAnimations = AnimationStyles.popupAnimation
        if (context == null) return
        val screenWidth = ScreenUtils.getScreenWidth(requireContext())
        // Popup takes 90% of the screen width and is centred in the wrapper, with equal start and
        // end margins
        val horizontalMargin = ((screenWidth - screenWidth * 0.9) / 2).toInt()
        // For a 1080 px screen the margin is (1080 - 972) / 2 = 54 px on each side. The set is
        // cloned from the wrapper, so existing constraints are kept and only clContent's
        // constraints are replaced.
        val constraintSet = HPConstraintSet()
        constraintSet.clone(binding.wrapperCl)
        // Pinning all four edges to the parent centres the content vertically as well as
        // horizontally.
        AppIds.clContent.let { viewId ->
            constraintSet.setStartMargin(viewId, horizontalMargin)
            constraintSet.setEndMargin(viewId, horizontalMargin)
            constraintSet.connectTopToTop(viewId, ConstraintSet.PARENT_ID)
            constraintSet.connectBottomToBottom(viewId, ConstraintSet.PARENT_ID)
            constraintSet.connectStartToStart(viewId, ConstraintSet.PARENT_ID)
            constraintSet.connectEndToEnd(viewId, ConstraintSet.PARENT_ID)
        }
        constraintSet.applyTo(binding.wrapperCl)
        // If the argument is missing, nothing is bound: the heading, the close listeners and the
        // list are all left unset.
        arguments?.getParcelable<RefundDetails>(REFUND_DETAILS)?.let { refundDetails ->
            bindRefundDetails(refundDetails)
        }
    }

    /**
     * Both the back icon and the cross close the dialog. Each call creates a fresh adapter and a
     * new layout manager.
     */
    private fun bindRefundDetails(refundDetails: RefundDetails) {
        binding.apply {
            tvHeading.bindText(refundDetails.title, true)
            ivBack.setOnClickListener {
                dismiss()
            }
            cross.setOnClickListener {
                dismiss()
            }

            val adapter = HPWidgetAdapter()
            rvRecyclerView.layoutManager = LinearLayoutManager(rvRecyclerView.context)
            rvRecyclerView.adapter = adapter
            adapter.submitList(buildWidgetConfigs(refundDetails))
        }
    }

    private fun buildWidgetConfigs(refundDetails: RefundDetails): List<HPWidgetConfig> {
        val widgetConfigs: MutableList<HPWidgetConfig> = mutableListOf()

        // A null refundDataList produces an empty list. Otherwise there is one widget per entry,
        // in the same order.
        refundDetails.refundDataList?.forEach { refundData ->
            widgetConfigs.add(HPOrderedItemEvleDexConfig(refundData))
        }

        return widgetConfigs
    }

    companion object {
        private const val REFUND_DETAILS = "REFUND_DETAILS"
        val TAG: String? = HPRefundDetailsPopup::class.java.canonicalName

        /**
         * Use this instead of the bare constructor, because the details must travel in the
         * arguments for onViewCreated to find them.
         */
        fun newInstance(refundDetails: RefundDetails): HPRefundDetailsPopup {
            val fragment = HPRefundDetailsPopup()
            val bundle = Bundle()
            bundle.putParcelable(REFUND_DETAILS, refundDetails)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Runs after the dialog window exists. It sizes the window to the width and height reported by
     * the activity's default display, replacing the window's earlier size.
     */
    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        dialog?.window?.setLayout(width, height)
    }
}
