/*
 * Serializable payload pairing a BaseFormItemData with the parent id, child position and snippet
 * type it is tagged with.
 */
package com.zomato.ui.lib.organisms.snippets.form.customFormSnippetType1.data

import java.io.Serializable

data class UpdateFormItemData(
    val childPosition: Int? = null,
    val parentId: String? = null,
    val snippetType: String? = null,
    val baseFormItemData: BaseFormItemData? = null
) : Serializable
