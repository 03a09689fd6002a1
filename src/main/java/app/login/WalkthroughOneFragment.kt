/*
 * Shows the walkthrough page for "how it works". The factory stores a HowItWorksSection in the
 * fragment's arguments. onCreateView inflates the binding, and onViewCreated reads the section
 * back and fills the heading and three sub-heading/description pairs.
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.SpacedTextBinding
import app.model2.HowItWorksSection

class WalkthroughOneFragment : Fragment() {

    lateinit var binding: SpacedTextBinding

    companion object WalkthroughOneFragmentFactory {
        /**
         * Arguments are used because a Fragment keeps its arguments Bundle when the system
         * recreates it.
         */
        fun newInstance(howItWorksSection: HowItWorksSection): WalkthroughOneFragment {
            val fragment = WalkthroughOneFragment()
            val args = Bundle()
            // The key must match the one read in onViewCreated.
            args.putParcelable("how_it_works_data", howItWorksSection)
            fragment.arguments = args
            return fragment
        }
    }

    private fun bindHowItWorks(howItWorksSection: HowItWorksSection) {
        binding.titleText.text = howItWorksSection.heading
        val items = howItWorksSection.itemList
        // Needs at least three items: a list of three fills all six views, but a list of two binds
        // none of them and leaves only the heading set. Items after index 2 are ignored, and a
        // null item sets null text on its two views.
        if (items != null && items.size > 2) {
            binding.priceText.text = items[0]?.subHeading
            binding.subtitleText.text = items[0]?.description
            binding.footerText.text = items[1]?.subHeading
            binding.captionText.text = items[1]?.description
            binding.valueText.text = items[2]?.subHeading
            binding.detailText.text = items[2]?.description
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigns the lateinit binding; any access to it before this point throws.
        binding = SpacedTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments or the parcelable, the views keep their layout defaults.
        arguments?.getParcelable<HowItWorksSection?>("how_it_works_data")?.let { data ->
            bindHowItWorks(data)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
