package com.elsavo.app.v2.quicklinksdetail

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.QuickLinksSectionDetailResponse
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import kotlinx.coroutines.CoroutineScope

/** The quick link's page that was last loaded and whether its toolbar shows expanded or collapsed. */
class HPQLDetailInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    var quickLinksResponse: QuickLinksSectionDetailResponse? = null

    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.EXPANDED
}
