/*
 * Turns the server's tab configuration into typed tabs and builds the fragment for each.
 * tabsResponse holds the raw BottomTab list. getTabs maps each entry through createTab, which
 * picks a Tab subtype from the action-type string and drops unknown ones. createFragment then
 * chooses the fragment and its arguments per subtype. The lookup methods all search that same
 * freshly built list, so their indices match getTabs only while tabsResponse is unchanged.
 */
package com.elsavo.app.v2.tabs

import android.os.Bundle
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.BottomTab
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.TabsResponse
import com.elsavo.app.v2.credit.HPCreditFragment
import com.elsavo.app.v2.creditonboarding.CreditOnboardFragment
import com.elsavo.app.v2.home.HPHomeFragment
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.navigationview.HPAccountFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderlising.HPOrderListingFragment
import com.elsavo.app.v2.wallet.HPWalletFragment
import com.elsavo.app.v2.webpage.HPWebPageFragment
import kotlin.reflect.KClass

class HPTabsInteractor : BaseHPInteractor() {

    companion object {}

    /**
     * This is the only source for getTabs: while it is null there are no tabs, and both index
     * lookups return 0.
     */
    var tabsResponse: TabsResponse? = null
    var currentTab: Tab? = null
    var fireBaseData: FireBaseData? = null
    var tabSwitchPending = false

    /**
     * Matches on the subtype's simple name, such as "HomeTab", and returns the first match, or
     * null when nothing matches or clazzName is null.
     */
    fun findTabBySimpleClassName(clazzName: String?): Tab? {
        return getTabs().firstOrNull { it::class.java.simpleName == clazzName }
    }

    /**
     * Unlike findTabBySimpleClassName, a miss returns 0, so an unknown name selects the first tab;
     * with an empty list 0 is still returned although no such index exists.
     */
    fun indexOfTabByName(clazzName: String?): Int {
        val index = getTabs().indexOfFirst { it::class.java.simpleName == clazzName }
        return if (index == -1) 0 else index
    }

    /**
     * Matches by instance check instead of name: on [Home, MyList, Account],
     * indexOfTab(Tab.AccountTab::class) gives 2, and an absent subtype gives 0.
     */
    fun <T : Tab> indexOfTab(tab: KClass<T>): Int {
        val index = getTabs().indexOfFirst { tab.isInstance(it) }
        return if (index == -1) 0 else index
    }

    /**
     * The when is exhaustive over the sealed subtypes. fragArgs reach the fragment only for Home
     * (passed directly) and for CreditLimit, ElsavoCredits and OrderHistory (copied); the other
     * tabs ignore them.
     */
    fun createFragment(tab: Tab, fragArgs: Bundle?): BaseHPFragment {
        return when (tab) {
            is Tab.HomeTab -> HPHomeFragment.newInstance(fragArgs)
            is Tab.MyListTab -> {
                val args = Bundle()
                // Reads the "Endpoint" field when the action data is a JSON object; any missing
                // step leaves the endpoint null in the arguments.
                val endPoint = tab.bottomTab?.action?.actionData?.asJsonObject?.get("Endpoint")?.asString
                args.putString("intent_api_endpoint", endPoint)
                args.putBoolean("show_back_icon", false)
                HPListingFragment.newInstance(args)
            }
            is Tab.WebViewTab -> {
                val args = Bundle()
                tab.bottomTab?.action?.actionData?.let {
                    // The action data is serialized back to JSON so RedirectionController can
                    // build the web-page arguments; if toJson yields null, only the back-button
                    // flag is set.
                    JsonUtils.toJson(it)?.let { redirectBundle ->
                        args.putAll(RedirectionController.buildRedirectBundle(redirectBundle))
                    }
                }
                args.putBoolean("SHOW_BACK_BUTTON", false)
                HPWebPageFragment.newInstance(args)
            }
            is Tab.CreditIntroTab -> {
                CreditOnboardFragment.newInstance()
            }
            is Tab.CreditLimitTab -> {
                val args = Bundle()
                // Caller arguments are copied first so that the flag put afterwards overrides any
                // same-named value in fragArgs.
                if (fragArgs != null) {
                    args.putAll(fragArgs)
                }
                args.putBoolean("show_back_button", false)
                HPCreditFragment.newInstance(args)
            }
            is Tab.ElsavoCreditsTab -> {
                val args = Bundle()
                if (fragArgs != null) {
                    args.putAll(fragArgs)
                }
                args.putBoolean("SHOW_BACK_BUTTON", false)
                HPWalletFragment.newInstance(args)
            }
            is Tab.AccountTab -> {
                HPAccountFragment.newInstance()
            }
            is Tab.OrderHistoryTab -> {
                val args = Bundle()
                if (fragArgs != null) {
                    args.putAll(fragArgs)
                }
                args.putBoolean("SHOW_BACK_BUTTON", false)
                HPOrderListingFragment.newInstance(args)
            }
        }
    }

    /**
     * New Tab objects are built on every call, and Tab classes use identity equality, so a tab
     * from an earlier call never equals one from a later call; lookups therefore compare classes
     * rather than instances.
     */
    fun getTabs(): List<Tab> {
        val tabsList =
            tabsResponse?.tabs ?: return ArrayList()
        return tabsList.mapNotNull { createTab(it) }
    }

    /**
     * Each subtype carries only its BottomTab; the subtype itself decides which fragment
     * createFragment builds.
     */
    sealed class Tab(val bottomTab: BottomTab?) {
        class HomeTab(bottomTab: BottomTab?) : Tab(bottomTab)
        class MyListTab(bottomTab: BottomTab?) : Tab(bottomTab)
        class ElsavoCreditsTab(bottomTab: BottomTab?) : Tab(bottomTab)
        class WebViewTab(bottomTab: BottomTab?) : Tab(bottomTab)
        class CreditLimitTab(bottomTab: BottomTab?) : Tab(bottomTab)
        class CreditIntroTab(bottomTab: BottomTab?) : Tab(bottomTab)
        class AccountTab(bottomTab: BottomTab?) : Tab(bottomTab)
        class OrderHistoryTab(bottomTab: BottomTab?) : Tab(bottomTab)
    }

    fun createTab(b: BottomTab?): Tab? {
        // The match is exact and case-sensitive: a null tab, a null action, or a string such as
        // "home" gives null, and getTabs drops that entry.
        return when (b?.action?.actionType) {
            "HOME" -> {
                Tab.HomeTab(b)
            }
            "ELSAVO_CREDITS" -> {
                Tab.ElsavoCreditsTab(b)
            }
            "WEB_VIEW" -> {
                Tab.WebViewTab(b)
            }
            "MY_LIST" -> {
                Tab.MyListTab(b)
            }
            "CREDIT_LIMIT" -> {
                Tab.CreditLimitTab(b)
            }
            "CREDIT_INTRO" -> {
                Tab.CreditIntroTab(b)
            }
            "ACCOUNT" -> {
                Tab.AccountTab(b)
            }
            "ORDER_HISTORY" -> {
                Tab.OrderHistoryTab(b)
            }
            else -> null
        }
    }

    /**
     * Bundles the tab list with its selected position and colour strings, which are kept unparsed.
     */
    data class TabsInfo(
        val indicatorColor: String?,
        val titleColor:String?,
        val selectedTitleColor:String?,
        val tabs: List<Tab>,
        val selectedPosition: Int
    )
}
