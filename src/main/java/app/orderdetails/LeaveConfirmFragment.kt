/*
 * Shows a bottom sheet asking the user to confirm leaving an issue report that has not been saved.
 * All texts and button colours are set in code. Leave dismisses the sheet and sets the
 * activity-scoped OrderDetailsViewModel2's uploadState to null. Stay and the close icon only
 * dismiss, leaving that state unchanged. onCreateView inflates the sheet, and onViewCreated sets
 * its background, wires the buttons and then fetches the view model.
 */
package app.orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBottomSheetFragment
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import orderdetails.OrderDetailsViewModel2
import resources.DrawableIds
import resources.LayoutIds
import resources.ViewIds

class LeaveConfirmFragment : BaseBottomSheetFragment() {

    companion object LeaveConfirmFactory {
        private val className = LeaveConfirmFragment::class.java.canonicalName
        fun getClassName(): String? = className
        /**
         * Takes no arguments, so every sheet is built the same way.
         */
        fun create(): LeaveConfirmFragment = LeaveConfirmFragment().apply { }
    }
    /**
     * Assigned after setupButtons in onViewCreated; only the Leave handler reads it, at tap time.
     */
    private lateinit var viewModel: OrderDetailsViewModel2

    private fun setupButtons() {
        requireView().findViewById<TextView>(ViewIds.headerHtv).text = "Before you leave..."
        requireView().findViewById<HPImageView>(ViewIds.closeIv).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(ViewIds.descriptionHtv).text = "Your report will not be saved if you dismiss. Please tell us how you want to proceed."
        requireView().findViewById<HPIconTextView>(ViewIds.leaveHitv).setData(
            "Leave", textColor = "#E03546", bgColor = "#FFFFFF", borderColor = "#E03546",
            radius1 = 4f, radius2 = 4f, radius3 = 4f, radius4 = 4f
        )
        // The sheet is dismissed first, then the shared uploadState is cleared, so any observers
        // of it in the activity see null.
        requireView().findViewById<ConstraintLayout>(ViewIds.leaveCl).setOnClickListener {
            dismiss()
            viewModel.uploadState.value = null
        }
        requireView().findViewById<HPIconTextView>(ViewIds.stayHitv).setData(
            "Stay", textColor = "#FFFFFF", bgColor = "#E03546", borderColor = "#E03546",
            radius1 = 4f, radius2 = 4f, radius3 = 4f, radius4 = 4f
        )

        // Stay closes the sheet without touching the view model, so the report state is kept.
        requireView().findViewById<ConstraintLayout>(ViewIds.stayCl).setOnClickListener {
            dismiss()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.bottom_sheet_leave_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view?.parent as View).setBackgroundResource(DrawableIds.bg_bottom_sheet)
        setupButtons()
        // The view model comes from requireActivity(), so this is the same instance the other
        // order-details screens in the activity use.
        viewModel = ViewModelProvider(requireActivity()).get(OrderDetailsViewModel2::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
