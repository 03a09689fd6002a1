package com.elsavo.app.profile

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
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
import com.elsavo.app.hpuikit.utilities.HPMap
import com.elsavo.app.profilev2.HPProfileNameFragment
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.notification.utilities.RedirectionController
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
     * The view model of the account edit, outlet edit, password and account deletion screens
     * (HPEditProfileFragment and the others of this package), which the route's
     * ProfileRedirectionType opens.
     */
    private val hpProfileVM: HPProfileVM by lazy {
        ViewModelProvider(this).get(HPProfileVM::class.java)
    }

    /**
     * Pushes a screen over the current one, as the observers below do: add keeps the screen
     * underneath alive, and back pops this one with the pop animations.
     */
    private fun push(fragment: Fragment, name: String? = null) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                AnimRes.enter,
                AnimRes.exit,
                AnimRes.pop_enter,
                AnimRes.pop_exit
            )
            .add(binding.container.id, fragment)
            .addToBackStack(name)
            .commit()
    }

    /**
     * Connects HPProfileVM's events that its screens leave to their host: the account edit, the
     * outlet edit, the password change, the account deletion's reasons and notes, redirections and
     * closing.
     */
    private fun setUpHPProfileObservers() {
        hpProfileVM.redirectionEvent.observe(this, object : Observer<RedirectionController.RedirectionAction2> {
            override fun onChanged(action: RedirectionController.RedirectionAction2) {
                RedirectionController.redirectActionFromActivity(this@HPProfileActivity, action)
            }
        })
        hpProfileVM.dismissEvent.observe(this, object : Observer<Boolean?> {
            override fun onChanged(unused: Boolean?) {
                this@HPProfileActivity.finish()
            }
        })
        hpProfileVM.profileSavedEvent.observe(this, object : Observer<Boolean?> {
            override fun onChanged(unused: Boolean?) {
                push(HPEditProfileFragment.newInstance())
            }
        })
        hpProfileVM.outletIdEvent.observe(this, object : Observer<Int?> {
            override fun onChanged(outletId: Int?) {
                push(HPEditOutletFragment.newInstance(outletId ?: 0))
            }
        })
        hpProfileVM.changePasswordEvent.observe(this, object : Observer<Boolean?> {
            override fun onChanged(unused: Boolean?) {
                push(HPChangePasswordFragment.create())
            }
        })
        hpProfileVM.deleteAccountEvent.observe(this, object : Observer<Boolean?> {
            override fun onChanged(unused: Boolean?) {
                push(HPDeleteAccountFragment.FACTORY.newInstance())
            }
        })
        hpProfileVM.reasonEvent.observe(this, object : Observer<Reason?> {
            override fun onChanged(reason: Reason?) {
                push(HPDeleteAccountInfoFragment.FACTORY.newInstance(reason))
            }
        })
        // A phone number to change (the account's, or an outlet contact's): its form, named on the
        // back stack so that the OTP screen's save returns past both.
        hpProfileVM.contactDataEvent.observe(this, object : Observer<HPMap> {
            override fun onChanged(data: HPMap) {
                push(HPProfileNameFragment.newInstance(data), "HPProfileNameFragment")
            }
        })
        // The deletion went through (the OTP screen's clearDeleteOtp): the deleted account's page,
        // in place of the account's screens.
        hpProfileVM.deleteOtpEvent.observe(this, object : Observer<Boolean?> {
            override fun onChanged(unused: Boolean?) {
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                supportFragmentManager.beginTransaction()
                    .replace(binding.container.id, HPDeletedAccountFragment.newInstance())
                    .commit()
            }
        })
        // An OTP was sent (the new phone's, or the deletion's, by sendDeleteOtp): the OTP screen
        // takes it and sends the change or the deletion.
        hpProfileVM.redirectionDataEvent.observe(this, object : Observer<HPMap> {
            override fun onChanged(data: HPMap) {
                push(HPValidateOTPFragment.createFragment(data))
            }
        })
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
        setUpHPProfileObservers()
        // The route's ProfileRedirectionType ("edit_profile", "edit_outlet" with its
        // ProfileRedirectionId, "change_password") opens that screen over the profile. Read from a
        // copy, as restoreScreenSource clears what it reads.
        hpProfileVM.restoreScreenSource(intent.extras?.let { Bundle(it) })
        if (savedInstanceState == null) hpProfileVM.handleBackNavigation()
        // The start fragment gets the launching intent's extras as its arguments. It uses replace,
        // unlike the screens pushed later.
        val fragment: Fragment = ProfileFragment()
        fragment.arguments = intent.extras
        val containerId = binding.container.id
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
        }
    }
}
