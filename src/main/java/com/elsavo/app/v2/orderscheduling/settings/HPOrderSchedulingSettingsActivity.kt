/*
 * Hosts the order scheduling settings screen. onCreate inflates the layout, gets the
 * activity-scoped HPOrderSchedulingSettingsVM and puts one HPOrderSchedulingSettingsFragment in
 * the container, passing it the launching intent's extras.
 */
package com.elsavo.app.v2.orderscheduling.settings

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.databinding.OrderSchedulingSettingsActivityBinding
import com.elsavo.app.v2.base.BaseHPActivity

class HPOrderSchedulingSettingsActivity : BaseHPActivity() {

    private val binding by lazy { OrderSchedulingSettingsActivityBinding.inflate(layoutInflater) }
    private lateinit var viewModel: HPOrderSchedulingSettingsVM

    companion object {}

    override fun getViewModels(): List<HPOrderSchedulingSettingsVM> = listOf(viewModel)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes 12 and 566 ignore the result code and data and only reload through
        // resume(). Other codes go to the base class.
        when (requestCode) {
            12 -> {
                viewModel.resume()
            }

            566 -> {
                viewModel.resume()
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Scoped to the activity, so the fragment receives this same instance from
        // ViewModelProvider(requireActivity()).
        viewModel = ViewModelProvider(this)[HPOrderSchedulingSettingsVM::class.java]
        addFragment()
    }

    private fun addFragment() {
        val fragment = HPOrderSchedulingSettingsFragment.newInstance().apply {
            arguments = intent.extras
        }
        // replace removes whatever the container already holds, so running onCreate again after
        // recreation does not stack a second fragment.
        supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, fragment, "HPOrderSchedulingSettingsFragment").commit()
    }
}
