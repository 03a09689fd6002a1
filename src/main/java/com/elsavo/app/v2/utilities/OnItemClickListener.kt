package com.elsavo.app.v2.utilities

/** Told of a tap on an item of a list: which list (source), the item's position and the item. */
interface OnItemClickListener {
    fun onItemClick(source: String, position: Int, item: Any)
}
