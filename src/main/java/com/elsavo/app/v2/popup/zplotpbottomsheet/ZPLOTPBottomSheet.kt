/*
 * A searchable bottom sheet that lets the user pick an OwnerData and sends the choice back to its
 * parent as a fragment result. When the view is created, it builds the view model, sets up the
 * list and background, and asks for an initial empty search. It then wires up debounced search
 * input and the observers. Typed text goes to the view model, which replies through four observed
 * events: list items, a chosen owner, an error, or a loading flag. A chosen owner is posted under
 * fixed keys before the sheet closes, while an error closes it with no result and then shows the
 * error.
 */
package com.elsavo.app.v2.popup.zplotpbottomsheet

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elsavo.app.ThemeIds
import com.elsavo.app.databinding.ZplotpBottomSheetBinding
import com.elsavo.app.hpuikit.utilities.onDebouncedTextChanged
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.OwnerData
import com.elsavo.app.v2.utilities.HPError
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.setRoundedBackground

class ZPLOTPBottomSheet : BaseHPBottomSheetFragment() {

    private lateinit var binding: ZplotpBottomSheetBinding
    private lateinit var viewModel: ZPLOTPBSVM

    /**
     * Lazy because viewModel is lateinit and only assigned in onViewCreated. The adapter is first
     * touched in setData, after that assignment, so reading it earlier would throw.
     */
    private val adapter by lazy { createAdapter() }

    companion object {

        private val TAG = ZPLOTPBottomSheet::class.java.canonicalName

        val tag : String
            get() = TAG

        fun newInstance() = ZPLOTPBottomSheet()
    }

    private fun createAdapter(): WidgetAdapter<WidgetType<*, *>> {
        return WidgetAdapter(viewModel)
    }

    private fun dismissWithResult(
        data: OwnerData?
    ) {

        // Null means close with no result, so the parent's result listener is never called.
        if (data == null) {
            dismiss()
            return
        }

        // The parent's listener must use this exact request key, and read the owner under the data
        // key below.
        parentFragmentManager.setFragmentResult(
            "fragment_zpl_result_request_key",
            Bundle().apply {
                putParcelable("fragment_zpl_result_data_key", data)
            }
        )

        dismiss()
    }

    private fun setupListeners() {

        binding.closeButton.setOnClickListener {
            onCloseClicked()
        }

        // Runs the search only after input has been quiet for 500 ms, so each keystroke does not
        // start its own query.
        binding.searchOutletEt.onDebouncedTextChanged(500, lifecycleScope) {
            onSearchQueryChanged(it)
        }
    }

    private fun onCloseClicked() {
        dismiss()
    }

    private fun onSearchQueryChanged(
        searchString: String
    ) {
        viewModel.updateSearchQuery(searchString)
    }

    private fun observeViewModel() {

        viewModel.itemsEvent.observe(viewLifecycleOwner, ::onItemsLoaded)
        viewModel.ownerDataEvent.observe(viewLifecycleOwner, ::onResultReceived)
        viewModel.errorEvent.observe(viewLifecycleOwner, ::onErrorReceived)
        viewModel.loadingEvent.observe(viewLifecycleOwner, ::onLoadingChanged)
    }

    private fun onItemsLoaded(
        items: ArrayList<*>
    ) {
        // The container is made visible each time an item list arrives.
        binding.container.visibility =
            true.toVisibility()

        adapter.replaceItems(
            items as ArrayList<WidgetType<*, *>>
        )
    }

    private fun onResultReceived(
        data: OwnerData?
    ) {
        dismissWithResult(data)
    }

    private fun onErrorReceived(
        e: HPError?
    ) {
        dismissWithResult(null)
        showError(e)
    }

    private fun onLoadingChanged(
        show: Boolean
    ) {
        // If there is no loading dialog, loading changes are ignored.
        fetchLoadingDialog()?.run {
            if (show) show() else dismiss()
        }
    }

    private fun setData() {

        binding.recyclerView.adapter = adapter

        // The first four radius values round two corners by 20dp and the last four leave the other
        // two square.
        binding.container.setRoundedBackground(
            Color.parseColor("#F4F6FB"),
            floatArrayOf(
                20f.dpToPxFloat(), 20f.dpToPxFloat(),
                20f.dpToPxFloat(), 20f.dpToPxFloat(),
                0f, 0f,
                0f, 0f
            ),
            Color.parseColor("#F4F6FB"),
            1f.dpToPx()
        )

        // An empty query asks for the first list load. It runs before the text listener is
        // attached, so it is not debounced.
        viewModel.updateSearchQuery("")
    }

    override fun getTheme(): Int {
        return ThemeIds.bottomSheetTheme
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // Lets back press or an outside tap close the sheet, which sends no result.
        isCancelable = true
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens fully expanded instead of at the collapsed peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZplotpBottomSheetBinding.inflate(
            LayoutInflater.from(context), container, false
        )
        return binding.root
    }
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // If the required data is missing, nothing is set up and viewModel stays uninitialized, so
        // none of the methods that use it may run.
        if (!isRequiredDataAvailable()) return

        // Scoped to this fragment, so the view model lives as long as the sheet does.
        viewModel = ViewModelProvider(this)[ZPLOTPBSVM::class.java]
        setData()
        setupListeners()
        observeViewModel()
    }
}
