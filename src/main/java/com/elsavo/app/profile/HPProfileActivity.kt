package com.elsavo.app.profile

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.action.ActionNavigator
import app.base.BaseActivity2
import app.databinding.FragmentHostBinding4
import app.profile.ChangePasswordFragment
import app.profile.OrderDetailFragment
import profile.ProfileDetailFragment
import app.profile.ProfileFragment
import app.profile.ProfileViewModel
import res.AnimRes
import res.LayoutIds

/**
 * Hosts the profile screens. The start fragment receives the intent
 * extras; the other screens are added on top when the ViewModel asks
 * for them.
 */
class HPProfileActivity : BaseActivity2() {
    /**
     * Lazy, so setContentView runs on first read, which is the container lookup at the end of
     * onCreate, after super.onCreate.
     */
    private val binding: FragmentHostBinding4 by lazy {
        DataBindingUtil.setContentView(this, LayoutIds.activity_hp_profile)
    }
    private val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(this).get(ProfileViewModel::class.java)
    }

    /**
     * Connects the ViewModel events to the loading dialog, messages,
     * actions and fragment navigation.
     */
    private fun setUpObservers() {
        viewModel.loading.observe(this, object : Observer<Boolean> {
            override fun onChanged(shouldShow: Boolean) {
                if (shouldShow) organism.show() else organism.dismiss()
            }
        })

        viewModel.snackbarMessage.observe(this, object : Observer<String> {
            override fun onChanged(message: String) {
                this@HPProfileActivity.showToast(message)
            }
        })

        viewModel.errorMessage.observe(this, object : Observer<String> {
            override fun onChanged(message: String) {
                this@HPProfileActivity.showMessage(message)
            }
        })

        viewModel.popupEvent.observe(this, object : Observer<ActionNavigator.ActionRequest> {
            override fun onChanged(action: ActionNavigator.ActionRequest) {
                ActionNavigator.handleActivityAction(this@HPProfileActivity, action)
            }
        })

        viewModel.actionResult.observe(this, object : Observer<Any> {
            override fun onChanged(data: Any) {
                // The value is ignored. Any result pops the top screen, or closes the activity
                // when only the start fragment is left.
                this@HPProfileActivity.onBackPressed()
            }
        })

        // add rather than replace keeps the screen underneath alive. addToBackStack(null) makes
        // back pop this screen with the pop animations.
        viewModel.printInvoiceEvent.observe(this, object : Observer<Any?> {
            override fun onChanged(unused: Any?) {
                this@HPProfileActivity.supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        AnimRes.enter,
                        AnimRes.exit,
                        AnimRes.pop_enter,
                        AnimRes.pop_exit
                    )
                    .add(this@HPProfileActivity.binding.container.id, ProfileDetailFragment.newInstance())
                    .addToBackStack(null)
                    .commit()
            }
        })

        // Same push pattern as the profile detail, with the change password screen.
        viewModel.resetEvent.observe(this, object : Observer<Any?> {
            override fun onChanged(unused: Any?) {
                this@HPProfileActivity.supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        AnimRes.enter,
                        AnimRes.exit,
                        AnimRes.pop_enter,
                        AnimRes.pop_exit
                    )
                    .add(this@HPProfileActivity.binding.container.id, ChangePasswordFragment.create())
                    .addToBackStack(null)
                    .commit()
            }
        })

        // Same push pattern as the profile detail, with the order detail screen.
        viewModel.outletSelectedEvent.observe(this, object : Observer<Any?> {
            override fun onChanged(unused: Any?) {
                this@HPProfileActivity.supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        AnimRes.enter,
                        AnimRes.exit,
                        AnimRes.pop_enter,
                        AnimRes.pop_exit
                    )
                    .add(this@HPProfileActivity.binding.container.id, OrderDetailFragment.newInstance())
                    .addToBackStack(null)
                    .commit()
            }
        })
    }

    /**
     * Observers are registered before the start fragment is committed, so events raised while it
     * starts up are not missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpObservers()
        // The start fragment gets the launching intent's extras as its arguments. It uses replace,
        // unlike the screens pushed later.
        val fragment: Fragment = ProfileFragment()
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction().replace(binding.container.id, fragment).commit()
    }
}
