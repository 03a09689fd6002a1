package app.account

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseHPFragment
import app.widgets.ConfigAdapter

/**
 * The account tab: the side drawer's items (the outlet header and the menu sections) as a list,
 * from the activity's SideNavViewModel.
 */
class AccountFragment : BaseHPFragment() {
    private lateinit var viewModel: SideNavViewModel
    private val adapter = ConfigAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = RecyclerView(inflater.context).apply {
        layoutManager = LinearLayoutManager(inflater.context)
        adapter = this@AccountFragment.adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isActivityActive()) return
        viewModel = ViewModelProvider(requireActivity()).get(SideNavViewModel::class.java)
        viewModel.sideDrawerItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
        observeViewModel(viewModel)
        viewModel.refreshSideDrawer()
    }

    override fun <DATA : Parcelable> onRetry(type: String, data: DATA?) {
        viewModel.refreshSideDrawer()
    }

    companion object {
        fun newInstance() = AccountFragment()
    }
}
