package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class OrderHistorySnippetType2BottomContainerData
