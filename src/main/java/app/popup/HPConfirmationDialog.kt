/*
 * Shows a bottom-sheet confirmation with a header, a description and two styled buttons, reporting
 * the user's choice through a ConfirmationListener. newInstance stores the data in the arguments
 * bundle and keeps the listener on the fragment instance. onViewCreated gets an activity-scoped
 * ConfirmationVM, registers observers, passes it the arguments and then asks it to publish. The
 * view model either emits the data, which is bound to the views, or emits actionResult, which
 * cancels the dialog and so reaches listener.onCancel.
 */
package app.popup

import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.R
import app.base.BaseBottomSheetFragment
import app.base.BaseViewModel
import app.base.ItemListBuilder
import app.databinding.ItemSummaryBinding as PopUpHpConfirmationBinding
import app.elsavo.utilities.SingleLiveEvent
import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.android.parcel.Parcelize

/**
 * Bundle key written by newInstance and read by ConfirmationVM.readScreenSource.
 */
private const val HP_CONFIRMATION_DATA_KEY = "HP_CONFIRMATION_DATA_KEY"

/**
 * Confirmation Dialog example that can be used to show information and get confirmation from user.
 */

class HPConfirmationDialog : BaseBottomSheetFragment() {

    companion object {
        private val TAG = HPConfirmationDialog::class.java.canonicalName

        fun getTag(): String {
            return TAG
        }

        /**
         * The listener lives only in this instance's field, not in the bundle, so a fragment
         * recreated by the system has a null listener and reports clicks and cancels to no one;
         * null data makes the dialog cancel itself once shown.
         */
        fun newInstance(data: HPConfirmationData?, listener: ConfirmationListener?): HPConfirmationDialog {
            val dialog = HPConfirmationDialog()
            val bundle = Bundle()
            bundle.putParcelable(HP_CONFIRMATION_DATA_KEY, data)
            dialog.arguments = bundle
            dialog.listener = listener

            return dialog
        }
    }

    private lateinit var binding : PopUpHpConfirmationBinding
    private lateinit var viewModel: ConfirmationVM
    private var listener: ConfirmationListener? = null

    /**
     * Because it comes from the activity's ViewModelProvider, one instance is shared by every
     * dialog of this class in that activity, and pendingData is replaced on each readScreenSource.
     */
    class ConfirmationVM(application: Application) : BaseViewModel<BaseHPRepository, ItemListBuilder>(application) {

        private var pendingData: HPConfirmationData? = null

        /**
         * Observed by the View to get notified when the confirmation data changes.
         */
        val confirmationData = SingleLiveEvent<HPConfirmationData>()

        init {
            setRepository(BaseHPRepository())
            setInteractor(ItemListBuilder())
        }

        /**
         * A null bundle or a missing key leaves pendingData null.
         */
        override fun readScreenSource(bundle: Bundle?) {
            super.readScreenSource(bundle)
            pendingData = bundle?.getParcelable(HP_CONFIRMATION_DATA_KEY)
        }

        /**
         * With no data, actionResult is set to null, which the dialog treats as a request to
         * cancel itself.
         */
        internal fun publishData() {
            if (pendingData != null) {
                confirmationData.value = pendingData
            } else {
                actionResult.value = null
            }
        }
    }

    @Parcelize
    data class HPConfirmationData(
        val headerText: String? = null,
        val descriptionText: String? = null,
        val leftCTAText: String? = null,
        val rightCTAText: String? = null
    ) : Parcelable

    interface ConfirmationListener {
        fun onConfirmClicked()
        fun onCancel()
    }

    /**
     * Fires for back presses and outside taps and for the dialog?.cancel() calls here, but not for
     * dismiss().
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        listener?.onCancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PopUpHpConfirmationBinding.inflate(inflateWithTheme(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.parent as View).setBackgroundResource(R.drawable.dialog_background)

        viewModel = ViewModelProvider(requireActivity())[ConfirmationVM::class.java]

        observeConfirmationData()

        viewModel.readScreenSource(arguments)
        viewModel.publishData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both observers are bound to viewLifecycleOwner and stop when the view is destroyed.
     */
    private fun observeConfirmationData() {
        viewModel.confirmationData.observe(viewLifecycleOwner) { bindConfirmationData(it) }
        viewModel.actionResult.observe(viewLifecycleOwner) { dialog?.cancel() }
    }

    private fun bindConfirmationData(data: HPConfirmationData) {

        binding.headerHtv.text = data.headerText

        // The thumbnail and the price layout act as cancel controls, reaching listener.onCancel
        // through onCancel.
        binding.thumbnailImage.setOnClickListener { dialog?.cancel() }

        binding.descriptionHtv.text = data.descriptionText

        // Start button is filled red with white text and the end button inverts these colors; both
        // use a 4f radius on every corner.
        binding.iconTextStart.applyStyle(text = data.leftCTAText,
            backgroundColor = "#E03546",
            textColor = "#FFFFFF",
            strokeColor = "#E03546",
            radiusTopRight = 4f,
            radiusTopLeft = 4f,
            radiusBottomLeft = 4f,
            radiusBottomRight = 4f
        )

        // dismiss() bypasses onCancel, so a tap on rootLayout reports only onConfirmClicked.
        binding.rootLayout.setOnClickListener {
            dismiss()

            listener?.onConfirmClicked()
        }
        binding.iconTextEnd.applyStyle(text = data.rightCTAText,
            backgroundColor = "#FFFFFF",
            textColor = "#E03546",
            strokeColor = "#E03546",
            radiusTopRight = 4f,
            radiusTopLeft = 4f,
            radiusBottomLeft = 4f,
            radiusBottomRight = 4f
        )

        binding.priceLayout.setOnClickListener { dialog?.cancel() }
    }
}
