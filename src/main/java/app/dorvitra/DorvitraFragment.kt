/*
 * Fills this view from the signed-in user's outlet data and the cached rating config: an image,
 * title and body text, a switch-outlet button with an "Or" label, and tappable phone and email
 * rows. onCreateView inflates the binding, then onViewCreated wires pull-to-refresh, populates the
 * views and fetches the activity-scoped HPHomeVM. The click and refresh handlers read viewModel
 * only when they fire, so its assignment after populateViews is in place before any tap.
 */
package app.dorvitra

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.base.BaseHPFragment
import app.databinding.RetryViewBinding as FragmentHpDorviTraBinding
import app.home.HomeViewModel as HPHomeVM
import app.utilities.ViewUtils
import app.elsavo.utilities.RatingMetaCache
import app.elsavo.utilities.SignedInUserStore
import app.model2.ConfigResponse
import app.model2.ContactUs
import app.model2.NonServiceabilityAsset
import app.model2.OutletDetails
import app.model2.SignedInUserResponse2
import app.resources.DrawableIds
import com.bumptech.glide.Glide

class DorvitraFragment : BaseHPFragment() {

    lateinit var binding: FragmentHpDorviTraBinding
    private lateinit var viewModel: HPHomeVM

    private fun populateViews() {
        // Returns early if there is no host activity or it is finishing, which leaves every view
        // at its layout defaults.
        if (activity == null || activity?.isFinishing!!) return

        val binding: FragmentHpDorviTraBinding = this.binding

        val signedInUser: SignedInUserResponse2? = SignedInUserStore.signedInUser
        val outlet: OutletDetails? = signedInUser?.outlet
        val nonServiceabilityAsset: NonServiceabilityAsset? = outlet?.nonServiceabilityAsset

        // The placeholder drawable shows while the image loads.
        Glide.with(requireContext())
            .load(nonServiceabilityAsset?.imagePath)
                .placeholder(DrawableIds.dorvitraImage)
            .into(binding.imageView)

        // A missing asset or missing field gives empty text rather than null.
        val title: String = nonServiceabilityAsset?.title ?: ""
        binding.subtitleText.text = title
        val body: String = nonServiceabilityAsset?.body ?: ""
        binding.detailText.text = body

        // The button and the "Or" label both follow this count. Null counts as 0, so 0 or 1 outlet
        // hides them and 2 shows them.
        val showSwitchView: Int = SignedInUserStore.signedInUser?.totalOutlets ?: 0
        val isSwitchOutletVisible: Boolean = showSwitchView > 1

        binding.retryButton.text = "Switch outlet"
        binding.retryButton.visibility = ViewUtils.toVisibility(isSwitchOutletVisible)
        binding.retryButton.setOnClickListener {
            viewModel.onSwitchOutletClick()
        }

        binding.titleText.text = "Or"
        binding.titleText.visibility = ViewUtils.toVisibility(isSwitchOutletVisible)

        // The phone tap reads the cache again when clicked, but the email tap uses the contactUs
        // snapshot taken here.
        val ratingMeta: ConfigResponse? = RatingMetaCache.getRatingMeta()
        val contactUs: ContactUs? = ratingMeta?.contactUs

        binding.messageText.text = "Contact us"

        binding.retryIcon.text = contactUs?.phoneNumber
        binding.retryIcon.setOnClickListener {

            // The contact details are read again at click time
            val phoneNumber: String? = RatingMetaCache.getRatingMeta()?.contactUs?.phoneNumber
            // A null or blank number makes the tap do nothing instead of opening the dialer.
            if (!phoneNumber.isNullOrBlank()) {
                val intent: Intent = Intent(
                    "android.intent.action.DIAL",
                    Uri.parse("tel: $phoneNumber")
                )
                activity?.startActivity(intent)
            }
        }

        binding.actionIcon.text = contactUs?.email
        binding.actionIcon.setOnClickListener {
            try {
                val activity: FragmentActivity? = this@DorvitraFragment.activity
                if (activity != null) {
                    val intent: Intent = Intent("android.intent.action.SENDTO")
                    // A null email gives a mailto URI with no address.
                    intent.setData(Uri.parse("mailto:${contactUs?.email.orEmpty()}"))
                    activity.startActivity(Intent.createChooser(intent, "Send Email"))
                }
            } catch (exception: Exception) {
            }
        }
    }

    private fun setupRefresh() {
        val binding: FragmentHpDorviTraBinding = this.binding
        binding.refreshView.let {
            it.setOnRefreshListener {
                // The spinner is turned off right after clearPopup returns, so the indicator does
                // not stay on.
                viewModel.clearPopup()
                it.isRefreshing = false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // populateViews and setupRefresh both read this lateinit binding, so this assignment must
        // run before either of them.
        this.binding = FragmentHpDorviTraBinding.inflate(this.cloneInflater(inflater), container, false)
        return this.binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        if (activity == null || activity?.isFinishing!!) {
            return
        }

        setupRefresh()
        populateViews()
        // The model is scoped to the activity, so this instance is shared with anything else in
        // that activity that asks for HPHomeVM.
        viewModel = ViewModelProvider(activity!!)[HPHomeVM::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
