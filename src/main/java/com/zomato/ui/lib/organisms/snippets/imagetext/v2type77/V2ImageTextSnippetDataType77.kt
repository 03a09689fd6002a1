package com.zomato.ui.lib.organisms.snippets.imagetext.v2type77

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class V2ImageTextSnippetDataType77 : RecyclerItemData
