/*
 * Hosts the account screen by inflating its layout, making the back button close the activity and
 * placing an HPAccountFragment in the layout's container. The fragment gets the launching intent's
 * extras as its arguments. onCreate sets the content view first, because the click listener and
 * the fragment transaction both need the bound views.
 */
package com.elsavo.app.v2.navigationview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.elsavo.app.databinding.ActivityAccountBinding
import com.elsavo.app.v2.base.BaseHPActivity

class HPAccountActivity : BaseHPActivity() {

    companion object {}


    // -------------------------------------------------------------
    // VIEW BINDING (Lazy)
    // -------------------------------------------------------------
    private val bindingLazy: ActivityAccountBinding by lazy { createBinding() }
    /**
     * Inflation happens only once, on first access, which is setContentView in onCreate.
     */
    private fun createBinding() = ActivityAccountBinding.inflate(layoutInflater)
    /**
     * Every later read returns that same instance.
     */
    private val binding get() = bindingLazy


    // -------------------------------------------------------------
    // UI CLICK HANDLERS
    // -------------------------------------------------------------
    private fun setupClickListeners() {
        binding.backButton.setOnClickListener { onBackClicked(it) }
    }

    // -------------------------------------------------------------
    // NAVIGATION EVENTS
    // -------------------------------------------------------------
    private fun onBackClicked(view: View) {
        // Ends the activity directly, so the hosted fragment goes with it.
        finish() // Close activity
    }


    // -------------------------------------------------------------
    // ACTIVITY LIFECYCLE METHOD — onCreate()
    // -------------------------------------------------------------
    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // -------- load view binding --------
        setContentView(binding.root)

        // -------- setup click listeners --------
        setupClickListeners()

        // -------- create and attach the fragment --------
        val fragment = HPAccountFragment.newInstance(intent.extras)
        // This runs on every onCreate, including recreation, so a new fragment always replaces
        // whatever already occupies the container.
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
            .commit()
    }



}
