/*
 * Shows the GST document details screen and connects it to `HpGstDetailsVM`. `onCreate` inflates
 * the layout, registers a popup result listener, gets the view model, starts the fetch, wires the
 * list and buttons, and then observes the view model's LiveData. The activity draws the details,
 * widgets, loading dialog, errors, toasts and verification state. It hands redirections to
 * `RedirectionController`, and passes popup results and button taps back to the view model.
 */
package com.elsavo.app.v2.documents

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ActivityHpGstDetailsBinding
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.DocumentDetailsResponse
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HeaderUtils

class HpGstDetailsActivity : BaseHPActivity() {

    /**
     * Set in `onCreate`. The lazy `adapter` reads it, so the adapter must not be touched before
     * that assignment.
     */
    private lateinit var viewModel: HpGstDetailsVM

    private val binding: ActivityHpGstDetailsBinding by lazy {
        ActivityHpGstDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Created the first time it is read, in `setupRecycler`, which runs after `viewModel` is
     * assigned.
     */
    private val adapter: WidgetAdapter<WidgetType<*, *>> by lazy {
        WidgetAdapter(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyWindowInsets(binding.rootCl)
        // Registered before `viewModel` is assigned. This works because the lambda only reads
        // `viewModel` when a result is delivered, and that happens after `onCreate` has returned.
        registerResultListener()
        viewModel = ViewModelProvider(this)[HpGstDetailsVM::class.java]
        // The fetch starts before the observers are attached. LiveData still gives each new
        // observer the latest value it holds.
        viewModel.fetchGstDetails()
        setupRecycler()
        setupClickListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.details.observe(this) { details ->
            renderDocumentDetails(response = details)
        }
        viewModel.widgetItems.observe(this) { widgets ->
            adapter.updateItems(widgets)
        }
        viewModel.redirectionEvent.observe(this) { action ->
            RedirectionController.redirectActionFromActivity(this, action)
        }
        viewModel.loadingEvent.observe(this) { isLoading ->
            val dialog = progressView
            // A true value shows `progressView` and a false value dismisses the same dialog.
            if (isLoading) dialog.show() else dialog.dismiss()
        }
        viewModel.errorEvent.observe(this) { error ->
            showError(error)
        }
        viewModel.toastEvent.observe(this) { toast ->
            showToast(toast)
        }
        // The primary button is enabled only while `verified` is true. On true, the keyboard is
        // also hidden.
        viewModel.verified.observe(this) { isVerified ->
            binding.primaryCtaBtn.isEnabled = isVerified
            if (isVerified) {
                ViewUtils2.hideKeyboard(binding.root)
            }
        }
    }

    private fun renderDocumentDetails(response: DocumentDetailsResponse?) {
        // Card container
        binding.gstMcv.visibility = ViewUtils2.toVisibility(true)

        val gstInfoData = response?.documentDetails?.data?.gstNumberArray
        // Only a list of exactly one entry changes the card's margin and stroke. A null list or
        // any other size leaves the layout params as they are, and nothing here resets them.
        if (gstInfoData?.size == 1) {
            // Single GST entry: add a top margin and a white stroke
            val layoutParams = binding.gstMcv.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, HeaderUtils.dpToPx(16), 0, 0)
            binding.gstMcv.layoutParams = layoutParams
            binding.gstMcv.strokeColor = Color.parseColor("#FFFFFF")
        }

        // Title
        binding.titleTv.text = response?.title

        // Icon
        Glide.with(this)
            .load(response?.titleImage)
            .into(binding.iconIv)

        // Header texts
        binding.headerPrimaryTv.setData(response?.heading)
        binding.headerSecondaryTv.setData(response?.subHeading)

        // Account details
        val details = response?.documentDetails?.data?.accountDetails
        // The account block is hidden when `accountDetails` is null, and its views are filled only
        // when it is present.
        binding.accountDetailsContainer.visibility = ViewUtils2.toVisibility(details != null)
        if (details != null) {
            binding.accountPrimaryTv.setData(details.heading)
            binding.accountSecondaryTv.setData(details.subHeading)
            Glide.with(this).load(details.avatarIcon).into(binding.accountIconIv)
            Glide.with(this).load(details.backgroundImage).centerCrop().into(binding.accountImageIv)
        }

        // Primary CTA
        val primaryCta = response?.primaryCTA
        // The primary button is always made visible. When `primaryCTA` is null, its text is set to
        // null.
        binding.primaryCtaBtn.visibility = ViewUtils2.toVisibility(true)
        binding.primaryCtaBtn.text = primaryCta?.text

        // Secondary CTA
        val secondaryCta = response?.secondaryCTA
        // When `textColor` is null, the text color falls back to `#EF4F5F`.
        binding.secondaryCtaTv.setData(
            secondaryCta?.text,
            textColor = secondaryCta?.textColor ?: "#EF4F5F"
        )
        // Rendering happens later than `setupClickListeners`, so this line overrides the clickable
        // flag that `setOnClickListener` turned on. Blank or null text leaves the view not
        // clickable.
        binding.secondaryCtaTv.isClickable = secondaryCta?.text.isNullOrBlank().not()
    }

    private fun setupRecycler() {
        binding.widgetsRv.adapter = adapter
    }

    private fun registerResultListener() {
        // The popup must use these same request and data keys. A missing result or missing action
        // reaches `handleAction` as null.
        supportFragmentManager.setFragmentResultListener(
            "fragment_result_universal_popup_request_key",
            this
        ) { _, result ->
            val action = result?.getParcelable<CTAAction>(
                "fragment_result_universal_popup_data_key"
            )
            viewModel.handleAction(action)
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            primaryCtaBtn.setOnClickListener { viewModel.submitGstVerification() }
            backBtn.setOnClickListener { onBackPressed() }
            secondaryCtaTv.setOnClickListener { viewModel.performSecondaryAction() }
        }
    }
}
