package com.zomato.ui.lib.organisms.snippets.ticket.type7

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hears a tap on a type 7 ticket, with the ticket's click action. */
interface ZTicketSnippetType7ViewConfig {
    fun onTicketSnippetType7Click(data: ActionItemData?)
}
