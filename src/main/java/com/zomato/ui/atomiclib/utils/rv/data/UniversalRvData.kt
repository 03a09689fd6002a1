package com.zomato.ui.atomiclib.utils.rv.data

/**
 * An item of a universal (renderer based) list.
 */
interface UniversalRvData : RecyclerItemData
