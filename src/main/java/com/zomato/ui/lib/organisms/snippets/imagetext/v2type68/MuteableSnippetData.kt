package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

/** Data of a snippet that plays a video whose sound the user can turn off. */
interface MuteableSnippetData {
    /** Whether the card shows and handles its mute icon. */
    var shouldHandleMuteIcon: Boolean?
    /** Whether the card scales down while pressed. */
    var shouldScaleOnClick: Boolean?
    /** Whether the card's title sits on a gradient. */
    var shouldShowTitleBgGradient: Boolean?
}
