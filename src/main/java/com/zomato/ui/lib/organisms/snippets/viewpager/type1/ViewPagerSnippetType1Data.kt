package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The type 1 view pager snippet; a list shows it as its own row.
 */
class ViewPagerSnippetType1Data : BaseSnippetData(), RecyclerItemData
