package payments.zomato.upibind.flows.onboarding.fragments.account_list.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** What AccountListFragment shows: a title, a subtitle, the bank's accounts and the action run on load. */
class AccountListInitData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val accounts: List<AccountData?>? = null,
    val onLoadAction: ActionItemData? = null,
) : Serializable
