/*
 * Hosts the NPS survey screen and turns the view model's LiveData events into UI work: showing the
 * popup dialog, swapping in the survey fragment, running actions, toggling the loading indicator,
 * showing messages and closing the screen. onCreate inflates the layout, gets the view model and
 * passes it the intent extras before registering observers, and calls clearDismissEvent only after
 * they are registered.
 */
package com.elsavo.app.v2.nps

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.action.ActionNavigator
import app.base.BaseActivity2
import app.databinding.FragmentHostBinding3
import app.nps.NpsViewModel
import app.nps.HpNpsFragment
import app.nps.NpsPopupFragment
import res.AnimRes
import res.LayoutIds

class HPNPSActivity : BaseActivity2() {

    // The layout is only inflated once the binding is first needed.
    private val bindingLazy: kotlin.Lazy<FragmentHostBinding3> = kotlin.lazy {
        DataBindingUtil.setContentView(this, LayoutIds.fragmentHost)
    }

    private fun getBinding() = bindingLazy.value

    private lateinit var viewModel: NpsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called only for its side effect: the first read runs setContentView, so the layout is in
        // place before any observer can fire.
        getBinding()

        viewModel = ViewModelProvider(this).get(NpsViewModel::class.java)
        viewModel.readScreenSource(intent?.extras)

        setUpObservers()

        viewModel.clearDismissEvent()
    }

    private fun setUpObservers() {
        viewModel.dismissEvent.observe(this) {
            // The remove is committed in its own transaction before show, so a popup already held
            // under the same tag is dropped before the new one is added with that tag.
            supportFragmentManager.beginTransaction()
                .run {
                    supportFragmentManager.findFragmentByTag(NpsPopupFragment.className)
                        ?.let { remove(it) }
                    commit()
                    NpsPopupFragment.newInstance()
                        .show(supportFragmentManager, NpsPopupFragment.className)
                }
        }

        viewModel.popupEvent.observe(this) {
            ActionNavigator.handleActivityAction(this, it)
        }

        viewModel.actionResult.observe(this) {
            // Any emitted value closes the screen; the value itself is unused.
            finish()
        }


        // The binding was first read in onCreate, so the layout is already inflated and mainContainer
        // exists before the replace.
        viewModel.reasonPickedEvent.observe(this) {
            val fragment = HpNpsFragment.newInstance()
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(AnimRes.transition, AnimRes.transition)
                .replace(getBinding().container.id, fragment)
                .commit()
        }


        viewModel.loading.observe(this) {
            if (it)
                organism.show()
            else
                organism.dismiss()
        }

        viewModel.snackbarMessage.observe(this) {
            showToast(it)
        }

        viewModel.errorMessage.observe(this) {
            showMessage(it)
        }
    }

    override fun onBackPressed() {
        // The contact link is opened after the default back handling, not instead of it.
        super.onBackPressed()
        viewModel.openContactLink()
    }
}
