/*
 * Pager adapter that makes one page per Tab in tabs, with the count and item ids taken from that
 * list. getItemPosition keeps a LazyStubFragment whose stub hash matches a tab and marks it to be
 * invalidated. Any other fragment gets POSITION_NONE, so the pager drops it. Fragments destroyed
 * during one pager update go into a single shared transaction. That transaction is passed to l and
 * cleared in finishUpdate, so each update batch opens a fresh one.
 */
package com.application.zomato.tabbed.home

import android.annotation.SuppressLint
import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabType
import com.zomato.ui.lib.data.tab.SearchTabData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData

class HomeFragmentPagerAdapter(private val fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private var tabs: List<Tab>? = null

    private var params: HashMap<String, String>? = null

    private val viewStateCache by lazy {
        SparseArray<Any>()
    }

    private var currentTabType: TabType? = null

    inner class TabListNullException(
        position: Int,
        message: String
    ) : IllegalStateException("pos: $position, count = ${getCount()},  $message")

    private var currentTabKey: String? = null

    private var currentTransaction: FragmentTransaction? = null

    @SuppressLint("CommitTransaction")
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        super.destroyItem(container, position, item)
        if (currentTransaction == null) {
            // Opened only for the first destroy in an update and reused for later ones until
            // finishUpdate clears it.
            currentTransaction = fm.beginTransaction()
        }
        currentTransaction?.q(item as Fragment)
    }

    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        currentTransaction?.l()
        // Clearing the field makes the next destroyItem open a new transaction instead of reusing
        // the finished one.
        currentTransaction = null
    }

    override fun getCount(): Int {
        return tabs?.size ?: 0
    }

    override fun getItemPosition(obj: Any): Int {
        if (obj is LazyStubFragment) {
            // indexOfFirst gives -1 when no tab matches, and a null list also maps to -1.
            val resultIndex = tabs?.indexOfFirst {
                it.hashCode() == obj.getStubHashCode()
            } ?: -1

            if (resultIndex > -1) {
                obj.apply {
                    markInvalidateRequired()
                }
                return resultIndex
            }
        }
        return POSITION_NONE
    }

    override fun saveState(): Parcelable? {
        // Returning null means no adapter state is written for the pager to restore.
        return null
    }

    override fun getItem(position: Int): Fragment {
        // A null list throws IllegalArgumentException, while a position outside a non-null list
        // throws IndexOutOfBoundsException from List.get.
        val currentTab = tabs?.get(position) ?: throw IllegalArgumentException()

        // Extra params are pushed only into the tab whose type matches currentTabType. They reach
        // its subtabs and any "search_tab_info" items in its snippet. Both current fields are then
        // cleared, so this is done at most once per setting.
        if (currentTabType == currentTab.tabType) {
            currentTab.subtabs?.forEach {
                it.setExtraParams(params)
            }

            currentTab.snippetData?.data?.let { tabData ->
                if (tabData is TabSnippetData) {
                    tabData.getItems()?.forEach { item ->
                        item.tabData?.let { tabItem ->
                            if (tabItem.tabDataType.equals("search_tab_info")) {
                                (tabItem.data as? SearchTabData)?.setExtraParams(params)
                            }
                        }
                    }
                }
            }
            currentTabType = null
            currentTabKey = null
        }

        ZCommonsInit.getCommunicator().onUnhandledTab()
        throw IllegalArgumentException()
    }

    override fun getItemId(position: Int): Long {
        // The tab's hashCode is the id, so a tab keeps its id when it moves to another position.
        // The position is used only when tabs is null.
        return (tabs?.get(position)?.hashCode() ?: position).toLong()
    }
}
