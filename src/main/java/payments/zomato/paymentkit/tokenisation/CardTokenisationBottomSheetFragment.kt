/*
 * Shows a bottom sheet of card tokenisation rows built from BottomSheetData. The data arrives
 * through arguments and is unpacked in onViewCreated. It is passed through CardTokenisationCurator
 * to produce the list fed to CardTokenisationAdapter, and an optional header is bound through
 * TokenisationUtils. The host activity lives only as long as the sheet: tapping the cross,
 * dismissing the sheet, or missing data or adapter each finish the activity unless it is already
 * finishing or destroyed.
 */
package payments.zomato.paymentkit.tokenisation

import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import views.ViewUtils

class CardTokenisationBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Shared with CardTokenisationBottomSheetActivity, which uses it to find a sheet that is
         * already shown.
         */
        const val TAG = "CardTokenisationFragment"
        const val INIT_DATA = "init_data"

        /**
         * Ratio 60f / 100 = 0.6, handed to TokenisationUtils.setWindowSettings in onCreateView.
         */
        val DEFAULT_BOTTOM_SHEET_RATIO = 60f / 100
    }

    private var initData: BottomSheetData? = null
    private var adapter: CardTokenisationAdapter? = null
    private var curator: CardTokenisationCurator? = null

    private fun setupView() {

        val crossButton = requireView().findViewById<FrameLayout>(R.id.cross_button_container)
        crossButton.setOnClickListener {

            // close activity
            activity?.run {
                if (!isFinishing && !isDestroyed) {
                    finish()
                }
            }
        }

        // Every click callback is a no-op, so the rows are display only.
        adapter = CardTokenisationAdapter(object : CardTokenisationClickEventHandler {
            override val paymentOptionClick: PaymentOptionViewHolder.ClickListener =
                object : PaymentOptionViewHolder.ClickListener {
                    override fun containerClicked(item: PaymentOption) {
                        // No Op
                    }

                    override fun rightIconClicked(
                        view: View,
                        item: PaymentOption
                    ) {
                        // No Op
                    }

                    override fun rightTextViewClicked(
                        view: View,
                        item: PaymentOption
                    ) {
                        // No Op
                    }
                }
        })

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv)
        recyclerView.adapter = adapter
        // The context is held through a WeakReference, so the curator's reference does not keep
        // the fragment's context alive.
        val tokenisationCurator = CardTokenisationCurator(WeakReference(context))
        curator = tokenisationCurator

        val bottomSheetData = initData

        // Null data, from missing or non-BottomSheetData arguments, skips the list and falls
        // through to finishing the activity.
        if (bottomSheetData != null) {
            val data = tokenisationCurator.curateBottomSheetData(bottomSheetData)

            // header
            bottomSheetData.headerData?.let { headerData ->
                val titleTextView = requireView().findViewById<PaymentsTextView>(R.id.title)
                val subtitleTextView = requireView().findViewById<PaymentsTextView>(R.id.subtitle)
                val imageView = requireView().findViewById<ImageView>(R.id.image)
                TokenisationUtils.setHeaderData(titleTextView, subtitleTextView, imageView, headerData)
            }

            val currentAdapter = adapter
            if (currentAdapter != null) {
                currentAdapter.submitList(data)
                // Returning here is the only path that keeps the activity open; every other path
                // reaches the finish block below.
                return
            }
        }

        activity?.run {
            if (!isFinishing && !isDestroyed) {
                finish()
            }
        }
    }

    private fun unpackArguments() {
        // The safe cast yields null instead of throwing when the extra is absent or of another
        // type.
        initData = arguments?.getSerializable(INIT_DATA) as? BottomSheetData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is applied in onCreate because setStyle must run before the dialog is created.
        setStyle(
                DialogFragment.STYLE_NORMAL,
                R.style.PaymentsAppBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Views are inflated with PaymentsAppTheme layered on the activity's theme rather than on
        // the dialog's context.
        val appTheme = ContextThemeWrapper(activity, R.style.PaymentsAppTheme)
        val view = View.inflate(
                appTheme,
                R.layout.payments_fragment_card_tokenisation_bottomsheet,
                container
        )

        activity?.run {
            if (!isFinishing && !isDestroyed) {
                view?.run {
                    with(TokenisationUtils) { view.setWindowSettings(dialog?.window, DEFAULT_BOTTOM_SHEET_RATIO) }
                }
            }
        }

        // Rounds the corners of data_container by the 12dp dimension, which getDimension resolves
        // to pixels.
        ViewUtils.roundCorners(
            view?.findViewById<ConstraintLayout>(R.id.data_container),
            resources.getDimension(R.dimen.payments_12dp)
        )

        return view
    }

    /**
     * Any dismissal of the sheet also finishes the host activity, so the empty transparent
     * activity does not stay on screen.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // close activity
        activity?.run {
            if (!isFinishing && !isDestroyed) {
                finish()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be unpacked before setupView, which reads initData.
        unpackArguments()
        setupView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
