/*
 * Hosts a WalletFragment in a single container layout and gives the fragment the launching
 * intent's extras as its arguments source. The status bar gets a fixed light blue color.
 */
package com.elsavo.app.v2.wallet

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity2
import app.databinding.FragmentHostBinding
import app.text.parseColorOrNull
import res.LayoutIds
import app.wallet.WalletFragment

class HPWalletActivity : BaseActivity2() {

    /**
     * Lazy, so the layout is inflated and set as content on first access, which is the replace
     * call in onCreate after super.onCreate has run.
     */
    private val binding: FragmentHostBinding by lazy {
        DataBindingUtil.setContentView<FragmentHostBinding>(this, LayoutIds.activity_wallet_host)
    }

    override fun applyDefaultStatusBar() {
        val color = "#E4EEFA".parseColorOrNull()!!
        setStatusColor(color)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragment = WalletFragment.newInstance(intent.extras)
        supportFragmentManager
            .beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
            .commit()
    }

    companion object
}
