/*
 * Shows a themed bottom sheet dialog built from ConsentBottomSheetData, which newInstance stores
 * as a Serializable argument. The lifecycle fills in state in order: onAttach resolves the
 * listener, onCreateView reads the data and inflates a themed layout, onViewCreated looks up the
 * views, and onActivityCreated fills them in and hands the non-null messages to a MessageAdapter.
 * Tapping the cross dismisses the sheet. Tapping the terms text is reported to the Listener, which
 * is held only between attach and detach.
 */
package payments.consentsheet

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import molecules.R
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.ui.android.iconFonts.IconFontTextView
import paymentbinding.setImageOrVanish

class ConsentBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView from the arguments; because it is lateinit, reading it before then
     * throws.
     */
    private lateinit var data: ConsentBottomSheetData

    /**
     * Null before onAttach and after onDetach, so the safe call drops terms clicks outside that
     * window.
     */
    private var listener: Listener? = null

    private lateinit var pageTitle: PaymentsTextView
    private lateinit var description: PaymentsTextView
    private lateinit var messagesRV: RecyclerView
    private lateinit var termsLink: PaymentsTextView
    private lateinit var poweredByText: PaymentsTextView
    private lateinit var crossIcon: IconFontTextView
    private lateinit var logo: ImageView

    /**
     * Runs after onCreateView and onViewCreated, so data and every view field are already set
     * here; null texts leave their views empty.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        pageTitle.text = data.title
        description.text = data.description
        termsLink.text = data.termsText
        poweredByText.text = data.poweredByText

        crossIcon.setOnClickListener {
            dismiss()
        }

        termsLink.setOnClickListener {
            listener?.onConsentBottomSheetType2TermsClick()
        }

        logo.setImageOrVanish(data.logoUrl)

        val adapter = MessageAdapter()
        messagesRV.adapter = adapter

        // Null entries are skipped and a null list gives an empty adapter, e.g. [m1, null, m2]
        // yields two MessageItems.
        val messageItems = ArrayList<ConsentListItem>(0)
        data.messages?.forEach {
            it?.let {
                messageItems.add(ConsentListItem.MessageItem(it))
            }
        }
        adapter.submitList(messageItems)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence over the host context as listener
        this.listener = (parentFragment ?: context) as Listener
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Wraps the activity in the sheet style so that the cloned inflater applies it to the
        // inflated layout.
        val theme: Context? = ContextThemeWrapper(activity, R.style.consent_bottom_sheet)
        // Expects the arguments set by newInstance; without them this cast fails.
        data = arguments?.getSerializable(ARG_CONSENT_BOTTOM_SHEET_TYPE2_DATA) as ConsentBottomSheetData
        val localInflater = inflater.cloneInContext(theme)
        return localInflater.inflate(R.layout.consent_bottom_sheet, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageTitle = view.findViewById(R.id.page_title)
        description = view.findViewById(R.id.description)
        messagesRV = view.findViewById(R.id.messages_rv)
        termsLink = view.findViewById(R.id.terms_link)
        poweredByText = view.findViewById(R.id.powered_by_text)
        crossIcon = view.findViewById(R.id.cross_icon)
        logo = view.findViewById(R.id.visa_logo)
    }

    interface Listener {
        fun onConsentBottomSheetType2TermsClick()
    }

    companion object {
        private const val ARG_CONSENT_BOTTOM_SHEET_TYPE2_DATA = "consent_bottom_sheet_type2_data"

        /**
         * Putting the data in the arguments Bundle lets it survive when the system recreates the
         * fragment, unlike constructor parameters.
         */
        fun newInstance(consentBottomSheetType2Data: ConsentBottomSheetData):
                ConsentBottomSheetFragment {
            val fragment = ConsentBottomSheetFragment()
            val args = Bundle()
            args.putSerializable(ARG_CONSENT_BOTTOM_SHEET_TYPE2_DATA, consentBottomSheetType2Data)
            fragment.arguments = args
            return fragment
        }
    }
}
