package com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData

/**
 * Hears the transaction's top image snippet; the renderer takes one and declares no calls on it.
 */
interface ZTransactionTopImageViewInteraction
