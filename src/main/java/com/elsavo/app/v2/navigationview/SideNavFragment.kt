/*
 * Hosts the side drawer's list: it builds a ConfigAdapter-backed RecyclerView, gets an
 * activity-scoped SideNavVM and adds observers that feed drawer items to the adapter and handle
 * popup and navigation events. Activity results for three request codes go to the view model, and
 * onVoidChanged asks it to rebuild the drawer items. The view model is assigned only in
 * onViewCreated, so the other callbacks depend on that having run.
 */
package com.elsavo.app.v2.navigationview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.ActionNavigator
import app.base.BaseHPFragment
import app.account.SideNavViewModel as SideNavVM
import app.databinding.RecyclerBinding2 as FragmentSideNavBinding
import app.widgets.ConfigAdapter

class SideNavFragment : BaseHPFragment() {
    lateinit var binding: FragmentSideNavBinding
    private lateinit var viewModel: SideNavVM
    private var adapter: ConfigAdapter? = null
    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        viewModel.sideDrawerItems.observe(viewLifecycleOwner, Observer { adapter?.submitList(it) })
        viewModel.popupEvent.observe(viewLifecycleOwner, Observer { e ->
            if (!isFragmentReady()) return@Observer
            ActionNavigator.handleFragmentAction(this, e)
        })
        viewModel.navigateEvent.observe(viewLifecycleOwner, Observer { v ->
            if (!isFragmentReady()) return@Observer
            // The drawer layout sits three levels above this fragment's view
            (view?.parent?.parent?.parent as? DrawerLayout)?.closeDrawer(Gravity.END)
        })
        observeViewModel(viewModel)
    }

    override fun onVoidChanged() {
        viewModel.refreshSideDrawer()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each request code acts only on RESULT_OK; other result codes and unlisted request codes
        // are ignored.
        when (requestCode) {
            11 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        viewModel.onCloseDrawerRequest(true)
                    }
                }
            }
            18 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // This is null when no data Intent came back and false when the extra is
                        // missing; either value is passed on unchanged.
                        val refresh = data?.getBooleanExtra("intent_refresh_home", false)
                        viewModel.onDismissRequest(refresh)
                    }
                }
            }
            2 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        viewModel.navigateToHome()
                    }
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSideNavBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // A finishing activity skips all setup, so the adapter stays null and no observers are
            // registered.
            if (it.isFinishing) return@let
            adapter = ConfigAdapter()
            binding.recyclerView.run {
                layoutManager = LinearLayoutManager(activity)
                // The qualifier is needed because inside run the bare name adapter refers to the
                // RecyclerView's own property.
                adapter = this@SideNavFragment.adapter
            }
            // Scoping to the activity gives every fragment of that activity the same instance, and
            // it outlives this fragment's view.
            viewModel = ViewModelProvider(it).get(SideNavVM::class.java)
            observeViewModel()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
