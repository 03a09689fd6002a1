package com.zomato.ui.lib.organisms.separator.textseparator

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * A separator with a title, as the chat's snippet parser reads it; no built screen reads its
 * fields yet (its view, ZSeparatorWithText, waits).
 */
class SeparatorWithTextData : Serializable, RecyclerItemData
