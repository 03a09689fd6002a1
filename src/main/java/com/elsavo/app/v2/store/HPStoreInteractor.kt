package com.elsavo.app.v2.store

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.StoreResponse
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import kotlinx.coroutines.CoroutineScope

/** The store page that was last loaded and whether its toolbar shows expanded or collapsed. */
class HPStoreInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    var storeResponse: StoreResponse? = null

    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.EXPANDED
}
