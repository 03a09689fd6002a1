/*
 * Holds optional primary and secondary text, an icon and a timer as a Serializable value, and
 * equality stays by reference.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

class ZTopContainer(
    val primaryText: TextData2? = null,
    val secondaryText: TextData2? = null,
    val icon: IconData? = null,
    val timer: TimerContainer? = null
) : Serializable
