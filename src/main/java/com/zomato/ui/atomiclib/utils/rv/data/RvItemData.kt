package com.zomato.ui.atomiclib.utils.rv.data

/**
 * An item of a renderer based list.
 */
interface RvItemData : RecyclerItemData
