/*
 * Shows the referral walkthrough page. The factory stores a ReferralSection in the arguments.
 * onCreateView inflates the binding, and onViewCreated reads the section back and puts its heading
 * and description into two text views.
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.CaptionBinding
import app.model2.ReferralSection

class WalkthroughThreeFragment : Fragment() {

    lateinit var binding: CaptionBinding

    companion object WalkthroughThreeFragmentFactory {
        /**
         * Passing the section through arguments lets it survive the system recreating this
         * fragment.
         */
        fun newInstance(referralSection: ReferralSection): WalkthroughThreeFragment {
            val fragment = WalkthroughThreeFragment()
            val args = Bundle()
            // The key must match the one read in onViewCreated.
            args.putParcelable("referral_data", referralSection)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The heading goes to valueText and the description to labelText.
     */
    private fun bindReferral(referralSection: ReferralSection) {
        binding.valueText.text = referralSection.heading
        binding.labelText.text = referralSection.description
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigns the lateinit binding, which bindReferral depends on.
        binding = CaptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the section is missing, the views are not bound and keep their layout text.
        arguments?.getParcelable<ReferralSection?>("referral_data")?.let { data ->
            bindReferral(data)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
