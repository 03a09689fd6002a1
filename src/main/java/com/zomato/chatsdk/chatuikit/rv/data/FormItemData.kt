package com.zomato.chatsdk.chatuikit.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** A row of the dynamic form that stands for one input, found by the input's id. */
interface FormItemData : RecyclerItemData {
    val id: String
}
