/*
 * Snippet data that pairs a title with a ButtonItems group read from the "button_data" key.
 * layoutConfigData carries no @Expose, so a Gson instance that requires @Expose leaves it at its
 * constructor value. The getters return the private fields as they are, and buttonItems is null
 * when the key is absent.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

data class ActionSnippetType3Data(
    @Expose
    @SerializedName("button_data") private val buttonItems: ButtonItems? = null,
    @Expose
    @SerializedName("title") override val titleData: TextData? = null,
    private var layoutConfigData: LayoutConfigData? = null
) : BaseSnippetData(), RecyclerItemData,TitleProvider {
    fun getLayoutConfigData(): LayoutConfigData? {
        return layoutConfigData
    }

    fun getButtonItems(): ButtonItems? {
        return buttonItems
    }
}
