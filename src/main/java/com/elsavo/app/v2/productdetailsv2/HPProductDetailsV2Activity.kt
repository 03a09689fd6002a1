/*
 * Hosts the product details fragment and opens the full-screen image fragment on top of it when
 * the view model emits an open event. The view model is scoped to this activity, so fragments that
 * fetch it through requireActivity() share the same instance. The details fragment is added only
 * on first creation, because after recreation the fragment manager restores it.
 */
package com.elsavo.app.v2.productdetailsv2

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.databinding.ActivityProductDetailsV2Binding
import com.elsavo.app.v2.base.BaseHPActivity

class HPProductDetailsV2Activity : BaseHPActivity() {

    private val binding by lazy {
        ActivityProductDetailsV2Binding.inflate(layoutInflater)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(HPProductDetailsV2VM::class.java) }

    @SuppressLint("CommitTransaction")
    private fun showBigImage(position: Int) {
        supportFragmentManager.apply {
            // Returning here when the fragment is already present stops repeated events from
            // stacking duplicate overlays.
            if (findFragmentByTag(HPProductBigImageV2Fragment.TAG) != null)
                return
            HPProductBigImageV2Fragment.newInstance(
                HPProductBigImageV2Fragment.HPProductImageBigInfo(
                    position
                )
            ).run {
                // Adding to the back stack lets back navigation, including the fragment's close
                // button, remove the overlay and show the details again.
                beginTransaction()
                    .add(binding.container.id, this, HPProductBigImageV2Fragment.TAG)
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    private fun setUpObservers() {
        viewModel.openBigImageEvent.observe(this, ::showBigImage)
        // Whatever value objectEvent emits, the activity finishes.
        viewModel.objectEvent.observe(this, { finish() })
    }

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpObservers()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.container.id, HPProductDetailsV2Fragment().apply {
                    // The intent's extras are handed to the details fragment unchanged as its
                    // arguments.
                    arguments = intent.extras
                })
                .commit()
        }
    }

    companion object
}
