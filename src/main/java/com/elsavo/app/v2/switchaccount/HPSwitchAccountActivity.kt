/*
 * Hosts SwitchAccountFragment in a frame layout and passes it the launching intent's extras as its
 * arguments.
 */
package com.elsavo.app.v2.switchaccount

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.base.BaseActivity2
import app.databinding.FrameBinding
import layoutids.LayoutIds
import app.switchaccount2.SwitchAccountFragment

/**
 * Hosts the switch account fragment.
 */
class HPSwitchAccountActivity : BaseActivity2() {

    private val binding: FrameBinding by lazy {
        DataBindingUtil.setContentView<FrameBinding>(this, LayoutIds.SWITCH_ACCOUNT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragment: Fragment = SwitchAccountFragment().apply {
            arguments = intent.extras
        }

        // The first access to binding here sets the content view, so the frame's id exists before
        // the fragment transaction is committed.
        supportFragmentManager.beginTransaction().replace(
            binding.frameLayout.id,
            fragment
        ).commit()
    }
}
