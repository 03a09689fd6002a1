package com.zomato.ui.lib.organisms.separator.textseparator

import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * A separator with a title: the chat's snippet parser reads it empty, the payments curator makes it
 * from a titled section separator; no built screen reads its fields yet (its view,
 * ZSeparatorWithText, waits).
 */
class SeparatorWithTextData(val separator: SnippetConfigSeparator? = null) : Serializable, RecyclerItemData
