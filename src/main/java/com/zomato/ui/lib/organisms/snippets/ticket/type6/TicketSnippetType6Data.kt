package com.zomato.ui.lib.organisms.snippets.ticket.type6

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class TicketSnippetType6Data
