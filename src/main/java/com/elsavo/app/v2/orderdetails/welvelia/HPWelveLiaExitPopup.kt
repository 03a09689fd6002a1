/*
 * Shows a bottom sheet that asks the user to leave or stay before an unsaved report is dismissed,
 * with title, message and two styled labels set in code. The HPOrderDetailsViewModel comes from
 * the host activity, so this sheet shares it with the activity's other fragments. Close and Stay
 * only dismiss the sheet. Leave dismisses it and then sets leaveEvent.
 */
package com.elsavo.app.v2.orderdetails.welvelia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.DrawableIds
import com.elsavo.app.databinding.HpWelveLiaExitPopupBinding
import com.elsavo.app.hpuikit.atom.bind
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsViewModel

class HPWelveLiaExitPopup : BaseHPBottomSheetFragment() {

    companion object {
        val TAG: String = HPWelveLiaExitPopup::class.java.canonicalName

        fun newInstance() = HPWelveLiaExitPopup()
    }

    private lateinit var viewModel: HPOrderDetailsViewModel
    private lateinit var binding: HpWelveLiaExitPopupBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HpWelveLiaExitPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundResource(DrawableIds.roundedBackground)

        setupViews()
        // The view model is fetched after setupViews, which works because the click lambdas read
        // it only when tapped.
        viewModel = ViewModelProvider(requireActivity()).get(HPOrderDetailsViewModel::class.java)
    }

    private fun setupViews() {

        binding.titleText.text = "Before you leave..."
        binding.closeButton.setOnClickListener { onCloseClick(it) }

        binding.messageText.text = "Your report will not be saved if you dismiss. Please tell us how you want to proceed."

        binding.leaveLabel.bind(
            text = "Leave",
            bgColor = "#E03546",
            textColor = "#FFFFFF",
            borderColor = "#E03546",
            cornerRadiusTopLeft = 4f,
            cornerRadiusTopRight = 4f,
            cornerRadiusBottomLeft = 4f,
            cornerRadiusBottomRight = 4f
        )
        binding.leaveButton.setOnClickListener { onLeaveClick(it) }

        binding.stayLabel.bind(
            text = "Stay",
            bgColor = "#FFFFFF",
            textColor = "#E03546",
            borderColor = "#E03546",
            cornerRadiusTopLeft = 4f,
            cornerRadiusTopRight = 4f,
            cornerRadiusBottomLeft = 4f,
            cornerRadiusBottomRight = 4f
        )
        binding.stayButton.setOnClickListener { onStayClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onLeaveClick(view: View) {
        dismiss()
        // The value set is null, so only the emission itself signals the leave.
        viewModel.leaveEvent.setValue(null)
    }

    private fun onStayClick(view: View) {
        dismiss()
    }
}
