package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Hears the title row's button and the deeplinks that it opens.
 */
interface TitleInteractionHandler {
    fun titleButtonClicked(item: TitleRvData)
    fun fireDeeplink(deeplink: String?)
}
