/*
 * Open base model for a snippet with expanded and collapsed forms. It holds one ExpandCollapseData
 * per form, plus background color, border, corner radius and child recycler items.
 */
package com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * isExpanded starts true, while isExpandedState and isCollapsedState start null. Nothing in this
 * class keeps the three flags in step.
 */
open class ExpandableFormData(
    override var id: String? = null,
    val expandedData: ExpandableFormSnippetType1Data.ExpandCollapseData? = null,
    val collapsedData: ExpandableFormSnippetType1Data.ExpandCollapseData? = null,
    var isExpandedState: Boolean? = null,
    var isCollapsedState: Boolean? = null,
    val bgColor: ColorData? = null,
    override var border: Border? = null,
    val cornerRadius: Float? = null,
    var items: List<RecyclerItemData>? = null,
    var isExpanded: Boolean = true
) : Identifiable, BaseSnippetData()
