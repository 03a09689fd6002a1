/*
 * Lets an implementer be told to switch its sound on or off.
 */
package com.zomato.ui.atomiclib.utils.video

interface VideoSoundStateHandler {
    fun setSoundState(isTurnedOn: Boolean)
}
