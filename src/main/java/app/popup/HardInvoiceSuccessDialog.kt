/*
 * Shows a popup that cannot be cancelled, with a header image, one text and a dismiss button, and
 * closes it automatically after three seconds. newInstance stores the data in the arguments and
 * keeps the listener in a field. onCreateView inflates the binding, then onViewCreated sizes the
 * window, binds the views through refresh and finally starts the timer. Both the button and the
 * timer call SuccessListener.onDismiss before dismissing.
 */
package app.popup

import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.melneren.ColorRes
import app.melneren.ScreenUtils
import app.elsavo.utilities.scaleFloat
import app.text.onClickListener
import app.ui.binding.IconRowBinding
import com.bumptech.glide.Glide
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HardInvoiceSuccessDialog : DialogFragment() {

    /**
     * This is held only in memory, so a recreated instance has a null listener and closes without
     * notifying anyone.
     */
    private var listener: SuccessListener? = null
    private lateinit var binding: IconRowBinding

    private fun bindData() {

        val data = arguments?.getParcelable<HPPrintHardInvoiceSuccessData>("HP_PRINT_HARD_INVOICE_SUCCESS_POPUP_DATA_KEY")

        Glide.with(requireActivity()).load(data?.headerImageUrl)
            .into(binding.imageView)

        val cornerRadiusDp = 20f

        // Rounds only the top corners of the image, using the same outline trick as below.
        binding.imageView.outlineProvider = SuccessOutlineProvider(scaleFloat(cornerRadiusDp))
        binding.imageView.clipToOutline = true

        binding.firstIcon.text = data?.headerText

        binding.secondIcon.applyStyle(
            text = data?.dismissCTAText,
            textColorRes = ColorRes.negativeCta
        )

        // This is the manual close path: it notifies the listener, then dismisses.
        binding.secondIcon.onClickListener {
            listener?.onDismiss()
            this@HardInvoiceSuccessDialog.dismiss()
        }

    }

    // Custom OutlineProvider to remove bottom corner radius
    class SuccessOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // Extending the rect radius pixels past the bottom edge hides the lower rounded
            // corners. For example, a 300x200 view with radius 20 is outlined as 300x220 and shows
            // only curved top corners.
            outline?.setRoundRect(0, 0, view!!.width, (view.height + radius).toInt(), radius)
        }
    }

    fun refresh(){
        bindData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IconRowBinding.inflate(LayoutInflater.from(context),container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(activity == null){
            return
        }
        // Set the dialog's width
        val width = (ScreenUtils.getScreenWidthFromActivity(requireActivity())
                * 0.90).toInt()

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.65f)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        refresh()

        // The timer starts only after the views are bound, and only when an activity is present,
        // because of the early return above.
        scheduleDismiss()
    }

    private fun scheduleDismiss() {
        // Runs in the fragment's lifecycle scope, so destroying the fragment cancels the pending
        // delay. The resulting CancellationException ends the block through the catch below, and
        // onDismiss is then not called from here.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                try {
                    delay(3000)
                    listener?.onDismiss()
                    // Allows state loss because the three seconds may end after the host has saved
                    // its state, when a plain dismiss would throw.
                    this@HardInvoiceSuccessDialog.dismissAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @Parcelize
    data class HPPrintHardInvoiceSuccessData(
        val headerText: String? = null,
        val headerImageUrl: String? = null,
        val dismissCTAText: String? = null
    ) : Parcelable

    interface SuccessListener {
        fun onDismiss()
    }

    companion object {
        private val TAG = HardInvoiceSuccessDialog::class.java.canonicalName

        fun getTag(): String? {
            return TAG
        }

        /**
         * Either argument may be null. Null data leaves every text null, and a null listener means
         * both close paths only dismiss.
         */
        fun newInstance(
            data: HPPrintHardInvoiceSuccessData?,
            listener: SuccessListener?
        ): HardInvoiceSuccessDialog {
            val fragment = HardInvoiceSuccessDialog()
            val bundle = Bundle()
            bundle.putParcelable("HP_PRINT_HARD_INVOICE_SUCCESS_POPUP_DATA_KEY", data)
            fragment.arguments = bundle
            fragment.listener = listener
            return fragment
        }
    }
}
