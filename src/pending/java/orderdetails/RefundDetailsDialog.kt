/*
 * A dialog that shows a refund's title and its entries as a list. newInstance puts the
 * RefundDetails parcelable into the arguments under "REFUND_DETAILS". onViewCreated styles the
 * window, resizes the content block, then reads that argument and binds it. The close icon and a
 * tap on the content block both dismiss it, and onStart stretches the window to the display size.
 */
package orderdetails

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.base.BaseActivity3
import app.melneren.AnimationStyles
import app.melneren.ConstraintSetBuilder
import app.melneren.ScreenUtils
import app.widgets.BaseConfig
import app.widgets.ConfigAdapter

import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView

import app.model2.RefundDetails

import evledex.EvleDexConfig

import app.resources.LayoutIds
import app.resources.ViewIds

class RefundDetailsDialog : BaseActivity3() {

    /**
     * Adds one EvleDexConfig per refund entry, keeping their order. Null refund data gives an
     * empty list.
     */
    private fun buildItems(refundDetails: RefundDetails): List<BaseConfig> {
        val items: MutableList<BaseConfig> = ArrayList()
        refundDetails.refundData?.let { refundDetails ->
            refundDetails.forEach {
                items.add(EvleDexConfig(it))
            }
        }

        return items

    }

    /**
     * Each call builds a new ConfigAdapter and list; the header receives only the title.
     */
    private fun bindDetails(refundDetails: RefundDetails) {
        requireView().findViewById<HPIconTextView>(ViewIds.refundHeaderTv).applyStyle(
            title = refundDetails.title
        )

        requireView().findViewById<HPImageView>(ViewIds.closeIv).setOnClickListener {
            dismiss()
        }

        // A tap anywhere on the content block dismisses too, not only the close icon.
        requireView().findViewById<ConstraintLayout>(ViewIds.contentCl).setOnClickListener {
            dismiss()
        }

        val refundAdapter: ListAdapter<BaseConfig, RecyclerView.ViewHolder> = ConfigAdapter()
        requireView().findViewById<RecyclerView>(ViewIds.refundItemsRv).apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = refundAdapter
        }
        // buildItems copes with null refund data, so the list is then simply empty.
        refundAdapter.submitList(buildItems(refundDetails))
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.dialog_refund_details, container, false)!!
    }

    override fun onStart() {
        super.onStart()
        // For example, a 1080 by 2340 pixel display sets the window to 1080 by 2340.
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val screenWidth: Int = metrics.widthPixels
        val screenHeight: Int = metrics.heightPixels
        dialog?.window?.setLayout(screenWidth, screenHeight)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent background with 0.5 dim leaves the screen behind half-darkened around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.let { window->
            val params = window.attributes
            params?.windowAnimations = AnimationStyles.DialogAnimation
        }

        // Without a context the resizing and the binding are both skipped.
        if (context == null) return
        // The content spans 90% of the screen width and the full height
        val width = (ScreenUtils.getScreenWidth(requireContext()) * 0.9).toInt()
        val constraintSetBuilder = ConstraintSetBuilder()
        // The wrapper's constraints are cloned, changed only for the content block and applied
        // back, so the other children keep theirs.
        constraintSetBuilder.cloneFrom(view.findViewById<ConstraintLayout>(ViewIds.wrapperCl))

        constraintSetBuilder.runWith(ViewIds.contentCl) {
            constraintSetBuilder.setWidthConstraint(this, width)
            constraintSetBuilder.setHeightConstraint(this, WindowManager.LayoutParams.MATCH_PARENT)
            constraintSetBuilder.connectTopToTop(this, ConstraintSet.PARENT_ID)
            constraintSetBuilder.connectBottomToBottom(this, ConstraintSet.PARENT_ID)
            constraintSetBuilder.connectStartToStart(this, ConstraintSet.PARENT_ID)
            constraintSetBuilder.connectEndToEnd(this, ConstraintSet.PARENT_ID)
        }
        constraintSetBuilder.applyTo(view.findViewById<ConstraintLayout>(ViewIds.wrapperCl))

        arguments?.let { arguments->
            val refundDetails = arguments.getParcelable<RefundDetails>("REFUND_DETAILS")
            refundDetails?.let {
                bindDetails(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        val TAG = RefundDetailsDialog::class.java.canonicalName

        /**
         * Build the dialog through this, since onViewCreated reads the details only from the
         * arguments set here.
         */
        fun newInstance(refundDetails: RefundDetails): RefundDetailsDialog {
            val refundDetailsDialog = RefundDetailsDialog()
            val args = Bundle()
            args.putParcelable("REFUND_DETAILS", refundDetails)
            refundDetailsDialog.arguments = args
            return refundDetailsDialog
        }
    }
}
