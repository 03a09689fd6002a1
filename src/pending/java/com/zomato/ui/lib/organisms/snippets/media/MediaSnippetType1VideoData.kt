/*
 * Adds two private flags to VideoAllControlsType1Data, both false at start, readable only through
 * getCompleted and isEnabled.
 */
package com.zomato.ui.lib.organisms.snippets.media

import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data

class MediaSnippetType1VideoData : VideoAllControlsType1Data() {

    private var enabledState: Boolean = false
    private var completedState: Boolean = false

    fun getCompleted(): Boolean {
        return completedState
    }

    val isEnabled: Boolean
        get() = enabledState
}
