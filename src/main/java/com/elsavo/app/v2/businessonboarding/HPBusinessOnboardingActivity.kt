/*
 * Drives a business-onboarding screen whose content comes entirely from HPBusinessOnboardingVM: a
 * header image and title, a vertical widget list, and an optional terms checkbox that gates the
 * CTA button. onCreate fixes the call order: the view model is obtained and records an impression,
 * then the list is wired and the screen source is passed from the intent extras. Click handlers
 * and observers are attached next, and only then is loading started. Each LiveData feeds one bind
 * or UI method, so the screen redraws whenever the view model emits. The CTA and the retry path
 * both send viewModel.selectedId back through onCtaClick, and redirections it emits are handed to
 * RedirectionController.
 */
package com.elsavo.app.v2.businessonboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.AppDimens
import com.elsavo.app.databinding.ActivityBusinessOnboardingBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.BusinessOnboardingResponse
import com.elsavo.app.v2.beans.TncCheckBoxData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.setImageData

class HPBusinessOnboardingActivity : BaseHPActivity() {

    private val binding by lazy {
        ActivityBusinessOnboardingBinding.inflate(layoutInflater)
    }

    private val adapter: HPWidgetAdapter by lazy {
        HPWidgetAdapter()
    }

    private var layoutManager: LinearLayoutManager? = null

    /**
     * Assigned in onCreate, and getViewModels reads it, so calling getViewModels before onCreate
     * throws for an uninitialized lateinit property.
     */
    private lateinit var viewModel: HPBusinessOnboardingVM

    override fun getViewModels(): List<BaseHPVM<*, *>> {
        return listOf(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        postponeEnterTransition(binding.toolbarCl)

        viewModel = ViewModelProvider(this)[HPBusinessOnboardingVM::class.java]
        viewModel.trackScreenImpression()

        setupRecyclerView()
        // Runs before loadConfigs so the view model already holds the source from the intent
        // extras when the load starts.
        restoreScreenSource()
        setClickListeners()
        observeViewModel()
        loadConfigs()
    }

    private fun observeViewModel() {
        viewModel.responseLiveData.observe(this) {
            bindHeader(it)
        }
        // Each emitted list is handed straight to the adapter's submitList.
        viewModel.configsLiveData.observe(this, adapter::submitList)
        // API failures go to the base retry handling with an empty Bundle as their data.
        viewModel.apiErrorEvent.observe(this) { error ->
            handleRetryError(Bundle(), error)
        }
        viewModel.errorEvent.observe(this) { error ->
            showError(error)
        }
        viewModel.loadingEvent.observe(this) {
            toggleLoading(it)
        }
        viewModel.redirectionEvent.observe(this) { action ->
            RedirectionController.redirectActionFromActivity(this, action)
        }
        viewModel.tncLiveData.observe(this) {
            bindTncCheckBox(it)
        }
        viewModel.toastEvent.observe(this) {
            showToast(it)
        }
    }

    private fun toggleLoading(isLoading: Boolean) {
        if (isLoading) {
            progressView.show()
        } else {
            progressView.dismiss()
        }
    }

    /**
     * A null response, title image or title leaves the matching view unchanged. The image size is
     * only overridden when both width and height are given; each is converted with toInt and then
     * from dp to pixels, so a width of 48 becomes dpToPx(48).
     */
    private fun bindHeader(response: BusinessOnboardingResponse?) {
        binding.apply {
            response?.titleImage?.let {
                headerImage.setImageData(it)

                if (it.width != null && it.height != null) {
                    headerImage.layoutParams = (headerImage.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        width = it.width?.toInt()?.let { value -> dpToPx(value) }
                            ?: kotlin.run { AtomicLibInit.getDimensionPixelSize(AppDimens.defaultImageSize) }
                        height = it.height?.toInt()?.let { value -> dpToPx(value) }
                            ?: kotlin.run { AtomicLibInit.getDimensionPixelSize(AppDimens.defaultImageSize) }
                    }
                }
            }
            response?.title?.let { textData ->
                titleText.setTextData(TextData2.create(47, textData))
            }
        }
    }

    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

    }

    /**
     * A non-null checkbox shows the terms group and enables the CTA only while the box is checked,
     * with a null isSelected counting as unchecked. A null checkbox hides the group and leaves the
     * CTA enabled.
     */
    private fun bindTncCheckBox(checkBox: TncCheckBoxData?) {
        binding.apply {
            if (checkBox != null) {
                tncGroup.visibility = true.toVisibility()

                tncCb.isChecked = checkBox?.isSelected == true
                ctaButton.isEnabled = checkBox.isSelected == true
                // Each check change enables or disables the CTA, so after the first bind the
                // button follows the box.
                tncCb.setOnCheckedChangeListener { buttonView, isChecked ->
                    ctaButton.isEnabled = isChecked
                    tncCb.isChecked = isChecked
                }
                tncText.setTextData(TextData2.create(12, checkBox.tncCheckBoxText))
            } else {
                ctaButton.isEnabled = true
                tncGroup.visibility = false.toVisibility()
            }
        }
    }

    private fun restoreScreenSource() {
        viewModel.restoreScreenSource(intent?.extras)
    }

    private fun loadConfigs() {
        viewModel.loadConfigs()
    }

    private fun setClickListeners() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        // The selection is read from the view model at click time, not captured when the listener
        // is set.
        binding.ctaButton.setOnClickListener {
            viewModel.onCtaClick(viewModel.selectedId)
        }
    }

    /**
     * Ignores requestType and data and repeats the CTA call with the current selectedId, so every
     * retry resubmits the selection.
     */
    override fun <DATA : Parcelable?> onRetryAction(requestType: String, data: DATA) {
        viewModel.onCtaClick(viewModel.selectedId)
    }

    companion object {

    }
}
