package com.zomato.ui.lib.organisms.snippets.inforail.type10

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3Data

/**
 * An item of the type 10 info rail. Its holder keeps the title and the type 3 items of the rail
 * that the item shows, and the rail data built from them.
 */
interface InfoRailType10Provider {
    val holder: Holder?

    interface Holder {
        val title: TextData?
        val items: List<InfoRailType3>?
        fun setData(data: InfoRailType3Data?)
    }
}
