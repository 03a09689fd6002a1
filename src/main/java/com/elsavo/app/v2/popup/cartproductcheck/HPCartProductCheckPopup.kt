/*
 * Shows a cart check as a bottom sheet: a list of widgets from HPCartProductCheckPopupVM, a title,
 * a primary button and an optional secondary button. newInstance stores one string under
 * "data_key". onViewCreated continues only when isRequiredDataAvailable() passes; it then creates
 * the view model and adapter, hands the arguments to the view model, requests cart items, wires
 * listeners and observes. Button clicks go back to the view model; an emitted CTA action or popup
 * status is posted to the parent fragment manager and the sheet dismisses itself.
 */
package com.elsavo.app.v2.popup.cartproductcheck

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elsavo.app.ColorRes
import com.elsavo.app.ThemeIds
import com.elsavo.app.databinding.CartProductCheckBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.PopupStatusActionData
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.dp
import com.elsavo.app.v2.utilities.threshold
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPCartProductCheckPopup : BaseHPBottomSheetFragment() {

    companion object {
        private val TAG = HPCartProductCheckPopup::class.java.canonicalName
        fun getTag(): String? {
            return TAG
        }

        /**
         * A null s is allowed; setData later passes the whole arguments bundle to
         * restoreScreenSource.
         */
        fun newInstance(s: String?): HPCartProductCheckPopup {
            val fragment = HPCartProductCheckPopup()
            val bundle = Bundle()
            bundle.putString("data_key", s)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned only in onViewCreated after the required-data check passes, so every other method
     * assumes that check succeeded.
     */
    private lateinit var viewModel: HPCartProductCheckPopupVM
    /**
     * Stays null until onViewCreated, so showItems ignores lists that arrive before the adapter
     * exists.
     */
    private var adapter: HPWidgetAdapter? = null
    /**
     * Bound only to the primary button, so cta is always the first element of the latest CTA pair;
     * the view is not used.
     */
    private fun onCtaClicked(
        cta: CTA?,
        v: View?
    ) {
        viewModel!!.moveItems(cta)
    }

    /**
     * Runs for the secondary button no matter which CTA fills the second slot of the pair.
     */
    private fun onContinueClicked(v: View?) {
        viewModel?.selectDefaultItems()
    }

    /**
     * Gives the title a 2dp shadow once the list has scrolled past threshold(4f), and no shadow
     * otherwise. At offset 0 the elevation is dp(0f).
     */
    private fun updateElevation() {
        binding?.titleView?.elevation = dp(
            if (binding.recyclerView.computeVerticalScrollOffset() > threshold(4f)) 2f else 0f
        )
    }

    private fun bindListeners() {
        binding.closeButton.setOnClickListener { v: View? -> onDismissClicked(v) }
        // Elevation is recalculated on every scroll callback only, so before the first scroll the
        // title keeps its layout elevation.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateElevation()
            }
        })
    }

    private fun onDismissClicked(view: View?) {
        dismiss()
    }

    /**
     * Every observer uses viewLifecycleOwner, so updates stop when the view is destroyed.
     * loadingEvent drives the inline progress view, while getLoading drives a separate loading
     * dialog.
     */
    private fun observeViewModel() {
        viewModel!!.getWidgets().observe(
            viewLifecycleOwner
        ) { newItems: List<HPWidgetConfig>? ->
            showItems(
                newItems
            )
        }

        viewModel!!.errorEvent.observe(
            viewLifecycleOwner
        ) { error: HPError? ->
            showError(
                error
            )
        }

        viewModel!!.toastEvent.observe(
            viewLifecycleOwner
        ) { toast: HPToastPOJO? ->
            showToast(
                toast
            )
        }

        viewModel!!.loadingEvent
            .observe(
                viewLifecycleOwner
            ) { isLoading: Boolean ->
                setProgressVisible(
                    isLoading
                )
            }

        viewModel!!.getLoading()
            .observe(
                viewLifecycleOwner
            ) { isLoading: Boolean ->
                setLoadingDialogVisible(
                    isLoading
                )
            }

        viewModel!!.getCtaPair()
            .observe(
                viewLifecycleOwner
            ) { ctas: Pair<CTA?, CTA?> -> onCtasChanged(ctas) }

        viewModel!!.hasSelectedItems
            .observe(
                viewLifecycleOwner
            ) { enabled: Boolean -> setConfirmEnabled(enabled) }

        // Both this stream and the popup status below end with dismiss(); a null value closes the
        // sheet without posting a result.
        viewModel!!.getCtaAction().observe(
            viewLifecycleOwner
        ) { action: CTAAction? -> deliverActionResult(action) }
        viewModel!!.getPopupStatus().observe(
            viewLifecycleOwner
        ) { statusData: PopupStatusActionData? -> deliverStatusResult(statusData) }

        viewModel!!.getTitle().observe(
            viewLifecycleOwner
        ) { data: String -> setTitle(data) }

        viewModel!!.getSnackbar().observe(
            viewLifecycleOwner
        ) { data: String? -> setButtonText(data) }
    }

    private fun setProgressVisible(isLoading: Boolean) {
        binding.progressView.visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing when fetchLoadingDialog() returns null.
     */
    private fun setLoadingDialogVisible(isLoading: Boolean) {
        val loadingDialog = fetchLoadingDialog()
        if (loadingDialog != null) {
            if (isLoading) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
    }

    private fun setConfirmEnabled(enabled: Boolean) {
        binding.primaryButton.isEnabled = enabled
    }

    /**
     * Posts the action under request key "fragment_move_result_request_key", so the parent must
     * register a result listener on that key to receive it.
     */
    private fun deliverActionResult(action: CTAAction?) {
        if (action == null) {
            dismiss()
            return
        }
        val bundle = Bundle()
        bundle.putParcelable(
            "fragment_move_result_data_key",
            action
        )
        parentFragmentManager.setFragmentResult(
            "fragment_move_result_request_key",
            bundle
        )
        dismiss()
    }

    /**
     * Uses the same data key as deliverActionResult but a different request key, so the parent
     * tells the two results apart by request key.
     */
    private fun deliverStatusResult(data: PopupStatusActionData?) {
        if (data == null) {
            dismiss()
            return
        }
        val bundle = Bundle()
        bundle.putParcelable(
            "fragment_move_result_data_key",
            data
        )
        parentFragmentManager.setFragmentResult(
            "fragment_regular_result_request_key",
            bundle
        )
        dismiss()
    }

    private fun setData() {
        // The arguments are handed over before getCartItems below, so the view model already has
        // them when the load is requested.
        viewModel!!.restoreScreenSource(this.arguments)
        binding.listContainer!!.background.setTint(Color.parseColor("#F4F6FB"))
        // Round only the top corners of the header
        setRoundedBackground(
            binding.titleView,
            ContextCompat.getColor(requireContext(), ColorRes.BACKGROUND),
            floatArrayOf(
                dp(20f), dp(20f), dp(20f), dp(20f),
                dp(0f), dp(0f), dp(0f), dp(0f)
            ), ContextCompat.getColor(requireContext(), ColorRes.BACKGROUND), 1
        )
        viewModel?.getCartItems()
    }

    private fun setTitle(title: String) {
        // Bold is applied after the text is set and keeps the view's current typeface family.
        binding.titleView.setData(text = title)
        binding.titleView.setTypeface(binding.titleView.typeface, Typeface.BOLD)
    }

    private fun setButtonText(text: String?) {
        // This text and the primary CTA text in bindCtaButtons both write the same button, so
        // whichever emits last wins.
        binding?.primaryButton?.text = text
    }

    private fun showItems(newItems: List<HPWidgetConfig>?) {
        // The list container becomes visible on the first delivery, even when the list is null or
        // empty.
        binding?.listContainer?.visibility = toVisibility(true)
        // Clearing the pool keeps previously pooled item views from being reused for the new list.
        binding.recyclerView.recycledViewPool.clear()
        adapter?.submitList(newItems)
    }

    private fun onCtasChanged(ctas: Pair<CTA?, CTA?>) {
        bindCtaButtons(ctas)
    }

    /**
     * Both listeners are rebound on each emission, so clicks always use the latest pair.
     */
    private fun bindCtaButtons(ctas: Pair<CTA?, CTA?>) {
        val confirmCta = ctas.first
        binding.primaryButton.text = confirmCta?.text
        binding.primaryButton.setOnClickListener { v: View? -> onCtaClicked(confirmCta, v) }
        val cancelCta = ctas.second
        binding.secondaryButton.setData(text = cancelCta?.text, iconFont = cancelCta?.iconCode)
        // The secondary button is hidden when its text is null or blank. For example, a null
        // second CTA gives null text, isNullOrBlank() is true and the button becomes invisible via
        // toVisibility(false).
        binding.secondaryButton.visibility = toVisibility(!cancelCta?.text.isNullOrBlank())
        binding.secondaryButton.setOnClickListener { v: View? -> onContinueClicked(v) }
    }

    private lateinit var binding: CartProductCheckBinding

        override fun getTheme(): Int {
        return ThemeIds.BOTTOM_SHEET
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Open the sheet fully expanded
        dialog.behavior.state = 3
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CartProductCheckBinding.inflate(
            LayoutInflater.from(context),
            container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When required data is missing the method returns here, before the view model, adapter
        // and observers are set up.
        if (!isRequiredDataAvailable()) return
        viewModel =
            ViewModelProvider(this).get(
                HPCartProductCheckPopupVM::class.java
            )
        adapter = HPWidgetAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // Change animations are turned off on the cast below, so items updated in place are
        // redrawn without a cross-fade.
        binding.recyclerView!!.adapter = adapter
        (binding.recyclerView
            .getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        // setData needs the view model and binding set above. Observers are attached only after
        // the cart load has been requested.
        setData()
        bindListeners()
        observeViewModel()
    }
}
