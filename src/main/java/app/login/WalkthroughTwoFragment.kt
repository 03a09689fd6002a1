/*
 * Shows the "what can you buy" walkthrough page. The factory stores a WhatCanYouBuySection in the
 * arguments. onCreateView inflates the binding, and onViewCreated reads the section back and
 * writes its heading and description through the binding's crossed field names.
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.TwoTextBinding
import app.model2.WhatCanYouBuySection

class WalkthroughTwoFragment : Fragment() {

    lateinit var binding: TwoTextBinding

    companion object WalkthroughTwoFragmentFactory {
        /**
         * Storing the section in arguments lets it survive the system recreating this fragment.
         */
        fun newInstance(whatCanYouBuySection: WhatCanYouBuySection): WalkthroughTwoFragment {
            val fragment = WalkthroughTwoFragment()
            val args = Bundle()
            // The key must match the one read in onViewCreated.
            args.putParcelable("what_can_you_buy_data", whatCanYouBuySection)
            fragment.arguments = args
            return fragment
        }
    }

    private fun bindStepTwo(whatCanYouBuySection: WhatCanYouBuySection) {
        // TwoTextBinding's subtitleText field holds the layout's titleText view, and its titleText
        // field the subtitleText view.
        binding.subtitleText.text = whatCanYouBuySection.heading
        // This puts the description into the layout's subtitleText view.
        binding.titleText.text = whatCanYouBuySection.description
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigns the lateinit binding, which bindStepTwo reads; it must run before onViewCreated.
        binding = TwoTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing section skips binding, so both views keep their layout text.
        arguments?.getParcelable<WhatCanYouBuySection?>("what_can_you_buy_data")?.let { data ->
            bindStepTwo(data)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
