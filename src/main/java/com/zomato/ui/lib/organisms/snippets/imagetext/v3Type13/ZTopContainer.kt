/*
 * Has the same shape as TopContainer but uses ZTextData texts, with no Gson annotations and no
 * data-class equality.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

class ZTopContainer(
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val timer: TimerContainer? = null
) : Serializable
