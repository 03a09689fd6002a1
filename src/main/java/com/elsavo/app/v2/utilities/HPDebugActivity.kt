/*
 * Lets the user choose between two fixed API base URLs and save that choice. On create it builds
 * the views, checks whichever URL equals BaseUrlHolder.baseUrl, and shows a PinDialogFragment over
 * them. A NetworkRadioListener keeps the buttons in step and enables saving after a change. A
 * SaveNetworkClickListener then stores the chosen URL and restarts the app.
 */
package com.elsavo.app.v2.utilities

import android.content.SharedPreferences
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity2 as BaseActivity
import app.databinding.RadioOptionsBinding
import app.melneren.PinDialogFragment
import layout.LayoutIds
import app.networking.BaseUrlHolder

class HPDebugActivity : BaseActivity() {

    /**
     * The first access inflates the layout and calls setContentView, and that first access happens
     * inside setupViews.
     */
    private val binding by lazy {
        val inflated: RadioOptionsBinding =
            DataBindingUtil.inflate(layoutInflater, LayoutIds.debugActivity, null, false)
        setContentView(inflated.root)
        inflated
    }


    companion object {
        private const val DEV = "https://devapi.supplier.example/"
        private const val RELEASE = "https://api.supplier.example/"

        /**
         * Lets the save listener reach the activity's preferences. Callers must handle null.
         */
        fun getAppPreferences(activity: HPDebugActivity): SharedPreferences? {
            return activity.preferences
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        val pinInputDialog = PinDialogFragment()
        pinInputDialog.show(
            supportFragmentManager,
            PinDialogFragment::class.java.name
        )
        binding
    }

    private fun setupViews() {
        // If the stored URL matches neither constant, both buttons start unchecked.
        var currentBaseUrl = BaseUrlHolder.baseUrl
        binding.apply {
            imageView.setOnClickListener { finish() }
            debugHrb.apply {
                text = DEV
                isChecked = DEV == currentBaseUrl
            }
            releaseHrb.apply {
                text = RELEASE
                isChecked = RELEASE == currentBaseUrl
            }
            // Saving stays disabled until the radio listener reports a selection change.
            saveCl.isEnabled = false
            radioGroup.setOnCheckedChangeListener(NetworkRadioListener(binding))

            saveCl.setOnClickListener(
                SaveNetworkClickListener(
                    binding,
                    this@HPDebugActivity,
                    DEV,
                    currentBaseUrl,
                    RELEASE
                )
            )
        }
    }
}
