/*
 * Turns a tabs response into bottom-navigation Tab objects and builds the fragment for each tab.
 * The tabs property maps every BottomTab through createTab by its action type, dropping null
 * entries and unknown types, and is recomputed from tabsData on each read, so replacing tabsData
 * changes every lookup. createFragmentForTab picks a fragment per Tab subclass; for most types it
 * merges caller params into fresh arguments and adds a false back-button flag. The lookup helpers
 * find tabs by class simple name or KClass, and the index helpers fall back to 0 when nothing
 * matches.
 */
package app.navigation.tabs

import android.os.Bundle
import com.elsavo.app.v2.navigationview.HPAccountFragment
import app.action.ActionNavigator
import app.base.BaseHPFragment
import app.base.ItemListBuilder
import app.home2.HomeFragment
import app.orderlisting.OrderListingFragment
import app.text.toJson
import app.wallet.WalletFragment
import app.webpage.WebPageFragment
import app.webpage.WebPageStore
import kotlin.reflect.KClass
import app.model2.BottomTab
import app.model2.FireBaseData
import app.model2.TabsResponse
import androidx.fragment.app.Fragment
import com.elsavo.app.v2.credit.HPCreditFragment
import com.elsavo.app.v2.creditonboarding.CreditOnboardFragment
import com.elsavo.app.v2.listing.HPListingFragment

class TabManager : ItemListBuilder() {

    /**
     * Source for tabs; while it or its tab list is null, tabs is empty.
     */
    var tabsData: TabsResponse? = null
    var selectedTab: Tab? = null
    var bottomNavState: FireBaseData? = null
    var backButtonVisible: Boolean = false

    // Tabs from the response; entries with an unknown action type are skipped.
    val tabs: List<Tab> get() {
        // Each read builds a new list of new Tab objects, so tabs from two reads are never
        // identical; the index helpers copy it into a local so it is built only once per call.
        return tabsData?.tabs?.mapNotNull { bottomTab ->
            bottomTab?.let {
                createTab(bottomTab)
            }
        } ?: arrayListOf()
    }
    /**
     * Caller params are copied in before the back-button flag is put, so a params entry under the
     * same key is overwritten with false. The flag's key differs by tab: SHOW_BACK_BUTTON,
     * show_back_icon or show_back_button.
     */
    fun createFragmentForTab(tab: Tab, params: Bundle?): Fragment {
        return when (tab) {
            is Tab.HomeTab -> HomeFragment.newInstance(params)
            is Tab.TabCredit -> {
                WalletFragment.newInstance(Bundle().apply {
                    if (params != null) putAll(params)
                    putBoolean("SHOW_BACK_BUTTON", false)
                })
            }
            is Tab.WebViewTab -> {
                WebPageFragment.newInstance(Bundle().apply {
                    // Web tabs ignore params; their arguments come only from the tab's own action
                    // data, with the page's data and endpoint as WebPageViewModel reads them.
                    tab.tabItem?.action?.actionData?.toJson()?.let { json ->
                        putAll(ActionNavigator.buildBundle(json))
                        WebPageStore.parseWebPageData(json)?.let { putParcelable("web_page_data", it) }
                        // getString reads the bundle just filled by putAll, so api_data is added
                        // only when buildBundle produced an Endpoint string; with no action data,
                        // only the back-button flag is set.
                        getString("Endpoint")?.let { putParcelable("api_data", WebPageStore.ApiData(it)) }
                    }
                    putBoolean("SHOW_BACK_BUTTON", false)
                })
            }
            is Tab.OrderHistory -> {
                OrderListingFragment.newInstance(Bundle().apply {
                    if (params != null) putAll(params)
                    putBoolean("SHOW_BACK_BUTTON", false)
                })
            }
            is Tab.AccountTab -> HPAccountFragment.newInstance()
            is Tab.CreditIntroTab -> CreditOnboardFragment.create()
            is Tab.MyListTab -> {
                // The list's endpoint comes from the tab's own action data; params are not passed.
                HPListingFragment.newInstance(Bundle().apply {
                    // Only a JSON object yields an endpoint; otherwise, or without an Endpoint
                    // member, a null string is stored under the key.
                    putString("intent_api_endpoint",
                        tab.tabItem?.action?.actionData?.takeIf { it.isJsonObject }?.asJsonObject?.get("Endpoint")?.asString)
                    putBoolean("show_back_icon", false)
                })
            }
            is Tab.CreditLimitTab -> {
                HPCreditFragment.newInstance(Bundle().apply {
                    if (params != null) putAll(params)
                    putBoolean("show_back_button", false)
                })
            }
        }
    }

    /**
     * Maps the action type to its Tab subclass by exact string match; a null item, a null action
     * or an unknown type returns null, which tabs then drops.
     */
    fun createTab(bottomTabItem: BottomTab?): Tab? {
        return when (bottomTabItem?.action?.actionType) {
            TAB_HOME -> Tab.HomeTab(bottomTabItem)
            TAB_WEBPAGE -> Tab.WebViewTab(bottomTabItem)
            TAB_ORDER_HISTORY -> Tab.OrderHistory(bottomTabItem)
            TAB_MY_ACCOUNTS -> Tab.AccountTab(bottomTabItem)
            TAB_CREDITS -> Tab.TabCredit(bottomTabItem)
            TAB_CREDIT_INTRO -> Tab.CreditIntroTab(bottomTabItem)
            TAB_MY_LIST -> Tab.MyListTab(bottomTabItem)
            TAB_CREDIT_LIMIT -> Tab.CreditLimitTab(bottomTabItem)
            else -> null
        }
    }

    /**
     * Matches the nested class's simple name, such as "HomeTab", against the first tab of that
     * class; returns null when none matches.
     */
    fun findTabBySimpleName(name: String?): Tab? {
        return tabs.firstOrNull {  it.javaClass.simpleName == name }
    }

    /**
     * A miss returns 0, the same as a match on the first tab, so callers cannot tell "not found"
     * from index 0.
     */
    fun indexOfTabByName(simpleName: String?) : Int {
        val tabs = tabs
        return tabs.indexOfFirst {  it.javaClass.simpleName == simpleName }.takeIf { it != -1 } ?: 0
    }

    /**
     * Finds the first tab that is an instance of the given class, also falling back to 0 when none
     * matches.
     */
    fun <T : Tab> indexOfTabMatching(tab: KClass<T>): Int {
        val tabs = tabs
        return tabs.indexOfFirst { tab.isInstance(it) }.takeIf { it != -1 } ?: 0
    }

    data class TabsInfo(
        val indicatorColor: String?,
        val titleColor: String?,
        val selectedTitleColor: String?,
        val tabs: List<Tab>,
        val selectedPosition: Int
    )

    /**
     * Sealed, so the when in createFragmentForTab must cover every subclass; a new subclass also
     * needs a constant and a branch in createTab before tabs will ever contain it.
     */
    sealed class Tab(val tabItem: BottomTab?) {
        class HomeTab(tabItem: BottomTab?) : Tab(tabItem)
        class TabCredit(tabItem: BottomTab?) :Tab(tabItem)
        class WebViewTab(tabItem: BottomTab?) :Tab(tabItem)
        class OrderHistory(tabItem: BottomTab?) :Tab(tabItem)
        class AccountTab(tabItem: BottomTab?) :Tab(tabItem)
        class CreditIntroTab(tabItem: BottomTab?) : Tab(tabItem)
        class MyListTab(tabItem: BottomTab?) : Tab(tabItem)
        class CreditLimitTab(tabItem: BottomTab?) : Tab(tabItem)
    }

    companion object {
        const val TAB_HOME = "HOME"
        const val TAB_MY_ACCOUNTS = "ACCOUNT"
        const val TAB_ORDER_HISTORY = "ORDER_HISTORY"
        const val TAB_CREDITS = "ELSAVO_CREDITS"
        const val TAB_WEBPAGE = "WEB_VIEW"
        const val TAB_CREDIT_INTRO = "CREDIT_INTRO"
        const val TAB_MY_LIST = "MY_LIST"
        const val TAB_CREDIT_LIMIT = "CREDIT_LIMIT"
    }
}
