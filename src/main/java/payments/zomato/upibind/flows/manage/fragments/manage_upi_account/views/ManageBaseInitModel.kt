/*
 * Carries the start-up settings of the manage screen as a Serializable, so newInstance can pass
 * them through fragment arguments; pageType and actionItemData stay mutable so the screen can
 * update them later.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class ManageBaseInitModel(
    val alertData: AlertData? = null,
    val title: String? = null,
    var actionItemData: ActionItemData? = null,
    val isDismissible: Boolean = false,
    val isLoading: Boolean = false,
    var pageType: PageType = PageType.HOME,
    val isFullScreen: Boolean = false,
    val subtitle: String? = null,
) : Serializable
