/*
 * Shows a loading screen driven by HPParchiLoaderVM: a title, an animation, a progress bar and a
 * list of widgets. onCreate builds the views, sets up the view model from the intent extras, calls
 * resume and then observes its LiveData streams. Page data binds the title and animation and
 * starts one coroutine that slowly advances the bar until a real progress value cancels it. A
 * widget list replaces the loader with the list, and finish or redirection events close the
 * screen. onDestroy cancels both the coroutine and the view model's loading.
 */
package com.elsavo.app.v2.parchi

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.ActivityHpParchiLoaderBinding
import com.elsavo.app.hpuikit.utilities.visibilityOf
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.dpToPx
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setTextData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HPParchiLoaderActivity : BaseHPActivity() {

    private val binding by lazy { ActivityHpParchiLoaderBinding.inflate(layoutInflater) }
    private lateinit var viewModel: HPParchiLoaderVM

    private var widgetAdapter: HPWidgetAdapter? = null
    /**
     * Set at most once, in bindPageData. It keeps its value after being cancelled, so the non-null
     * check there still stops the creeping bar from starting again.
     */
    private var progressJob: Job? = null
    private fun setupClickListeners() {
        binding.backButton.setOnClickListener(::onBackClick)
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    private fun observeViewModel() {
        viewModel.pageDataEvent.observe(this, Observer(::onPageDataChanged))
        viewModel.widgetConfigs.observe(this, Observer(::onListChanged))
        viewModel.errorEvent.observe(this, Observer(::onErrorChanged))
        viewModel.objectEvent.observe(this, Observer(::onFinishRequested))
        viewModel.redirectionEvent.observe(this, Observer(::onActionRedirection))
        // Null progress values are dropped, so they neither stop the creeping bar nor reset it.
        viewModel.progressEvent4.observe(this, Observer { i -> if (i != null) onProgressChanged(i) })
    }
    private fun onPageDataChanged(d: HPParchiLoaderVM.PageData?) {
        if (d != null) bindPageData(d)
    }

    private fun onListChanged(list: List<HPWidgetConfig>?) {
        // Any list emission, even null or empty, hides the loader and shows the recycler.
        binding.recyclerView.visibility = visibilityOf(true)
        binding.loaderView.visibility = visibilityOf(false)
        widgetAdapter?.submitList(list)
    }


    private fun onErrorChanged(e: HPError?) {
        showError(e)
    }

    private fun onFinishRequested(o: Any?) {
        finish()
    }


    private fun onActionRedirection(event: RedirectionController.RedirectionAction2) {
        RedirectionController.redirectActionFromActivity(this, event)
        // Every redirection runs, but only the "SMART_LIST" action also closes this screen.
        if (event.action == "SMART_LIST") finish()
    }


    /**
     * The first real value stops the creeping coroutine for good, and later values set the bar
     * directly.
     */
    private fun onProgressChanged(i: Int) {
        progressJob?.cancel()
        binding.progressIndicator.progress = i

    }

    private fun bindPageData(data: HPParchiLoaderVM.PageData) = with(binding) {
        titleText.setTextData(
            TextData2.create(55, data.text)
        )
        mediaView.setAnimationData(AnimationData(url = data.lottie))
        // The title and animation are re-bound on every emission, but the bar is styled and
        // started only once. When loaderData is null the job stays null, so a later emission that
        // has loaderData can still start it.
        if (progressJob != null) return@with

        val loaderData = data.loaderData
        if (loaderData != null) {
            val bgGradient = loaderData.bgGradient
            val emptyState = loaderData.emptyState
            // A missing first or second gradient colour falls back to a fixed colour, so a
            // gradient with one colour still draws.
            val startColor =
                getColorFromData(this@HPParchiLoaderActivity, bgGradient?.colors?.getOrNull(0))
                    ?: Color.parseColor("#7FD99A")


            val endColor =
                getColorFromData(this@HPParchiLoaderActivity, bgGradient?.colors?.getOrNull(1))
                    ?: Color.parseColor("#0CB667")
            val emptyColor =
                getColorFromData(this@HPParchiLoaderActivity, emptyState?.colors?.getOrNull(0))
                    ?: Color.parseColor("#F2F4F7")
            val radius = loaderData.bgGradient?.cornerRadius
            progressIndicator.apply {
                trackThickness = dpToPx(24)
                // The corner radius is given in dp and converted like the thickness. With no
                // radius the track has square corners.
                trackCornerRadius = radius?.let { dpToPx(it) } ?: 0
                setTrackColor(emptyColor)
                setIndicatorColor(startColor, endColor)
                isVisible = true
            }.run {
                // Creep the bar forward until real progress arrives, capped at 90
                progressJob = lifecycleScope.launch(this@HPParchiLoaderActivity.coroutineContext) {
                    while (true) {
                        // Each tick waits 300–500 ms and adds 1, so a bar starting at 0 reaches 90
                        // in roughly 27–45 seconds. The loop never exits by itself and ends only
                        // when the job is cancelled.
                        delay((300L..500L).random())
                        if (progress < 90) progress += 1
                    }
                }
            }

        } else {
            progressIndicator.isVisible = false
        }


    }

    private fun setupRecyclerView() {
        widgetAdapter = HPWidgetAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@HPParchiLoaderActivity)
            adapter = widgetAdapter
            // No animations run when the adapter swaps lists.
            itemAnimator = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyWindowInsets(binding.rootCl)
        setupRecyclerView()
        setupClickListeners()
        // This must run before observeViewModel, because the lateinit field throws if it is read
        // before it is assigned.
        viewModel =
            ViewModelProvider(this)[HPParchiLoaderVM::class.java].apply {
                restoreScreenSource(intent.extras)
                resume()
            }
        observeViewModel()


    }

    override fun onDestroy() {
        super.onDestroy()
        progressJob?.cancel()
        viewModel.cancelLoading()

    }


}
