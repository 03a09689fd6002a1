package com.zomato.ui.lib.organisms.snippets.textsnippet.type13

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class TextSnippetType13Data : RecyclerItemData
