/*
 * Carries an optional list of recycler items and an optional animation together as one
 * serializable value.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

data class ShowResRailPayload(
    private val list: List<RecyclerItemData>? = null,
    val animationData: AnimationData? = null
) : Serializable
