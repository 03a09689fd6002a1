/*
 * Shows a paged list of notifications from HPNotificationVM, with pull-to-refresh, endless
 * scrolling that requests further pages, and a footer link to the settings screen. onCreate runs
 * initialize, which sets up views and listeners, then gets the view model, attaches observers and
 * finally starts the first load. LiveData updates drive the list, the empty-state panel, toasts,
 * messages, errors, the loading indicator, redirections and finishing. Leaving through back press
 * returns RESULT_OK when the view model's interactor is flagged.
 */
package com.elsavo.app.v2.notification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseActivity2
import app.databinding.PageListBinding
import app.notification.HPNotificationVM
import notification.NotificationListBuilder
import app.paging.EndlessScrollListener
import app.widgets.ConfigAdapter
import app.action.ActionNavigator
import com.elsavo.app.hpuikit.organism.HPRefreshView
import com.elsavo.app.v2.notificationsetting.HPNotificationSettingActivity
import res.LayoutIds

class HPNotificationActivity : BaseActivity2() {

    /**
     * setContentView runs on first access, which happens in setUpRefresh during onCreate.
     */
    private val binding: PageListBinding by lazy { DataBindingUtil.setContentView<PageListBinding>(this, LayoutIds.LAYOUT_NOTIFICATION_ITEMS_LAYOUT) }
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }
    /**
     * onLoadMore reads viewModel, and scrolling can only begin after initialize has assigned it.
     */
    private val scrollListener: EndlessScrollListener by lazy { object : EndlessScrollListener(layoutManager, 15, 8) { override fun onLoadMore(page: Int) = viewModel.updateUIAndLoadMoreNotifications(page) } }

    private var adapter: ConfigAdapter? = null
    private lateinit var viewModel: HPNotificationVM

    private fun setUpRecyclerView() {
        adapter = ConfigAdapter()
        binding.itemList.run {
            layoutManager = this@HPNotificationActivity.layoutManager
            // The qualifiers are needed because inside run the bare names refer to the
            // RecyclerView's own properties.
            adapter = this@HPNotificationActivity.adapter
            addOnScrollListener(scrollListener)
        }
    }

    private fun setUpClickListeners() {
        // The header button goes through onBackPressed so it sets the same result as the back key.
        binding.headerImage.setOnClickListener { onBackPressed() }
        binding.footerImage.setOnClickListener {
            Intent(this, HPNotificationSettingActivity::class.java).run { startActivity(this) }
        }
    }

    private fun setUpRefresh() = binding.refreshView.run {
        setOnRefreshListener(RefreshListener(this, this@HPNotificationActivity))
    }

    private fun setUpObservers() {
        viewModel.notificationsData.observe(this, Observer {  notificationList ->
            if (notificationList != null) {
                adapter?.submitList(notificationList)
                // A non-null empty list shows the empty-state panel and a non-empty one hides it.
                // A null value hides the list instead.
                binding.pageState.root.visibility = if (notificationList.isEmpty()) View.VISIBLE else View.GONE
            } else {
                binding.itemList.visibility = View.GONE
            }
        })

        // Every outletName emission resets the scroll listener, whatever the new value.
        viewModel.outletName.observe(this, Observer { scrollListener.reset() })

        viewModel.run {
            snackbarMessage.observe(this@HPNotificationActivity, Observer { msg -> showToast(msg) })
            errorMessage.observe(this@HPNotificationActivity, Observer { errorMsg -> showMessage(errorMsg) })
            error.observe(this@HPNotificationActivity, Observer { error ->
                handleError(Bundle(), error)
            })
            // true shows organism and false dismisses it.
            loading.observe(this@HPNotificationActivity, Observer { if (it) organism.show() else organism.dismiss() })
            productState.observe(this@HPNotificationActivity, Observer {
                // Null product states are ignored.
                it?.let { ActionNavigator.handleActivityRedirection(this@HPNotificationActivity,it) }
            })
            actionResult.observe(this@HPNotificationActivity, Observer {
                finish()
            })
        }
        observeViewModel(viewModel)
    }

    private fun initialize() {
        setUpRefresh()
        setUpClickListeners()
        setUpEmptyClick()
        setUpRecyclerView()
        viewModel = ViewModelProvider(this).get(HPNotificationVM::class.java)
        setUpObservers()
        // This is called last so that every observer is already attached.
        viewModel.updateUIAndLoadNotifications()
    }

    private fun setUpEmptyClick() {
        // This finishes without the flagged check, so no RESULT_OK is set here.
        binding.pageState.labelText.setOnClickListener {
            finish()
        }
    }


    override fun onBackPressed() {
        // Without a flagged interactor the result stays at the default RESULT_CANCELED.
        if ((viewModel.interactor as NotificationListBuilder).flagged) setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    /**
     * As a nested class it can reach the activity's private viewModel.
     */
    private class RefreshListener(
        private val refreshView: HPRefreshView,
        private val activity: HPNotificationActivity
    ) : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            activity.viewModel.updateUIAndLoadNotifications()
            // The spinner is cleared right after the reload is requested, not when the reload
            // completes.
            refreshView.setRefreshing(false)
        }
    }


}
