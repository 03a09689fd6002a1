package com.zomato.ui.atomiclib.utils.rv.data

/**
 * An item that a renderer adapter can show as one row. It has no members: the adapter picks a
 * renderer by the item's class.
 */
interface RecyclerItemData
