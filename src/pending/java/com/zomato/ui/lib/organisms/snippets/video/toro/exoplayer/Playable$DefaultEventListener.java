package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer;

/**
 * Listener that relies on the default implementations of every player callback.
 */
public class Playable$DefaultEventListener implements PlayerEventListener {
}
