/*
 * Shows the order listing by placing an OrderListingFragment, built from the launching intent's
 * extras, into a single container view.
 */
package com.elsavo.app.v2.orderlising

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity2
import app.databinding.FragmentContainerBinding2
import app.orderlisting.OrderListingFragment
import resources.LayoutIds

class HPOrderListingActivityV3: BaseActivity2() {

    private val binding: FragmentContainerBinding2 by lazy {
        // The content view is set on first access, which onCreate makes after super.onCreate, so
        // the container exists when replace runs.
        DataBindingUtil.setContentView<FragmentContainerBinding2>(this, LayoutIds.orderListingV3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fr = OrderListingFragment.newInstance(intent.extras)
        supportFragmentManager.beginTransaction().replace(binding.container.id, fr).commit()
    }

}
