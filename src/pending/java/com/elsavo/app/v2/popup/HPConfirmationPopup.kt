/*
 * Shows a bottom-sheet confirmation with a header, a description and two buttons, and reports the
 * choice to a PopupListener. newInstance parcels the text into the fragment arguments, and
 * onViewCreated hands those arguments to an activity-scoped ConfirmationViewModel. The ViewModel
 * emits the text back through dataEvent for binding or, when it is absent, signals objectEvent so
 * the sheet cancels itself. Confirming dismisses the sheet and calls onConfirm, while the close
 * button, the right button and any other cancel route through onCancel to the listener.
 */
package com.elsavo.app.v2.popup

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.DrawableIds
import com.elsavo.app.databinding.ConfirmationPopupBinding
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.utilities.SingleLiveEvent
import android.content.DialogInterface

class HPConfirmationPopup : BaseHPBottomSheetFragment() {

    /**
     * Held only in this instance, not in the arguments, so a fragment rebuilt from its saved state
     * has no listener.
     */
    private var listener: PopupListener? = null
    private lateinit var binding: ConfirmationPopupBinding
    private lateinit var viewModel: ConfirmationViewModel

    interface PopupListener {
        fun onConfirm()
        fun onCancel()
    }

    companion object {
        private val TAG = HPConfirmationPopup::class.java.canonicalName

        fun getTag() = TAG

        fun newInstance(
            data: HPConfirmationData?,
            listener: PopupListener?
        ): HPConfirmationPopup {
            val popup = HPConfirmationPopup()
            val args = Bundle()
            // Stored under the same key that ConfirmationViewModel.restoreScreenSource reads back.
            // A null data makes the popup cancel itself once shown.
            args.putParcelable("HP_CONFIRMATION_DATA_KEY", data)
            popup.arguments = args
            popup.listener = listener
            return popup
        }
    }

    /**
     * Runs for every cancel, including the close and right buttons, but not for dismiss, which
     * keeps onCancel from firing after a confirm.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConfirmationPopupBinding.inflate(themedInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundResource(DrawableIds.popupBackground)
        // Scoped to the activity, so successive popups share one ViewModel and each call to
        // restoreScreenSource replaces pendingData.
        viewModel = ViewModelProvider(requireActivity()).get(ConfirmationViewModel::class.java)
        // Observers are attached before the data is emitted, and the arguments are restored before
        // emitting so emitInitialData sees this popup's data.
        observeViewModel()
        viewModel.restoreScreenSource(arguments)
        viewModel.emitInitialData()
    }

    private fun observeViewModel() {
        viewModel.dataEvent.observe(viewLifecycleOwner, Observer { data -> bindData(data) })
        viewModel.objectEvent.observe(viewLifecycleOwner, Observer { dialog?.cancel() })
    }

    private fun bindData(data: HPConfirmationData) {
        binding.header.text = data.headerText
        binding.closeButton.setOnClickListener { dialog?.cancel() }
        binding.description.text = data.descriptionText
        binding.leftCta.configure(ctaText = data.leftCTAText, colorBgStart = "#E03546", colorTextStart = "#FFFFFF", colorBorderStart = "#E03546", borderRadiusTL = 4f, borderRadiusTR = 4f, borderRadiusBL = 4f, borderRadiusBR = 4f)
        // Uses dismiss rather than cancel, so the listener receives only onConfirm.
        binding.leftCtaContainer.setOnClickListener { dismiss(); listener?.onConfirm() }
        binding.rightCta.configure(
            ctaText = data.rightCTAText,
            colorBgStart = "#FFFFFF", colorTextStart = "#E03546", colorBorderStart = "#E03546",
            borderRadiusTL = 4f, borderRadiusTR = 4f, borderRadiusBL = 4f, borderRadiusBR = 4f,
        )
        binding.rightCtaContainer.setOnClickListener { dialog?.cancel() }
    }

    class ConfirmationViewModel(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {
        val dataEvent = SingleLiveEvent<HPConfirmationData>()
        /**
         * Filled from the arguments by restoreScreenSource and read on each emitInitialData call.
         */
        private var pendingData: HPConfirmationData? = null

        init {
            setRepository(BaseHPRepository())
            setInteractor(BaseHPInteractor())
        }

        override fun restoreScreenSource(bundle: Bundle?) {
            super.restoreScreenSource(bundle)
            pendingData = bundle?.getParcelable("HP_CONFIRMATION_DATA_KEY")
        }

        fun emitInitialData() {
            val data = pendingData
            // Missing data posts null on objectEvent, which the popup's observer treats as a
            // request to cancel the dialog.
            if (data != null) dataEvent.value = data else objectEvent.value = null
        }
    }

    data class HPConfirmationData(
        val headerText: String? = null,
        val descriptionText: String? = null,
        val leftCTAText: String? = null,
        val rightCTAText: String? = null,
    ) : Parcelable {
        /**
         * Write order must match the read order in createFromParcel: header, description, left
         * text, right text.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(headerText)
            dest.writeString(descriptionText)
            dest.writeString(leftCTAText)
            dest.writeString(rightCTAText)
        }
        override fun describeContents() = 0
        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that the
         * Parcelable framework looks up.
         */
        companion object CREATOR : Parcelable.Creator<HPConfirmationData> {
            override fun createFromParcel(parcel: Parcel) =
                HPConfirmationData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<HPConfirmationData?> = arrayOfNulls(size)
        }
    }
}
