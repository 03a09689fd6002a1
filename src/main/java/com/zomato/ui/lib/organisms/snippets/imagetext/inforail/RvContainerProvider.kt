/*
 * Lets a caller get the toro widget Container from whatever implements it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

interface RvContainerProvider {
    fun getRvContainer(): Container
}
