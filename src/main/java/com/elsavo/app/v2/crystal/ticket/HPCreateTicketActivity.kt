/*
 * Hosts the ticket-creation screen. It inflates a container layout and gets the activity-scoped
 * HPCreateTicketVM. On first creation it places HPCreateTicketFragment in the container, with the
 * intent extras as arguments. Back presses go to the view model and skip the default handling.
 */
package com.elsavo.app.v2.crystal.ticket

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.databinding.CreateTicketActivityBinding
import com.elsavo.app.v2.base.BaseHPActivity

class HPCreateTicketActivity : BaseHPActivity() {

    private lateinit var viewModel: HPCreateTicketVM

    private val binding by lazy {
        CreateTicketActivityBinding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<HPCreateTicketVM> = listOf(viewModel)

    companion object {}

    override fun onBackPressed() {
        viewModel.handleToolbarAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[HPCreateTicketVM::class.java]

        // After recreation, the fragment manager restores the existing fragment, so adding one
        // here would stack a duplicate on top.
        if (savedInstanceState != null) return

        val fragment = HPCreateTicketFragment.newInstance(intent?.extras)

        fragment.arguments = intent.extras

        supportFragmentManager
            .beginTransaction()
            .replace(
                binding.container.id,
                fragment,
                "HPCreateTicketFragment"
            )
            .commit()
    }
}
