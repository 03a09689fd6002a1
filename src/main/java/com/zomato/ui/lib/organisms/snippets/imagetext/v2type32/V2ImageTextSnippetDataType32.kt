package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The data of the snippet; the snippet hands it to its interaction handler, and a list shows it as
 * its own row.
 */
class V2ImageTextSnippetDataType32 : BaseSnippetData(), RecyclerItemData
