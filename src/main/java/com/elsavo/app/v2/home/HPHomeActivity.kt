/*
 * Hosts the home fragment in a single container and forwards lifecycle signals to the home view
 * model: a new intent clears its pop-up, and a restart tells it the page has resumed.
 */
package com.elsavo.app.v2.home

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity2
import app.databinding.ContainerBinding
import app.home.HomeViewModel as HPHomeVM
import app.home2.HomeFragment
import res.LayoutIds

class HPHomeActivity: BaseActivity2() {
    private val binding by lazy {
        DataBindingUtil.setContentView<ContainerBinding>(this, LayoutIds.activityHome)
    }
    private lateinit var viewModel: HPHomeVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(HPHomeVM::class.java)

        val fragment: Fragment = HomeFragment()
        // The fragment gets the launch intent's extras unchanged as its arguments.
        fragment.arguments = intent.extras

        val containerId = binding.frameLayout.id
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        viewModel.clearPopup()
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart runs only when the activity comes back from being stopped, not on the first
        // start.
        viewModel.onPageResumed()
    }
}
