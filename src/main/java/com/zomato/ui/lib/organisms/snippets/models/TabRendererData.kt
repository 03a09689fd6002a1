/*
 * Holds what a tab renders: a title and a button, exposed through the title and button provider
 * interfaces, and a list of recycler items.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ButtonProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

class TabRendererData : TitleProvider, ButtonProvider, Serializable {
    override var titleData: TextData? = null
    override var button: ButtonData? = null
    /**
     * Items are already recycler-ready data, unlike the raw snippet responses in TabResponseData,
     * and the list may be null.
     */
    var items: List<RecyclerItemData>? = null
}
