/*
 * Shows a scrollable list of widgets fetched by HPPlusLandingVM over a gradient page background.
 * It forwards the view model's loading, toast, error, retry and redirection events to the base
 * activity's handlers. onCreate builds the view, creates the view model, attaches the adapter and
 * only then registers observers. onResume starts a new fetch each time the screen returns to the
 * foreground, and results reach the screen only through the observed LiveData.
 */
package com.elsavo.app.v2.hpplus

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.ActivityHpPlusLandingBinding
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.performance.monitoring.fps.JankMonitored

@JankMonitored(reportJank = true)
class HPPlusLandingActivity : BaseHPActivity() {

    /**
     * Inflated on first access, which happens in onCreate when setContentView asks for the root
     * view.
     */
    private val binding by lazy {
        ActivityHpPlusLandingBinding.inflate(layoutInflater)
    }

    /**
     * One-time view setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyWindowInsets(binding.root)
        // Must be assigned before observeViewModel and onResume, since both read this lateinit
        // field.
        viewModel = ViewModelProvider(this)[HPPlusLandingVM::class.java]
        setupRecyclerView()
        setupClickListeners()
        observeViewModel()
    }

    /**
     * Fetches the landing data on every resume.
     */
    override fun onResume() {
        super.onResume()
        viewModel.resume()
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private var adapter: HPWidgetAdapter? = null
    private lateinit var viewModel: HPPlusLandingVM

    override fun getViewModels(): List<HPPlusLandingVM> {
        return listOf(viewModel)
    }

    private fun observeViewModel() {

        // submitList is skipped while the adapter is null, so setupRecyclerView has to run before
        // this observer is registered.
        viewModel.getWidgetsLiveData().observe(this, LiveDataObserver {
            adapter?.submitList(it)
        })

        viewModel.getGradientLiveData().observe(this, LiveDataObserver {
            ViewUtils2.setGradientBackground(
                binding.root,
                it,
                floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            )
        })

        viewModel.apiErrorEvent.observe(this, LiveDataObserver {
            // An empty Bundle is passed as the retry arguments.
            handleRetryError(Bundle(), it)
        })
        viewModel.toastEvent.observe(this, LiveDataObserver {
            showToast(it)
        })
        viewModel.errorEvent.observe(this, LiveDataObserver {
            showError(it)
        })
        viewModel.loadingEvent.observe(this, LiveDataObserver {
            if (it) {
                progressView.show()
            } else {
                progressView.dismiss()
            }
        })
        viewModel.redirectionEvent.observe(this, LiveDataObserver {
            RedirectionController.redirectActionFromActivity(this, it)
        })
    }

    private fun setupRecyclerView() {
        adapter = HPWidgetAdapter()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@HPPlusLandingActivity)
            // The activity label is needed because an unqualified adapter inside apply would refer
            // to the RecyclerView's own property.
            adapter = this@HPPlusLandingActivity.adapter
            // With no item animator, list updates from submitList are applied without change
            // animations.
            itemAnimator = null
        }
    }
}
