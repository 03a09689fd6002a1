package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * Lets an audio instructions row follow the player's state and the recorder's text while its
 * screen's lifecycle owner lives.
 */
interface AudioObserverCallbacks {
    fun observePlayerState(viewLifecycleOwnerWR: WeakReference<LifecycleOwner>, callback: (Int) -> Unit)

    fun observeRecordingText(viewLifecycleOwnerWR: WeakReference<LifecycleOwner>, callback: (String?) -> Unit)
}
