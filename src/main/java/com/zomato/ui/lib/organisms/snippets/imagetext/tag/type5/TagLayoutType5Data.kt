package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.data.TagItemData

/**
 * The data of the snippet; the snippet hands it to its interaction handler. A section's bottom tag
 * shown as a row of its own, with its paddings and the section's background colour.
 */
class TagLayoutType5Data(
    val data: TagItemData? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val bgColorData: ColorData? = null
) : RecyclerItemData
