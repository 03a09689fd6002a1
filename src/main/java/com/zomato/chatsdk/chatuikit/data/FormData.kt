package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The dynamic form's rows. */
class FormData(val items: List<RecyclerItemData>)
