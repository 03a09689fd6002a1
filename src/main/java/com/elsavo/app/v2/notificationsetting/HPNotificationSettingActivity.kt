/*
 * Screen for notification settings: a RecyclerView of config items and an enable-all toggle, both
 * driven by a view model. onCreate calls setUp, which wires listeners and the list first, then
 * gets the view model, attaches observers and calls reload. Data flows back through the observed
 * LiveData. The toggleListenerEnabled flag keeps the toggle from sending a change when the view
 * model's enable-all state is written onto it.
 */
package com.elsavo.app.v2.notificationsetting

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity2
import constants.LayoutIds
import constants.StringRes
import app.databinding.NotificationSettingBinding
import notificationsetting.NotificationSettingViewModel as NotificationSettingVM
import app.widgets.ConfigAdapter

class HPNotificationSettingActivity : BaseActivity2() {

    /**
     * Assigned in setUp after the click listeners are set, so the toggle listener relies on no
     * user change arriving before then.
     */
    private lateinit var viewModel: NotificationSettingVM


    // Data Binding
    protected val binding by lazy { DataBindingUtil.setContentView<NotificationSettingBinding>(this, LayoutIds.activity_notification_setting) }

    private val layoutManager by lazy { LinearLayoutManager(this) }

    private var adapter:ConfigAdapter ? = null

    /**
     * While we change the toggle state programmatically we need to block the state change
     * listener, otherwise it would fire and send the change again  * */
    private var toggleListenerEnabled: Boolean = true


    private fun setUpObservers() {

        viewModel.apply {

            itemsLiveData.observe(this@HPNotificationSettingActivity){
                // A null list is ignored, so the adapter keeps whatever it showed before.
                if (it == null) return@observe
                adapter?.submitList(it)
            }

            allEnabledLiveData.observe(this@HPNotificationSettingActivity){
                updateEnableAllUi(it)
            }

            snackbarMessage.observe(this@HPNotificationSettingActivity){
                showToast(it)
            }

            errorMessage.observe(this@HPNotificationSettingActivity){
                showMessage(it)
            }

            error.observe(this@HPNotificationSettingActivity){
                handleError(Bundle(),it)
            }

            loading.observe(this@HPNotificationSettingActivity){
                when(it){
                    true -> organism.show()
                    false -> organism.dismiss()
                }
            }
        }
    }

    private fun updateEnableAllUi(isChecked:Boolean){
        binding.apply {
            // The enable-all group is shown only once the first enable-all value arrives from the
            // view model.
            enableAllGroupsGp.visibility = View.VISIBLE
            enabledAllTitleHtv.text = getString(if (isChecked) StringRes.all_enabled_title_text else StringRes.enable_all_title_text)
            enableAllSubtitleHtv.text = getString(if (isChecked) StringRes.all_enabled_subtitle_text else StringRes.enable_all_subtitle_text)

            // The flag is cleared around the programmatic set, so the check-change listener skips
            // calling onEnableAllGroupsToggle.
            toggleListenerEnabled = false
            enableAllToggle.isChecked = isChecked
            toggleListenerEnabled = true
        }
    }

    private fun setUp() {

        setUpClickListeners()
        setUpRecyclerView()

        // ViewModelProvider returns the same view model instance while this activity's owner scope
        // lives.
        viewModel = ViewModelProvider(this)[NotificationSettingVM::class.java]
        setUpObservers()
        // Starts the load; the list and the toggle state arrive later through the observers set
        // just above.
        viewModel.reload()
    }

    private fun setUpRecyclerView(){
        adapter = ConfigAdapter()
        binding.recyclerView.apply {
            // Qualified with the activity because inside apply the bare names refer to the
            // RecyclerView's own properties.
            layoutManager = this@HPNotificationSettingActivity.layoutManager
            adapter = this@HPNotificationSettingActivity.adapter
        }

    }

    private fun setUpClickListeners(){
        binding.apply {
            backButton.setOnClickListener { onBackPressed() }
            // Only user taps reach the view model; sets made by updateEnableAllUi are filtered out
            // by the flag.
            enableAllToggle.setOnCheckedChangeListener { _, isChecked ->
                if (toggleListenerEnabled) viewModel.onEnableAllGroupsToggle(isChecked)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUp()
    }


}
