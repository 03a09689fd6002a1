package com.zomato.ui.lib.organisms.snippets.promo.type1

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The type 1 promo snippet; a list shows it as its own row.
 */
class PromoSnippetDataType1 : BaseSnippetData(), RecyclerItemData
