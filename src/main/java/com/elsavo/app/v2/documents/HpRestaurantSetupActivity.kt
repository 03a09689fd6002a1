/*
 * Hosts a restaurant onboarding screen with a header and a widget list, both driven by
 * HpRestaurantSetupVM. onCreate must assign the view model before anything else reads it, because
 * the lazy adapter, the popup listener and the observers all use it. Each resume reloads the
 * onboarding steps. The results reach the header, the list, the progress view, error display and
 * redirections through LiveData, while actions chosen in a popup fragment flow back into the view
 * model.
 */
package com.elsavo.app.v2.documents

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ActivityHpRestaurantSetupBinding
import app.model2.Tag
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.OnboardingHeader
import com.elsavo.app.v2.notification.utilities.RedirectionController

class HpRestaurantSetupActivity : BaseHPActivity() {

    private lateinit var viewModel: HpRestaurantSetupVM

    private val binding: ActivityHpRestaurantSetupBinding by lazy {
        ActivityHpRestaurantSetupBinding.inflate(layoutInflater)
    }

    /**
     * Built on first access in setupRecyclerView, after viewModel is set; reading it earlier would
     * throw because viewModel is lateinit.
     */
    private val adapter: WidgetAdapter<WidgetType<*, *>> by lazy {
        WidgetAdapter(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyWindowInsets(binding.root)
        viewModel = ViewModelProvider(this).get(HpRestaurantSetupVM::class.java)
        viewModel.trackScreenImpression()
        registerFragmentResultListener()
        viewModel.restoreScreenSource(intent?.extras)
        setupRecyclerView()
        setupBackButton()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        binding.widgetsRv.adapter = adapter
    }

    private fun registerFragmentResultListener() {
        // The listener follows this activity's lifecycle; a bundle without the data key gives
        // null, which is still passed to performAction.
        supportFragmentManager.setFragmentResultListener(
            "fragment_result_universal_popup_request_key",
            this
        ) { _, bundle ->
            val actionData =
                bundle?.getParcelable<CTAAction?>("fragment_result_universal_popup_data_key")
            viewModel.performAction(actionData)
        }
    }

    private fun bindHeader(header: OnboardingHeader?) = with(binding) {
        // A null header leaves every header view as it was.
        header ?: return@with

        headerTitleItv.bindText(header.heading, isVisible = true)

        headerSubtitleItv.bindText(header.subHeading, isVisible = header.subHeading.isNullOrBlank().not())

        Glide.with(this@HpRestaurantSetupActivity).load(header.backgroundImage).into(headerImageIv)

        Glide.with(this@HpRestaurantSetupActivity).load(header.image).centerCrop().into(headerIconIv)

        headerTagItv.bindTag(header.bottomTag)

        val tagsViews = listOf(firstTagItv, secondTagItv)
        // Only as many tags as there are views are bound, so with three tags the third is dropped.
        // An empty list runs no iteration and does not reach the run block, so both views keep
        // their current state; only a null list hides them.
        header.topTags?.forEachIndexed { index, tag ->
            if (index < tagsViews.size) {
                tagsViews[index].bindTag(tag)
            }
        } ?: run {
            firstTagItv.visibility = false.toVisibility()
            secondTagItv.visibility = false.toVisibility()
        }
    }

    /** A tag's text in its colours with its icon, shown only when it has a text. */
    private fun HPIconTextView.bindTag(tag: Tag?) {
        setData(tag?.text, tag?.textColor, tag?.imagePath, tag?.bgColor)
        visibility = tag?.text.isNullOrBlank().not().toVisibility()
    }

    private fun setupBackButton() {
        binding.backHiv.setOnClickListener { onBackPressed() }
    }

    private fun observeViewModel() {
        viewModel.headerLiveData.observe(this) { headerModel ->
            bindHeader(headerModel)
        }

        viewModel.itemsLiveData.observe(this) { item ->
            adapter.replaceItems(item)
        }
        viewModel.redirectionEvent.observe(this) {
            RedirectionController.redirectActionFromActivity(this, it)
        }
        viewModel.loadingEvent.observe(this) {
            // A true event shows the progress view and false dismisses it.
            if (it) progressView.show() else progressView.dismiss()
        }
        viewModel.errorEvent.observe(this) {
            showError(it)
        }
    }

    override fun onBackPressed() {
        if (viewModel.closeAppOnBack) {
            // Closes this activity together with those below it in the task rather than returning
            // to them.
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume after onCreate and again on every return to this screen, so the
        // steps are refetched each time.
        viewModel.loadOnboardingSteps()
    }

}
