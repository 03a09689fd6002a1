package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshHelper
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshListener

/** The listing page's pull to refresh. */
class GenericListingPullToRefreshHelper(listener: PullToRefreshListener) : PullToRefreshHelper(listener)
