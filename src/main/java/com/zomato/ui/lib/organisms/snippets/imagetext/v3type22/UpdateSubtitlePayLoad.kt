/*
 * Carries only a new subtitle; as a plain class, instances compare by identity.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.zomato.ui.atomiclib.data.text.TextData

class UpdateSubtitlePayLoad(
    val subtitle: TextData? = null,
)
