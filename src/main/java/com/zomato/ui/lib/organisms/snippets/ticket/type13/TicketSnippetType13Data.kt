package com.zomato.ui.lib.organisms.snippets.ticket.type13

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class TicketSnippetType13Data
