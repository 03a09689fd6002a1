/*
 * Serializable holder of a form item's optional count, typed text, selection flag and current
 * value; every field defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.form.customFormSnippetType1.data

import java.io.Serializable

data class BaseFormItemData(
    val count: Int? = null,
    val inputText: String? = null,
    val isSelected: Boolean? = null,
    val currentValue: Int? = null
) : Serializable
