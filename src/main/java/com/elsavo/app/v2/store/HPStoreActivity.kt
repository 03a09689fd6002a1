/*
 * Shows a store screen by inflating its layout, getting an activity-scoped HPStoreVM and placing
 * an HPStoreFragment, built from the launching intent's extras, into the layout's container. The
 * base class reaches the view model through getViewModels.
 */
package com.elsavo.app.v2.store

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.databinding.HPStoreBinding
import com.elsavo.app.v2.base.BaseHPActivity
import com.zomato.performance.monitoring.fps.JankMonitored

@JankMonitored(reportJank=true)
class HPStoreActivity : BaseHPActivity() {

    /**
     * Assigned in onCreate, so calling getViewModels before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: HPStoreVM

    private val binding by lazy {  HPStoreBinding.inflate(layoutInflater) }

    override fun getViewModels(): List<HPStoreVM> {
        return listOf(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Scoped to this activity, so the same instance is returned after a configuration change.
        viewModel=ViewModelProvider(this).get(HPStoreVM::class.java)
        val fragment = HPStoreFragment.newInstance(intent?.extras)
        // Sets the fragment's arguments to the raw intent extras, replacing whatever newInstance
        // stored.
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction().replace(binding.container.id, fragment, "HPStoreFragment")
            .commit()
    }

    companion object
}
