/*
 * Hosts the product details screen and, when the view model asks for it, a full-size image view
 * over it. onCreate registers the view model observers and places ProductDetailsFragment in the
 * container on a fresh start only. A scroll-position emission adds ProductImageFragment on top,
 * tagged so a repeat emission is ignored. Any actionResult emission finishes the activity.
 */
package com.elsavo.app.v2.productdetails

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity2
import app.databinding.FrameLayoutBinding2 as FrameLayoutBinding
import app.productdetail.ProductDetailsFragment
import app.productdetail.ProductDetailsViewModel
import app.productdetail.ProductImageFragment
import resources.AnimRes
import resources.LayoutIds

class HPProductDetailsActivity : BaseActivity2() {

    /**
     * The first read inflates the layout and sets it as the content view, so it must happen before
     * any transaction targets the container.
     */
    private val binding: FrameLayoutBinding by lazy {
        DataBindingUtil.setContentView(this, LayoutIds.activityProductDetails)
    }
    private val viewModel: ProductDetailsViewModel by lazy {
        ViewModelProvider(this).get(ProductDetailsViewModel::class.java)
    }

    private fun showProductFragment(autoScrollPosition: Int) {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.findFragmentByTag(ProductImageFragment.logTag) != null) {
            // avoid 2 transactions with the same fragment
            return
        }
        // The image fragment is added rather than replaced and goes on the back stack, so Back
        // pops it and shows the details fragment again.
        val fragment = ProductImageFragment.newInstance(ProductImageFragment.HPProductImageBigInfo(autoScrollPosition))
        supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                        AnimRes.fragmentEnter,
                        AnimRes.fragmentExit,
                        AnimRes.fragmentPopEnter,
                        AnimRes.fragmentPopExit
                )
                .add(binding.container.id, fragment, ProductImageFragment.logTag)
                .addToBackStack(null)
                .commit()
    }

    private fun setUpObservers() {
        // Each position emission tries to open the image view at that position, and it is dropped
        // while one is already open.
        viewModel.getScrollPosition().observe(this, Observer {
            showProductFragment(it)
        })
        // The emitted value is ignored; any emission finishes the activity.
        viewModel.actionResult.observe(this, Observer {
            finish()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpObservers()
        val containerId = binding.container.id
        // After recreation the fragment manager restores the existing details fragment, so adding
        // one again would stack a second copy.
        if (savedInstanceState == null) {
            val productDetailsFragment = ProductDetailsFragment().apply {
                arguments = intent.extras
            }
            supportFragmentManager.beginTransaction().replace(containerId, productDetailsFragment).commit()
        }
    }
}
