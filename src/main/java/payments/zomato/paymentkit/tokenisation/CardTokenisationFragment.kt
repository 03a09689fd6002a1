/*
 * Builds the card tokenisation page and binds it to a CardTokenisationViewModel. onViewCreated
 * reads the TokenisationInitData from the arguments. setupView then wires the views and obtains
 * the view model with that data, and only after that is the first fetch started. The no-content
 * view's retry button repeats that fetch. Each view model output is a LiveData observed with the
 * view's lifecycle: the curated list feeds the adapter, the header data fills the title, subtitle
 * and image, and the other streams drive the no-content view, toasts and an alert box.
 */
package payments.zomato.paymentkit.tokenisation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder

/**
 * The full card tokenisation page that CardTokenisationActivity shows: a header, then the info
 * snippets and the user's saved cards that the server sends for the init data's country and
 * service. A loader or an error with retry covers the page until the list arrives.
 */
class CardTokenisationFragment : Fragment() {

    private var initData: TokenisationInitData? = null
    private var viewModel: CardTokenisationViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.payments_fragment_card_tokenisation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setupView, whose view model factory passes initData on; a missing
        // argument or one of another type leaves it null.
        initData = arguments?.getSerializable(CardTokenisationActivity.INIT_DATA) as? TokenisationInitData
        setupView(view)
        // viewModel is only set inside setupView, so this fetch has to follow it; it runs on every
        // view creation, including when the view is rebuilt for a view model that survived.
        viewModel?.fetchData()
    }

    private fun setupView(view: View) {
        val title = view.findViewById<PaymentsTextView>(R.id.title)
        val subtitle = view.findViewById<PaymentsTextView>(R.id.subtitle)
        val image = view.findViewById<ImageView>(R.id.image)
        val ncv = view.findViewById<PaymentsNoContentView>(R.id.ncv)

        // The back icon finishes the host activity unless it is already finishing or destroyed.
        view.findViewById<View>(R.id.icon).setOnClickListener {
            activity?.run { if (!isFinishing && !isDestroyed) finish() }
        }

        // Clicks on payment option rows are accepted and ignored.
        val adapter = CardTokenisationAdapter(object : CardTokenisationClickEventHandler {
            override val paymentOptionClick: PaymentOptionViewHolder.ClickListener =
                object : PaymentOptionViewHolder.ClickListener {
                    override fun containerClicked(option: PaymentOption) {}
                    override fun rightTextViewClicked(view: View, option: PaymentOption) {}
                    override fun rightIconClicked(view: View, option: PaymentOption) {}
                }
        })
        view.findViewById<RecyclerView>(R.id.rv).adapter = adapter

        ncv.setRetryClickListener { viewModel?.fetchData() }

        // Scoped to this fragment, the factory runs only when no model is stored yet, so a
        // surviving model keeps the initData it was first built with; the model holds the context
        // only weakly.
        val model = ViewModelProvider(this, BaseViewModelFactory {
            CardTokenisationViewModel(WeakReference(context), initData)
        }).get(CardTokenisationViewModel::class.java)
        viewModel = model

        model.curatedListLD.observe(viewLifecycleOwner) { adapter.submitList(it) }
        model.headerDataLD.observe(viewLifecycleOwner) {
            TokenisationUtils.setHeaderData(title, subtitle, image, it)
        }
        model.overlayVisibilityStateLD.observe(viewLifecycleOwner) {
            ncv.visibility = if (it) View.VISIBLE else View.GONE
        }
        // true shows the page loader and false the error state with retry; whether the no-content
        // view is visible at all is set by the overlay stream above.
        model.loadingOrErrorStateLD.observe(viewLifecycleOwner) { loading ->
            if (loading) ncv.showPageLoader() else ncv.setErrorState(requireContext())
        }
        model.showToastLD.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        model.popupObject.observe(viewLifecycleOwner) {
            TokenisationUtils.openAlertBoxType2Fragment(childFragmentManager, it)
        }
    }
}
