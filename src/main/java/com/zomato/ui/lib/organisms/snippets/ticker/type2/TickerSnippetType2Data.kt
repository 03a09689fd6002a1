package com.zomato.ui.lib.organisms.snippets.ticker.type2

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class TickerSnippetType2Data
