/*
 * Serializable wrapper around one recycler item for a form instruction; the item may be null.
 */
package com.zomato.ui.lib.organisms.snippets.form.customFormSnippetType1.data

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

data class FormInstructionItemData(val rvData: RecyclerItemData? = null) : Serializable
