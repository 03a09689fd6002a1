/*
 * Shows a screen built from the signed-in user's outlet non-serviceability asset (image, title and
 * body), plus contact details from the cached config response. onCreateView inflates the binding.
 * onViewCreated then wires pull-to-refresh, fills the views and, last, gets the HPHomeVM scoped to
 * the host activity. The switch-outlet click and the refresh both hand control to that view model.
 * Their listeners read it only when fired, which is after onViewCreated has assigned it.
 */
package com.elsavo.app.v2.dorvitra

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elsavo.app.DrawableIds
import com.elsavo.app.databinding.FragmentDorviTraBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.home.HPHomeVM
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.ScreenUtils
import com.elsavo.app.v2.utilities.UserSession

class HPDorviTraFragment : BaseHPFragment() {

    companion object {}

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDorviTraBinding

    /**
     * Obtained with ViewModelProvider(activity!!), so the instance belongs to the host activity
     * rather than to this fragment.
     */
    private lateinit var viewModel: HPHomeVM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDorviTraBinding.inflate(inflater.inflateWithTheme(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no activity or a finishing one, setup is skipped entirely: the views stay empty and
        // viewModel is never assigned.
        if (activity == null || activity?.isFinishing == true) return
        setupRefresh()
        populateViews()
        viewModel = ViewModelProvider(activity!!).get(HPHomeVM::class.java)
    }

    private fun populateViews() {
        if (activity == null || activity?.isFinishing == true) return
        binding.apply {
            val outlet = UserSession.getSignedInUser()
            val asset = outlet?.outletDetails?.nonServiceabilityAsset
            Glide.with(requireContext())
                .load(asset?.imagePath)
                .b0(DrawableIds.imagePlaceholder)
                .into(ivImage)
            tvTitle.text = asset?.title ?: ""
            tvHeadline.text = asset?.body ?: ""
            // Switching is offered only with more than one outlet: totalOutlets = 2 shows the
            // button and the "Or" divider, while 1, a null user or a null count (treated as 0)
            // hides both.
            val shouldSwitchOutlet = (UserSession.getSignedInUser()?.totalOutlets ?: 0) > 1
            btnSwitchOutlet.apply {
                this.text = "Switch outlet"
                visibility = ScreenUtils.toVisibility(shouldSwitchOutlet)
                setOnClickListener {
                    viewModel.openOutletSwitch()
                }
            }
            tvOr.apply {
                text = "Or"
                visibility = ScreenUtils.toVisibility(shouldSwitchOutlet)
            }
            val contact = GetConfigTask.getConfigResponse()?.contactUs
            tvContactUs.apply { text = "Contact us" }
            tvPhoneNumber.text = contact?.phoneNo
            tvPhoneNumber.setOnClickListener {
                // The config is read again at click time rather than reusing the contact captured
                // below, and a null or blank number makes the tap do nothing.
                val phoneNo = GetConfigTask.getConfigResponse()?.contactUs?.phoneNo
                if (!phoneNo.isNullOrBlank()) {
                    activity?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel: " + phoneNo)))
                }
            }
            tvEmail.text = contact?.email
            tvEmail.setOnClickListener {
                try {
                    activity?.let {
                        val emailIntent = Intent(Intent.ACTION_SENDTO)
                        // This uses the contact captured when the views were populated, and a null
                        // email yields a bare "mailto:" URI.
                        emailIntent.data = Uri.parse("mailto:" + contact?.email.orEmpty())
                        it.startActivity(Intent.createChooser(emailIntent, "Send Email"))
                    }
                } catch (ignored: Exception) { }
            }
        }
    }

    private fun setupRefresh() {
        binding.refreshView.apply {
            // A refresh only asks the view model to dismiss its popup and stops the spinner at
            // once; it does not repopulate the views.
            setOnRefreshListener {
                viewModel.dismissPopup()
                setRefreshing(false)
            }
        }
    }
}
