/*
 * Shows ProductRequestFragment full-screen, passing the launching intent's extras to it as
 * arguments.
 */
package com.elsavo.app.v2.productrequest

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity2
import app.databinding.FrameLayoutBinding2
import productrequest.ProductRequestFragment
import resources.LayoutIds

class HPProductRequestActivity : BaseActivity2() {

    private val binding: FrameLayoutBinding2 by lazy {
        DataBindingUtil.setContentView(this, LayoutIds.activityProductRequest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val productRequestFragment = ProductRequestFragment().apply {
            arguments = intent.extras
        }
        // Reading binding here sets the content view before the container id is used for the
        // replace.
        supportFragmentManager.beginTransaction().replace(binding.mainContainer.id, productRequestFragment).commit()
    }
}
