/*
 * Shows a success dialog carrying a message passed in when the fragment is made. newInstance
 * stores the message in the arguments, and onCreate reads it back. onCreateView inflates only a
 * shimmer placeholder. onViewCreated then opens an AlertBoxType2Fragment as a child fragment, with
 * a check-circle icon font string and the message. The call order matters: the message has to be
 * read in onCreate before onViewCreated uses it.
 */
package payments.zomato.paymentkit.visasingleclick.view

import alertbox.AlertBoxType2Data
import alertbox.AlertBoxType2Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import payments.zomato.paymentkit.R

/**
 * Shows the message that VSC has been enabled.
 */
class VSCSingleClickEnabledFragment : Fragment() {

    companion object {
        /**
         * Bundle key shared by newInstance and onCreate, so the two must agree.
         */
        private const val ENABLED_MESSAGE = "message"
        const val TAG = "VSCSingleClickEnabledFragment"
        @JvmStatic
        fun newInstance(enabledMessage: String) : VSCSingleClickEnabledFragment {
            return VSCSingleClickEnabledFragment().apply {
                arguments = Bundle().apply {
                    putString(ENABLED_MESSAGE, enabledMessage)
                }
            }
        }
    }
    /**
     * Set only when arguments exist, so a fragment built without newInstance throws on first
     * access in onViewCreated.
     */
    private lateinit var enabledMessage: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // The cast throws if the key is absent, so newInstance must always be the way this
            // fragment is created.
            enabledMessage = getString(ENABLED_MESSAGE) as String
        }
    }

    // placeholder layout, the message itself is shown in a dialog
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.payments_crystal_shimmer_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val alertData = AlertBoxType2Data(
            icon = activity?.resources?.getString(R.string.payments_icon_font_check_circle),
            message = enabledMessage
        )

        // show dialog with enabled message
        val dialog = AlertBoxType2Fragment.Factory.create(alertData)
        // The tag lookup keeps a second copy of the dialog from being shown when the view is built
        // again while the first is still attached to the child fragment manager.
        if (childFragmentManager.findFragmentByTag("Alert_box_fragment_type2") == null) {
            dialog.show(childFragmentManager, "Alert_box_fragment_type2")
        }
    }
}
