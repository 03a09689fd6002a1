package com.zomato.ui.lib.organisms.snippets.ticket.type8

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class TicketSnippetType8Data
