package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

/** The type 26 card's interaction, as its renderer names it: the snippet's listener. */
typealias V3ImageTextInteraction = V3ImageTextSnippetType26Listener
