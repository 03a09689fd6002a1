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
import app.databinding.FragmentHpDorviTraBinding
import com.elsavo.app.v2.home.HPHomeVM
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.RatingMetaCache
import app.elsavo.utilities.SignedInUserStore
import app.model2.ContactUs
import app.model2.NonServiceabilityAsset
import app.model2.Outlet
import app.model2.RatingMeta
import app.model2.User
import app.resources.DrawableIds
import com.bumptech.glide.Glide

class DorvitraFragment : BaseHPFragment() {

    lateinit var binding: FragmentHpDorviTraBinding
    private lateinit var viewModel: HPHomeVM

    private fun populateViews() {
        // Leaves early when the fragment has no activity or it is finishing, because
        // requireContext() below would throw once detached.
        if (activity == null || activity?.isFinishing!!) return

        val binding: FragmentHpDorviTraBinding = this.binding

        val signedInUser: User? = SignedInUserStore.getSignedInUser()
        val outlet: Outlet? = signedInUser?.getOutlet()
        val nonServiceabilityAsset: NonServiceabilityAsset? = outlet?.getNonServiceabilityAsset()

        Glide.with(requireContext())
            .load(nonServiceabilityAsset?.imagePath)
                .placeholder(DrawableIds.dorvitraImage)
            .into(binding.imageIv)

        val str: String = nonServiceabilityAsset?.title ?: ""
        binding.subHeaderOneHtv.text = str
        val str2: String = nonServiceabilityAsset?.body ?: ""
        binding.subHeaderTwoHtv.text = str2

        // The switch button and the "Or" label appear only for users with more than one outlet.
        // With no signed-in user the count is 0, so both are hidden.
        val showSwitchView: Int = SignedInUserStore.getSignedInUser()?.getTotalOutlets() ?: 0
        val isSwitchOutletVisible: Boolean = showSwitchView > 1

        binding.switchOutletBtn.text = "Switch outlet"
        binding.switchOutletBtn.visibility = DialogHelper.toVisibility(isSwitchOutletVisible)
        binding.switchOutletBtn.setOnClickListener {
            viewModel.onSwitchOutletClick()
        }

        binding.orHtv.text = "Or"
        binding.orHtv.visibility = DialogHelper.toVisibility(isSwitchOutletVisible)

        val ratingMeta: RatingMeta? = RatingMetaCache.getRatingMeta()
        val contactUs: ContactUs? = ratingMeta?.getContactUs()

        binding.contactUsHtv.text = "Contact us"

        binding.phoneHtv.text = contactUs?.getPhoneNumber()
        binding.phoneHtv.setOnClickListener {

            // The contact details are read again at click time
            val phoneNumber: String? = RatingMetaCache.getRatingMeta()?.getContactUs()?.getPhoneNumber()
            // If the number is missing or blank, the tap does nothing.
            if (!phoneNumber.isNullOrBlank()) {
                val intent: Intent = Intent(
                    "android.intent.action.DIAL",
                    Uri.parse("tel: $phoneNumber")
                )
                activity?.startActivity(intent)
            }
        }

        binding.emailHtv.text = contactUs?.getEmail()
        binding.emailHtv.setOnClickListener {
            // Any failure while starting the chooser is dropped, so the tap just has no effect.
            try {
                val activity: FragmentActivity? = this@DorvitraFragment.activity
                if (activity != null) {
                    val intent: Intent = Intent("android.intent.action.SENDTO")
                    // Unlike the phone number, the email is the one captured when the views were
                    // filled. A null email gives "mailto:" with no recipient.
                    intent.setData(Uri.parse("mailto:${contactUs?.getEmail().orEmpty()}"))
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
                viewModel.clearPopup()
                // The spinner is stopped at once; nothing waits on clearPopup().
                it.setRefreshing(false)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = FragmentHpDorviTraBinding.inflate(this.cloneInflater(inflater), container, false)
        val root: View = this.binding.root
        return root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // This guard is what makes activity!! below non-null.
        if (activity == null || activity?.isFinishing!!) {
            return
        }

        setupRefresh()
        populateViews()
        // The listeners read viewModel only when they fire, so assigning it after populateViews()
        // works because no click can run before this line.
        viewModel = ViewModelProvider(activity!!)[HPHomeVM::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
