/*
 * Shows a scrolling list of widgets supplied by HPParchiLandingVM and reacts to the events that
 * view model posts. onCreate builds the view, obtains the view model, attaches the adapter and
 * then subscribes to its LiveData streams. onResume asks for a fresh fetch each time the screen
 * comes to the foreground. Results flow back only through the observers: widgets go to the
 * adapter, the loading flag drives the progress view, and errors, toasts and redirections go to
 * the matching base-class handlers.
 */
package com.elsavo.app.v2.parchi

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.ParchiLandingBinding
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPParchiLandingActivity : BaseHPActivity() {

    private val binding by lazy { ParchiLandingBinding.inflate(layoutInflater) }
    private lateinit var viewModel: HPParchiLandingVM
    private var adapter: HPWidgetAdapter? = null
    /**
     * Reads the lateinit field, so calling this before onCreate assigns the view model throws
     * UninitializedPropertyAccessException.
     */
    override fun getViewModels() = listOf(viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyWindowInsets(binding.root)
        viewModel = ViewModelProvider(this)[HPParchiLandingVM::class.java]
        // The adapter is created before observers are attached; updateList would otherwise skip
        // the list silently because it calls submitList through a null-safe adapter reference.
        setupRecyclerView()
        bindClickListeners()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume as well as every later return, so the list is reloaded each
        // time the screen becomes visible.
        viewModel.fetchWidgets()
    }

    private fun bindClickListeners() {
        binding.topRightBackBtn.setOnClickListener { onBackPressed() }
    }

    private fun observeViewModel() {
        viewModel.widgets.observe(this) { updateList(it) }
        // API errors go to the retry-style handler, while errorEvent, which is what fetchWidgets
        // posts, goes to showError.
        viewModel.apiErrorEvent.observe(this) { handleError(it) }
        viewModel.toastEvent.observe(this) { showToast(it) }
        viewModel.errorEvent.observe(this) { handleFailure(it) }
        viewModel.loadingEvent.observe(this) { setLoading(it) }
        viewModel.redirectionEvent.observe(this) { handleRedirection(it) }
    }

    private fun updateList(list: MutableList<HPWidgetConfig>?) {
        adapter?.submitList(list)
    }

    private fun handleError(error: HPError?) {
        handleRetryError(Bundle(), error)
    }

    private fun handleFailure(error: HPError?) {
        showError(error)
    }

    private fun setLoading(loading: Boolean) {
        if (loading) {
            progressView.show()
        } else {
            progressView.dismiss()
        }
    }

    private fun handleRedirection(redirectionData: RedirectionController.RedirectionAction2) {
        RedirectionController.redirectActionFromActivity(this, redirectionData)
    }

    private fun setupRecyclerView() {
        adapter = HPWidgetAdapter()
        with(binding.recycleView) {
            layoutManager = LinearLayoutManager(this@HPParchiLandingActivity)
            // Inside with(recycleView), a bare adapter would mean the RecyclerView's own property,
            // so the qualifier picks the activity's field.
            adapter = this@HPParchiLandingActivity.adapter
            // With no item animator, submitList updates replace rows without change animations.
            itemAnimator = null
        }
    }
}
