/*
 * Shows a bottom sheet listing reasons as widgets, driven by LiveData from HPReasonsVM.
 * onViewCreated sets up the RecyclerView adapter, header styling, a scroll listener, view model
 * observers and click listeners, then passes the arguments to the view model and calls resume().
 * Each view model emission updates one part of the screen: the list, heading, CTA button, submit
 * enablement or loading dialog. A popup emission is posted to the parent fragment manager as a
 * fragment result before the sheet closes, and every dismissal started from this class goes
 * through dismissSheet.
 */
package com.elsavo.app.v2.popup.reasons

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elsavo.app.ColorRes
import com.elsavo.app.ThemeIds
import com.elsavo.app.databinding.BottomSheetReasonsBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.CreditPaymentStatusPopup
import com.zomato.ui.atomiclib.utils.dpToPxFloat as dpToPx
import com.elsavo.app.v2.utilities.dpToPx as dpToPxInt
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPReasonsBottomSheet : BaseHPBottomSheetFragment() {

    private lateinit var binding: BottomSheetReasonsBinding
    /**
     * Assigned only after the required-data check passes, and observers and click listeners are
     * set up only after that, so they never touch it uninitialized.
     */
    private lateinit var viewModel: HPReasonsVM

    /**
     * Nullable so dismissSheet can drop it; showReasons uses a safe call, so a list that arrives
     * after dismissal is ignored.
     */
    private var adapter: HPWidgetAdapter? = null

    private fun dismissSheet() {
        adapter = null
        super.dismiss()
    }

    override fun getTheme(): Int = ThemeIds.bottomSheetTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens the sheet fully expanded rather than at its default collapsed height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with attachToRoot false; the dialog fragment attaches the returned root itself.
        binding = BottomSheetReasonsBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the base-class check fails, only the inflated layout is shown: no view model,
        // adapter, listeners or observers are set up.
        if (!isRequiredDataAvailable())
            return

        viewModel = ViewModelProvider(this)[HPReasonsVM::class.java]

        adapter = HPWidgetAdapter()

        with(binding.reasonsRecyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified reference is needed because, inside with(), a bare adapter would mean
            // the RecyclerView's own property and assign it to itself.
            adapter = this@HPReasonsBottomSheet.adapter
        }

        setupHeaderBackground()
        setupScrollListener()

        // Observers are attached before resume() runs, so whatever resume posts already has a
        // listener in place.
        observeViewModel()

        setupClickListeners()

        viewModel.restoreScreenSource(arguments)
        viewModel.resume()
    }

    private fun setupHeaderBackground() {
        val headerColor = ContextCompat.getColor(requireContext(), ColorRes.headerBackground)

        // Uses the same radii array as the scroll listener, so scrolling changes only the color
        // and elevation, never the corner shape.
        binding.headingText.setRoundedBackground(
            headerColor,
            floatArrayOf(
                20f.dpToPx(),
                20f.dpToPx(),
                20f.dpToPx(),
                20f.dpToPx(),
                0f, 0f, 0f, 0f
            )
        )
    }

    // Header background and elevation change once the list is scrolled away from the top
    private fun setupScrollListener() {
        binding.reasonsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Reads the total scroll offset rather than the per-event dy, so the header style
                // depends on the list's absolute position and is restored once the list returns to
                // the top.
                val scrollY = binding.reasonsRecyclerView.computeVerticalScrollOffset()

                // The comparison is strict, so an offset exactly equal to the threshold keeps the
                // unscrolled style. The background is reapplied on every scroll event, even when
                // the threshold is not crossed.
                if (scrollY > 8f.dpToPxInt()) {
                    val bgColor = ContextCompat.getColor(requireContext(), ColorRes.headerScrolledBackground)

                    binding.headingText.setRoundedBackground(
                        bgColor,
                        floatArrayOf(
                            20f.dpToPx(),
                            20f.dpToPx(),
                            20f.dpToPx(),
                            20f.dpToPx(),
                            0f, 0f, 0f, 0f
                        )
                    )

                    binding.headingText.elevation = 4f.dpToPx()

                } else {
                    val bgColor = ContextCompat.getColor(requireContext(), ColorRes.headerBackground)

                    binding.headingText.setRoundedBackground(
                        bgColor,
                        floatArrayOf(
                            20f.dpToPx(),
                            20f.dpToPx(),
                            20f.dpToPx(),
                            20f.dpToPx(),
                            0f, 0f, 0f, 0f
                        )
                    )

                    binding.headingText.elevation = 0f.dpToPx()
                }
            }
        })
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so callbacks stop once the sheet's view is destroyed.
        viewModel.toastEvent.observe(viewLifecycleOwner, ::showToast)
        viewModel.widgetConfigsLiveData.observe(viewLifecycleOwner, ::showReasons)
        viewModel.loadingEvent.observe(viewLifecycleOwner, ::setLoading)
        viewModel.endpointMissingSignal.observe(viewLifecycleOwner, ::onDismissRequested)
        viewModel.ctaLiveData.observe(viewLifecycleOwner, ::bindCta)
        viewModel.headingLiveData.observe(viewLifecycleOwner, ::setHeading)
        viewModel.reasonsChangedLiveData.observe(viewLifecycleOwner, ::updateSubmitButton)
        viewModel.popupLiveData.observe(viewLifecycleOwner, ::sendResultAndDismiss)
    }

    private fun setupClickListeners() {
        binding.ctaButton.setOnClickListener {
            viewModel.handleCtaClick()
        }

        binding.closeButton.setOnClickListener {
            dismissSheet()
        }

        binding.dismissArea.setOnClickListener {
            dismissSheet()
        }
    }

    /**
     * The force flag is ignored; any emission closes the sheet.
     */
    private fun onDismissRequested(force: Boolean?) {
        dismissSheet()
    }

    private fun showReasons(widgets: List<HPWidgetConfig>) {
        // An empty list hides the RecyclerView but is still submitted, so the adapter's old items
        // are cleared too.
        binding.reasonsRecyclerView.visibility = ((widgets.isNotEmpty()).toVisibility())
        adapter?.submitList(widgets)
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // If the base class returns no dialog, loading changes have no visible effect.
            fetchLoadingDialog()?.show()
        } else {
            fetchLoadingDialog()?.dismiss()
        }
    }

    private fun bindCta(cta: CTA?) {
        val btn = binding.ctaButton

        // A null CTA hides the button. Colors are applied only when they parse, so unparseable
        // values leave the button's earlier colors in place.
        btn.visibility = (cta != null).toVisibility()
        btn.text = cta?.text

        cta?.textColor?.parseColorOrNull()?.let {
            btn.setTextColor(it.toInt())
        }

        cta?.bgColor?.parseColorOrNull()?.let {
            btn.setBackgroundColor(it.toInt())
        }
    }

    private fun setHeading(heading: String) {
        binding.headingText.text = heading
    }

    /**
     * Sets the background and text color after bindCta may have set them, so whichever of the two
     * observers fires last decides the button's colors.
     */
    private fun updateSubmitButton(isValid: Boolean) {
        val btn = binding.ctaButton

        btn.isEnabled = isValid

        val bgColor = if (isValid) ColorRes.ctaEnabledBackground else ColorRes.ctaDisabledBackground
        btn.setBackgroundColor(ContextCompat.getColor(btn.context, bgColor))

        btn.setTextColor(ContextCompat.getColor(btn.context, ColorRes.ctaText))
    }

    private fun sendResultAndDismiss(popup: CreditPaymentStatusPopup) {
        // A listener in the parent must use this request key and read the popup under the data key
        // below.
        parentFragmentManager.setFragmentResult(
            "hp_reasons_fragment_result_request_key",
            Bundle().apply {
                putParcelable("hp_reasons_fragment_result_data_key", popup)
            }
        )
        dismissSheet()
    }

    companion object {
        private val TAG: String = HPReasonsBottomSheet::class.java.canonicalName

        /**
         * A null data string is still stored, and the key is then present in the arguments with a
         * null value.
         */
        fun newInstance(data: String?): HPReasonsBottomSheet {
            val bottomSheet = HPReasonsBottomSheet()

            bottomSheet.arguments = Bundle().also {
                it.putString("reasons_bottom_sheet_data_key", data)
            }

            return bottomSheet
        }

        fun getTag() = TAG
    }
}
