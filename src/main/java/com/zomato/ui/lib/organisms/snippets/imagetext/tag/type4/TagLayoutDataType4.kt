/*
 * Describes a group of type-1 tag items shown on one background color. It carries optional
 * vertical and horizontal gaps between items and a spacing configuration, and every value is null
 * by default.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type4

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1

data class TagLayoutDataType4(
    val data: List<TagLayoutItemDataType1>? = null,
    override var bgColor: ColorData? = null,
    val verticalSpacing: Int? = null,
    val horizontalSpacing: Int? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : RecyclerItemData, BackgroundColorable, SpacingProvider
