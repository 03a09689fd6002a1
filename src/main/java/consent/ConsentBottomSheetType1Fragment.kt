/*
 * Shows a bottom sheet with a title, a list of information messages and positive and negative
 * buttons, all built from serialized data. newInstance puts the data in the arguments bundle,
 * onCreate reads it back, onCreateView inflates the themed layout and keeps its views, and
 * onActivityCreated fills those views and wires the buttons. Either button notifies the optional
 * listener and then dismisses the sheet. The listener lives only in a field, so a recreated
 * instance has none until setListener is called again.
 */
package consent

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import resources.IdResources
import resources.LayoutResources
import resources.Styles
import payments.zomato.baseui.atoms.buttons.PaymentsButton
import payments.zomato.baseui.atoms.textviews.PaymentsTextView

class ConsentBottomSheetType1Fragment : BottomSheetDialogFragment() {

    private lateinit var message: PaymentsTextView
    private lateinit var informationMessagesList: RecyclerView
    private lateinit var positive: PaymentsButton
    private lateinit var negative: PaymentsButton
    /**
     * Set in onCreate only when arguments exist; without them, the first read in onActivityCreated
     * throws, because the property is lateinit.
     */
    private lateinit var consentBottomSheetType1Data: ConsentBottomSheetType1Data
    private var listener: ConsentBottomSheetType1Listener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        message.text = consentBottomSheetType1Data.title

        val informationMessagesAdapter = ConsentInformationAdapter()
        informationMessagesList.adapter = informationMessagesAdapter

        // Null entries in informationMessages are dropped, and a null list gives an empty list.
        val itemsList = ArrayList<ConsentBottomSheetType1Item>(0)
        val dataList = consentBottomSheetType1Data.informationMessages
        dataList?.forEach { informationMessage ->
            informationMessage?.let { itemsList.add(ConsentBottomSheetType1Item.InformationMessageItem(it)) }
        }

        informationMessagesAdapter.submitList(itemsList)

        positive.text = consentBottomSheetType1Data.positiveText
        negative.text = consentBottomSheetType1Data.negativeText

        // The listener is told before dismiss; with no listener the sheet still closes.
        positive.setOnClickListener {
            listener?.onConsentBottomSheetType1PositiveClicked()
            dismiss()
        }

        negative.setOnClickListener {
            listener?.onConsentBottomSheetType1NegativeClicked()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The key must match the one newInstance writes.
            consentBottomSheetType1Data = it.getSerializable("consent_bottom_sheet_type1_data") as ConsentBottomSheetType1Data
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Wraps the activity in the bottom sheet theme so the inflated views take that styling.
        val themedInflater = inflater
            .cloneInContext(
                ContextThemeWrapper(
                    activity,
                    Styles.bottom_sheet_theme
                )
            )
        val view = themedInflater.inflate(LayoutResources.consent_bottom_sheet_type1, container, false)
        // Views are kept in fields because onActivityCreated, which runs after onCreateView, fills
        // them.
        message = view.findViewById(IdResources.title)
        informationMessagesList = view.findViewById(IdResources.information_messages)
        positive = view.findViewById(IdResources.positive_button)
        negative = view.findViewById(IdResources.negative_button)
        return view
    }

    interface ConsentBottomSheetType1Listener {

        fun onConsentBottomSheetType1PositiveClicked()
        fun onConsentBottomSheetType1NegativeClicked()
    }

    fun setListener(listener: ConsentBottomSheetType1Listener) {
        this.listener = listener
    }

    companion object {

        fun newInstance(data: ConsentBottomSheetType1Data): ConsentBottomSheetType1Fragment {
            val fragment = ConsentBottomSheetType1Fragment()
            val arguments = Bundle()
            // The data goes into the arguments so it comes back when the fragment is recreated.
            arguments.putSerializable("consent_bottom_sheet_type1_data", data)
            fragment.arguments = arguments
            return fragment
        }
    }
}
