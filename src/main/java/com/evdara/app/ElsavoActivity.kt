/*
 * Hosts TabsFragment in mainContainer and passes lifecycle events on to it: the extras of a new
 * intent go to loadArguments, a restart calls resetState, and Back calls reloadTabs instead of the
 * default handling.
 */
package com.evdara.app

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity2
import binding.ActivityHyperpureHomeBinding
import app.navigation.tabs.TabsFragment

class ElsavoActivity : BaseActivity2() {
    /**
     * setContentView runs on first access, which is in onCreate after super.onCreate.
     */
    private val binding: ActivityHyperpureHomeBinding by lazy {
        DataBindingUtil.setContentView<ActivityHyperpureHomeBinding>(
            this,
            R.layout.activity_elsavo_home
        )
    }

    /**
     * Never calls super, so Back does not finish the activity from here.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(binding.mainContainer.id) as? TabsFragment)?.reloadTabs()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, so a recreated activity gets a fresh TabsFragment built from the
        // launch extras.
        supportFragmentManager.beginTransaction().replace(
            binding.mainContainer.id,
            TabsFragment.newInstance(intent.extras)
        ).commit()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        (supportFragmentManager.findFragmentById(
            binding.mainContainer.id
        ) as? TabsFragment)?.loadArguments(intent?.extras)
    }

    override fun onRestart() {
        super.onRestart()
        (supportFragmentManager.findFragmentById(
            binding.mainContainer.id
        ) as? TabsFragment)?.resetState()
    }
}
