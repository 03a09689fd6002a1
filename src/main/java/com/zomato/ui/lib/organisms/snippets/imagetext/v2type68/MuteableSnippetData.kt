package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

/** Data of a snippet that plays a video whose sound the user can turn off. */
interface MuteableSnippetData
