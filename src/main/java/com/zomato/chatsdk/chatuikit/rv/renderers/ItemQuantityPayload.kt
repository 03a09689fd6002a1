package com.zomato.chatsdk.chatuikit.rv.renderers

/**
 * A partial update of an item-selection row: the item ([uniqueToken]) of the section [itemId]
 * now has [quantity] picked.
 */
data class ItemQuantityPayload(val itemId: String?, val uniqueToken: String?, val quantity: Int)
