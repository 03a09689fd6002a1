/*
 * Shows the details a user needs for a bank transfer, lets them copy the account number, and
 * counts down the account's expiry. The host activity must implement ActivityCommunicator;
 * onAttach enforces this, and the listener it stores is later used to build the view model's
 * repository and to handle the instruction button. The call order matters: onAttach sets the
 * listener, onCreateView and onViewCreated bind the root view and expiry text, and
 * onActivityCreated builds the view model and fills every widget. The expiry LiveData then keeps
 * refreshing the timer text and the progress bar for as long as the view lives.
 */
package payments.zomato.paymentkit.verification.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.zomato.zimageloader.ZImageLoader as ImageUtils

import payments.zomato.baseui.atoms.buttons.PaymentsButton
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.verification.data.IBankPaymentVerificationRepo
import payments.zomato.paymentkit.verification.viewmodel.BankTransferVerificationViewModel

class BankTransferVerificationFrag : Fragment() {
    private lateinit var viewModel: BankTransferVerificationViewModel
    /**
     * Set in onAttach, which runs before onActivityCreated reads it in the view model factory.
     */
    private lateinit var listener: ActivityCommunicator

    private lateinit var fragmentView: View
    /**
     * Bound in onViewCreated, before the expiry observer is registered, so the observer can write
     * to it.
     */
    private lateinit var expiryTV: PaymentsTextView

    /**
     * Contract the host activity must meet: it supplies the repository the view model reads from,
     * and it reacts to the instruction button.
     */
    interface ActivityCommunicator {
        fun getRepositoryImpl(): IBankPaymentVerificationRepo

        fun onInstructionButtonClick()
    }

    companion object {
        const val TAG = "BankTransferVerificationFrag"

        @JvmStatic
        fun getInstance(): BankTransferVerificationFrag {
            return BankTransferVerificationFrag()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Failing fast here means every later use of listener can assume it is set and that the
        // host implements the contract.
        if (context is ActivityCommunicator) {
            listener = context
        } else {
            throw RuntimeException("Context must be ActivityCommunicator")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(
            R.layout.renamedfragment_bank_transfer_verification, container, false
        )
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expiryTV = fragmentView.findViewById(R.id.renamedacc_expiry)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The factory lambda runs only when this fragment's ViewModelStore has no
        // BankTransferVerificationViewModel yet. On recreation the existing instance, with its
        // running countdown, is reused.
        viewModel = ViewModelProvider(
            this,
            BaseViewModelFactory {
                BankTransferVerificationViewModel(
                    listener.getRepositoryImpl(),
                    resources
                )
            }
        )
            .get(BankTransferVerificationViewModel::class.java)

        // Needs both fragmentView and viewModel, so it can only run after both are assigned.
        bindDataToView()
    }

    private fun bindDataToView() {

        // bank image
        val bankIcon = fragmentView.findViewById<ImageView>(R.id.renamedbank_image)
        ImageUtils.loadImage(bankIcon, viewModel.getBankImageUrl())

        // transfer title
        val transferTitle = fragmentView.findViewById<PaymentsTextView>(R.id.renamedtransfer_title)
        transferTitle.text = viewModel.getTransferTitle()

        // transfer text
        val transferText = fragmentView.findViewById<PaymentsTextView>(R.id.renamedtransfer_amount)
        transferText.text = viewModel.getTransferText()

        // acc name title
        val accNameTitle = fragmentView.findViewById<PaymentsTextView>(R.id.renamedacc_name_title)
        accNameTitle.text = viewModel.getAccountNameTitle()

        // acc name
        val accName = fragmentView.findViewById<PaymentsTextView>(R.id.renamedacc_name)
        accName.text = viewModel.getAccountName()

        // acc no title
        val accNoTitle = fragmentView.findViewById<PaymentsTextView>(R.id.renamedacc_number_title)
        accNoTitle.text = viewModel.getAccountNumberTitle()

        // acc no
        val accNo = fragmentView.findViewById<PaymentsTextView>(R.id.renamedacc_number)
        accNo.text = viewModel.getAccountNumber()

        // copy button
        val copyButton = fragmentView.findViewById<PaymentsButton>(R.id.renamedcopy_button)
        copyButton.text = viewModel.getCopyButtonText()
        // Copying works through onCopyClick, so what reaches the clipboard is the view model's
        // account number and not the label text.
        fragmentView.findViewById<PaymentsButton>(R.id.renamedcopy_button)
            .setOnClickListener {
                onCopyClick()
            }

        // acc expiry time
        viewModel.getAccountExpiryText().observe(viewLifecycleOwner, accExpiryObserver)

        // instructions button
        val instructionButton =
            fragmentView.findViewById<PaymentsButton>(R.id.renamedinstruction_button)
        instructionButton.text = viewModel.getInstructionButtonText()
        fragmentView.findViewById<PaymentsButton>(R.id.renamedinstruction_button)
            .setOnClickListener {
                listener.onInstructionButtonClick()
            }
    }

    private fun onCopyClick() {
        // copy the account no
        val accNo = viewModel.getAccountNumber()
        val clipboard =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The account number is passed both as the clip label and as the copied text.
        val clip = ClipData.newPlainText(accNo, accNo)
        clipboard.setPrimaryClip(clip)

        // toast to show that account no is copied
        Toast.makeText(context, viewModel.getToastMsgOnAccountCopied(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Registered with viewLifecycleOwner, so it stops when the view is destroyed. Each emission
     * rewrites the timer text, shown empty if null, and then rescales the bar. For example,
     * accountExpiryTime 600 with currentAccountExpiryTime 300 leaves the bar half full.
     */
    private val accExpiryObserver = Observer<SpannableString> {

        // timer text
        expiryTV.setText(it ?: "", TextView.BufferType.SPANNABLE)

        // progress
        fragmentView.findViewById<ProgressBar>(R.id.renamedverification_count_down_progress).max =
            viewModel.accountExpiryTime

        // Assigned after max so the value is read against the current total.
        fragmentView.findViewById<ProgressBar>(R.id.renamedverification_count_down_progress).progress =
            viewModel.currentAccountExpiryTime
    }
}
