package com.zomato.ui.atomiclib.data.interfaces

/**
 * Marks list data that the list may restyle by theme; it declares no members.
 */
interface ThemedItemData
