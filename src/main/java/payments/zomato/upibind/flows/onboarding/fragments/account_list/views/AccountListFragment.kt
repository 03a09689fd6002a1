/*
 * Shows the account-list onboarding step: a title, a subtitle and one bank account view per
 * account, stacked with spacers in a vertical container. newInstance passes the init model in as a
 * serializable argument. onCreateView inflates the themed layout and binds the views.
 * onActivityCreated then unpacks the model, gets the activity-scoped shared view model and fills
 * the screen. Taps on an account and the optional on-load action both go to the shared view
 * model's handleAction.
 */
package payments.zomato.upibind.flows.onboarding.fragments.account_list.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.applyLayoutParams
import com.zomato.ui.atomiclib.utils.setTextData
import payments.zomato.upibind.Dimens
import payments.zomato.upibind.Ids
import payments.zomato.upibind.Layouts
import payments.zomato.upibind.StyleRes
import payments.zomato.upibind.flows.onboarding.fragments.account_list.data.AccountData
import payments.zomato.upibind.flows.onboarding.fragments.account_list.data.AccountListInitData
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiSharedViewModelImpl
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiSharedViewModel
import payments.zomato.upibind.upiui.bankaccountview.UpiBankAccountView
import payments.zomato.upibind.upiui.bankaccountview.UpiBankAccountViewData

class AccountListFragment : Fragment() {
    companion object {
        /**
         * Passing the model through arguments lets the framework rebuild the fragment with the
         * same model. A null model is allowed, and setupView then draws nothing.
         */
        fun newInstance(model: AccountListInitData?): AccountListFragment {
            return AccountListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("init_model", model)
                }
            }
        }
    }

    private var model: AccountListInitData? = null
    private lateinit var title: ZTextView
    private lateinit var subtitle: ZTextView
    private lateinit var accountsContainer: LinearLayout

    private var viewModel: UpiSharedViewModel? = null

    private val onLoadHandler = Handler(Looper.getMainLooper())

    /**
     * Scoped to the activity, so fragments of the same activity asking for this class share one
     * instance. Returns null when there is no activity, which leaves viewModel null and drops
     * every action.
     */
    private fun createViewModel(): UpiSharedViewModelImpl? {
        return activity?.let {
            ViewModelProvider(it, AccountListViewModelFactory()).get(UpiSharedViewModelImpl::class.java)
        }
    }

    private fun addAccountViews(accounts: List<AccountData?>) {
        val listener = object: UpiBankAccountView.Listener {
            override fun onAccountClicked(data: UpiBankAccountViewData?) {
                data?.clickAction?.let { viewModel?.handleAction(it) }
            }
        }
        // Views are built with the activity as their context, so nothing is added when the
        // fragment is detached or the activity is finishing or destroyed.
        if (!isAdded) return
        activity?.run {
            if (!isFinishing && !isDestroyed) {
                accounts.forEach {
                    val accountView = UpiBankAccountView(this, null, 0, listener)
                    // A null entry in the list still gets a view and a spacer; setData is then
                    // called with null.
                    accountView.setData(it?.bankAccountViewData)
                    accountView.applyLayoutParams(topMargin = Dimens.accountViewTopMargin)

                    val space = Space(this).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ResourceUtils.getDimensionPixelSize(Dimens.accountSpacerHeight)
                        )
                    }

                    // Each account is followed by its spacer, so three accounts yield six children
                    // in the order view, space, view, space, view, space.
                    accountsContainer.run {
                        addView(accountView)
                        addView(space)
                    }
                }
            }
        }
    }

    private fun performClickAction(action: ActionItemData) {
        viewModel?.handleAction(action)
    }

    private fun setupView() {
        model?.let { data ->
            title.setTextData(TextDataFactory.create(37, data.title))
            subtitle.setTextData(TextDataFactory.create(14, data.subtitle))

            data.accounts?.let { addAccountViews(it) }

            // The on-load action runs after a short delay on the main thread
            data.onLoadAction?.let {
                // 1500 ms. The pending post is removed in onDestroyView, so it cannot fire after
                // the view is torn down.
                onLoadHandler.postDelayed({ performClickAction(it) }, 1500)
            }
        }
    }

    private fun unpackArguments() {
        arguments?.run {
            // A missing or wrongly typed argument leaves model null instead of throwing.
            model = getSerializable("init_model") as? AccountListInitData
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        unpackArguments()
        viewModel = createViewModel()
        setupView()
    }

    override fun onDestroyView() {
        // Passing null removes every pending callback on this handler, including the delayed
        // on-load action.
        onLoadHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Inflated without a parent, so the root's layout params from the XML are not applied
        // until the container adds the view.
        val view = View.inflate(
            ContextThemeWrapper(
                activity,
                StyleRes.accountListTheme
            ),
            Layouts.fragmentAccountList,
            null
        )
        title = view.findViewById(Ids.title)
        subtitle = view.findViewById(Ids.subtitle)
        accountsContainer = view.findViewById(Ids.accountsContainer)
        return view
    }
}
