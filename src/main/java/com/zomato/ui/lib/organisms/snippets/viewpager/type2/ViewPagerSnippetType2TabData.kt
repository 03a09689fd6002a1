/*
 * A single tab: its title and tag, the items listed under it, its identifier, and which item to
 * start on.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * id comes from the "identifier" key; nothing here checks that defaultItemId matches any entry in
 * items, or that items is non-null.
 */
@Suppress("Unused")
data class ViewPagerSnippetType2TabData(
    @SerializedName("items") @Expose val items: List<ViewPagerSnippetType2ItemData>? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("tag") @Expose val tag: TagData? = null,
    @SerializedName("identifier") @Expose val id : String? = null,
    @SerializedName("default_item") @Expose val defaultItemId : String? = null,
): Serializable
